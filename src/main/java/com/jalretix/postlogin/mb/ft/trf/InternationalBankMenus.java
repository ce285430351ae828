/*
 * Shows an international transfer screen whose tabs are a subset of ftSubMenusArray, chosen by
 * matching a stored source-account preference against two values. onCreate binds views, loads
 * fonts, computes the two tab flags, builds the tabs and asks PaymentFormPresenter to fill the
 * details area. When the selected tab's code matches the first request code, submitRequest sends a
 * request through ProgressDialog2 with this activity as callback. accept then parses the reply
 * into the bankNameValue, swiftCodeValue and accountNumberValue lists for an
 * InternationalBankFragment, or shows an error, timeout, update or logout outcome. Other tabs load
 * an account record from the intent to start a payment form or show a message dialog.
 */
package com.jalretix.postlogin.mb.ft.trf;

import app.core.DiagnosticInfo;
import app.core.EmptyStateFragment;
import app.core.ResponseListener;
import app.core.FontLoader;
import app.core.ActionNames;
import app.core.AccountStrings;
import app.core.ProgressDialog2;
import app.core.ResponseCodes;
import app.core.ResponseParser;
import app.core.RequestParams;
import app.core.ListUtil;
import app.core.Navigator;
import app.core.RequestCodes;
import app.core.Defaults;
import app.core.ResultDispatcher;
import app.core.Constants;
import app.core.PaymentFormPresenter;
import app.core.BaseActivity2;
import app.core.InternationalBankFragment;
import app.core.StringUtils;
import app.core.AccountList;
import app.core.BracketedList;
import app.core.StringDecoder;
import app.core.RequestBuilder2;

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

public class InternationalBankMenus extends BaseActivity2 implements View.OnClickListener, ResponseListener {

    /**
     * TABMENUI - INTERNATIONAL BANK TRANSFER MENUS
     */

