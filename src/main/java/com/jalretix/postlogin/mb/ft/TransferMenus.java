/*
 * Shows the transfer options screen as a grid of menu items. onCreate runs in two guarded steps:
 * the first looks up the header, menu title and list views, and the second loads typefaces, sets
 * the title from the transfer string, builds the item list from the transfer menu string array and
 * wallet transfer icons, and attaches a touch listener that hands taps to MenuClickHandler. The
 * header back button and the system back key both open the dashboard through ActivityNavigator.
 */
package com.jalretix.postlogin.mb.ft;

import app.core.MenuClickHandler;
import app.core.AccountDataHelper;
import app.core.AccountList;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.DialogUtils;
import app.core.IconGroups;
import app.core.ItemClickListener;
import app.core.JsonObject;
import app.core.ResourceKeys;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class TransferMenus extends TimedActivity implements StringCallback, View.OnClickListener {
    public TextView headerTitle, menuHeaderTitle;
    public String[] menuNames;
    public Typeface typeface;
    public ArrayList menuItems;
    public RecyclerView recyclerList;
    /**
     * This placeholder is replaced in onCreate by the transfer string resource.
     */
    public String title = StringDecoder.decode(-210143944548033L);
    public String label = StringDecoder.decode(-210148239515329L);

    public TransferMenus() {
        // Results are not kept; the calls run for their side effects only.
        StringDecoder.decode(-210152534482625L);
        new AccountList();
        new AccountList();
        new AccountList();
        new JsonObject();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-210156829449921L);
        StringDecoder.decode(-210161124417217L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, so it acts before the activity's own setup.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.postlogincommonrecylistlay);
        try {
            ImageView hdrBackBtn = (ImageView) findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            menuHeaderTitle = findViewById(R.id.menusHeaderTitle);
            recyclerList = findViewById(R.id.comRecyList);
            LinearLayout recentTrxLay = findViewById(R.id.recentTrxLay);
            // If any lookup in this block throws, the fields after it stay null, and the next
            // block then fails on first use and falls into its catch, so the menu is never built.
            findViewById(R.id.hdrBack).setOnClickListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[1]);
            // Of the five typefaces loaded here, only the one from index 2 is kept, and it is
            // applied to both titles.
            typeface = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[2]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[5]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[6]);
            title = getResources().getString(R.string.transfer);
            headerTitle.setTypeface(typeface);
            headerTitle.setText(title);
            menuHeaderTitle.setText(getResources().getString(R.string.selTrfOption));
            menuHeaderTitle.setTypeface(typeface);
            // The menu header gets its text and typeface but is then hidden.
            menuHeaderTitle.setVisibility(View.GONE);
            String[] menuOptions = getResources().getStringArray(R.array.trfMenusArray);
            // The options are built from the menu strings paired with the wallet transfer icons,
            // filtered by the key at index 2 of filterKeys.
            menuItems = AccountDataHelper.buildFilteredOptions(menuOptions, IconGroups.walletTransferIcons, ResourceKeys.filterKeys[2], ResourceKeys.booleanFlags[0], ResourceKeys.booleanFlags[0], this);
            DialogUtils.setupTabbedGrid(recyclerList, menuItems, ResourceKeys.booleanFlags[1], ResourceKeys.booleanFlags[0], ResourceKeys.booleanFlags[0],ResourceKeys.colorValues[0],this);
            // Taps on grid items go to MenuClickHandler with code 28, with this activity passed to
            // it.
            recyclerList.addOnItemTouchListener(new ItemClickListener(this, new MenuClickHandler(28, this)));
        } catch (Exception ex) {
            // On failure the values read here are not used, and the screen stays as far as it got.
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String enCode = AppConstants2.primaryKey;
            } catch (Exception ex2) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Only the header back button is handled, and other views fall through with no action.
            switch (v.getId()) {
                case R.id.hdrBack:
                    ActivityNavigator.startDashboard(this);
                    break;

                default:
                    break;
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // The system back key opens the dashboard rather than the previous screen, and any
            // error is dropped.
            ActivityNavigator.startDashboard(this);
        } catch (Exception ex) {
        }
    }

    @Override
    public final void accept(String result) {
        try {
            // No response handling here; every callback ends in the server error dialog.
            throw new NullPointerException();
        } catch (Exception ex) {
            ex.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }
}
