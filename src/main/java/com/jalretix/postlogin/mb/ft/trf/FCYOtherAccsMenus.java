/*
 * Shows a tabbed screen whose tabs come from the ftSubMenusArray resource, with a header title and
 * a details area that PaymentFormPresenter fills. onCreate binds the views, loads fonts and reads
 * intent extras into fields, then setupTabs builds the tab items and renders the first tab through
 * showTabContent. showTabContent reads the chosen item's code and does one of two things. For the
 * first request code it opens a transfer form, as a TransferFormFragment4 or through PaymentSender
 * depending on useSecureFlow; for any other code it loads an account record from the extras to
 * start a payment form. Back navigation, from the system key or the header button, goes to the
 * dashboard when the exitOnBack extra is set and otherwise closes normally.
 */
package com.jalretix.postlogin.mb.ft.trf;

import app.core.DiagnosticInfo;
import app.core.FontLoader;
import app.core.TransferFormFragment4;
import app.core.AccountStrings;
import app.core.ListUtil;
import app.core.Navigator;
import app.core.RequestCodes;
import app.core.Defaults;
import app.core.ResultDispatcher;
import app.core.Constants;
import app.core.PaymentFormPresenter;
import app.core.PaymentSender;
import app.core.BaseActivity2;
import app.core.ActivityTracker;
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

public class FCYOtherAccsMenus extends BaseActivity2 implements View.OnClickListener {

    /**
     * TABMENUI - OTHER ACCOUNTS IN FCY
     */

