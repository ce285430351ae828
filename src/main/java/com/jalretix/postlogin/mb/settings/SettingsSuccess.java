/*
 * Shows the common result layout after a settings flow. onCreate reads the result category extra
 * into resultStatus and hides the primary button for one logout category. It also hides the header
 * and passes the layouts, buttons, typefaces and a go-home label to
 * TransactionResultViews.showReceipt. It then sets both buttons through
 * FormFieldHelper.setButtonEnabled and finally registers BackPressCallback(15, true) for back
 * navigation. onClick runs the session check, then routes the primary button by comparing
 * resultStatus against StringTables entries, with profile information as the fallback. accept only
 * shows the server error dialog.
 */
package com.jalretix.postlogin.mb.settings;

import app.core.JsonObject;
import app.core.FormFieldHelper;
import app.core.TransactionResultViews;
import app.core.StringCallback;
import app.core.DialogUtils;
import app.core.StringTables;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.ResourceKeys;
import app.core.TimedActivity;
import app.core.BackPressCallback;
import app.core.SessionGuard;
import app.core.ParseUtils;
import app.core.StringDecoder;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.discover.DiscoverImgMenus;

/**
 * Result confirmation screen shown after the user completes a
 * profile/settings flow.
 */
public class SettingsSuccess extends TimedActivity implements StringCallback, View.OnClickListener {

    // Layout views
    public LinearLayout resultLayout, serviceFooterLayout;
    public RelativeLayout headerLayout;
    public ViewGroup detailsHeaderLayout, detailsLayout;
    public Button primaryButton;
    public Button secondaryButton;

    // Typefaces
    public Typeface titleTypeface, bodyTypeface, subtitleTypeface, buttonTypeface;

    // Variables
    public String resultStatus;

    public SettingsSuccess() {
        StringDecoder.decode(-255567518670529L);
        new JsonObject();
        StringDecoder.decode(-182909556924097L);
        // A decoded default held until onCreate replaces it with the intent extra; onClick
        // compares it, so it must not be null.
        resultStatus = StringDecoder.decode(-255571813637825L);
        StringDecoder.decode(-255576108605121L);
    }

