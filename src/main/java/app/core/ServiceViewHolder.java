/*
 * Holds the icon, name and amount views of one service row in a card list. The constructor loads
 * several typefaces through the adapter's activity, stores one of them on the adapter as its
 * shared typeface, and applies it to the name and amount texts. Any exception during this setup is
 * caught, so fields assigned after the failing step stay null.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class ServiceViewHolder extends ItemViewHolder3 {
    public TextView amountTxt;
    public ImageView imageIcon;
    public TextView typeText;

    public ServiceViewHolder(CardListAdapter cardListAdapter, View view) {
        super(view);
        try {
            String[] strArr = ResourceKeys.keys;
            String s = strArr[1];
            Activity activity = cardListAdapter.activity;
            ResourceWrapper.loadTypeface(activity, s);
            ResourceWrapper.loadTypeface(activity, strArr[2]);
            cardListAdapter.typeface = ResourceWrapper.loadTypeface(activity, strArr[7]);
            ResourceWrapper.loadTypeface(activity, strArr[6]);
            ResourceWrapper.loadTypeface(activity, strArr[5]);
            ResourceWrapper.loadTypeface(activity, strArr[8]);
            this.imageIcon = (ImageView) view.findViewById(R.id.listServIcon);
            this.typeText = (TextView) view.findViewById(R.id.listServName);
            this.amountTxt = (TextView) view.findViewById(R.id.categoryamt);
            // If a view id is not found, findViewById gives null and setTypeface throws into the
            // catch, leaving this row without the shared typeface.
            this.typeText.setTypeface(cardListAdapter.typeface);
            this.amountTxt.setTypeface(cardListAdapter.typeface);
        } catch (Exception e) {
            String[] keys = ResourceWrapper.messageKeys;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }
}
