/*
 * Binds one grid row's views and applies fonts to them. It loads typefaces from
 * Constants.fontNames through the adapter's activity, which must be a FragmentHost. It stores the
 * regular and bold fonts on the adapter itself, so every holder that is built overwrites the
 * adapter's shared font fields.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class GridViewHolder extends ItemViewHolder3 {
    public LinearLayout detailsRow;
    public TextView prefixText;
    public TextView nameText;

    public GridViewHolder(LimitsAdapter limitModel, View view) {
        super(view);
        try {
            String[] fontNames = Constants.fontNames;
            String str = fontNames[1];
            FragmentHost host = (FragmentHost) limitModel.activity;
            // The typeface loaded from index 1, and later from index 6, is not kept; only indexes
            // 2 and 7 are stored.
            FontLoader.loadTypeface(host, str);
            // Index 2 becomes the regular font and index 7 the bold one; the array must have at
            // least eight entries.
            limitModel.regularFont = FontLoader.loadTypeface(host, fontNames[2]);
            limitModel.boldFont = FontLoader.loadTypeface(host, fontNames[7]);
            FontLoader.loadTypeface(host, fontNames[6]);
            this.detailsRow = (LinearLayout) view.findViewById(R.id.detailsRowLay);
            this.prefixText = (TextView) view.findViewById(R.id.tvBenNamePrefix);
            this.nameText = (TextView) view.findViewById(R.id.tvBenName);
            // The prefix gets bold and the name gets regular, both read back from the adapter
            // fields just set.
            this.prefixText.setTypeface(limitModel.boldFont);
            this.nameText.setTypeface(limitModel.regularFont);
        } catch (Exception unused) {
            String[] strings = FontLoader.cachedStrings;
            try {
                String label = Defaults.label;
            } catch (Exception ignored) {
            }
        }
    }
}
