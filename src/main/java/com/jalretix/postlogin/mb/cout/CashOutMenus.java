/*
 * Builds the cardless withdrawal screen: a header with a back control, a tab strip filled from the
 * ftSubMenusArray resource, and a frame that shows the content for the selected tab. onCreate
 * binds the views, loads fonts and reads the intent extras, then calls loadSubMenus, which selects
 * the first tab and opens it through openSubMenu before it registers a ResultDispatcher for later
 * tab changes. openSubMenu stores the tab's title and code and clears the frame, then shows either
 * a CashoutOnceOffFragment or a payment form built from the account-list extra. Both the header
 * back button and the system back key go to the dashboard when the custom-back extra is set.
 */
package com.jalretix.postlogin.mb.cout;

import app.core.DiagnosticInfo;
import app.core.RequestParams;
import app.core.FontLoader;
import app.core.AccountStrings;
import app.core.ListUtil;
import app.core.CashoutOnceOffFragment;
import app.core.Navigator;
import app.core.RequestCodes;
import app.core.Defaults;
import app.core.ResultDispatcher;
import app.core.Constants;
import app.core.PaymentFormPresenter;
import app.core.BaseActivity2;
import app.core.StringUtils;
import app.core.AccountList;
import app.core.StringDecoder;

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

public class CashOutMenus extends BaseActivity2 implements View.OnClickListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Filled from RequestCodes.encodedStrings26 on every openSubMenu call; only index 0 is read,
     * to pick the once-off branch.
     */
    public String[] serviceKeys;
    /**
     * Despite the names, openSubMenu stores the tab's code field here and its title field in
     * selectedServiceId.
     */
    public String selectedServiceName = StringDecoder.decode(-207923446456001L);
    public String selectedServiceId = StringDecoder.decode(-207927741423297L);

    public AccountList cashOutState = new AccountList();
    public LinearLayout detailsLayout;
    public FrameLayout screenFrame;
    /**
     * Starts from Constants.flags[1] and is replaced by the custom-back extra in onCreate; both
     * back paths read it.
     */
    public boolean useCustomBack = Constants.flags[1];
    public String accountNumber = StringDecoder.decode(-207932036390593L);

    public TabLayout tabLayout;
    public TextView titleView, headerTitle;
    public Typeface titleTypeface, tabTypeface;
    public String screenTitle = StringDecoder.decode(-207910561554113L);

    /**
     * Raw list whose elements openSubMenu casts to DiagnosticInfo, so it must only hold that type.
     */
    public ArrayList subMenuItems;

    public final String helpLabel = StringDecoder.decode(-207940626325185L);

    public CashOutMenus() {
        StringDecoder.decode(-207914856521409L);
        StringDecoder.decode(-207919151488705L);
        int initialTab = Constants.intValues[0];
        new RequestParams();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-207936331357889L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so it happens ahead of any setup in the base activity.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonhdrtabmenuswithfrmlay);
        // A failure in this block is only logged, and the second block still runs; an exception
        // there is caught by its own handler.
        try {
            ImageView general_back_button = findViewById(R.id.hdrBack);
            titleView = findViewById(R.id.hdrTitle);
            detailsLayout = findViewById(R.id.recentTrxDetailsLay);
            headerTitle = findViewById(R.id.frmHeaderTitle);
            tabLayout = findViewById(R.id.tabMenusLay);
            screenFrame = findViewById(R.id.screenFrameLay);
            LinearLayout footerMenu = findViewById(R.id.ftrLay);
            findViewById(R.id.hdrBack).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String[] serviceTypes = Constants.fontNames;
            FontLoader.loadTypeface(this, serviceTypes[1]);
            titleTypeface = FontLoader.loadTypeface(this, serviceTypes[2]);
            FontLoader.loadTypeface(this, serviceTypes[5]);
            tabTypeface = FontLoader.loadTypeface(this, serviceTypes[7]);
            FontLoader.loadTypeface(this, serviceTypes[6]);
            // These extras override the field defaults, so the back behaviour depends on what the
            // caller put in the intent.
            useCustomBack = FontLoader.getBooleanExtraValue(this, Constants.keyCustomBack);
            int initialTabIndex = FontLoader.getIntExtraValue(this, Constants.keyInitialTab);
            screenTitle = getResources().getString(R.string.cardlessWithdrawal);
            String savedBeneTitle = getResources().getString(R.string.savBen);
            titleView.setTypeface(titleTypeface);
            titleView.setText(screenTitle);
            headerTitle.setTypeface(titleTypeface);
            headerTitle.setVisibility(View.GONE);
            // Must come after tabLayout and tabTypeface are assigned, because setupTabs uses both.
            loadSubMenus();
            new PaymentFormPresenter().showFields(Constants.formTypes[5], StringDecoder.decode(-207944921292481L),
                    Constants.flags[1], detailsLayout, this);
        } catch (Exception e) {
            String[] encodedStrings = FontLoader.encodedStringArray;
            String key = Defaults.primaryKey;
        }
    }

    /**
     * Selects tab 0 and opens it with a direct openSubMenu call before any tab listener exists.
     * Only later tab changes reach the ResultDispatcher. If the resource array is empty,
     * getTabAt(0) returns null, and the exception is caught: no content is opened and no listener
     * is added.
     */
    public final void loadSubMenus() {
        try {
            subMenuItems = ListUtil.buildListItems(getResources().getStringArray(R.array.ftSubMenusArray),
                    null, Constants.listOptions[2], Constants.flags[1]);
            FontLoader.setupTabs(tabLayout, subMenuItems, tabTypeface, this);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.getTabAt(0).select();
            int position = tabLayout.getSelectedTabPosition();
            // After select() on tab 0 the position reads 0, so the first tab's content is always
            // opened here.
            if (position == 0) {
                openSubMenu(position);
            }
            // Added last so that selecting the initial tab above does not trigger it as well.
            tabLayout.addOnTabSelectedListener(new ResultDispatcher(this, 6));

        } catch (Exception e) {
            String[] encodedStrings = FontLoader.encodedStringArray;
            String key = Defaults.primaryKey;
        }

    }

    /**
     * The position indexes subMenuItems; an out-of-range value throws and is absorbed by the
     * catch, which leaves the previous field values in place.
     */
    public final void openSubMenu(int position) {
        try {
            selectedServiceId = ((DiagnosticInfo) subMenuItems.get(position)).title;
            selectedServiceName = ((DiagnosticInfo) subMenuItems.get(position)).code;
            serviceKeys = RequestCodes.encodedStrings26;
            // Cleared before any new content is added; when the access check below returns true,
            // the frame stays empty.
            screenFrame.removeAllViews();
            if (!ListUtil.checkAccessPermission(this, selectedServiceName)) {

                if (selectedServiceName.equalsIgnoreCase(serviceKeys[0])) {
                    // Static shared flag, set differently for the once-off branch and the account
                    // branch before either creates its content.
                    Defaults.featureFlag32 = Constants.flags[1];
                    CashoutOnceOffFragment cashFrg = new CashoutOnceOffFragment();
                    FontLoader.replaceFragment(cashFrg, selectedServiceId, this);
                } else {
                    Defaults.featureFlag32 = Constants.flags[0];
                    // nullToEmpty turns a missing extra into an empty string before parsing, so
                    // parseObject never receives null from here.
                    String accListStr = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.keyAccountList));
                    cashOutState = StringUtils.parseObject(accListStr);
                    accountNumber = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.keyAccountNumber));

                    // An empty parsed list shows a message dialog with the account number instead
                    // of the form.
                    if (FontLoader.isNonEmpty(cashOutState)) {
                        new PaymentFormPresenter().initFromIntent(null, this);
                    } else {
                        FontLoader.showMessageDialog(this, accountNumber, StringDecoder.decode(-207949216259777L),
                                AccountStrings.amountInput[6], helpLabel, Constants.dialogTypes[0], Constants.flags[1]);
                    }
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = FontLoader.encodedStringArray;
            String key = Defaults.primaryKey;
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // Same choice as the header back button in onClick, so both exits behave alike.
            if (useCustomBack) {
                Navigator.startDashboard(this);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.hdrBack) {
                if (useCustomBack) {
                    Navigator.startDashboard(this);
                } else {
                    // Calls the base class directly, skipping this class's override; in this
                    // branch useCustomBack is false, so the result matches it.
                    super.onBackPressed();
                }
            }
        } catch (Exception e) {
            String[] encodedStrings = FontLoader.encodedStringArray;
            String key = Defaults.primaryKey;
        }
    }

}
