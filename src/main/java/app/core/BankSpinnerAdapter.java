/*
 * Binds adapter rows from a list of AccountItem entries. Each row shows the item's first text, its
 * second text when showSecondary is set, and, when showIcon is set and the item has an image path,
 * a Glide-loaded image whose URL is the resolved host followed by that path. Rows are reused
 * through a ViewHolder stored in each view's tag, and the holder and the current item's texts live
 * in fields that every getView call overwrites. Binding runs in two guarded stages, so an
 * exception in the first skips the icon and typeface work and the view goes back partly bound.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;
import java.util.List;

public final class BankSpinnerAdapter extends ArrayAdapter {
    public Context context;
    public ArrayList items;
    public LayoutInflater inflater;
    public String firstText;
    public String secondText;
    public String imageUrl;
    public boolean showIcon;
    public boolean showSecondary;
    public ViewHolder holder;
    public Typeface typeface;

    public BankSpinnerAdapter(Context context, int n, List list) {
        super(context, n, list);
    }

    @Override
    public final int getCount() {
        // The row count comes from the items field, not from the list handed to the superclass
        // constructor.
        return this.items.size();
    }

    @Override
    public final long getItemId(int n) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        Typeface typeface = this.typeface;
        Context context = this.context;
        ArrayList arrayList = this.items;
        bindViews: {
            try {
                // A new row is inflated only when there is no view to reuse, and its child views
                // are looked up once and cached in the tag; a reused row gets its holder back from
                // that tag.
                if (view == null) {
                    view = this.inflater.inflate(R.layout.spinitemlayt, viewGroup, false);
                    ViewHolder viewHolder = new ViewHolder();
                    viewHolder.iconView = (ImageView) view.findViewById(R.id.spinnerIcon);
                    viewHolder.nameView = (TextView) view.findViewById(R.id.spinValue);
                    viewHolder.descriptionView = (TextView) view.findViewById(R.id.spinValueOne);
                    viewHolder.container = view.findViewById(R.id.spinValueView);
                    this.holder = viewHolder;
                    view.setTag(viewHolder);
                } else {
                    this.holder = (ViewHolder)view.getTag();
                }
                // Null texts and a null image path become empty strings, so the later length check
                // and setText calls never see null.
                this.firstText = StringUtils.nullToEmpty(((AccountItem) arrayList.get(position)).firstText);
                this.secondText = StringUtils.nullToEmpty(((AccountItem) arrayList.get(position)).secondText);
                this.imageUrl = StringUtils.nullToEmpty(((AccountItem) arrayList.get(position)).imageUrl);
                this.holder.nameView.setText(StringUtils.nullToEmpty(this.firstText));
                if (this.showSecondary) {
                    this.holder.descriptionView.setText(StringUtils.nullToEmpty(this.secondText));
                    this.holder.descriptionView.setVisibility(View.VISIBLE);
                } else {
                    this.holder.descriptionView.setVisibility(View.GONE);
                }
                // The container is hidden only on the final row, e.g. position 2 of a 3-item list;
                // both branches set visibility because a reused row keeps whatever the previous
                // item left.
                if (arrayList.size() - 1 == position) {
                    this.holder.container.setVisibility(View.GONE);
                } else {
                    this.holder.container.setVisibility(View.VISIBLE);
                }
            }
            catch (Exception exception) {
                // Leaving the labelled block skips the icon and typeface steps.
                break bindViews;
            }
            boolean showIcon = this.showIcon;
            try {
                if (showIcon) {
                    this.holder.iconView.setVisibility(View.GONE);
                }
                // An empty image path or showIcon off leaves the icon hidden; otherwise the field
                // is replaced by the full URL and the bank logo drawable shows while the image
                // loads.
                if (this.imageUrl.length() != 0 && showIcon) {
                    this.imageUrl = AppEndpoints.resolveHost((Activity)context) + this.imageUrl;
                    com.bumptech.glide.Glide.with((Activity)context).load(this.imageUrl)
                            .apply(new TypedEquality().placeholder(R.drawable.banklogo)).centerCrop().into(this.holder.iconView);
                    this.holder.iconView.setVisibility(View.VISIBLE);
                } else {
                    this.holder.iconView.setVisibility(View.GONE);
                }
                // The typeface is set on every bind, reused rows included.
                this.holder.nameView.setTypeface(typeface);
                this.holder.descriptionView.setTypeface(typeface);
                return view;
            }
            catch (Exception exception) {
                // The view is returned as it is when binding fails.
            }
        }
        String[] stringArray = DialogUtils.encodedStringArray;
        try {
            String string = AppConstants2.primaryKey;
        }
        catch (Exception exception) {
        }
        return view;
    }
}
