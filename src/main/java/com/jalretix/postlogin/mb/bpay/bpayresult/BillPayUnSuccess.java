/*
 * Shows a failed bill payment once, with no reply handling or timer. onCreate finds the result
 * views, wires the home layout and both buttons to onClick, loads the same four fonts as the
 * success screen, and fills the views through TransactionResultViews. AppConfig.SHOW_GO_HOME picks
 * between a receipt layout that is given the goHome string and the plain result-with-actions
 * layout, and each tap that acts leads to the dashboard.
 */
package com.jalretix.postlogin.mb.bpay.bpayresult;

import app.core.AppConfig;
import app.core.AppConstants;
import app.core.AppUtils;
import app.core.BaseActivity;
import app.core.InteractionTracker;
import app.core.Navigator;
import app.core.BackPressCallback;
import app.core.TransactionResultViews;
import app.core.StringDecoder;
import app.core.TextUtil;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;

/**
 * Holds the view and font references that onCreate passes to TransactionResultViews; onClick reads
 * none of them.
 */
public class BillPayUnSuccess extends BaseActivity implements View.OnClickListener {
    public ViewGroup detailsHeaderLayout;
    public ViewGroup detailsLayout;
    public Button primaryButton;
    public Button secondaryButton;
    public LinearLayout footerServiceLayout;
    public Typeface boldFont;
    public Typeface regularFont;
    public Typeface mediumFont;
    public Typeface semiBoldFont;
    public LinearLayout resultLayout;

    public BillPayUnSuccess() {
        StringDecoder.decode(-196073631686337L);
        StringDecoder.decode(-196077926653633L);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        AppUtils.applyWindowSettings(this);
        super.onCreate(bundle);
        setContentView(R.layout.commonunsucessresultdeflay);
        // A lookup failure is printed and skipped. Fields left null then fail inside the second
        // try, whose catch drops the error.
        try {
            final RelativeLayout screenLayout = findViewById(R.id.resScreenLay);
            this.resultLayout = findViewById(R.id.resLay);
            this.detailsHeaderLayout = findViewById(R.id.resDetailsHdrLay);
            this.detailsLayout = findViewById(R.id.resDetailsLay);
            final RelativeLayout footerLayout = findViewById(R.id.ftrLay);
            this.primaryButton = findViewById(R.id.resBtn);
            this.secondaryButton = findViewById(R.id.resBtnOne);
            this.footerServiceLayout = findViewById(R.id.ftrServLay);
            findViewById(R.id.resHomeLay).setOnClickListener(this);
            findViewById(R.id.resBtn).setOnClickListener(this);
            findViewById(R.id.resBtnOne).setOnClickListener(this);
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        try {
            // Same indices as the success screen: 1, 2, 5 and 7 give the regular, bold, medium and
            // semi-bold fonts, passed on in the order regular, medium, bold, semi-bold.
            final String[] fontPaths = AppConstants.FONT_PATHS;
            this.regularFont = AppUtils.loadTypeface(this, fontPaths[1]);
            this.boldFont = AppUtils.loadTypeface(this, fontPaths[2]);
            this.mediumFont = AppUtils.loadTypeface(this, fontPaths[5]);
            this.semiBoldFont = AppUtils.loadTypeface(this, fontPaths[7]);
            AppUtils.loadTypeface(this, fontPaths[6]);
            TextUtil.orEmpty(AppUtils.getStoredString(this, AppConstants.KEY_LANGUAGE));
            this.getResources().getString(R.string.home);
            // With SHOW_GO_HOME on, resultLayout joins the containers and the goHome string is
            // passed along. Otherwise resultLayout is left out, and FLAGS[1] goes where the
            // success screen passes FLAGS[0] to the same method.
            if (AppConfig.SHOW_GO_HOME) {
                final String goHome = this.getResources().getString(R.string.goHome);
                this.getResources().getString(R.string.okStr);
                TransactionResultViews.showReceipt(new ViewGroup[]{this.resultLayout, this.detailsHeaderLayout, this.detailsLayout}, new LinearLayout[]{this.footerServiceLayout}, this.primaryButton, this.secondaryButton, goHome, new Typeface[]{this.regularFont, this.mediumFont, this.boldFont, this.semiBoldFont}, AppConstants.FLAGS[0], AppConstants.FLAGS[1], this);
            } else {
                this.getResources().getString(R.string.done);
                TransactionResultViews.showResultWithActions(new ViewGroup[]{this.detailsHeaderLayout, this.detailsLayout}, new LinearLayout[]{this.footerServiceLayout}, this.primaryButton, this.secondaryButton, new Typeface[]{this.regularFont, this.mediumFont, this.boldFont, this.semiBoldFont}, AppConstants.FLAGS[1], this);
            }
        } catch (final Exception ex2) {
            final String[] messages = AppUtils.ERROR_MESSAGES;
            try {
                final String tag = AppConfig.LOG_TAG;
            } catch (final Exception ex3) {
            }
        }
        // Registered after both try blocks, so back handling is in place even if view setup
        // failed.
        this.getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(1, true));
    }

    @Override
    public void onClick(final View view) {
        try {
            InteractionTracker.record(this);
            // Rapid repeat taps are ignored. The home layout, resBtn and resBtnOne all navigate
            // to the dashboard, and any other id does nothing.
            if (!AppUtils.isDoubleClick()) {
                if (view.getId() != R.id.resBtn) {
                    if (view.getId() == R.id.resBtnOne || view.getId() == R.id.resHomeLay) {
                        Navigator.goToDashboard(this);
                    }
                } else {
                    Navigator.goToDashboard(this);
                }
            }
        } catch (Exception ex) {
            final String[] messages = AppUtils.ERROR_MESSAGES;
            try {
                final String tag = AppConfig.LOG_TAG;
            } catch (final Exception ex2) {
            }
        }
    }
}
