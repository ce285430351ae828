/*
 * Shows the result screen after an unsuccessful scan-and-pay. onCreate binds the layout, loads
 * typefaces and renders through TransactionResultViews. When AppConstants2.featureFlag24 is set,
 * showReceipt gets the result layout, both detail layouts and the home label; otherwise
 * showResultWithActions gets the two detail layouts. The home area and resBtn open the dashboard,
 * resBtnOne opens the funds transfer menus, and back presses are ignored.
 */
package com.jalretix.postlogin.mb.scanpay.scanpayres;

import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.Constants;
import app.core.DialogUtils;
import app.core.ParseUtils;
import app.core.StringDecoder;
import app.core.TimedActivity;
import app.core.TransactionResultViews;
import app.core.ActivityTracker;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;

public class ScanAndPayUnSuccess extends TimedActivity implements View.OnClickListener {
    public LinearLayout resultLayout;
    public ViewGroup detailsHeaderLayout, detailsLayout;
    public Button primaryButton;
    public Button secondaryButton;
    public LinearLayout footerServiceLayout;
    /**
     * Loaded from keys 1, 2, 5 and 7 in declaration order header, label, amount, body. Both render
     * calls pass them as header, amount, label, body, which is keys 1, 5, 2, 7.
     */
    public Typeface headerTypeface, labelTypeface, amountTypeface, bodyTypeface;

    public ScanAndPayUnSuccess() {
        // Results are not kept
        StringDecoder.decode(-253574653845185L);
        StringDecoder.decode(-253578948812481L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonunsucessresultdeflay);
        try {
            resultLayout = findViewById(R.id.resLay);
            detailsHeaderLayout = findViewById(R.id.resDetailsHdrLay);
            detailsLayout = findViewById(R.id.resDetailsLay);
            RelativeLayout footerLayout = findViewById(R.id.ftrLay);
            primaryButton = findViewById(R.id.resBtn);
            secondaryButton = findViewById(R.id.resBtnOne);
            footerServiceLayout = findViewById(R.id.ftrServLay);
            findViewById(R.id.resHomeLay).setOnClickListener(this);
            findViewById(R.id.resBtn).setOnClickListener(this);
            findViewById(R.id.resBtnOne).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            headerTypeface = DialogUtils.loadTypeface(this, Constants.stringKeys[1]);
            labelTypeface = DialogUtils.loadTypeface(this, Constants.stringKeys[2]);
            amountTypeface = DialogUtils.loadTypeface(this, Constants.stringKeys[5]);
            bodyTypeface = DialogUtils.loadTypeface(this, Constants.stringKeys[7]);
            DialogUtils.loadTypeface(this, Constants.stringKeys[6]);
            String  currentItem = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, Constants.sessionKey));
            String currentParentMenuTree = this.getResources().getString(R.string.bankTrf);
            // The flag picks the renderer; both branches pass footerServiceLayout as the only
            // auxiliary layout.
            if (AppConstants2.featureFlag24) {
                ViewGroup[] headerViews = new ViewGroup[]{resultLayout, detailsHeaderLayout, detailsLayout};
                LinearLayout[] auxViews = new LinearLayout[]{footerServiceLayout};
                Button primaryAction = primaryButton;
                Button secondaryAction = secondaryButton;
                String primaryText = getResources().getString(R.string.goHome);
                String secondaryText = getResources().getString(R.string.okStr);
                Typeface[] typefaces = new Typeface[]{headerTypeface, amountTypeface, labelTypeface, bodyTypeface};
                boolean showResultImage = Constants.booleanFlags[0];
                boolean secondaryActionEnabled = Constants.booleanFlags[1];

                // showReceipt takes the goHome text for the primary button and two flags,
                // Constants.booleanFlags[0] and [1], in that order.
                TransactionResultViews.showReceipt(headerViews, auxViews, primaryAction, secondaryAction, primaryText, typefaces, showResultImage, secondaryActionEnabled, this);
            } else {
                ViewGroup[] headerViews = new ViewGroup[]{detailsHeaderLayout, detailsLayout};
                LinearLayout[] auxViews = new LinearLayout[]{footerServiceLayout};
                Button primaryAction = primaryButton;
                Button secondaryAction = secondaryButton;
                String doneText = getResources().getString(R.string.done);
                Typeface[] typefaces = new Typeface[]{headerTypeface, amountTypeface, labelTypeface, bodyTypeface};
                boolean secondaryActionEnabled = Constants.booleanFlags[1];
                // Passes Constants.booleanFlags[1] in the boolean position where the success
                // screen passes booleanFlags[0].
                TransactionResultViews.showResultWithActions(headerViews, auxViews, primaryAction, secondaryAction, typefaces, secondaryActionEnabled, this);
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
    }


    @Override
    public void onClick(View view) {
        try {
            ActivityTracker.track(this);
            if (view.getId() != R.id.resHomeLay) {
                if (view.getId() == R.id.resBtn) {
                    ActivityNavigator.startDashboard(this);
                } else if (view.getId() != R.id.resBtnOne) {
                    return;
                } else {
                    ActivityNavigator.startFundsTransferMenus(this);
                }
            } else {
                ActivityNavigator.startDashboard(this);
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }
}
