/*
 * Shows the menu for choosing how to block a card. onCreate inflates a shared header-and-list
 * layout and binds its views in one try block. A second try block applies fonts, sets the title
 * from the launching intent and fills the RecyclerView from the cardBlockArray labels with the
 * card menu icons. Row taps go to an ItemClickListener wrapping an ActionCallback, and the header
 * back view returns to the previous screen. Views are bound before styling, so a failed lookup
 * leaves nulls that make the styling block throw into its own catch.
 */
package com.jalretix.postlogin.mb.cards.blockcards;

import app.core.ActionCallback;
import app.core.BaseActivity2;
import app.core.Constants;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.IconGroups;
import app.core.ItemClickListener;
import app.core.ListUtil;
import app.core.StringDecoder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class BlockCardMenus extends BaseActivity2 implements View.OnClickListener
{
    public static final int defaultIndex;
    public String selectionKey = StringDecoder.decode(-202748010864321L);
    public String itemKey = StringDecoder.decode(-202752305831617L);
    public ArrayList menuEntries;
    public String[] menuLabels;
    public RecyclerView menuList;
    public TextView menuSubTitle;
    public TextView menuTitle;
    /**
     * Starts as a decoded default and is overwritten in onCreate with the title extra from the
     * launching intent.
     */
    public String screenTitle = StringDecoder.decode(-202743715897025L);
    public TextView headerTitle;
    public Typeface titleTypeface;

    static
    {
        defaultIndex = 0;
    }

    /**
     * Delegates to the base class and catches any exception it throws, so an error in back
     * handling does not leave this method.
     */
    @Override
    public final void onBackPressed()
    {
        try
        {
            super.onBackPressed();
        }

        catch (Exception e)
        {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Runs before the base class's onCreate and before the layout is inflated.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.postlogincommonrecylistlay);
        try
        {

            ImageView headerImage = (ImageView) findViewById(R.id.hdrBack);
            headerTitle = (TextView) findViewById(R.id.hdrTitle);

            menuTitle = (TextView) findViewById(R.id.menusHeaderTitle);
            menuSubTitle = (TextView) findViewById(R.id.menusHdrSubTitle);


            // ReasonsBlockCard uses the same postlogincommonrecylistlay layout and ids.
            menuList = (RecyclerView) findViewById(R.id.comRecyList);

            // The header back view is routed to onClick below, which handles only this id.
            findViewById(R.id.hdrBack).setOnClickListener(this);
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            // Loads five typefaces by index in a fixed order but keeps only the index 2 result,
            // which styles all three text views.
            String[] typefaceKeys = Constants.fontKeys;
            FontLoader.loadTypeface(this, typefaceKeys[1]);
            FontLoader.loadTypeface(this, typefaceKeys[5]);
            titleTypeface = FontLoader.loadTypeface(this, typefaceKeys[2]);
            FontLoader.loadTypeface(this, typefaceKeys[7]);
            FontLoader.loadTypeface(this, typefaceKeys[6]);

            // Reads the title from the intent extra stored under Constants.titleKey.
            screenTitle = FontLoader.getExtraString(this, Constants.titleKey);
            headerTitle.setTypeface(titleTypeface);
            headerTitle.setText(screenTitle);

            menuTitle.setTypeface(titleTypeface);
            menuTitle.setText(getResources().getString(R.string.selectTypeBlock));

            menuSubTitle.setTypeface(titleTypeface);
            menuSubTitle.setText(getResources().getString(R.string.crdBlockMessage));
            // The sub-title is styled and filled but then set to GONE, so it takes no space in the
            // layout.
            menuSubTitle.setVisibility(View.GONE);

            String[] customMenuLabels = getResources().getStringArray(R.array.cardBlockArray);
            int[] fallbackIcons = IconGroups.cardMenuIcons;
            String activeFlag = Constants.defaultValues[2];
            boolean[] iconFlags = Constants.flags;
            // Builds the row entries from the block-type labels and the card menu icon set.
            // flags[0] and flags[1] are passed here in that order.
            menuEntries = ListUtil.buildFilteredOptions(customMenuLabels, fallbackIcons, activeFlag, iconFlags[0], iconFlags[1], this);

            RecyclerView targetList = menuList;
            boolean useLocaleAware = iconFlags[1];
            boolean enforceUniform = iconFlags[0];
            // Passes flags[1] once and flags[0] twice, with gridColumns[0] as the column setting.
            // ReasonsBlockCard passes flags[1] three times with listColumns[0].
            FontLoader.setupTabbedGrid(targetList, menuEntries, useLocaleAware, enforceUniform, enforceUniform, Constants.gridColumns[0], this);
            // Row handling lives in ActionCallback, which receives 8 and this activity; nothing in
            // this class reacts to the selected row.
            menuList.addOnItemTouchListener(new ItemClickListener(this, new ActionCallback(8, this)));
        }

        catch (Exception e)
        {
            String[] defaultSeed = FontLoader.encodedStringArray;
            try
            {
                String seedValue = Defaults.primaryKey;
            }

            catch (Exception e2)
            {
            }
        }
    }

    /**
     * Calls the base class's onBackPressed directly rather than this class's override, so
     * exceptions are caught here instead.
     */
    @Override
    public void onClick(View v)
    {
        try
        {
            if (v.getId() == R.id.hdrBack)
            {
                super.onBackPressed();
            }
        }

        catch (Exception e)
        {
        }
    }
}
