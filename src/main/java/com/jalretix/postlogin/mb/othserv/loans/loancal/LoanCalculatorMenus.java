/*
 * Shows a list of loan calculator services built from a string array resource, filtered by
 * AccountDataHelper and laid out by DialogUtils. Taps on list items go to a MenuClickHandler, and
 * both the header back button and system back return to the more-services menu. accept never reads
 * the response it is given.
 */
package com.jalretix.postlogin.mb.othserv.loans.loancal;

import app.core.AccountDataHelper;
import app.core.MenuClickHandler;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.BracketedList;
import app.core.DialogUtils;
import app.core.IconGroups;
import app.core.ItemClickListener;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Menu of loan calculator services. The list is built from loansSubServArray, and item taps are
 * routed through MenuClickHandler.
 */
public class LoanCalculatorMenus extends TimedActivity implements StringCallback, View.OnClickListener
{
    /**
     * Replaced in onCreate by the title taken from an intent extra.
     */
    public String screenTitle = StringDecoder.decode(-240870140583617L);
    public static final int initialSelection = 0;

    /**
     * Raw list returned by buildFilteredOptions and handed straight to setupTabbedGrid.
     */
    public ArrayList menuItems;

    public Typeface headerTypeface;
    public TextView headerTitle, menuHeaderTitle;
    public RecyclerView menuList;

    /**
     * Nothing here sets a field; each decoded string and each constructed object is discarded.
     */
    public LoanCalculatorMenus()
    {
        StringDecoder.decode(-240874435550913L);
        StringDecoder.decode(-240878730518209L);
        StringDecoder.decode(-240883025485505L);
        new BracketedList();
        new BracketedList();
        new BracketedList();
        new RequestParams();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-240887320452801L);
        StringDecoder.decode(-240891615420097L);
    }

    @Override
    public final void accept(String response)
    {
        // Any response is reported as a server error
        String[] errorTexts = DialogUtils.errorTexts;
        try
        {
            String logTag = AppConstants2.logTag;
        }
        catch (Exception e1)
        {
        }
        DialogUtils.showServerErrorDialog(this);
    }

    @Override
    public final void onBackPressed()
    {
        // Takes the same route as the header back button; if navigation fails, the exception is
        // caught and nothing is shown.
        try
        {
            ActivityNavigator.startMoreServiceMenus(this);
        }
        catch (Exception e)
        {
            String[] errorTexts = DialogUtils.errorTexts;
            try
            {
                String logTag = AppConstants2.logTag;
            }
            catch (Exception e1)
            {
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            // hdrBack is the only view this activity registers for clicks, so it is the only ID
            // handled here.
            if (view.getId() == R.id.hdrBack)
            {
                ActivityNavigator.startMoreServiceMenus(this);
            }

        }
        catch (Exception e)
        {
            String[] errorTexts = DialogUtils.errorTexts;
            try
            {
                String logTag = AppConstants2.logTag;
            }
            catch (Exception e1)
            {
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Runs before super.onCreate, in the same order as LoanCalculator.onCreate.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.postlogincommonrecylistlay);

        try
        {
            final ImageView backButton = (ImageView) findViewById(R.id.hdrBack);
            headerTitle = (TextView) findViewById(R.id.hdrTitle);
            menuHeaderTitle = (TextView) findViewById(R.id.menusHeaderTitle);
            menuList = (RecyclerView) findViewById(R.id.comRecyList);
            findViewById(R.id.hdrBack).setOnClickListener(this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            headerTypeface = DialogUtils.loadTypeface(this, ResourceKeys.typefaceKeys[1]);
            // Only the header typeface is kept; the other three loads return values that are
            // discarded.
            DialogUtils.loadTypeface(this, ResourceKeys.typefaceKeys[2]);
            DialogUtils.loadTypeface(this, ResourceKeys.typefaceKeys[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.typefaceKeys[6]);

            screenTitle = DialogUtils.getExtraString(this, ResourceKeys.titleKey);
            headerTitle.setTypeface(headerTypeface);
            headerTitle.setText(screenTitle);
            // The menu header is hidden, so only the title in the top bar labels this list.
            menuHeaderTitle.setVisibility(View.GONE);

            String[] rawArray = getResources().getStringArray(R.array.loansSubServArray);


            // The raw array is filtered with the loan request icon group; the result decides which
            // services appear and in what order.
            menuItems = AccountDataHelper.buildFilteredOptions(rawArray, IconGroups.loanRequestIcons, ResourceKeys.stringKeys[2], ResourceKeys.boolFlags[0], ResourceKeys.boolFlags[1], this);
            DialogUtils.setupTabbedGrid(menuList, menuItems,ResourceKeys.boolFlags[1],ResourceKeys.boolFlags[0],ResourceKeys.boolFlags[0],ResourceKeys.menuIndexes[0],this);
            // Item taps go through ItemClickListener to a MenuClickHandler bound to this activity.
            menuList.addOnItemTouchListener(new ItemClickListener(this, new MenuClickHandler(6, this)));

        }
        catch (Exception e)
        {
            String[] errorTexts = DialogUtils.errorTexts;
            try
            {
                String logTag = AppConstants2.logTag;
            }
            catch (Exception e1)
            {
            }
        }
    }


}
