/*
 * Shows parallel String arrays as dropdown rows built from one layout, each with a main text, an
 * optional second text and a trailing view. The constructor stores the arrays and loads a typeface
 * and a LayoutInflater. For each position, getView inflates a row only when none is recycled,
 * caches the row's child views in a RowViews tag and then fills them.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class SpinnerItemAdapter extends ArrayAdapter<String> {
    public String[] values;
    public String[] subValues;
    public boolean showSecondary;
    public Typeface typeface;
    public RowViews holder = null;
    public LayoutInflater inflater;

    /**
     * The context is cast to Activity, so any other Context throws. That exception and any other
     * are swallowed, which can leave the typeface or the inflater unset.
     */
    public SpinnerItemAdapter(String[] vals, String[] subVals, boolean secondary, Context context)
    {
        super(context, R.layout.spinitemlayt, vals);
        try
        {
            this.values = vals;
            this.subValues = subVals;
            this.showSecondary = secondary;
            this.typeface = FontLoader.loadTypeface((Activity) context, Constants.fontNames[2]);
            FontLoader.loadTypeface((Activity) context, Constants.fontNames[7]);
            // The service name comes from StringDecoder, and getView uses the returned inflater to
            // build every new row.
            this.inflater = ((LayoutInflater) context.getSystemService(StringDecoder.decode(-14254781144769L)));
            return;
        }
        catch (Exception e)
        {
            String[] fallbackStrings = FontLoader.encodedStringArray;
            try
            {
                String key = Defaults.primaryKey;
            }
            catch (Exception ignored) { }
        }
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        final Typeface typeface = this.typeface;
        final String[] items = this.values;
        View itemView = convertView;
        try
        {
            // A null convertView means there is no row to recycle, so a row is inflated and its
            // views are looked up once. Otherwise the cached RowViews tag is reused and
            // findViewById is skipped.
            if (itemView == null)
            {
                itemView = this.inflater.inflate(R.layout.spinitemlayt, parent, false);
                this.holder = new RowViews();
                this.holder.valueText = ((TextView)itemView.findViewById(R.id.spinValue));
                this.holder.secondaryText = ((TextView)itemView.findViewById(R.id.spinValueOne));
                this.holder.secondaryView = itemView.findViewById(R.id.spinValueView);
                itemView.setTag(this.holder);
            }
            else
            {
                this.holder = ((RowViews)itemView.getTag());

            }
            this.holder.valueText.setText(StringUtils.nullToEmpty(items[position]));
            if (this.showSecondary)
            {
                // subValues is read at the same position, so while showSecondary is true it must
                // be at least as long as values.
                this.holder.secondaryText.setText(StringUtils.nullToEmpty(this.subValues[position]));
                this.holder.secondaryText.setVisibility(View.VISIBLE);
            }
            else
            {
                this.holder.secondaryText.setVisibility(View.GONE);
            }
            // The trailing view is hidden only on the last row: with five values, position 4 hides
            // it and positions 0 to 3 show it.
            if (items.length - 1 == position) {
                this.holder.secondaryView.setVisibility(View.GONE);
            } else {
                this.holder.secondaryView.setVisibility(View.VISIBLE);
            }
            this.holder.valueText.setTypeface(typeface);
            this.holder.secondaryText.setTypeface(typeface);
            return itemView;
        }
        catch (Exception e)
        {
            String[] fallbackStrings = FontLoader.encodedStringArray;
            try
            {
                String key = Defaults.primaryKey;
            }
            catch (Exception ignored) { }
        }
        // If binding throws, the exception is swallowed and the view is returned as far as it got,
        // which is null when inflation itself failed.
        return itemView;
    }

    /** The views of one dropdown row, kept as the row's tag. */
    public static final class RowViews {
        public TextView valueText;
        public TextView secondaryText;
        public View secondaryView;
    }
}
