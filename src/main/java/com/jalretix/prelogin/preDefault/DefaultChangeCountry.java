/*
 * Lets the user choose between two country radio options before login. onCreate binds the views
 * and fonts, sets sudanRadio's checked state from flags[0], and gives each radio its own
 * CountryCheckListener tagged 0 or 1. On submit, choosing sudanRadio stores flags[1] under
 * countryKey and then opens login; choosing uaeRadio opens login without storing anything;
 * choosing neither shows an error. The hardware back and the header back both go to login, and
 * switchLang restarts through restartToCountryChange.
 */
package com.jalretix.prelogin.preDefault;

import app.core.FontLoader;
import app.core.Defaults;
import app.core.Constants;
import app.core.IntentHolder;
import app.core.BaseActivity;
import app.core.CountryCheckListener;
import app.core.StringDecoder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public class DefaultChangeCountry extends BaseActivity implements View.OnClickListener {
    /**
     * Filled by findViewById in the first try block of onCreate and styled in the second.
     */
    public TextView headerView, descView, sameCountryView, otherCountryView;
    public Typeface titleTypeface, bodyTypeface;
    public RadioButton sudanRadio, uaeRadio;
    public Button submitButton;

    public DefaultChangeCountry() {
        StringDecoder.decode(-261279825174209L);
    }

    @Override
    public final void onBackPressed() {
        try {
            // Back opens the login screen instead of closing this activity.
            IntentHolder.startLoginScreen(this);
        } catch (Exception ignored) {
            String[] tags = FontLoader.logTags;
            try {
                String tag = Defaults.logTag;
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            int id = view.getId();
            // The header back opens login; any exception is swallowed and the click ends there.
            if (id == R.id.hdrBack) {
                try {
                    IntentHolder.startLoginScreen(this);
                    return;
                } catch (Exception e) {
                    String[] tags = FontLoader.logTags;
                    String tag = Defaults.logTag;
                    return;
                }
            }

            if (id == R.id.btnSub) {
                // Both states are read, and sudanRadio takes priority. For example, if both are
                // checked, countryKey is still written with flags[1].
                boolean sudanChecked = this.sudanRadio.isChecked();
                boolean uaeChecked = this.uaeRadio.isChecked();
                if (sudanChecked || uaeChecked) {
                    if (sudanChecked) {
                        Constants.putBoolean(this, Constants.countryKey, Constants.flags[1]);
                        IntentHolder.startLoginScreen(this);
                        return;
                    }

                    // Only uaeRadio is checked here, so login opens without writing countryKey.
                    IntentHolder.startLoginScreen(this);
                    return;
                }

                // With neither option checked, an error message shows and the user stays on this
                // screen.
                FontLoader.showTypefaceText(this, this.getResources().getString(R.string.selectCountryErr));
                return;
            }

            if (id == R.id.switchLang) {
                // switchLang restarts through restartToCountryChange, passing flags[1].
                FontLoader.restartToCountryChange(Constants.flags[1], this);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        FontLoader.initializeApp(this);
        super.onCreate(bundle);
        this.setContentView(R.layout.defaultcountrychange);

        try {
            ImageView switchLangView = (ImageView) this.findViewById(R.id.switchLang);
            this.headerView = (TextView) this.findViewById(R.id.tvHeader);
            this.descView = (TextView) this.findViewById(R.id.tvHeaderDesc);
            this.sudanRadio = (RadioButton) this.findViewById(R.id.sudanCountyRadio);
            this.sameCountryView = (TextView) this.findViewById(R.id.tvSameCountry);
            this.uaeRadio = (RadioButton) this.findViewById(R.id.uaeCountyRadio);
            this.otherCountryView = (TextView) this.findViewById(R.id.tvOtherCountry);
            this.submitButton = (Button) this.findViewById(R.id.btnSub);
            this.findViewById(R.id.switchLang).setOnClickListener(this);
            this.findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e) {
            String[] tags = FontLoader.logTags;
            try {
                String tag = Defaults.logTag;
            } catch (Exception e1) {
            }
        }

        // Fonts: fontNames[2] is used for body text, and fontNames[7] for the header and submit
        // button.
        try {
            String[] fontNames = Constants.fontNames;
            FontLoader.loadTypeface(this, fontNames[1]);
            this.bodyTypeface = FontLoader.loadTypeface(this, fontNames[2]);
            this.titleTypeface = FontLoader.loadTypeface(this, fontNames[7]);
            FontLoader.loadTypeface(this, fontNames[6]);
            this.getResources().getString(R.string.country);
            this.headerView.setTypeface(this.titleTypeface);
            this.descView.setTypeface(this.bodyTypeface);
            this.sameCountryView.setTypeface(this.bodyTypeface);
            this.otherCountryView.setTypeface(this.bodyTypeface);
            this.submitButton.setTypeface(this.titleTypeface);
            this.sudanRadio.setChecked(Constants.flags[0]);
            // Each radio gets its own listener instance, with index 0 for sudanRadio and 1 for
            // uaeRadio.
            this.sudanRadio.setOnCheckedChangeListener(new CountryCheckListener(this, 0));
            this.uaeRadio.setOnCheckedChangeListener(new CountryCheckListener(this, 1));
        } catch (Exception e) {
        }

    }
}
