/*
 * Shows the get-started screen. onCreate inflates the layout, makes this activity the click
 * listener for the button and the skip text, and applies the loaded typefaces. onClick then sends
 * the user either straight to the login screen or to the promotional video screen, depending on
 * two stored boolean preferences.
 */
package com.jalretix.prelogin.preDefault;

import app.core.BaseActivity;
import app.core.FontLoader;
import app.core.PreLoginNavigator2;
import app.core.ResourceKeys;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.prelogin.promoscreens.PromotionalVideoScreen;

public class GetStarted extends BaseActivity implements View.OnClickListener {

    public TextView tvGetStartDesc, tvAppYourTxt, tvSkip;
    public Button btnSub;
    public Typeface tfRegular, tfBold;

    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            if (id == R.id.btnSub) {
                // If either preference is true, the video is skipped. Only when both are false
                // does the promotional video screen open.
                if (FontLoader.getBooleanPref(this, ResourceKeys.skipPromoPrefKey) || FontLoader.getBooleanPref(this, ResourceKeys.skipPromoAltPrefKey))
                    PreLoginNavigator2.startLoginScreen(this);
                else {
                    // Reuses the static shared intent from PreLoginNavigator2 instead of building
                    // a new one. It is pointed at the video screen, and setFlags replaces any
                    // earlier flags with NEW_TASK alone.
                    PreLoginNavigator2.sharedIntent.setClass(this, PromotionalVideoScreen.class);
                    PreLoginNavigator2.sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(PreLoginNavigator2.sharedIntent);
                    // finish closes this screen, and finishAffinity also closes the activities
                    // below it with the same affinity. Pressing back from the video screen
                    // therefore does not return here.
                    finish();
                    finishAffinity();
                }
            } else if (id == R.id.tvSkip) {
                PreLoginNavigator2.startLoginScreen(this);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.getstartedlay);
        try {
            tvGetStartDesc = findViewById(R.id.tvGetStartDesc);
            tvAppYourTxt = findViewById(R.id.tvAppYourTxt);
            btnSub = findViewById(R.id.btnSub);
            tvSkip = findViewById(R.id.tvSkip);
            findViewById(R.id.btnSub).setOnClickListener(this);
            findViewById(R.id.tvSkip).setOnClickListener(this);
        } catch (Exception ignored) {
        }

        // If a view lookup above failed, the null views throw here and the exception is swallowed,
        // leaving default fonts. Only the typefaces at indexes 2, 7 and 8 are stored.
        try {
            String[] typefacePaths = ResourceKeys.typefacePaths;
            FontLoader.loadTypeface(this, typefacePaths[1]);
            tfRegular = FontLoader.loadTypeface(this, typefacePaths[2]);
            FontLoader.loadTypeface(this, typefacePaths[5]);
            tfBold = FontLoader.loadTypeface(this, typefacePaths[7]);
            FontLoader.loadTypeface(this, typefacePaths[6]);
            Typeface tfDescription = FontLoader.loadTypeface(this, typefacePaths[8]);

            tvGetStartDesc.setTypeface(tfDescription);
            tvAppYourTxt.setTypeface(tfBold);
            btnSub.setTypeface(tfBold);
            tvSkip.setTypeface(tfRegular);
            btnSub.setText(getResources().getString(R.string.getStart));

        } catch (Exception ignored) {
        }
    }
}
