/*
 * Binds one account detail row. The constructor loads typefaces through the owning
 * ServiceListAdapter, finds the row's views and applies those typefaces to the number and detail
 * texts. Two of the typefaces are stored on the adapter, so each new holder overwrites the
 * adapter's typeface and cachedView fields. An exception in loading, lookup or styling is caught
 * rather than passed to the caller.
 */
package app.core;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class DetailsViewHolder extends ItemViewHolder3 {
    public TextView detailsText;
    public ImageView infoIcon;
    public TextView numberText;
    public LinearLayout subDetailsRow;
    public TextView subDetailsText;

    public DetailsViewHolder(ServiceListAdapter accountItemAdapter, View view) {
        super(view);
        try {
            FontLoader.loadTypeface(accountItemAdapter.activity, Constants.detailLabels[1]);
            accountItemAdapter.typeface = FontLoader.loadTypeface(accountItemAdapter.activity, Constants.detailLabels[2]);
            // cachedView receives a typeface here and is cast back to Typeface when numberText is
            // styled below.
            accountItemAdapter.cachedView = FontLoader.loadTypeface(accountItemAdapter.activity, Constants.detailLabels[7]);
            FontLoader.loadTypeface(accountItemAdapter.activity, Constants.detailLabels[6]);

            this.numberText = view.findViewById(R.id.tvNumber);
            this.detailsText = view.findViewById(R.id.tvInfoDetails);
            this.subDetailsText = view.findViewById(R.id.tvInfoSubDetails);
            this.infoIcon = view.findViewById(R.id.infoIcon);
            view.findViewById(R.id.view);
            this.subDetailsRow = (LinearLayout) view.findViewById(R.id.subDetailsRowLay);

            // The views must be found before these calls. A missing id leaves a field null, and
            // the resulting exception goes to the catch.
            this.numberText.setTypeface((Typeface) accountItemAdapter.cachedView);
            this.detailsText.setTypeface(accountItemAdapter.typeface);
            this.subDetailsText.setTypeface(accountItemAdapter.typeface);
        } catch (Exception e) {
            // On failure the holder is left partly initialised.
            String[] labels = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }
}
