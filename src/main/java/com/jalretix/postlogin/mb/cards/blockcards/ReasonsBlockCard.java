/*
 * Shows the list of reasons for blocking a card. onCreate inflates the same shared header-and-list
 * layout as BlockCardMenus and binds the header title, one sub-title and the RecyclerView. It then
 * applies fonts, the intent title and the reasonSubHeader text, and fills the list from
 * cardBlockReasonsArray with the card menu icons. Row taps go to an ItemClickListener wrapping
 * MenuClickHandler, and the header back view is the only click handled here.
 */
package com.jalretix.postlogin.mb.cards.blockcards;

import app.core.BaseActivity2;
import app.core.Constants;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.IconGroups;
import app.core.ItemClickListener;
import app.core.MenuClickHandler;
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

public class ReasonsBlockCard extends BaseActivity2 implements View.OnClickListener
{
    public static final int defaultIndex;
    /**
     * Starts as a decoded default and is replaced in onCreate by the intent's title extra.
     */
    public String screenTitle = StringDecoder.decode(-202778075635393L);
    public TextView subTitle;
    public String selectionKey = StringDecoder.decode(-202782370602689L);
    public String itemKey = StringDecoder.decode(-202786665569985L);
    public RecyclerView reasonList;
    public String[] reasonLabels;
    public ArrayList reasonEntries;
    public Typeface titleTypeface;
    public TextView headerTitle;

    static
    {
        defaultIndex = 0;
    }

    /**
     * Delegates to the base class and catches any exception it throws.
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
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.postlogincommonrecylistlay);
        try
        {
            ImageView headerImage = (ImageView) findViewById(R.id.hdrBack);
            headerTitle = (TextView) findViewById(R.id.hdrTitle);

            // Binds the menusHeaderTitle id, which BlockCardMenus calls menuTitle. The
            // menusHdrSubTitle view is not touched here, unlike BlockCardMenus, which hides it.
            subTitle = (TextView) findViewById(R.id.menusHeaderTitle);

            reasonList = (RecyclerView) findViewById(R.id.comRecyList);

            findViewById(R.id.hdrBack).setOnClickListener(this);
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            // Loads five typefaces by index but keeps only the index 2 result for the header and
            // sub-title.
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

            subTitle.setTypeface(titleTypeface);
            subTitle.setText(getResources().getString(R.string.reasonSubHeader));

            String[] customMenuLabels = getResources().getStringArray(R.array.cardBlockReasonsArray);

            int[] fallbackIcons = IconGroups.cardMenuIcons;
            String activeFlag = Constants.defaultValues[2];
            boolean[] iconFlags = Constants.flags;
            // Uses the same entry builder and icon set as BlockCardMenus, fed with the reason
            // labels instead of the block-type labels.
            reasonEntries = ListUtil.buildFilteredOptions(customMenuLabels, fallbackIcons, activeFlag, iconFlags[0], iconFlags[1], this);

            RecyclerView targetList = reasonList;
            boolean useLocaleAware = iconFlags[1];
            // Passes flags[1] for all three options with listColumns[0], where BlockCardMenus
            // passes flags[1], flags[0], flags[0] with gridColumns[0].
            FontLoader.setupTabbedGrid(targetList, reasonEntries, useLocaleAware, useLocaleAware, useLocaleAware, Constants.listColumns[0], this);
            // MenuClickHandler receives 18 and this activity and handles the chosen reason; this
            // class does not read the selection.
            reasonList.addOnItemTouchListener(new ItemClickListener(this, new MenuClickHandler(18, this)));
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
     * Calls the base onBackPressed directly when the header back view is tapped and ignores every
     * other view.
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
