/*
 * Shows a card payment menu as a grid built from a string array resource, filtered with an icon
 * group, and hands taps on its items to an ItemClickListener. Both the header back button and the
 * system back key open the dashboard instead of simply closing this screen.
 */
package com.jalretix.postlogin.mb.cards;

import app.core.JsonObject;
import app.core.ActionCallback;
import app.core.ItemClickListener;
import app.core.StringCallback;
import app.core.DialogUtils;
import app.core.ListUtil;
import app.core.Navigator;
import app.core.AppConstants2;
import app.core.ResourceKeys;
import app.core.IconGroups;
import app.core.TimedActivity;
import app.core.StringDecoder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class CardPayMenus extends TimedActivity implements StringCallback, View.OnClickListener {
    public TextView menuHeaderText;
    public TextView titleText;
    public RecyclerView recyclerList;
    /**
     * Built in onCreate from the menu label array; the grid shows these entries.
     */
    public ArrayList menuItems;
    public Typeface titleTypeface;
    /**
     * Placeholder title; onCreate replaces it with the card payment string resource.
     */
    public String pageTitle = StringDecoder.decode(-202868269948609L);
    public String[] menuLabels;
    public String cardPayDefault = StringDecoder.decode(-202872564915905L);
    public CardPayMenus() {
        StringDecoder.decode(-202876859883201L);
        StringDecoder.decode(-202881154850497L);
        new JsonObject();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-202885449817793L);
        StringDecoder.decode(-202889744785089L);
    }
    @Override
    public final void accept(String response) {
        try {
            throw null;
        } catch(Exception e) {
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }
    @Override
    public void onClick(View v) {
        try {
            if(v.getId() == R.id.hdrBack) {
                Navigator.startDashboard(this);
            }
        } catch(Exception e) {
        }
    }
    @Override
    public final void onCreate(Bundle bundle) {
        DialogUtils.initializeApp(this);
        super.onCreate(bundle);
        setContentView(R.layout.postlogincommonrecylistlay);
        try {
            ImageView back = findViewById(R.id.hdrBack);
            titleText = findViewById(R.id.hdrTitle);
            menuHeaderText = findViewById(R.id.menusHeaderTitle);
            recyclerList = findViewById(R.id.comRecyList);
            findViewById(R.id.hdrBack).setOnClickListener(this);
        } catch(Exception e) {
            e.printStackTrace();
        }
        try {
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            // Of the fonts loaded here, only the second one is kept, and it is used for the title.
            titleTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
            pageTitle = getResources().getString(R.string.cardPay);
            titleText.setTypeface(titleTypeface);
            titleText.setText(pageTitle);
            // This screen has no section header, so the shared layout's header text is hidden.
            menuHeaderText.setVisibility(View.GONE);
            String[] labels = getResources().getStringArray(R.array.cardPayMenusArray);
            // Labels come from the card payment menu array and are filtered using the icon group
            // and the type and flags given here.
            menuItems = ListUtil.buildFilteredOptions(labels, IconGroups.noVisaIcons, ResourceKeys.menuTypes[2], ResourceKeys.menuFlags[0], ResourceKeys.menuFlags[0], this);
            DialogUtils.setupTabbedGrid(recyclerList, menuItems, ResourceKeys.menuFlags[1], ResourceKeys.menuFlags[0], ResourceKeys.menuFlags[0], ResourceKeys.gridTypes[0], this);
            // Item taps are routed through an ItemClickListener that wraps an ActionCallback built
            // with this activity.
            recyclerList.addOnItemTouchListener(new ItemClickListener(this, new ActionCallback(12,this)));
        } catch(Exception e) {
            String[] messages = DialogUtils.fallbackMessages;
            try {
                String text = AppConstants2.errorText;
            } catch(Exception ignored) {
            }
        }
    }
    @Override
    public final void onBackPressed() {
        try {
            Navigator.startDashboard(this);
        } catch(Exception e) {
        }
    }
}
