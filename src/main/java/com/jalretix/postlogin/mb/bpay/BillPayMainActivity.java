/*
 * Shows the bill payment screen, which has a row of tabs above a frame that holds the content of
 * the selected tab. onCreate finds the header views, loads typefaces and reads the intent extras,
 * then calls setupTabs, which builds the tab items and selects the first tab through selectTab.
 * When the selected tab's code matches menuNames[0], loadBillerDetails sends a biller request, and
 * the reply comes back in accept. On success, accept stores the item and detail lists and replaces
 * the fragment with a BillerCategoryFragment. Any other tab hides the recent-transactions layout
 * and starts a PaymentFormPresenter request instead. The state these steps share is
 * currentBillerId, written by loadBillerDetails and checked by accept, and selectedMenuId, written
 * by selectTab and passed on by accept.
 */
package com.jalretix.postlogin.mb.bpay;

import app.core.AccountList;
import app.core.BaseActivity2;
import app.core.BillerCategoryFragment;
import app.core.BillerRegistry;
import app.core.Constants;
import app.core.Defaults;
import app.core.DiagnosticInfo;
import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.AnimationCallback;
import app.core.FontLoader;
import app.core.ListUtil;
import app.core.Navigator;
import app.core.PaymentFormPresenter;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestCodes;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.ResultDispatcher;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class BillPayMainActivity extends BaseActivity2 implements ResponseListener, View.OnClickListener
{
    public static final int initialTab = 0;
    public LinearLayout recentTrxDetailsLayout;
    public TextView headerTitle;
    public TabLayout tabMenus;
    public FrameLayout screenFrame;
    public String[] menuNames;
    public ArrayList tabItems;
    public Typeface titleTypeface;
    public Typeface bodyTypeface;
    public TextView titleText;
    public ResponseParser response;
    public ProgressDialog2 progressDialog;
    public String displayName = StringDecoder.decode(-195970552471233L);
    public String selectedMenuName;
    public String selectedMenuId;
    public boolean returnToHome;
    public AccountList billerInfo;
    public AccountList billerAccountInfo;
    public RequestParams requestBuilder;
    /**
     * Turns a biller code into the request parameters that loadBillerDetails sends.
     */
    public final RequestBuilder2 billerRequests;
    /**
     * Holds the biller code of the latest request, so accept can tell which kind of request its
     * reply answers.
     */
    public String currentBillerId;

    public BillPayMainActivity()
    {
        StringDecoder.decode(-195974847438529L);
        StringDecoder.decode(-195979142405825L);
        selectedMenuName = StringDecoder.decode(-195983437373121L);
        selectedMenuId = StringDecoder.decode(-195987732340417L);
        // This is only the default; onCreate overwrites it from the intent extra, and onClick
        // reads it to choose between the dashboard and finish().
        returnToHome = Constants.flags[1];
        int initialTabIndex = Constants.intFlags[0];
        billerInfo = new AccountList();
        billerAccountInfo = BillerRegistry.newAccountList();
        new AccountList();
        StringDecoder.decode(-195992027307713L);
        requestBuilder = new RequestParams();
        billerRequests = new RequestBuilder2();
        currentBillerId = StringDecoder.decode(-195996322275009L);
        StringDecoder.decode(-196000617242305L);
    }

    /**
     * Takes the reply string for a request sent by loadBillerDetails and picks one outcome in this
     * order: empty reply, timeout, update required, success or failure status, session expired,
     * and finally a plain message. Any exception, including one thrown while parsing, ends in the
     * generic server error dialog.
     */
    @Override
    public final void accept(String response1)
    {
        try
        {
            // Dismisses the dialog first so it closes on every path; if no request created it, the
            // null dereference goes to the catch and shows the server error dialog.
            this.progressDialog.progressDialog.dismiss();
            // A null reply and an empty reply both fail this test and fall through to the server
            // error dialog at the end.
            if (!StringUtils.nullToEmpty(response1).isEmpty() && StringUtils.nullToEmpty(response1).length() != 0)
            {
                if (response1.equalsIgnoreCase(ResponseCodes.timeout))
                {
                    FontLoader.showTimeoutError(this);
                }
                else
                {
                    this.response = new ResponseParser(this, response1);
                    // A parsed reply counts as usable when the primary or the tertiary value is
                    // non-empty; otherwise it is treated as a server error.
                    if (StringUtils.nullToEmpty(response.getPrimaryValue()).length() != 0 || StringUtils.nullToEmpty(response.getTertiaryValue()).length() != 0)
                    {
                        // The tertiary value is checked before the status fields, so an
                        // update-required reply wins over any other status in the same reply.
                        if (response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.updateRequired))
                        {
                            FontLoader.launchApplicationUpdate(this, response.getPrimaryValue());
                        }
                        else if (response.getDefaultValue().length() != 0 && response.getSecondaryValue().length() == 0)
                        {
                            // A preferred value must be present even on success; without it the
                            // reply is reported as a server error.
                            if (response.getPreferredValue().length() != 0)
                            {
                                if (response.getDefaultValue().equals(ResponseCodes.success))
                                {
                                    // Both lists are replaced by this reply before the biller id
                                    // check, so they are kept even when no fragment is shown.
                                    billerInfo = response.getItems(Constants.itemsKey);
                                    billerAccountInfo = response.getItems(Constants.detailsKey);
                                    // Only a reply to the billerActions[0] request swaps the
                                    // fragment; a reply to any other id only updates the stored
                                    // lists.
                                    if (currentBillerId.equalsIgnoreCase(ActionNames.billerActions[0]))
                                    {
                                        if (FontLoader.isNonEmpty(billerInfo))
                                        {
                                            // selectedMenuId comes from the title of the tab
                                            // picked in selectTab.
                                            FontLoader.replaceFragment(new BillerCategoryFragment(billerInfo, billerAccountInfo), selectedMenuId, this);
                                        }
                                        else
                                        {
                                            // A success reply with an empty item list shows the
                                            // biller-details error instead of an empty category
                                            // screen.
                                            FontLoader.showInfoDialog(this, getResources().getString(R.string.billerDetailsErr), StringDecoder.decode(-196022092078785L));
                                        }
                                    }
                                }
                                else
                                {
                                    // When the status is not success, the preferred value is shown
                                    // as the server's own message.
                                    FontLoader.showInfoDialog(this, response.getPreferredValue(), StringDecoder.decode(-196026387046081L));
                                }
                            }
                            else
                            {
                                FontLoader.showServerErrorDialog(this);
                            }
                        }
                        else if (response.getSecondaryValue().equalsIgnoreCase(ResponseCodes.sessionExpired))
                        {
                            // A session-expired code in the secondary value leads to the logout
                            // dialog, using the primary value as its text.
                            FontLoader.showLogoutDialog(this, response.getPrimaryValue());
                        }
                        else
                        {
                            FontLoader.showInfoDialog(this, response.getPrimaryValue(), StringDecoder.decode(-196017797111489L));
                        }
                    }
                    else
                    {
                        FontLoader.showServerErrorDialog(this);
                    }
                }
            }
            else
            {
                FontLoader.showServerErrorDialog(this);
            }
        }
        catch (Exception ex)
        {
            ex.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }

    /**
     * Stores billerCode before it builds the request, so that accept can match the reply to the
     * request.
     */
    public final void loadBillerDetails(String billerCode, String billerName)
    {
        try
        {
            this.currentBillerId = billerCode;
            // The parameters are built before the network check, so requestBuilder is updated even
            // when nothing gets sent.
            this.requestBuilder = billerRequests.fetchSync(this, billerCode);
            // The request is sent only when the network is usable. Otherwise a network
            // error is shown and no progress dialog is created.
            if (FontLoader.isNetworkUsable(this))
            {
                // Each request gets a new dialog with this activity as its callback; accept
                // dismisses it when the reply comes in.
                this.progressDialog = new ProgressDialog2(1);
                this.progressDialog.activity = this;
                this.progressDialog.callback = this;
                this.progressDialog.execute(RequestParams.toJsonString(requestBuilder));
            }
            else
            {
                FontLoader.showNetworkError(this);
            }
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

    public final void setupTabs()
    {
        try
        {
            // Builds the tab list from the sub-menu string array and stores it in tabItems, which
            // selectTab indexes by tab position.
            ArrayList list = this.tabItems = ListUtil.buildListItems(getResources().getStringArray(R.array.bPaySubMenusArray), null, Constants.labelKeys[2], Constants.flags[1]);
            FontLoader.setupTabs(tabMenus, list, titleTypeface, this);
            this.tabMenus.setTabMode(TabLayout.MODE_FIXED);
            this.tabMenus.setTabGravity(TabLayout.GRAVITY_FILL);
            // The first tab is selected before the listener is added below, so TabLayout reports
            // no event for it and selectTab is called directly instead.
            tabMenus.getTabAt(0).select();

            int selectedTabPosition = tabMenus.getSelectedTabPosition();
            if (selectedTabPosition == 0)
            {
                selectTab(selectedTabPosition);
            }
            // Later tab changes from the user go to a ResultDispatcher built with this activity;
            // an empty tab array makes getTabAt(0) null and ends in the catch before this line
            // runs.
            tabMenus.addOnTabSelectedListener(new ResultDispatcher(this, 5));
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

    /**
     * Note that the tab's title goes into selectedMenuId and its code into selectedMenuName; only
     * the code is compared with menuNames.
     */
    public final void selectTab(int tabPosition)
    {
        try
        {
            this.selectedMenuId = ((DiagnosticInfo) tabItems.get(tabPosition)).title;
            this.selectedMenuName = ((DiagnosticInfo) tabItems.get(tabPosition)).code;
            this.menuNames = RequestCodes.tabMenuNames;
            // The frame is cleared before either branch, so the previous tab's content never stays
            // under the new one.
            this.screenFrame.removeAllViews();

            // For the biller tab the method returns early, so recentTrxDetailsLayout keeps its
            // current visibility.
            if (selectedMenuName.equalsIgnoreCase(menuNames[0]))
            {
                Defaults.billerTabSelected = Constants.flags[0];
                loadBillerDetails(ActionNames.billerActions[0], StringDecoder.decode(-196004912209601L));
                return;
            }
            // Every other tab hides the recent-transactions layout and clears the biller tab flag
            // before starting the payment form request.
            recentTrxDetailsLayout.setVisibility(View.GONE);
            Defaults.billerTabSelected = Constants.flags[1];

            PaymentFormPresenter paymentFormPresenter = new PaymentFormPresenter();

            String itemName = StringDecoder.decode(-196009207176897L);
            String itemCode = AccountStrings.serviceCodes[15];
            StringDecoder.decode(-196013502144193L);
            try
            {
                GlobalClass globalVariable = (GlobalClass) getApplicationContext();
                GlobalClass.currentActivity = this;
                paymentFormPresenter.actionType = Constants.actionTypes[9];
                paymentFormPresenter.serviceCode = itemCode;
                paymentFormPresenter.actionTitle = itemName;
                // Passes the same service code as both the second and the third argument.
                paymentFormPresenter.startRequest(ActionNames.serviceActions[0], itemCode, itemCode);
                // This return skips the trailing block, which runs only after the inner catch has
                // handled an error.
                return;
            }
            catch (Exception ex)
            {
                String[] errorStrings = FontLoader.encodedStringArray;
            }
        }
        catch (Exception ex)
        {
            String[] errorStrings = FontLoader.encodedStringArray;
            try
            {
                String key = Defaults.primaryKey;
                return;
            }
            catch (Exception exx)
            {
                return;
            }
        }
        try
        {
            String key = Defaults.primaryKey;
        }
        catch (Exception ex) { }
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            // Only the header back arrow does anything; clicks on any other view return at once.
            if (v.getId() != R.id.hdrBack)
            {
                return;
            }
        }
        catch (Exception ex)
        {
            String[] errorStrings = FontLoader.encodedStringArray;
            try
            {
                String key = Defaults.primaryKey;
            }
            catch (Exception exx) { }
            return;
        }
        try
        {
            // returnToHome comes from the intent extra read in onCreate and chooses between
            // opening the dashboard and going back to the previous screen.
            if (this.returnToHome)
            {
                Navigator.startDashboard(this);
            }
            else
            {
                finish();
            }
        }
        catch (Exception ex) { }
    }

    @Override
    public final void onCreate(Bundle savedInstance)
    {
        // Runs before super.onCreate and setContentView, so this setup comes ahead of any layout
        // work.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstance);
        setContentView(R.layout.commonhdrtabmenuswithfrmlay);
        try
        {
            ImageView backButton = (ImageView) findViewById(R.id.hdrBack);
            titleText = (TextView) findViewById(R.id.hdrTitle);
            recentTrxDetailsLayout = (LinearLayout) findViewById(R.id.recentTrxDetailsLay);
            headerTitle = (TextView) findViewById(R.id.frmHeaderTitle);
            tabMenus = (TabLayout) findViewById(R.id.tabMenusLay);
            screenFrame = (FrameLayout) findViewById(R.id.screenFrameLay);
            LinearLayout footer = (LinearLayout) findViewById(R.id.ftrLay);

            findViewById(R.id.hdrBack).setOnClickListener(this);
            // System back does what the header back arrow does.
            AnimationCallback.register(this, () -> onClick(findViewById(R.id.hdrBack)));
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
        // This block runs even if the view lookups failed; a null titleText then throws, and the
        // catch skips setupTabs.
        try
        {
            String[] headerKeys = Constants.headerKeys;
            FontLoader.loadTypeface(this, headerKeys[1]);
            bodyTypeface = FontLoader.loadTypeface(this, headerKeys[2]);
            FontLoader.loadTypeface(this, headerKeys[5]);
            this.titleTypeface = FontLoader.loadTypeface(this, headerKeys[7]);
            FontLoader.loadTypeface(this, headerKeys[6]);

            // Overwrites the default set in the constructor with the value from the intent extra.
            this.returnToHome = FontLoader.getBooleanExtraValue(this, Constants.returnToHomeKey);
            FontLoader.getIntExtraValue(this, Constants.retryCountKey);

            String user = AccountStrings.labels[10];

            // The display name from the intent becomes the header title.
            this.displayName = FontLoader.getExtraString(this, Constants.displayNameKey);
            getResources().getString(R.string.savBen);

            titleText.setTypeface(bodyTypeface);
            titleText.setText(displayName);

            headerTitle.setTypeface(bodyTypeface);
            // The frame header is styled but kept hidden on this screen.
            headerTitle.setVisibility(View.GONE);
            // Called last because it needs tabMenus, screenFrame and titleTypeface, which the
            // lines above have already set.
            setupTabs();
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
