/*
 * Shows the failure screen after a cheque book request. onCreate binds the result views, makes the
 * home and both buttons open the dashboard, loads four fonts and renders either a full result
 * layout or a shorter one. The choice comes from the static Defaults.featureFlag24 rather than
 * from an intent extra. Back presses are ignored, and there is no permission or receipt-saving
 * path.
 */
package com.jalretix.postlogin.mb.othserv.cheque.cheqres;

import app.core.ActivityTracker;
import app.core.BaseActivity2;
import app.core.Constants;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.Navigator;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TransactionResultViews;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;

/**
 * Unlike the success screen, this activity takes no server response callback; it only handles
 * clicks.
 */
public class ChequeUnSuccess extends BaseActivity2 implements View.OnClickListener {
    public LinearLayout resultLayout;
    public ViewGroup detailsHeader;
    public ViewGroup detailsLayout;
    public Button primaryButton;
    public Button secondaryButton;
    public LinearLayout footerServiceLayout;
    public Typeface headingFont;
    public Typeface labelFont;
    public Typeface bodyFont;
    public Typeface amountFont;

    public ChequeUnSuccess() {
        StringDecoder.decode(-240462118690497L);
        StringDecoder.decode(-240466413657793L);
    }

    /**
     * Each of the three wired ids leads to the dashboard, so the failure screen offers no way to
     * go back to the request form.
     */
    @Override
    public void onClick(View v) {

        try {
            ActivityTracker.recordInteraction(this);
            if (v.getId() == R.id.resHomeLay) {
                Navigator.startDashboard(this);
            } else if (v.getId() == R.id.resBtn) {
                Navigator.startDashboard(this);
            } else if (v.getId() == R.id.resBtnOne) {
                Navigator.startDashboard(this);
            }
        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }


    /**
     * Back is ignored only through this override; no dispatcher callback is registered here.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.prepareWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonunsucessresultdeflay);
        try {
            resultLayout = (LinearLayout) findViewById(R.id.resLay);
            detailsHeader = (ViewGroup) findViewById(R.id.resDetailsHdrLay);
            detailsLayout = (ViewGroup) findViewById(R.id.resDetailsLay);
            RelativeLayout footerLayout = (RelativeLayout) findViewById(R.id.ftrLay);
            primaryButton = (Button) findViewById(R.id.resBtn);
            secondaryButton = (Button) findViewById(R.id.resBtnOne);
            footerServiceLayout = (LinearLayout) findViewById(R.id.ftrServLay);

            findViewById(R.id.resHomeLay).setOnClickListener(this);
            findViewById(R.id.resBtn).setOnClickListener(this);
            findViewById(R.id.resBtnOne).setOnClickListener(this);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            // As on the success screen, the fields are filled in heading, body, label, amount
            // order, while the arrays below pass heading, label, body, amount.
            headingFont = FontLoader.loadTypeface(this, Constants.fontKeys[1]);
            bodyFont = FontLoader.loadTypeface(this, Constants.fontKeys[2]);
            labelFont = FontLoader.loadTypeface(this, Constants.fontKeys[5]);
            amountFont = FontLoader.loadTypeface(this, Constants.fontKeys[7]);
            Typeface footerFont = FontLoader.loadTypeface(this, Constants.fontKeys[6]);
            String destAcc = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.ownAccountKey));
            String normalText = getResources().getString(R.string.moreServ);
            // When featureFlag24 is set, resultLayout is included with the go-home label;
            // otherwise only the details header and body are shown, with the done label.
            if (Defaults.featureFlag24) {
                ViewGroup[] layouts = {resultLayout, detailsHeader, detailsLayout};
                // Only the service footer is passed, because this screen binds no download view.
                LinearLayout[] footerItems = {footerServiceLayout};
                String buttonText = getResources().getString(R.string.goHome);
                getResources().getString(R.string.servReq);
                Typeface[] fonts = {headingFont, labelFont, bodyFont, amountFont};
                // Passes flags[0] and flags[1] separately, whereas the success screen passes
                // flags[0] for both parameters.
                TransactionResultViews.showReceipt(layouts, footerItems, primaryButton, secondaryButton, buttonText, fonts, Constants.flags[0], Constants.flags[1], this);
            } else {
                ViewGroup[] layouts = {detailsHeader, detailsLayout};
                LinearLayout[] footerItems = {footerServiceLayout};
                String buttonText = getResources().getString(R.string.done);
                Typeface[] fonts = {headingFont, labelFont, bodyFont, amountFont};
                // The shorter layout uses flags[1] here, while the success screen uses flags[0] in
                // the same call.
                TransactionResultViews.showResultWithActions(layouts, footerItems, primaryButton, secondaryButton, fonts, Constants.flags[1], this);
            }
        } catch (Exception exception) {
            exception.getStackTrace();
        }
    }
}