    /**
     * Response callback; this screen sends no requests, so any call ends
     * in the server error dialog.
     */
    @Override
    public final void accept(String response) {
        try {
            // Throwing null raises a NullPointerException, which the catch below turns into the
            // server error dialog.
            throw null;
        } catch (Exception ex) {
            ex.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * STEPS:
     * 1) Inflates the activity layout for the screen.
     * 2) Initializes header and views.
     * 3) Applies typefaces on screen text elements.
     * 4) Reads the result category from the extras.
     * 5) Sets visibility based on the result category.
     * 6) Configures the handling for back navigation.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Initialize Application
        DialogUtils.initializeApp(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonresultlay);

        try {
            resultLayout = (LinearLayout) findViewById(R.id.resLay);
            headerLayout = (RelativeLayout) findViewById(R.id.hdrLay);
            detailsHeaderLayout = (ViewGroup) findViewById(R.id.resDetailsHdrLay);
            detailsLayout = (ViewGroup) findViewById(R.id.resDetailsLay);
            RelativeLayout footerLayout = (RelativeLayout) findViewById(R.id.ftrLay);
            primaryButton = (Button) findViewById(R.id.resBtn);
            secondaryButton = (Button) findViewById(R.id.resBtnOne);
            serviceFooterLayout = (LinearLayout) findViewById(R.id.ftrServLay);
            LinearLayout addToFavoriteLayout = (LinearLayout) findViewById(R.id.resAddFavLay);

            // Setting on Clicks
            findViewById(R.id.resHomeLay).setOnClickListener(this);
            // Only the home layout and the primary button get this listener; secondaryButton does
            // not get it here.
            primaryButton.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Initialize fonts
            String[] fontNames = ResourceKeys.fontNames;
            titleTypeface = DialogUtils.loadTypeface(this, fontNames[1]);
            bodyTypeface = DialogUtils.loadTypeface(this, fontNames[2]);
            subtitleTypeface = DialogUtils.loadTypeface(this, fontNames[5]);
            buttonTypeface = DialogUtils.loadTypeface(this, fontNames[7]);
            DialogUtils.loadTypeface(this, fontNames[6]);

            // Get the result category from extras
            resultStatus = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,
                    ResourceKeys.resultCategoryKey));
            // Hide the primary button for the logout result
            if (resultStatus.equalsIgnoreCase(StringTables.logoutResults[2])) {
                this.getResources().getString(R.string.logOut);
                // INVISIBLE hides the button but keeps its space in the layout, which GONE would
                // not.
                primaryButton.setVisibility(View.INVISIBLE);
            } else { // Default
                this.getResources().getString(R.string.settings);
            }

            // The header is hidden for every result category.
            headerLayout.setVisibility(View.GONE);

            // Apply result UI configuration
            ViewGroup[] layouts = {resultLayout, detailsHeaderLayout, detailsLayout};
            LinearLayout[] iconLayouts = {serviceFooterLayout};
            // showReceipt reads these arrays by position: three layouts, one icon layout, and
            // faces ordered title, subtitle, body, button. Reordering them changes which view or
            // face each slot gets.
            Typeface[] typefaces = {titleTypeface, subtitleTypeface, bodyTypeface, buttonTypeface};
            boolean[] flags = ResourceKeys.booleanFlags;
            TransactionResultViews.showReceipt(layouts,
                    iconLayouts, primaryButton, secondaryButton, this.getResources().getString(R.string.goHome),
                    typefaces, flags[1], flags[0], this);

            // Enable/disable buttons via FormFieldHelper
            FormFieldHelper.setButtonEnabled(secondaryButton, flags[0]);
            FormFieldHelper.setButtonEnabled(primaryButton, flags[0]);

        } catch (Exception e) {
            String[] logTags = DialogUtils.logTags;
            try {
                String logTag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }
        }

        // Registered after both try blocks, so back handling is installed even when view or font
        // setup fails.
        getOnBackPressedDispatcher().addCallback(this,
                new BackPressCallback(15, true));
    }

    /**
     * STEPS:
     * 1) Routes the result button to the screen that matches the result category.
     */
    @Override
    public void onClick(View view) {

        try {
            // Check session status
            SessionGuard.check(this);

            int viewId = view.getId();

            // Home layout click needs no action
            if (viewId == R.id.resHomeLay) {
            }
            // Handle primary button click
            else if (viewId == R.id.resBtn) {
                // Comparisons ignore case and run in order, and the first match wins. Settings and
                // service results both open the more-services menu. A status matching none of the
                // four entries opens profile information.
                if (resultStatus.equalsIgnoreCase(StringTables.dashboardResults[1])) {
                    ActivityNavigator.startDashboard(this);// Navigate to dashboard

                } else if (resultStatus.equalsIgnoreCase(StringTables.settingsResults[1])) {
                    ActivityNavigator.startMoreServiceMenus(this);
                } else if (resultStatus.equalsIgnoreCase(StringTables.serviceResults[1])) {
                    ActivityNavigator.startMoreServiceMenus(this);
                }
                // result matches discover menu
                else if (resultStatus.equalsIgnoreCase(StringTables.discoverResults[3])) {
                    // A static Intent from ActivityNavigator is reused here. setClass and setFlags
                    // overwrite its target and flags, while putExtra adds the screen type and
                    // leaves any extras already on it in place.
                    Intent intent = ActivityNavigator.sharedIntent;
                    intent.setClass(this, DiscoverImgMenus.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(ResourceKeys.screenTypeKey, ResourceKeys.screenTypes[2]);
                    startActivity(intent);
                } else {
                    ActivityNavigator.startProfileInformation(this, StringDecoder.decode(-255580403572417L));// Navigate to profile information
                }
            }
        } catch (Exception e) {
            String[] logTags = DialogUtils.logTags;
            try {
                String logTag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }
        }
    }
}
