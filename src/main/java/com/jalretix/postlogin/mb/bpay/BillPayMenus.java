/*
 * Shows the utilities sub-menu as a grid inside a RecyclerView. onCreate finds the header and list
 * views, loads the typefaces and sets the title from the utilities string. It then builds the
 * items from the utility menu array with no icons and lays them out in a grid. Touches on the
 * items go to an ItemClickListener wrapped around a DynamicRangesHolder made with this activity.
 * The header back arrow and system back both open the payment menus through Navigator.
 */
package com.jalretix.postlogin.mb.bpay;

import app.core.BaseActivity2;
import app.core.Constants;
import app.core.Defaults;
import app.core.DynamicRangesHolder;
import app.core.FontLoader;
import app.core.IconGroups;
import app.core.ItemClickListener;
import app.core.KeyboardHelper;
import app.core.ListUtil;
import app.core.Navigator;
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

public class BillPayMenus extends BaseActivity2 implements ResponseListener, View.OnClickListener
{
    public RecyclerView menuList;
    public ArrayList menuItems;
    public Typeface bodyTypeface;
    public BillPayMenus menuActivity;
    public TextView titleText;
    public String utilitiesTitle = StringDecoder.decode(-196030682013377L);

    public BillPayMenus()
    {
        StringDecoder.decode(-196034976980673L);
        StringDecoder.decode(-196039271947969L);
        new RequestParams();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-196043566915265L);
        StringDecoder.decode(-196047861882561L);
    }

    // This screen sends no requests; any reply is reported as a server error.
    @Override
    public final void accept(String requestResult)
    {
        try
        {
            // The throw sends every call straight into the catch, whatever reply arrives.
            throw new NullPointerException();
        }
        catch (Exception ex)
        {
            ex.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }

    @Override
    public final void onBackPressed()
    {
        try
        {
            Navigator.startPaymentMenus(this);
        }
        catch (Exception ex) { }
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            // Hides the keyboard on every click, before the blocked and back-arrow checks are
            // made.
            KeyboardHelper.hide(this);
            // Navigation happens only when clicks are not blocked and the view is the header back
            // arrow.
            if (!FontLoader.isClickBlocked() && v.getId() == R.id.hdrBack)
            {
                Navigator.startPaymentMenus(this);
            }
        }
        catch (Exception ex) { }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.postlogincommonrecylistlay);
        try
        {
            ImageView backButton = (ImageView) findViewById(R.id.hdrBack);
            titleText = (TextView) findViewById(R.id.hdrTitle);
            LinearLayout titleLayout = (LinearLayout) findViewById(R.id.menusHdrTitleLay);
            menuList = (RecyclerView) findViewById(R.id.comRecyList);
            LinearLayout footer = (LinearLayout) findViewById(R.id.ftrLay);

            findViewById(R.id.hdrBack).setOnClickListener(this);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // Set outside the first try, so it is assigned even when the view lookups fail.
        menuActivity = this;
        try
        {
            String[] headerKeys = Constants.headerKeys;
            FontLoader.loadTypeface(this, headerKeys[1]);
            this.bodyTypeface = FontLoader.loadTypeface(this, headerKeys[2]);
            FontLoader.loadTypeface(this, headerKeys[7]);
            FontLoader.loadTypeface(this, headerKeys[6]);

            // Keeps the title in utilitiesTitle, replacing the default set in the constructor.
            String utilities = this.utilitiesTitle = getResources().getString(R.string.utilities);
            titleText.setText(utilities);
            titleText.setTypeface(this.bodyTypeface);

            String[] menuNames = getResources().getStringArray(R.array.bPayutilityMenusArray);
            int[] icons = IconGroups.noIcons;
            String labelKey = Constants.labelKeys[2];
            boolean[] flags = Constants.flags;
            boolean showOptions = flags[0];
            // The same showOptions flag is passed for both options when building the item list.
            ArrayList list = menuItems = ListUtil.buildFilteredOptions(menuNames, icons, labelKey, showOptions, showOptions, this);
            // Lays the items out in a grid whose span is Constants.gridSpans[2].
            FontLoader.setupTabbedGrid(menuList, list, flags[1], flags[0], flags[0], Constants.gridSpans[2], this);
            menuList.addOnItemTouchListener(new ItemClickListener(this, new DynamicRangesHolder(8, this)));
        }
        catch (Exception ex)
        {
            String[] errorStrings = FontLoader.encodedStringArray;
            try
            {
                String key = Defaults.primaryKey;
            }
            catch (Exception exx) { }
        }
    }
}
