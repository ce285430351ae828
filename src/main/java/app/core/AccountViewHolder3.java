/*
 * Holds one account row's views: the type, number and currency text views and the radio button,
 * each found by id in the inflated row. The constructor loads typefaces and stores the fontKeys[2]
 * one in the adapter's shared typeface field, replacing it each time a holder is built, then
 * applies it to the three text views.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class AccountViewHolder3 extends ItemViewHolder3 {
    public TextView typeTextView;
    public TextView numberTextView;

    public TextView currencyTextView;
    public RadioButton radioButton;

    public AccountViewHolder3(AccountDetailsAdapter parent, View v) {
        super(v);
        try {
            this.typeTextView = v.findViewById(R.id.tvAccNoType);
            this.numberTextView = v.findViewById(R.id.tvAccNo);
            this.currencyTextView = v.findViewById(R.id.tvcur);
            this.radioButton = v.findViewById(R.id.radioBtn);


            Activity activity = parent.activity;
            DialogUtils.loadTypeface(activity, ResourceKeys.fontKeys[1]);
            parent.typeface = DialogUtils.loadTypeface(activity, ResourceKeys.fontKeys[2]);
            DialogUtils.loadTypeface(activity, ResourceKeys.fontKeys[7]);
            DialogUtils.loadTypeface(activity, ResourceKeys.fontKeys[6]);
            // If a lookup or font load throws, construction stops there and the text views keep
            // their default typeface.
            this.typeTextView.setTypeface(parent.typeface);
            this.numberTextView.setTypeface(parent.typeface);
            this.currencyTextView.setTypeface(parent.typeface);




        } catch (Exception ignored) {
            try {
                String primaryValue = AppConstants2.primaryKey;
            } catch (Exception ignored2) {
            }

        }
    }
   }
