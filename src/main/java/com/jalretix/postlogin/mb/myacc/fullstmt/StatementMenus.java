/*
 * Lists statement options in a RecyclerView under a header with a back button. onCreate binds the
 * views, loads typefaces and sets the title. It builds the list from the stmtMenusArray labels and
 * statementMenuIcons through AccountDataHelper.buildFilteredOptions and keeps the result in
 * menuItems. That list also feeds DialogUtils.setupTabbedGrid. Row taps go through an
 * ItemClickListener wrapping an ActionHolder, and the back button opens the dashboard.
 */
package com.jalretix.postlogin.mb.myacc.fullstmt;

import app.core.ActionHolder;
import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.AccountDataHelper;
import app.core.AppConstants2;
import app.core.DialogUtils;
import app.core.IconGroups;
import app.core.ItemClickListener;
import app.core.ResourceKeys;
import app.core.StringDecoder;
import app.core.TaskRunner7;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class StatementMenus extends TimedActivity implements View.OnClickListener {
    public RecyclerView recyclerList;
    public TextView headerTitleView;
    public TextView titleView;
    /**
     * Holds the same list instance that was given to setupTabbedGrid, so this field and the grid
     * refer to one object.
     */
    public ArrayList menuItems;
    public String[] menuLabels;
    public Typeface typeface;
    public String lookupKey;
    public String lookupTag;

    public StatementMenus() {
        StringDecoder.decode(-237966742691521L);
        this.lookupKey = StringDecoder.decode(-237971037658817L);
        this.lookupTag = StringDecoder.decode(-237975332626113L);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View clickedView) {
        try {
            // Only the back button is handled. Its navigation has an inner catch, and the outer
            // catch covers the id check.
            if (clickedView.getId() != R.id.hdrBack) {
                return;
            }
            try {
                ActivityNavigator.startDashboard(this);
            } catch (Exception ex) {
                String[] decodedTable = DialogUtils.encodedStringArray;
                try {
                    String primaryKey = AppConstants2.primaryKey;
                } catch (Exception e) {
                }
            }
        } catch (Exception ex2) {
            String[] decodedTable2 = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e2) {
            }
        }
    }

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.postlogincommonrecylistlay);
        try {
            ImageView backImageView = findViewById(R.id.hdrBack);
            this.titleView = findViewById(R.id.hdrTitle);
            this.headerTitleView = findViewById(R.id.menusHeaderTitle);
            this.recyclerList = findViewById(R.id.comRecyList);
            findViewById(R.id.hdrBack).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.typeface = DialogUtils.loadTypeface(this, ResourceKeys.stringKeys[1]);
            Typeface labelTypeface = DialogUtils.loadTypeface(this, ResourceKeys.stringKeys[2]);
            Typeface titleTypeface = DialogUtils.loadTypeface(this, ResourceKeys.stringKeys[5]);
            Typeface amountTypeface = DialogUtils.loadTypeface(this, ResourceKeys.stringKeys[7]);
            Typeface headerTypeface = DialogUtils.loadTypeface(this, ResourceKeys.stringKeys[6]);
            String titleText = getResources().getString(R.string.stmt);
            this.titleView.setText(titleText);
            this.titleView.setTypeface(this.typeface);
            // Only the header bar title stays visible.
            this.headerTitleView.setVisibility(View.GONE);
            String[] menuLabels = getResources().getStringArray(R.array.stmtMenusArray);
            int[] menuIcons = IconGroups.statementMenuIcons;
            String restrictedLabel = ResourceKeys.labelKeys[2];
            boolean z = ResourceKeys.boolFlags[0];
            // The labels and icons are filtered together against labelKeys[2], with boolFlags[0]
            // passed for both boolean arguments.
            ArrayList filteredOptionsList = AccountDataHelper.buildFilteredOptions(menuLabels, menuIcons, restrictedLabel, z, z, this);
            this.menuItems = filteredOptionsList;
            DialogUtils.setupTabbedGrid(this.recyclerList, filteredOptionsList, ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[0], ResourceKeys.boolFlags[0], ResourceKeys.intFlags[0], this);
            // Row taps are detected by a touch listener on the whole RecyclerView, not by click
            // listeners on each item. The ActionHolder receives this activity.
            this.recyclerList.addOnItemTouchListener(new ItemClickListener(this, new ActionHolder(17, this)));
        } catch (Exception ex) {
            String[] decodedTable = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e2) {
            }
        }
        // The TaskRunner7 is attached after the list is built, outside both try blocks.
        ActivityHelper.attachListener(this, new TaskRunner7(4, this));
    }
}
