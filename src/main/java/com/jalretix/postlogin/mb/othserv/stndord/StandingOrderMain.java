/*
 * Shows the top-level standing order menu as a grid and hands each tap to a shared menu router.
 * onCreate inflates the common recycler-list layout, hides the header menu row and titles the
 * screen from a string resource. It then pairs the standingOrderMenusArray names with the schedule
 * icons through ListUtil, lays the options out with AppUtils.setupTabbedGrid and forwards touches
 * to onItemClick. Both the header back button and the system back action open the dashboard. The
 * accept callback ends by showing the server error dialog.
 */
package com.jalretix.postlogin.mb.othserv.stndord;

import app.core.AppConfig;
import app.core.AppUtils;
import app.core.BackPressHelper;
import app.core.BaseActivity;
import app.core.AccountList;
import app.core.RequestParams;
import app.core.IconArrays;
import app.core.Keys;
import app.core.ListUtil;
import app.core.MenuClickHandler;
import app.core.Navigator;
import app.core.RecyclerItemClickListener;
import app.core.ResponseListener;
import app.core.StringDecoder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Implements ResponseListener so it can be given replies through accept, and View.OnClickListener
 * so onCreate can register it on the header back view.
 */
public class StandingOrderMain extends BaseActivity implements ResponseListener, View.OnClickListener {

    public static final int VERTICAL_ITEM_SPACE = 0;

    //header
    public TextView titleView;
    public String[] labels;
    public Typeface typeface;

    public RecyclerView recyclerView;
    /**
     * Filled in onCreate by ListUtil.buildFilteredOptions and handed to the grid; stays null if
     * setup fails before that call.
     */
    public ArrayList menuItems;
    public String valueOne;
    public String valueTwo;

    /**
     * Only valueOne and valueTwo keep the decoded strings; the other decode calls and the two new
     * objects are not stored.
     */
    public StandingOrderMain() {
        StringDecoder.decode(-241806443454145L);
        valueOne = StringDecoder.decode(-241810738421441L);
        valueTwo = StringDecoder.decode(-241815033388737L);
        new AccountList();
        new RequestParams();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-241819328356033L);
        StringDecoder.decode(-241823623323329L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppUtils.setupLengthInput(this);
        super.onCreate(savedInstanceState);


        // StandingOrderMenus inflates this same layout, so both screens share the header and list
        // view IDs.
        setContentView(R.layout.postlogincommonrecylistlay);

        // If any lookup fails, the error is only printed, and titleView or recyclerView can stay
        // null; the second try block then fails on first use and ends in its own catch.
        try {
            ImageView backButton = findViewById(R.id.hdrBack);
            titleView = findViewById(R.id.hdrTitle);
            recyclerView = findViewById(R.id.comRecyList);

            LinearLayout menuLayout = findViewById(R.id.menusHdrTitleLay);
            menuLayout.setVisibility(View.GONE);

            findViewById(R.id.hdrBack).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The system back action goes to the dashboard, the same place as the header back button
        // in onClick.
        BackPressHelper.register(this, () -> Navigator.startDashboard(this));

        try {
            // Only the typeface from fontNames[2] is kept and applied to the title; the other
            // loads' results are discarded.
            AppUtils.loadTypeface(this, Keys.fontNames[1]);
            typeface = AppUtils.loadTypeface(this, Keys.fontNames[2]);

            AppUtils.loadTypeface(this, Keys.fontNames[5]);
            AppUtils.loadTypeface(this, Keys.fontNames[7]);
            AppUtils.loadTypeface(this, Keys.fontNames[6]);


            String title = getResources().getString(R.string.standingOrder);

            titleView.setText(title);
            titleView.setTypeface(typeface);

            String[] itmeNamesArr = getResources().getStringArray(R.array.standingOrderMenusArray);
            int[] iconsArray = IconArrays.scheduleIcons;
            // Names from the string array are paired with IconArrays.scheduleIcons by ListUtil,
            // which returns the options list that the grid below displays.
            menuItems = ListUtil.buildFilteredOptions(
                    itmeNamesArr, iconsArray, Keys.menuStyles[2], Keys.menuFlags[1],
                    Keys.menuFlags[0], this);


            AppUtils.setupTabbedGrid(recyclerView, menuItems, Keys.menuFlags[1], Keys.menuFlags[0],
                    Keys.menuFlags[0], Keys.gridOptions[0], this);

            // Grid touches reach onItemClick with the tapped position.
            recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, this::onItemClick));

        } catch (Exception e) {
            String[] strArr = AppUtils.encodedStringArray;
            try {
                String key = AppConfig.primaryKey;
            } catch (Exception exception2) {
            }
        }
    }

    /**
     * A position outside menuItems throws inside the router, which swallows it, so nothing opens.
     */
    protected void onItemClick(int position) {
        try {

            // A fresh handler is built for every tap with code 24 and this activity, and it
            // receives the raw grid position.
            new MenuClickHandler(24, this).onItemClick(position);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        try {

            // Only the header back view is handled; clicks on any other view do nothing.
            if (v.getId() == R.id.hdrBack) {
                try {
                    Navigator.startDashboard(this);
                } catch (Exception exception) {
                    String[] strArr = AppUtils.encodedStringArray;
                    try {
                        String key = AppConfig.primaryKey;
                    } catch (Exception exception2) {
                    }
                }
            }
        } catch (Exception e) {
            String[] strArr = AppUtils.encodedStringArray;
            try {
                String key = AppConfig.primaryKey;
            } catch (Exception exception2) {
            }
        }
    }

    @Override
    public final void accept(String response) {
        // This screen sends no request, so any response is handled as an error.
        try {
            // Throwing null raises a NullPointerException, which the catch below takes, so control
            // always reaches the error dialog.
            throw null;
        } catch (Exception exception) {
            String[] strArr = AppUtils.encodedStringArray;

            try {

                String key = AppConfig.primaryKey;

            } catch (Exception exception2) {
            }

            AppUtils.showServerErrorDialog(this);
        }
    }
}