    private boolean exitOnBack = Constants.flags[1],showFirstTab,showSecondTab;
    /**
     * Index of the tab selected and rendered first; with filtered tabs it is whichever name was
     * added first in setupTabs.
     */
    public static final int defaultPosition = 0;
    private TextView headerTitleView,formTitleView;
    private LinearLayout detailsLayout;
    private Typeface titleTypeface,tabTypeface;
    private TabLayout tabLayout;
    private FrameLayout screenFrame;
    private String titleText = StringDecoder.decode(-211153261862593L),beneficiaryName = StringDecoder.decode(-211179031666369L);
    /**
     * tabNames starts as the full resource array and setupTabs replaces it with only the offered
     * entries; menuCodes is filled in showTabContent.
     */
    private String[] tabNames,menuCodes;
    private String selectedMenuId = StringDecoder.decode(-211166146764481L);;
    private String selectedMenuTarget = StringDecoder.decode(-211170441731777L);
    private ArrayList menuItems;
    /**
     * Kept as a field so accept can dismiss the dialog that carried the request.
     */
    private ProgressDialog2 progressDialog;
    public AccountList accountRecord = new AccountList();
    /**
     * Filled from the parsed reply in accept and handed together to InternationalBankFragment.
     */
    public BracketedList bankNameValue = new BracketedList(),swiftCodeValue = new BracketedList(),accountNumberValue = new BracketedList();
    /**
     * Parser of the latest reply; accept reads all five values and the three item lists from it.
     */
    ResponseParser responseInfo;
    private final String actionUrl = StringDecoder.decode(-211187621600961L);;
    /**
     * Replaced on every submitRequest call by a freshly built parameter set.
     */
    private RequestParams requestParams = new RequestParams();
    private final RequestBuilder2 requestBuilder = new RequestBuilder2();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonhdrtabmenuswithfrmlay);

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
            tabTypeface = FontLoader.loadTypeface(this,Constants.fontKeys[2]);
            FontLoader.loadTypeface(this,Constants.fontKeys[5]);
            titleTypeface = FontLoader.loadTypeface(this,Constants.fontKeys[7]);
            FontLoader.loadTypeface(this,Constants.fontKeys[6]);

            exitOnBack = FontLoader.getBooleanExtraValue(this,Constants.booleanKey);
            FontLoader.getIntExtraValue(this,Constants.intKey);

            titleText = getResources().getString(R.string.international);
            String frmHeaderTitle= getResources().getString(R.string.savBen);
            headerTitleView.setTypeface(tabTypeface);
            headerTitleView.setText(titleText);
            formTitleView.setTypeface(tabTypeface);

            formTitleView.setVisibility(View.GONE);

            // Both flags test the same stored preference with the same label and first match
            // value, differing only in the last value checked. Each flag decides whether one tab
            // is offered.
            showSecondTab = ListUtil.hasMatchingRecord(FontLoader.getStringPref(
                    this,Constants.encryptedSourceAccount),
                    AccountStrings.labelNames[3],Constants.matchValues[0],Constants.matchValues[3]);
            showFirstTab = ListUtil.hasMatchingRecord(FontLoader.getStringPref(
                    this,Constants.encryptedSourceAccount),
                    AccountStrings.labelNames[3],Constants.matchValues[0],Constants.matchValues[4]);

            setupTabs();
            new PaymentFormPresenter().showFields(Constants.paymentCodes[0],StringDecoder.decode(-211191916568257L),Constants.flags[1],detailsLayout,this);
        }
        catch (Exception e) {}
    }

    private void setupTabs() {
        try {
            tabNames = getResources().getStringArray(R.array.ftSubMenusArray);

            ArrayList array = new ArrayList();

            // Order is kept. With only showSecondTab true the list is [tabNames[1]], so that entry
            // sits at position 0 and is rendered first.
            if (showFirstTab)
                array.add(tabNames[0]);
            if (showSecondTab)
                array.add(tabNames[1]);

            // From here tabNames holds only the offered names, and menuItems below is indexed to
            // match the visible tabs.
            tabNames = StringUtils.toStringArray(array);

            menuItems = ListUtil.buildListItems(tabNames,null,Constants.listOptions[2],Constants.flags[1]);

            FontLoader.setupTabs(tabLayout, menuItems, titleTypeface, this);

            // Selected before the listener is registered at the end, so the explicit
            // showTabContent call below is what renders the first tab.
            tabLayout.getTabAt(defaultPosition).select();

            int position  = tabLayout.getSelectedTabPosition();
            if (position == defaultPosition)
                showTabContent(position);

            // Added last, so only tab changes made after the initial render reach this listener.
            tabLayout.addOnTabSelectedListener(new ResultDispatcher(this,9));
        }
        catch (Exception e) {}
    }

    /**
     * Renders the tab at the given position, which must index menuItems as built by setupTabs. Any
     * exception is caught and leaves the frame empty.
     */
    public void showTabContent(int position) {
        try {

            DiagnosticInfo item= (DiagnosticInfo)menuItems.get(position);
            selectedMenuTarget = item.title;
            selectedMenuId = item.code;
            menuCodes = RequestCodes.encodedStrings26;

            // Cleared before the permission check, so a refused tab shows nothing.
            screenFrame.removeAllViews();

            if (!ListUtil.checkAccessPermission(this, selectedMenuId)) {

                // The first request code triggers a server request instead of building content
                // locally; the result is handled in accept.
                if (selectedMenuId.equalsIgnoreCase(menuCodes[0])) {
                    Defaults.featureFlag32 = Constants.flags[1];
                    submitRequest(ActionNames.encodedTable067[3]);
                }
                else {
                    // featureFlag32 is a shared static that each branch overwrites, so it reflects
                    // the kind of tab opened last.
                    Defaults.featureFlag32 = Constants.flags[0];
                    accountRecord = StringUtils.parseObject(StringUtils.nullToEmpty(FontLoader.getExtraString(this,Constants.accountRecordKey)));
                    // The name is read from the accountNumberKey extra. When that extra is empty,
                    // a resource error text takes its place and is passed to the dialog below.
                    beneficiaryName = StringUtils.nullToEmpty(FontLoader.getExtraString(this,Constants.accountNumberKey));
                    if (beneficiaryName.isEmpty())
                        beneficiaryName = getResources().getString(R.string.beneficiaryDataEmptyErr);

                    // A non-empty record starts the payment form from the intent; an empty one
                    // only shows the message dialog.
                    if (FontLoader.isNonEmpty(accountRecord))
                        new PaymentFormPresenter().initFromIntent(null,this);
                    else
                        FontLoader.showMessageDialog(this,beneficiaryName,StringDecoder.decode(-211196211535553L),AccountStrings.amountInput[2],actionUrl,Constants.messageKeys[0],Constants.flags[1]);
                }
            }
        }
        catch (Exception e) {}
    }

    // Builds the request for the given action and sends it when the network is usable.
    private void submitRequest(String actionName) {
        try {
            // fetchSync builds the base parameters for the action, and the two puts below add the
            // same amountInput value under two keys.
            requestParams = requestBuilder.fetchSync(this,actionName);
            requestParams.put(AccountStrings.stringKeys[3], AccountStrings.amountInput[2]);
            requestParams.put(AccountStrings.stringKeys[4],AccountStrings.amountInput[2]);

            // Without a usable network only a network error is shown and nothing is sent.
            if (FontLoader.isNetworkUsable(this)) {
                // The dialog carries the request and gets this activity as both host and callback,
                // so the reply comes back through accept.
                progressDialog = new ProgressDialog2(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                progressDialog.execute(requestParams.toJsonString());
            }
            else
                FontLoader.showNetworkError(this);
        }
        catch (Exception e) {}
    }

    // Handles the server response of submitRequest.
    @Override
    public void accept(String response) {
        try {
            // Dismissed first so the progress indicator closes on every outcome, including the
            // error paths below. This relies on submitRequest having created the dialog.
            progressDialog.progressDialog.dismiss();

            // A null or empty reply is a server error, and the timeout marker string is checked
            // before any parsing.
            if (StringUtils.nullToEmpty(response).isEmpty()
                    || StringUtils.nullToEmpty(response).length() == 0)
                FontLoader.showServerErrorDialog(this);
            else if (response.equalsIgnoreCase(ResponseCodes.stringKey1))
                FontLoader.showTimeoutError(this);
            else {
                responseInfo= new ResponseParser(this,response);
                String respPrimary = responseInfo.getPrimaryValue();
                String respSecondary = responseInfo.getSecondaryValue();
                String respTertiary = responseInfo.getTertiaryValue();
                String respPref = responseInfo.getPreferredValue();
                String respDefault = responseInfo.getDefaultValue();

                // A reply with neither a primary nor a tertiary value is treated as a server
                // error.
                if (StringUtils.nullToEmpty(respPrimary).length() == 0
                        && StringUtils.nullToEmpty(respTertiary).length() == 0)
                    FontLoader.showServerErrorDialog(this);
                else {
                    // When the tertiary value equals stringKey21, launchApplicationUpdate gets the
                    // primary value and nothing else is read.
                    if (respTertiary.equalsIgnoreCase(ResponseCodes.stringKey21))
                        FontLoader.launchApplicationUpdate(this,respPrimary);
                    else {
                        // The success path needs a default value and no secondary value. For
                        // example, a default equal to stringKey4, a non-empty preferred value and
                        // a non-empty bankNameValue open InternationalBankFragment. An empty
                        // preferred value gives a server error instead.
                        if (respDefault.length() != 0 && respSecondary.length() == 0) {
                            if (respPref.length() != 0) {
                                bankNameValue = responseInfo.getItems(Constants.bankNameKey);
                                accountNumberValue = responseInfo.getItems(Constants.accountNumberItemKey);
                                swiftCodeValue = responseInfo.getItems(Constants.swiftCodeKey);

                                // An empty bank list shows the bankEmptyErr text, and any default
                                // other than stringKey4 shows respPref as the error message.
                                if (responseInfo.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                                    if (FontLoader.isNonEmpty(bankNameValue))
                                        FontLoader.replaceFragment(new InternationalBankFragment(bankNameValue,swiftCodeValue,accountNumberValue),selectedMenuTarget,this);
                                    else
                                        showErrorDialog(getResources().getString(R.string.bankEmptyErr));
                                } else
                                    showErrorDialog(respPref);
                            } else
                                FontLoader.showServerErrorDialog(this);
                        }else {
                            // Reached when the default value is empty or a secondary value exists.
                            // stringKey19 leads to the logout dialog with the primary value;
                            // anything else shows the primary value as an error.
                            if (respSecondary.equalsIgnoreCase(ResponseCodes.stringKey19))
                                FontLoader.showLogoutDialog(this,respPrimary);
                            else
                                showErrorDialog(respPrimary);
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            // Any exception, including one from a null field reaching equalsIgnoreCase or length
            // above, ends in the generic server error dialog.
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Same rule as the header back button in onClick: the exitOnBack extra sends the user
            // to the dashboard.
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

    /**
     * Errors replace the tab content with an EmptyStateFragment, passing the selected tab's title,
     * instead of opening a dialog.
     */
    private void showErrorDialog(String mssgTxt) {
        try {
            FontLoader.replaceFragment(new EmptyStateFragment(mssgTxt,
                    StringDecoder.decode(-211200506502849L)), selectedMenuTarget, this);

        }
        catch (Exception e) {}
    }
}
