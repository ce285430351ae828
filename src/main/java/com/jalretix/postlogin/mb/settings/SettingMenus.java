/*
 * Shows the settings menu. onCreate binds the header and list, sets fonts and texts, and pairs the
 * settingsMenusArray labels with IconGroups.settingsIcons through
 * AccountDataHelper.buildFilteredOptions. It then gives the resulting items to
 * DialogUtils.setupTabbedGrid and attaches an ItemClickListener that wraps MenuInvalidator(18,
 * this) for taps on items. The header arrow (after a session check) and system back both open the
 * dashboard. accept exists for the StringCallback contract and only shows the server error dialog.
 */
package com.jalretix.postlogin.mb.settings;

import app.core.JsonObject;
import app.core.ItemClickListener;
import app.core.StringCallback;
import app.core.DialogUtils;
import app.core.AccountDataHelper;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.MenuInvalidator;
import app.core.ResourceKeys;
import app.core.IconGroups;
import app.core.TimedActivity;
import app.core.SessionGuard;
import app.core.StringDecoder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Lists the settings menu options.
 */
public class SettingMenus extends TimedActivity implements StringCallback, View.OnClickListener {

    public TextView headerTitle;

    public TextView menuTitleLabel;
    public RecyclerView menuList;

    // Typefaces
    public Typeface titleTypeface, bodyTypeface;

    public String[] menuLabels;
    /**
     * Filled once in onCreate and handed to setupTabbedGrid, so the list shown is the one built
     * there.
     */
    public ArrayList menuItems;
    /**
     * Overwritten in onCreate with the settings string resource, which also becomes the header
     * text.
     */
    public String settingsTitle = StringDecoder.decode(-255546043834049L);
    public String encodedTag = StringDecoder.decode(-255550338801345L);

    public SettingMenus() {
        StringDecoder.decode(-255554633768641L);
        new JsonObject();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-255558928735937L);
        StringDecoder.decode(-255563223703233L);
    }

    /**
     * Response callback; this screen sends no requests, so any call ends
     * in the server error dialog.
     */
    @Override
    public final void accept(String response) {
        try {
            // Throwing null raises a NullPointerException, which the catch turns into the server
            // error dialog.
            throw null;
        } catch (Exception ex) {
            ex.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * STEPS:
     * 1) Inflates the activity layout for the screen.
     * 2) Initializes header and list views.
     * 3) Applies typefaces on screen text elements.
     * 4) Populates the menu list.
     * 5) Sets item click listeners for menu navigation.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Initialize Application
        DialogUtils.initializeApp(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingmenu);

        // View lookup has its own try; a failure is printed and the text and list setup below
        // still runs.
        try {
            ImageView headerBack = (ImageView) findViewById(R.id.hdrBack);
            headerTitle = (TextView) findViewById(R.id.hdrTitle);
            menuTitleLabel = (TextView) findViewById(R.id.menusHeaderTitle);
            menuList = (RecyclerView) findViewById(R.id.comRecyList);

            // Setting on Clicks
            headerBack.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Device fonts
            String[] fontNames = ResourceKeys.fontNames;
            // Index 1 feeds the header and index 2 the menu title here, the reverse of how
            // ReferFriend names these two faces.
            bodyTypeface = DialogUtils.loadTypeface(this, fontNames[1]);
            titleTypeface = DialogUtils.loadTypeface(this, fontNames[2]);
            Typeface buttonTypeface = DialogUtils.loadTypeface(this, fontNames[7]);
            Typeface subtitleTypeface = DialogUtils.loadTypeface(this, fontNames[6]);

            settingsTitle = this.getResources().getString(R.string.settings);
            headerTitle.setTypeface(bodyTypeface);
            headerTitle.setText(settingsTitle);

            // Settings title
            menuTitleLabel.setTypeface(titleTypeface);
            menuTitleLabel.setText(this.getResources().getString(R.string.selOption));

            String[] labels = getResources().getStringArray(R.array.settingsMenusArray);
            int[] menuIcons = IconGroups.settingsIcons;
            boolean[] flags = ResourceKeys.booleanFlags;
            // Labels and icons are paired by position, so the array resource and settingsIcons
            // must line up. The items, built with listModes[2] and two flags[0] values, go to
            // setupTabbedGrid with screenTypes[0]. Taps reach MenuInvalidator(18, this) through
            // the ItemClickListener added below.
            menuItems = AccountDataHelper.buildFilteredOptions(labels, menuIcons,
                    ResourceKeys.listModes[2], flags[0], flags[0], this);

            // Assign adapter to RecyclerView
            DialogUtils.setupTabbedGrid(menuList, menuItems, flags[1],
                    flags[0],
                    flags[0], ResourceKeys.screenTypes[0], this);

            // Handle click events
            menuList.addOnItemTouchListener(new ItemClickListener(this,
                    new MenuInvalidator(18, this)));

        } catch (Exception e) {
            String[] logTags = DialogUtils.logTags;
            try {
                String logTag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * STEPS:
     * Navigates the user to the dashboard.
     */
    @Override
    public final void onBackPressed() {

        try {
            // System back skips the session check that the header arrow path runs first.
            ActivityNavigator.startDashboard(this);
        } catch (Exception e) {

        }
    }

    /* Set Listeners*/
    @Override
    public void onClick(View v) {
        try {
            // Check session status
            SessionGuard.check(this);

            int id = v.getId();
            // The header arrow is the only view registered with this listener.
            if (id == R.id.hdrBack) {
                ActivityNavigator.startDashboard(this);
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