    private TextView headerTitleView,formTitleView;
    /**
     * Target area that PaymentFormPresenter.showFields fills at the end of onCreate.
     */
    private LinearLayout detailsLayout;
    private Typeface titleTypeface,tabTypeface;
    private TabLayout tabLayout;
    /**
     * Holds the content of the selected tab and is emptied on every call to showTabContent.
     */
    private FrameLayout screenFrame;
    private String titleText = StringDecoder.decode(-211106017222337L);
    /**
     * Filled on each showTabContent call with the code list that the selected item's code is
     * compared against.
     */
    private String[] subMenuNames;
    private String selectedMenuId = StringDecoder.decode(-211118902124225L);;
    private String selectedMenuTarget = StringDecoder.decode(-211123197091521L);
    /**
     * These start from fixed constants and onCreate replaces them with the intent's boolean
     * extras. exitOnBack steers both back paths, and useSecureFlow picks how the first tab opens
     * its form.
     */
    private boolean exitOnBack = Constants.flags[1],useSecureFlow = Constants.flags[0];
    public static final int defaultPosition = 0;
    /**
     * DiagnosticInfo items built in setupTabs and indexed by tab position; showTabContent casts
     * each entry back to DiagnosticInfo.
     */
    private ArrayList menuItems;
    /**
     * Replaced in showTabContent by the record parsed from the intent extra; whether it is empty
     * decides between the payment form and a message dialog.
     */
    public AccountList accountRecord = new AccountList();
    public String accountNumber = StringDecoder.decode(-211131787026113L),userId = StringDecoder.decode(-211136081993409L);
    public final String dialogTitle = StringDecoder.decode(-211144671928001L);



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonhdrtabmenuswithfrmlay);

        // The view lookups have their own try block, so a failure here is logged and the font,
        // extra and tab setup below still runs.
        try {
            ImageView backBtn = findViewById(R.id.hdrBack);
            headerTitleView = findViewById(R.id.hdrTitle);
            detailsLayout = findViewById(R.id.recentTrxDetailsLay);
            formTitleView = findViewById(R.id.frmHeaderTitle);
            tabLayout = findViewById(R.id.tabMenusLay);
            screenFrame = findViewById(R.id.screenFrameLay);
            LinearLayout footerLayout = findViewById(R.id.ftrLay);

            findViewById(R.id.hdrBack).setOnClickListener(this);
        }
        catch (Exception e) { e.printStackTrace(); }

        try {
            FontLoader.loadTypeface(this,Constants.fontKeys[1]);
            titleTypeface = FontLoader.loadTypeface(this,Constants.fontKeys[2]);
            FontLoader.loadTypeface(this,Constants.fontKeys[5]);
            tabTypeface = FontLoader.loadTypeface(this,Constants.fontKeys[7]);
            FontLoader.loadTypeface(this,Constants.fontKeys[6]);

            // Reads the flag that makes back navigation return to the dashboard instead of closing
            // this screen.
            exitOnBack = FontLoader.getBooleanExtraValue(this,Constants.booleanKey);
            FontLoader.getIntExtraValue(this,Constants.intKey);

            // A missing title extra becomes an empty header instead of null.
            titleText = StringUtils.nullToEmpty(FontLoader.getExtraString(this,Constants.titleKey));
            String frmHeaderTitle= getResources().getString(R.string.savBen);
            headerTitleView.setTypeface(titleTypeface);
            headerTitleView.setText(titleText);
            formTitleView.setTypeface(titleTypeface);

            formTitleView.setVisibility(View.GONE);

            useSecureFlow = FontLoader.getBooleanExtraValue(this,Constants.secureFlowKey);
            userId = FontLoader.getExtraString(this,Constants.userIdKey);

            // Tabs are set up before the details fields are drawn. setupTabs catches its own
            // exceptions, so showFields still runs if the tab setup fails.
            setupTabs();
            new PaymentFormPresenter().showFields(Constants.paymentCodes[0],userId,useSecureFlow,detailsLayout,this);
        }
        catch (Exception e) {}
    }

    private void setupTabs() {
        try {
            String[] tabsArray = getResources().getStringArray(R.array.ftSubMenusArray);

            menuItems = ListUtil.buildListItems(tabsArray,null, Constants.listOptions[2],Constants.flags[1]);

            FontLoader.setupTabs(tabLayout, menuItems, tabTypeface, this);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            // The tab is selected before the listener is added at the end, so this selection
            // reaches no listener. The explicit showTabContent call below renders the first tab
            // instead.
            tabLayout.getTabAt(defaultPosition).select();

            int position  = tabLayout.getSelectedTabPosition();
            if (position == defaultPosition)
                showTabContent(position);

            // Added last, so only tab changes after the first render reach this listener.
            tabLayout.addOnTabSelectedListener(new ResultDispatcher(this,7));
        }
        catch (Exception e) {
        }
    }

    /**
     * Renders the tab at the given position into screenFrame and expects menuItems to be built by
     * setupTabs. A position past the list raises an exception that is caught, leaving the frame
     * empty.
     */
    public void showTabContent(int position) {
        try {

            DiagnosticInfo item= (DiagnosticInfo)menuItems.get(position);
            selectedMenuTarget = item.title;
            selectedMenuId = item.code;
            subMenuNames = RequestCodes.encodedStrings26;

            // Clearing first means each tab switch starts from an empty frame, even when access is
            // refused below.
            screenFrame.removeAllViews();

            // Content is shown only when checkAccessPermission returns false for the item's code;
            // otherwise the frame stays empty.
            if (!ListUtil.checkAccessPermission(this, selectedMenuId)) {

                if(selectedMenuId.equalsIgnoreCase(subMenuNames[0])) {
                    // featureFlag32 is a shared static that each branch overwrites, so its value
                    // reflects the kind of tab shown last.
                    Defaults.featureFlag32 = Constants.flags[1];
                    if (useSecureFlow)
                        FontLoader.replaceFragment(new TransferFormFragment4(FontLoader.getExtraString(this, Constants.userIdKey)), selectedMenuTarget, this);
                    else {
                        PaymentSender postTransfer = new PaymentSender();
                        postTransfer.launchAction(8, this, titleText);
                    }
                }
                else {
                    Defaults.featureFlag32 = Constants.flags[0];
                    // A missing record extra is parsed from an empty string instead of null.
                    accountRecord = StringUtils.parseObject(StringUtils.nullToEmpty(FontLoader.getExtraString(this,Constants.accountRecordKey)));
                    accountNumber = StringUtils.nullToEmpty(FontLoader.getExtraString(this,Constants.accountNumberKey));

                    // With a non-empty record the payment form starts from the intent. Otherwise a
                    // message dialog is shown with the account number extra, which may be empty.
                    if (FontLoader.isNonEmpty(accountRecord))
                        new PaymentFormPresenter().initFromIntent(null, this);
                    else
                        FontLoader.showMessageDialog(this,accountNumber,StringDecoder.decode(-211148966895297L), AccountStrings.amountInput[7],dialogTitle, Constants.messageKeys[5],Constants.flags[1]);
                }
            }
        }
        catch (Exception e) {}
    }

    @Override
    public void onBackPressed() {
        try {
            // Same rule as the header back button in onClick.
            if (exitOnBack)
                Navigator.startDashboard(this);
            else
                super.onBackPressed();
        }
        catch (Exception e) {}
    }

    @Override
    public void onClick(View mainView) {
        try {
            // Each click is recorded first; if isClockTampered returns true, the click does
            // nothing further.
            ActivityTracker.track(this);

            if (FontLoader.isClockTampered()) return;

            switch (mainView.getId()) {

                case R.id.hdrBack:
                    if (exitOnBack)
                        Navigator.startDashboard(this);
                    else
                        super.onBackPressed();
                    break;
            }
        }
        catch (Exception e) {}
    }
}
