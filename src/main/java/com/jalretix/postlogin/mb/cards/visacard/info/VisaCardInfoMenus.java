/*
 * Shows a tabbed Visa card information page: a header whose title comes from an intent extra, a
 * tab strip built from a string-array resource, and a frame that holds the selected tab's
 * fragment. onCreate binds the views and loads typefaces, then calls setupTabs, which needs
 * tabLayout and tabTypeface already set. setupTabs shows the first tab and registers a listener
 * for later tab changes. showTab puts UpdateMailFragment in the frame when the tab's code matches
 * menuCodes[0] and UpdateMobileFragment otherwise, and records the branch in the shared static
 * Defaults.menuFlag. Both the header back icon and the system back key open the Visa card menus
 * instead of simply finishing.
 */
package com.jalretix.postlogin.mb.cards.visacard.info;

import app.core.AccountList;
import app.core.Constants;
import app.core.Defaults;
import app.core.DiagnosticInfo;
import app.core.FontLoader;
import app.core.ListUtil;
import app.core.Navigator;
import app.core.RequestCodes;
import app.core.RequestParams;
import app.core.ResultDispatcher;
import app.core.StringDecoder;
import app.core.TimedActivity;
import app.core.UpdateMailFragment;
import app.core.UpdateMobileFragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class VisaCardInfoMenus extends TimedActivity implements View.OnClickListener {

    public TextView titleView;
    public Typeface titleTypeface;
    public Typeface tabTypeface;
    public FrameLayout screenFrame;
    public TabLayout tabLayout;
    public static final int defaultTabPosition = 0;
    /**
     * Holds the tab entries in display order; showTab casts each element to DiagnosticInfo and
     * reads its title and code, so a tab's position must match its index in this list.
     */
    public ArrayList tabItems;
    /**
     * selectedTarget and selectedCode hold the title and code of the most recently shown tab and
     * are overwritten by each showTab call; the constructor only gives them starting values.
     */
    public String selectedTarget;
    public String pageTitle = StringDecoder.decode(-206192574635713L);
    public String selectedCode;
    public String[] menuCodes;

    public VisaCardInfoMenus() {
        StringDecoder.decode(-206196869603009L);
        StringDecoder.decode(-206201164570305L);
        this.selectedCode = StringDecoder.decode(-206205459537601L);
        this.selectedTarget = StringDecoder.decode(-206209754504897L);
        boolean flag = Constants.flags[1];
        int value = Constants.intValues[0];
        new AccountList();
        StringDecoder.decode(-206214049472193L);
        new RequestParams();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-206218344439489L);
        StringDecoder.decode(-206222639406785L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so its setup is in place before the base activity's own
        // creation steps.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);

        // Apply layout definition for the page
        setContentView(R.layout.commonhdrtabmenuswithfrmlay);
        // View lookups sit in their own try: a failure here is only printed, and the next block
        // still runs. Any field left unassigned then causes an exception there, which that block's
        // catch swallows.
        try {

            // Get references to the page's views
            ImageView hdrBack = (ImageView) findViewById(R.id.hdrBack);
            titleView = (TextView) findViewById(R.id.hdrTitle);
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.recentTrxDetailsLay);
            tabLayout = (TabLayout) findViewById(R.id.tabMenusLay);
            screenFrame = (FrameLayout) findViewById(R.id.screenFrameLay);
            LinearLayout footer = (LinearLayout) findViewById(R.id.ftrLay);
            findViewById(R.id.hdrBack).setOnClickListener(this);

        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {

            // Load typefaces
            FontLoader.loadTypeface(this, Constants.fontNames[1]);
            titleTypeface = FontLoader.loadTypeface(this, Constants.fontNames[2]);
            FontLoader.loadTypeface(this, Constants.fontNames[5]);
            tabTypeface = FontLoader.loadTypeface(this, Constants.fontNames[7]);
            FontLoader.loadTypeface(this, Constants.fontNames[6]);

            // Receive inputs from caller
            FontLoader.getBooleanExtraValue(this, Constants.booleanExtraKey);
            FontLoader.getIntExtraValue(this, Constants.intExtraKey);
            // Replaces the initial title with the one passed by the caller.
            this.pageTitle = FontLoader.getExtraString(this, Constants.titleExtraKey);
            String statementLabel = getResources().getString(R.string.visaCardInfoUpdate);

            // Apply page title/header
            titleView.setTypeface(titleTypeface);
            titleView.setText(pageTitle);
            // Must come after the view and typeface setup above, because setupTabs uses tabLayout
            // and tabTypeface.
            setupTabs();

        } catch (Exception e3) {
            // Any failure in this block is swallowed, and the page keeps whatever was set before
            // the throw; if the throw came before setupTabs, no tabs are built.
            String[] ss = FontLoader.encodedStringArray;
            try {
                String currentPrimaryKey = Defaults.primaryKey;
            } catch (Exception e4) {
            }
        }
    }

    public final void setupTabs() {
        try {

            // Load tab labels from resources
            String[] menuItems = getResources().getStringArray(R.array.visaCardInfoMenusArray);
            // Each resource string becomes one tab item, and showTab indexes this list by tab
            // position.
            this.tabItems = ListUtil.buildMenuItems(menuItems, null, Constants.menuSeparators[2], Constants.flags[1]);

            // Add tabs to the layout
            FontLoader.addTabs(this.tabLayout, this.tabItems, this.tabTypeface, this);
            // MODE_FIXED with GRAVITY_FILL makes every tab share the strip's width.
            this.tabLayout.setTabMode(TabLayout.MODE_FIXED);
            this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            // Show default selected menu content
            TabLayout.Tab defaultTab = this.tabLayout.getTabAt(defaultTabPosition);
            // If the list produced no tabs, getTabAt returns null and this line throws; the catch
            // below swallows it, and the strip and frame stay empty.
            defaultTab.select();
            int selectedTabPosition = this.tabLayout.getSelectedTabPosition();
            // The listener is attached only after this point, so selecting tab 0 above fires no
            // callback; this direct call is what fills the frame on first display.
            if (selectedTabPosition == defaultTabPosition) {
                showTab(selectedTabPosition, Constants.flags[1]);
            }
            // Later selection changes are routed through ResultDispatcher, which is given this
            // activity and the number 17.
            this.tabLayout.addOnTabSelectedListener(new ResultDispatcher(this, 17));

        } catch (Exception e) {
            String[] ss = FontLoader.encodedStringArray;
            try {
                String currentPrimaryKey = Defaults.primaryKey;
            } catch (Exception e2) {
            }
        }
    }

    public final void showTab(int position, boolean isOutgoingMoney) {
        try {

            // Switch to the user selected tab
            this.selectedTarget = ((DiagnosticInfo) this.tabItems.get(position)).title;
            this.selectedCode = ((DiagnosticInfo) this.tabItems.get(position)).code;
            this.menuCodes = RequestCodes.menuCodes;
            // The frame is cleared before the service check, so when the condition below is false
            // it stays empty rather than keeping the previous tab's fragment.
            this.screenFrame.removeAllViews();
            // Show the screen only when the service state differs from the given flag
            if (!ListUtil.isServiceEnabled(this, this.selectedCode) && isOutgoingMoney
                    || ListUtil.isServiceEnabled(this, this.selectedCode) && !isOutgoingMoney) {
                // The comparison ignores case: a code equal to menuCodes[0] apart from letter case
                // still opens the mail fragment, and any other code falls through to the mobile
                // branch.
                if (this.selectedCode.equalsIgnoreCase(this.menuCodes[0])) {
                    Defaults.menuFlag = Constants.flags[0];
                    FontLoader.replaceFragment(new UpdateMailFragment(), this.selectedTarget, this);
                    return;
                }
                Defaults.menuFlag = Constants.flags[1];
                FontLoader.replaceFragment(new UpdateMobileFragment(), this.selectedTarget, this);
                return;
            }
        } catch (Exception e) {
            // An index outside tabItems throws before the frame is cleared, so the previous
            // content stays on screen.
            String[] ss = FontLoader.encodedStringArray;
            try {
                String currentPrimaryKey = Defaults.primaryKey;
            } catch (Exception e2) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Only the header back icon is handled; clicks from any other view return here.
            if (v.getId() != R.id.hdrBack) {
                return;
            }
        } catch (Exception e) {
            String[] ss = FontLoader.encodedStringArray;
            try {
                String currentPrimaryKey = Defaults.primaryKey;
                return;
            } catch (Exception e2) {
                return;
            }
        }
        try {
            // Back from the header opens the Visa card menus rather than popping this activity.
            Navigator.startVisaCardMenus(this);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // Gives the system back key the same behaviour as the header back icon;
            // super.onBackPressed is never called here.
            Navigator.startVisaCardMenus(this);
        } catch (Exception e) {
        }
    }
}
