/*
 * Hosts the dashboard screen. After setting the layout, it finds the footer, registers an
 * ActionCallback with code 11 and loads fonts. It then attaches a FooterNavController to the
 * footer and swaps a DashboardFragment into place under a tag taken from StringConstants. As a
 * StringCallback, accept shows the server error dialog for every response.
 */
package com.jalretix.postlogin.mb.pdefault;

import app.core.FooterNavController;
import app.core.ActionCallback;
import app.core.StringCallback;
import app.core.DialogUtils;
import app.core.ActivityHelper;
import app.core.DashboardFragment;
import app.core.StringConstants;
import app.core.AppConstants2;
import app.core.ResourceKeys;
import app.core.StringDecoder;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jalretix.gblkenya.ui.R;

public class DashBoardActivity extends Navigation implements StringCallback, View.OnClickListener {

    public LinearLayout footerLayout;

    public DashBoardActivity() {
        StringDecoder.decode(-243133588348609L);
        StringDecoder.decode(-243137883315905L);
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-243142178283201L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.initializeApp(this);
        setContentView(R.layout.dashboardlay);
        try {
            footerLayout = findViewById(R.id.ftrLay);
            FrameLayout screenContent = findViewById(R.id.screenFrameLay);

        } catch (Exception e) {
            String[] errors = DialogUtils.errorTable;
            try {
                String text = AppConstants2.errorText;
            } catch (Exception ignored) {
            }
        }
        // This runs between the two try blocks, so the callback is registered even if the footer
        // lookup failed.
        ActivityHelper.registerCallback(this, new ActionCallback(11, this));
        try {
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
            DialogUtils.getIntExtraValue(this, ResourceKeys.intExtraKey);
            // Depends on footerLayout from the first block. The controller is built with the
            // footer and this activity.
            new FooterNavController(footerLayout, this);
            DialogUtils.replaceFragment(new DashboardFragment(), StringConstants.encodedStrings13[0], this);

        } catch (Exception e) {
            String[] errors = DialogUtils.errorTable;
            try {
                String text = AppConstants2.errorText;
            } catch (Exception ignored) {
            }
        }
    }



    @Override
    public final void accept(String content) {
        try {
            // Throwing null raises a NullPointerException, which the catch below always takes.
            // Every call therefore ends in showServerErrorDialog, whatever content holds.
            throw null;
        } catch (Exception e) {
            String[] errors = DialogUtils.errorTable;
            try {
                String text = AppConstants2.errorText;
            } catch (Exception ignored) {
            }
            DialogUtils.showServerErrorDialog(this);
        }
    }


}
