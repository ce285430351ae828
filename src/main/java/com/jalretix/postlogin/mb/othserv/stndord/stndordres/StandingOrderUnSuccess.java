/*
 * Shows the result screen for a failed standing order on the shared unsuccessful-result layout.
 * onCreate binds the views, loads four typefaces and passes them to TransactionResultViews. The
 * static Defaults.featureFlag24, not an intent extra, decides between the receipt layout and the
 * result-with-actions layout. The home area, the primary button and the secondary button all open
 * the dashboard, and no selection or permission state is kept.
 */
package com.jalretix.postlogin.mb.othserv.stndord.stndordres;

import app.core.TransactionResultViews;
import app.core.FontLoader;
import app.core.Navigator;
import app.core.Defaults;
import app.core.Constants;
import app.core.BaseActivity2;
import app.core.BackPressCallback;
import app.core.ActivityTracker;
import app.core.StringUtils;
import app.core.StringDecoder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;

public class StandingOrderUnSuccess extends BaseActivity2 implements View.OnClickListener {

    public ViewGroup headerLayout, detailsLayout;
    public Typeface secondaryFont, primaryFont, captionFont, titleFont;
    public Button primaryButton, secondaryButton;
    public LinearLayout contentLayout;
    public LinearLayout footerServiceLayout;

    public StandingOrderUnSuccess() {
        StringDecoder.decode(-242072731426497L);
        StringDecoder.decode(-242077026393793L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below can find anything.
        setContentView(R.layout.commonunsucessresultdeflay);
        // An exception while binding is printed and onCreate continues, so any field not yet
        // assigned stays null.
        try {
            RelativeLayout screenLayout = findViewById(R.id.resScreenLay);
            contentLayout = findViewById(R.id.resLay);
            headerLayout = findViewById(R.id.resDetailsHdrLay);
            detailsLayout = findViewById(R.id.resDetailsLay);
            // Kept local because this screen has no download action that needs the footer later.
            RelativeLayout footerLayout = findViewById(R.id.ftrLay);
            primaryButton = findViewById(R.id.resBtn);
            secondaryButton = findViewById(R.id.resBtnOne);
            footerServiceLayout = findViewById(R.id.ftrServLay);
            findViewById(R.id.resHomeLay).setOnClickListener(this);
            findViewById(R.id.resBtn).setOnClickListener(this);
            // The secondary button gets this listener here, so it also leads to the dashboard.
            findViewById(R.id.resBtnOne).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String[] fontKeys = Constants.fontKeys;
            // Uses the same fontKeys indexes as the success screen but fills different fields: key
            // 1 goes to primaryFont, key 2 to secondaryFont and key 5 to titleFont.
            primaryFont = FontLoader.loadTypeface(this, fontKeys[1]);
            secondaryFont = FontLoader.loadTypeface(this, fontKeys[2]);
            titleFont = FontLoader.loadTypeface(this, fontKeys[5]);
            captionFont = FontLoader.loadTypeface(this, fontKeys[7]);

            String fourthKey = fontKeys[6];
            FontLoader.loadTypeface(this, fourthKey);
            // A missing extra becomes an empty string rather than null.
            String frAccountTypeLabel = StringUtils.nullToEmpty(FontLoader.getExtraString(
                    this,
                    Constants.extraKeyA
            ));
            String moreText = getResources().getString(R.string.moreServ);
            // The flag is read from Defaults and does not depend on what this activity was started
            // with.
            if (Defaults.featureFlag24) {
                String goHome = getResources().getString(R.string.goHome);
                String ok = getResources().getString(R.string.okStr);
                // The receipt call receives Constants.flags[0] then flags[1], the reverse of the
                // order the success screen uses.
                TransactionResultViews.showReceipt(
                        new ViewGroup[]{contentLayout, headerLayout, detailsLayout},
                        new LinearLayout[]{footerServiceLayout},
                        primaryButton,
                        secondaryButton,
                        goHome,
                        new Typeface[]{primaryFont, titleFont, secondaryFont, captionFont},
                        Constants.flags[0],
                        Constants.flags[1],
                        this
                );
            } else {
                String done = getResources().getString(R.string.done);
                // Gets Constants.flags[1] in the slot where the success screen passes flags[0].
                TransactionResultViews.showResultWithActions(
                        new ViewGroup[]{headerLayout, detailsLayout},
                        new LinearLayout[]{footerServiceLayout},
                        primaryButton,
                        secondaryButton,
                        new Typeface[]{primaryFont, titleFont, secondaryFont, captionFont},
                        Constants.flags[1],
                        this
                );
            }
        } catch (Exception e) {
            String[] errorStrings = FontLoader.errorStrings;
            String errorString = Defaults.errorString;
        }
        // Code 17 here, where the success screen passes 16, with the activity as lifecycle owner.
        getOnBackPressedDispatcher().addCallback(
                this,
                new BackPressCallback(
                        17,
                        true
                )
        );
    }

    @Override
    public void onClick(View v) {
        try {
            // Tracks every tap before the view id is compared.
            ActivityTracker.track(this);
            if (v.getId() == R.id.resHomeLay) {

                // All three branches do the same thing, so any of the three views leaves the
                // failure screen for the dashboard.
                Navigator.startDashboard(this);

            } else if (v.getId() == R.id.resBtn) {

                Navigator.startDashboard(this);

            } else if (v.getId() == R.id.resBtnOne) {

                Navigator.startDashboard(this);

            }
        } catch (Exception e) {
            String[] errorStrings = FontLoader.errorStrings;
            String errorString = Defaults.errorString;
        }
    }
}
