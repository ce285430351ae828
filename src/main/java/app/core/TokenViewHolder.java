/*
 * Holds the views of one token row: token number, expiry date, amount, status and a view link,
 * inside two layouts. The constructor loads several fonts from ResourceKeys entries, stores one as
 * the adapter's typeface and applies it to all five text views. Any exception during setup is
 * caught, so fields not yet assigned stay null.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class TokenViewHolder extends ItemViewHolder3 {
    public LinearLayout tokenDetailsLayout;
    public LinearLayout viewLayout;
    public TextView tokenNoText;
    public TextView expiryDateText;
    public TextView amountText;
    public TextView statusText;
    public TextView viewText;

    public TokenViewHolder(CardListAdapter2 adapter, View view) {
        super(view);
        try {
            String[] valueList = ResourceKeys.KEYS;
            Activity activity = adapter.activity;
            FontLoader.loadTypeface(activity, valueList[1]);
            // The typeface lives on the adapter, so every holder it creates shares the one loaded
            // most recently.
            adapter.typeface = FontLoader.loadTypeface(activity, valueList[2]);
            FontLoader.loadTypeface(activity, valueList[7]);
            FontLoader.loadTypeface(activity, valueList[6]);
            tokenDetailsLayout = (LinearLayout) view.findViewById(R.id.tokenDetailsLay);
            viewLayout = (LinearLayout) view.findViewById(R.id.viewLay);
            tokenNoText = (TextView) view.findViewById(R.id.tvTokenNo);
            expiryDateText = (TextView) view.findViewById(R.id.tvExpiryDate);
            amountText = (TextView) view.findViewById(R.id.tvAmt);
            statusText = (TextView) view.findViewById(R.id.tvStatus);
            viewText = (TextView) view.findViewById(R.id.tvView);
            tokenNoText.setTypeface(adapter.typeface);
            expiryDateText.setTypeface(adapter.typeface);
            amountText.setTypeface(adapter.typeface);
            statusText.setTypeface(adapter.typeface);
            viewText.setTypeface(adapter.typeface);
        } catch (Exception e) {
            String[] defaults = FontLoader.defaultNames;
            try {
                String str = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }
}
