/*
 * Builds the payments menu screen. onCreate inflates a shared recycler-list layout and writes the
 * payments title into the header shared through NavigationOne. It then attaches the footer
 * controller, filters the payment menu names and icons through ListUtil, and lays the result out
 * as a grid whose touches go to a MenuInvalidator. The back press returns to the dashboard, and
 * the response callback only ever shows a server error dialog.
 */
package com.jalretix.postlogin.mb.payments;

import app.core.Constants;
import app.core.FontLoader;
import app.core.FooterNavController;
import app.core.IconGroups;
import app.core.ItemClickListener;
import app.core.ListUtil;
import app.core.Navigator;
import app.core.RequestParams;
import app.core.ResponseListener;
import app.core.StringDecoder;
import app.core.MenuInvalidator;
import app.core.AccountList;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.pdefault.NavigationOne;

import java.util.ArrayList;

public class PaymentMenus  extends NavigationOne implements ResponseListener, View.OnClickListener
{

    public LinearLayout footerLayout;
    public RecyclerView menuList4;
    public String[] menuItems;
    /**
     * Starts from a decoded default and is replaced by the payments resource string in onCreate
     * before it is shown.
     */
    public String pageTitle=(StringDecoder.decode(-242081321361089L));
    public String keyValue, selectedOption;
    /**
     * Raw list holding whatever ListUtil.buildFilteredOptions returns. The same list is handed to
     * the grid setup, so it has to be built before setupTabbedGrid runs.
     */
    public ArrayList menuEntries;
    public static final int NONE = 0;

    public PaymentMenus()
    {
        // Some decoded values and helper objects are created here without being kept
        StringDecoder.decode(-242085616328385L);
        keyValue = StringDecoder.decode(-242089911295681L);
        selectedOption = StringDecoder.decode(-242094206262977L);
        new AccountList();
        new RequestParams();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-242098501230273L);
        StringDecoder.decode(-242102796197569L);
    }

    @Override
    public final void accept(String result)
    {

        try
        {
            // Throwing null raises a NullPointerException, which the catch below takes. So every
            // call, whatever the result string, ends in the server error dialog.
            throw null; // forces catch block
        }
        catch (Exception ignored)
        {
            FontLoader.showServerErrorDialog(this);
        }
    }

    @Override
    public final void onBackPressed()
    {
        try
        {
            // If starting the dashboard throws, the exception is swallowed and the back press has
            // no visible effect.
            Navigator.startDashboard(this);
        }
        catch (Exception ignored)
        {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Runs before super.onCreate, so its app-level setup is in place before the base class
        // builds the activity.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonrecyfraglistlay);
        try
        {
            // The view lookups have their own try, so a failure here is printed and the setup
            // block below still runs. Any exception in that block is swallowed, which leaves the
            // screen without its menu.
            menuList4 = findViewById(R.id.comRecyList);
            footerLayout = findViewById(R.id.ftrLay);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            FontLoader.loadTypeface(this, Constants.fontNames[1]);
            FontLoader.loadTypeface(this, Constants.fontNames[2]);
            FontLoader.loadTypeface(this, Constants.fontNames[7]);
            FontLoader.loadTypeface(this, Constants.fontNames[6]);
            pageTitle = getResources().getString(R.string.payments);
            getResources().getString(R.string.selPayOption);

            // headerTitle is a static field of NavigationOne, so this text goes to the header
            // shared by screens built on that class.
            NavigationOne.headerTitle.setText(pageTitle);

            // The footer controller is built over the footer layout and this activity, and is not
            // kept.
            new FooterNavController(footerLayout, this);
            // Load the menu list with its icons
            String[] menuNames = getResources().getStringArray(R.array.paymentMenusArray);
            int[] iconArray = IconGroups.purchaseIcons;

                    String blacklistKey = Constants.blacklistKeys[2];

            boolean applyBlacklist = Constants.booleanFlags[0];

                    // The names, icons, blacklist key and flags all go in together. The returned
                    // list is the only source of the grid's entries, so a menu change must keep
                    // the resource array and the icon group consistent.
                    menuEntries = ListUtil.buildFilteredOptions(menuNames,iconArray,
                    blacklistKey,applyBlacklist,(Constants.booleanFlags[0]), this );


            FontLoader.setupTabbedGrid(
                    menuList4,
                    menuEntries,
                    Constants.booleanFlags[1],
                    Constants.booleanFlags[0],
                    Constants.booleanFlags[0],
                    Constants.gridOptions[0],
                    this
            );
            // Touches are routed through ItemClickListener to a MenuInvalidator with code 10. The
            // listener is added only after the grid has been given menuEntries.
            menuList4.addOnItemTouchListener(new ItemClickListener(this, new MenuInvalidator(10, this)));


        }
         catch (Exception ignored)
        {
        }
    }

}
