/*
 * Shows the Payments menu under a "manage beneficiary" title as a grid of items built from a
 * string-array resource and an icon group. onCreate must run in order: FontLoader.initializeApp,
 * then super.onCreate, then setContentView, then the view lookups, then the typeface, label and
 * list setup. The list is built by ListUtil.buildFilteredOptions and handed to
 * FontLoader.setupTabbedGrid, and taps on items go through ItemClickListener to a
 * MenuModeCallback. The header back arrow and the system back key both end in the base activity's
 * back handling.
 */
package com.jalretix.postlogin.mb.mangeben.benf;

import app.core.BaseActivity2;
import app.core.ActivityTracker;
import app.core.Constants;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.IconGroups;
import app.core.ItemClickListener;
import app.core.ListUtil;
import app.core.MenuModeCallback;
import app.core.RequestParams;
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

public class PaymentManageBeneficiaryMenus extends BaseActivity2 implements ResponseListener, View.OnClickListener {
    public static final int initialIndex = 0;
    public TextView headerTitleView, titleView;
    public RecyclerView recyclerView;
    public ArrayList menuItems;
    public String[] menuLabels;
    /**
     * These decoded defaults hold only until onCreate; manageBenLabel and paymentsLabel are
     * replaced by resource strings there, while addNewLabel and accountsLabel keep their decoded
     * values.
     */
    public String manageBenLabel = StringDecoder.decodeString(-235471366692545L);
    public String paymentsLabel = StringDecoder.decodeString(-235475661659841L);
    public String addNewLabel = StringDecoder.decodeString(-235479956627137L);
    public String accountsLabel = StringDecoder.decodeString(-235484251594433L);
    public Typeface titleTypeface, headerTypeface;

    /**
     * The RequestParams instance and the three decoded strings are not stored, so construction
     * leaves no state beyond the field initialisers.
     */
    public PaymentManageBeneficiaryMenus() {
        new RequestParams();
        StringDecoder.decodeString(-182909556924097L);
        StringDecoder.decodeString(-235488546561729L);
        StringDecoder.decodeString(-235492841529025L);
    }

    @Override
    public final void accept(String response) {
        try {
            // Responses are not handled here; every call ends in the error dialog.
            throw new NullPointerException();
        } catch (Exception e) {
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }

    }

    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
        }

    }

    @Override
    public void onClick(View view) {
        try {
            // This runs for every click that reaches the listener, before the id check, so the
            // tracker is called even when the view is not the back arrow.
            ActivityTracker.recordActivity(this);
            if (view.getId() == R.id.hdrBack) {
                super.onBackPressed();
            }

        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // This is called before super.onCreate, so the app setup is in place before the base
        // activity starts and the layout is inflated.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.postlogincommonrecylistlay);
        // If a lookup here throws, only a stack trace is printed; any view left null then makes
        // the next block throw at its first use, and that block's handler stops the list from
        // being built.
        try {
            ImageView er = (ImageView) findViewById(R.id.hdrBack);
            titleView = (TextView) findViewById(R.id.hdrTitle);
            LinearLayout backLay = (LinearLayout) findViewById(R.id.menusHdrTitleLay);
            headerTitleView = (TextView) findViewById(R.id.menusHeaderTitle);
            recyclerView = (RecyclerView) findViewById(R.id.comRecyList);
            findViewById(R.id.hdrBack).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            titleTypeface = FontLoader.loadTypeface(this, Constants.labelKeys[1]);
            headerTypeface = FontLoader.loadTypeface(this, Constants.labelKeys[2]);
            Typeface fontItem10Semibold = FontLoader.loadTypeface(this, Constants.labelKeys[7]);
            Typeface fontUSB = FontLoader.loadTypeface(this, Constants.labelKeys[6]);
            // Resource strings replace the decoded defaults, so the visible title and header
            // follow the device's language resources.
            manageBenLabel = getResources().getString(R.string.manageBen);
            paymentsLabel = getResources().getString(R.string.payments);
            titleView.setText(manageBenLabel);
            titleView.setTypeface(titleTypeface);
            headerTitleView.setTypeface(headerTypeface);
            headerTitleView.setText(paymentsLabel);
            String[] menuLabelArray = getResources().getStringArray(R.array.paymentMenusArray);
            // The labels are paired with the purchase icon group; the fourth and fifth arguments
            // are both flags[0], where the add-beneficiary screen passes flags[1] as the fourth.
            menuItems = ListUtil.buildFilteredOptions(menuLabelArray, IconGroups.purchaseIcons, Constants.menuKeys[2], Constants.flags[0], Constants.flags[0], this);
            FontLoader.setupTabbedGrid(recyclerView, menuItems,Constants.flags[1], Constants.flags[0],  Constants.flags[0], Constants.tabCounts[2], this);

            // Item taps are passed to a MenuModeCallback built with mode 12 and this activity,
            // which acts on the tapped position.
            recyclerView.addOnItemTouchListener(new ItemClickListener(this, new MenuModeCallback(12, this)));

        } catch (Exception e) {
            String[] fallbackKeys = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception s) {
            }
        }

    }
}
