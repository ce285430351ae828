/*
 * Shows the screen for a failed card transaction. onCreate binds the result views and loads four
 * typefaces, then Defaults.featureFlag24 chooses the renderer. When set,
 * TransactionResultViews.showReceipt draws a receipt-style view with a go-home label; otherwise
 * showResultWithActions draws a plain result. Every click handled in onClick leads home. No
 * back-press callback is registered here, and onBackPressed is overridden empty.
 */
package com.jalretix.postlogin.mb.cards.cardsres;

import app.core.TransactionResultViews;
import app.core.FontLoader;
import app.core.Navigator;
import app.core.Defaults;
import app.core.Constants;
import app.core.BaseActivity2;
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

public class CardsUnSuccess extends BaseActivity2 implements  View.OnClickListener {

    public ViewGroup headerLayout;

    public ViewGroup detailsLayout;

    public Button primaryButton, secondaryButton;

    public LinearLayout footerServiceLayout;
    public Typeface labelFont;
    public Typeface titleFont;
    public Typeface bodyFont;
    public Typeface buttonFont;

    public LinearLayout resultLayout;

    /**
     * Calls StringDecoder.decode twice and keeps neither result.
     */
    public CardsUnSuccess() {
        StringDecoder.decode(-203886177197761L);
        StringDecoder.decode(-203890472165057L);
    }


    /**
     * Initializes the activity, sets up the UI components, and initializes the event listeners for user actions like button clicks.
     * @param savedInstanceState Bundle containing the activity's previous state, or null if no previous state exists.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.prepareActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonunsucessresultdeflay);

        RelativeLayout footerLayout;


        // If any lookup throws, the fields after it stay null. The rendering block below still
        // runs, and its own catch absorbs failures from null views.
        try {
            resultLayout = findViewById(R.id.resLay);
            headerLayout = findViewById(R.id.resDetailsHdrLay);
            detailsLayout = findViewById(R.id.resDetailsLay);
            footerLayout = findViewById(R.id.ftrLay);
            primaryButton = findViewById(R.id.resBtn);
            secondaryButton = findViewById(R.id.resBtnOne);
            footerServiceLayout = findViewById(R.id.ftrServLay);

            findViewById(R.id.resHomeLay).setOnClickListener(this);
            primaryButton.setOnClickListener(this);
            secondaryButton.setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            titleFont = FontLoader.loadTypeface(this, Constants.fontNames[1]);
            labelFont = FontLoader.loadTypeface(this, Constants.fontNames[2]);
            bodyFont = FontLoader.loadTypeface(this, Constants.fontNames[5]);
            buttonFont = FontLoader.loadTypeface(this, Constants.fontNames[7]);
            FontLoader.loadTypeface(this, Constants.fontNames[6]);
            String status = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.statusExtraKey));
            String primaryLabel = getResources().getString(R.string.bankTrf);
            // The flag picks the style. When set, resultLayout joins the header group and
            // showReceipt gets the go-home label with displayFlags[0] and [1]. Otherwise only
            // header and details are passed and showResultWithActions gets displayFlags[1].
            if (Defaults.featureFlag24) {
                ViewGroup[] headerGroup = new ViewGroup[]{resultLayout, headerLayout, detailsLayout};
                LinearLayout[] footerGroup = new LinearLayout[]{footerServiceLayout};

                String primaryActionLabel = getResources().getString(R.string.goHome);
                String secondaryActionLabel = getResources().getString(R.string.retryTrx);

                // Positional order is title, body, label, button, matching the success screen's
                // array.
                Typeface[] fonts = new Typeface[]{titleFont, bodyFont, labelFont, buttonFont};
                boolean primaryActionFlag = Constants.displayFlags[0];
                boolean secondaryActionFlag = Constants.displayFlags[1];

                TransactionResultViews.showReceipt(headerGroup, footerGroup, primaryButton, secondaryButton, primaryActionLabel, fonts, primaryActionFlag, secondaryActionFlag, this);

            } else {
                ViewGroup[] headerGroup = new ViewGroup[]{headerLayout, detailsLayout};
                LinearLayout[] footerGroup = new LinearLayout[]{footerServiceLayout};

                String primaryActionLabel = getResources().getString(R.string.done);

                Typeface[] fonts = new Typeface[]{titleFont, bodyFont, labelFont, buttonFont};
                // This branch passes displayFlags[1], while the success screen passes
                // displayFlags[0] to the same method.
                boolean primaryActionFlag = Constants.displayFlags[1];

                TransactionResultViews.showResultWithActions(headerGroup, footerGroup, primaryButton, secondaryButton, fonts, primaryActionFlag, this);
            }

        } catch (Exception e) {
            String[] messages = FontLoader.errorMessages;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }

    }


    /**
     * Handles click events for the activity's views. Specifically handles the home and button actions.
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        try {
            ActivityTracker.recordInteraction(this);
            // A positive clock-tamper check ends the click after it is recorded, so not even the
            // home navigation happens.
            if (FontLoader.isClockTampered()) {
                return;
            }
            // The home view, primary button and secondary button all navigate home; no branch does
            // anything else.
            if (v.getId() == R.id.resHomeLay) {
                Navigator.goHome(this);
                return;
            }

            if (v.getId() == R.id.resBtn) {
                Navigator.goHome(this);
                return;
            }

            if (v.getId() == R.id.resBtnOne) {
                Navigator.goHome(this);
                return;
            }
        } catch (Exception e) {
            String[] messages = FontLoader.errorMessages;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Empty override: a call to onBackPressed does nothing.
     */
    @Override
    public final void onBackPressed() {
    }

}
