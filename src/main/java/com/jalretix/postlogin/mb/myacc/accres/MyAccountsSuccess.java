/*
 * Shows a success result screen. onCreate binds the result views, loads typefaces and sets the
 * secondary button's enabled state from a flag. It then passes three view groups, the footer
 * services group, both buttons, a go-home label and four fonts to
 * TransactionResultViews.showReceipt. Each tap refreshes the session. The primary button, the home
 * area and the secondary button each open the dashboard. Back presses go to a BackPressCallback
 * registered at the end of onCreate.
 */
package com.jalretix.postlogin.mb.myacc.accres;

import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.BackPressCallback;
import app.core.DialogUtils;
import app.core.FormFieldHelper;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TimedActivity;
import app.core.TransactionResultViews;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;

public class MyAccountsSuccess extends TimedActivity implements View.OnClickListener {
    public ViewGroup headerLayout;
    public ViewGroup detailsLayout;
    public Button primaryButton;
    public Button secondaryButton;
    public LinearLayout footerServiceLayout;
    public LinearLayout resultLayout;
    public Typeface primaryTypeface;
    public Typeface secondaryTypeface;
    public Typeface titleTypeface;
    public Typeface amountTypeface;

    public MyAccountsSuccess() {
        StringDecoder.decode(-237391217073857L);
        StringDecoder.decode(-237395512041153L);
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonresultlay);
        try {
            RelativeLayout screenLayout = findViewById(R.id.resScreenLay);
            this.resultLayout = findViewById(R.id.resLay);
            this.headerLayout = findViewById(R.id.resDetailsHdrLay);
            this.detailsLayout = findViewById(R.id.resDetailsLay);
            RelativeLayout footerLayout = findViewById(R.id.ftrLay);
            this.primaryButton = findViewById(R.id.resBtn);
            this.secondaryButton = findViewById(R.id.resBtnOne);
            this.footerServiceLayout = findViewById(R.id.ftrServLay);
            findViewById(R.id.resHomeLay).setOnClickListener(this);
            findViewById(R.id.resBtn).setOnClickListener(this);
            // The secondary button is registered here so its taps reach onClick along with the
            // other two.
            findViewById(R.id.resBtnOne).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.primaryTypeface = DialogUtils.loadTypeface(this, ResourceKeys.stringKeys[1]);
            this.secondaryTypeface = DialogUtils.loadTypeface(this, ResourceKeys.stringKeys[2]);
            this.titleTypeface = DialogUtils.loadTypeface(this, ResourceKeys.stringKeys[5]);
            this.amountTypeface = DialogUtils.loadTypeface(this, ResourceKeys.stringKeys[7]);
            Typeface typeface = DialogUtils.loadTypeface(this, ResourceKeys.stringKeys[6]);
            String extraAccountRef = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.accountKeyName));
            String viewAccLabel = getResources().getString(R.string.viewAccs);
            // The enabled state comes from boolFlags[0], and showReceipt receives the same flag as
            // its last boolean.
            FormFieldHelper.setButtonEnabled(this.secondaryButton, ResourceKeys.boolFlags[0]);
            // Here the result layout itself leads the group array, ahead of the header and details
            // groups.
            ViewGroup[] detailLayouts = {this.resultLayout, this.headerLayout, this.detailsLayout};
            LinearLayout[] serviceLayouts = {this.footerServiceLayout};
            Button button = this.primaryButton;
            Button button2 = this.secondaryButton;
            String backLabel = getResources().getString(R.string.goHome);
            // The fonts are ordered primary, title, secondary, amount. showReceipt takes them by
            // position, so this order decides which font each part gets.
            Typeface[] fonts = {this.primaryTypeface, this.titleTypeface, this.secondaryTypeface, this.amountTypeface};
            TransactionResultViews.showReceipt(detailLayouts, serviceLayouts, button, button2, backLabel, fonts, ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[0], this);
        } catch (Exception ex) {
            String[] decodedTable = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e2) {
            }
        }
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(10, true));
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View clickedView) {
        try {
            SessionGuard.refreshSession(this);
            // The primary button and the home area share one path. The return keeps them from
            // reaching the secondary-button check.
            if (clickedView.getId() == R.id.resBtn || clickedView.getId() == R.id.resHomeLay) {
                ActivityNavigator.startDashboard(this);
                return;
            }
            // A tap on any view other than the secondary button ends here.
            if (clickedView.getId() != R.id.resBtnOne) {
                return;
            }
            // The secondary button's navigation has its own catch. A failure here ends quietly and
            // never reaches the outer handler.
            try {
                ActivityNavigator.startDashboard(this);
            } catch (Exception ex) {
            }
        } catch (Exception ex2) {
            String[] decodedTable = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e2) {
            }
        }
    }
}
