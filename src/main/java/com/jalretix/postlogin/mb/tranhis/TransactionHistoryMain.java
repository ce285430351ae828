/*
 * Shows a transaction history screen and lets the user filter it. onCreate reads an account id, a
 * JSON list of records, a transaction type and a filtered flag from the launching intent's extras,
 * builds the filter choices and renders the records through a fragment. Tapping the filter icon
 * opens a list dialog. A chosen option goes through handle to sendRequest, which runs a
 * ProgressDialog2 task whose reply comes back to accept. accept sorts the reply into error,
 * timeout, update, logout or success cases; on success it replaces or extends the records and
 * reloads the fragment from the shared fields.
 */
package com.jalretix.postlogin.mb.tranhis;

import app.core.AccountItem;
import app.core.AccountList;
import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.BaseActivity2;
import app.core.Constants;
import app.core.FontLoader;
import app.core.ItemSelectListener;
import app.core.IntHandler;
import app.core.ListHelper;
import app.core.ListUtil;
import app.core.Navigator;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodesHolder;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.SpinnerHelper;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TransactionHistoryFragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class TransactionHistoryMain extends BaseActivity2 implements ResponseListener, ItemSelectListener, IntHandler, View.OnClickListener {

    public String screenTitle = StringDecoder.decode(-256151634222785L);

    String initialValue = StringDecoder.decode(-256155929190081L);

    public Typeface titleTypeface;

    public FrameLayout screenFrame;

    /**
     * Passed to each new TransactionHistoryFragment; set first from the intent flag, then from
     * every successful reply.
     */
    public boolean isFiltered = Constants.flags[1];

    /**
     * Shared by two steps: sendRequest adds the default filter value and accountId only when this
     * is true, and accept throws away the earlier records only when it is false.
     */
    public boolean isDefaultView = Constants.flags[1];

    public String accountId = StringDecoder.decode(-256160224157377L);
    public ImageView transactionLogo;
    public ImageView filterIcon;
    String currentMenu = StringDecoder.decode(-256164519124673L);
    String defaultService = StringDecoder.decode(-256168814091969L);

    public TextView titleView;

    /**
     * Rebuilt from trxType at launch and each time the dialog opens; handle reads it by the
     * position chosen in the dialog.
     */
    public ArrayList filterOptions = new ArrayList();
    public String selectedFilter = StringDecoder.decode(-256173109059265L);

    String menuID = StringDecoder.decode(-256177404026561L);

    /**
     * Serialized form of historyRecords handed to the fragment; accept rebuilds it after every
     * successful merge so both stay in step.
     */
    public String historyJson = StringDecoder.decode(-256181698993857L);
    public String trxType = StringDecoder.decode(-256185993961153L);

    public AccountList historyRecords = new AccountList();
    public AccountList newRecords = new AccountList();

    public RequestParams requestParams = new RequestParams();
    public final RequestBuilder2 requestFactory = new RequestBuilder2();
    /**
     * Holds the action of the last request so accept can tell a filter reply from any other reply.
     */
    public String requestAction = StringDecoder.decode(-256190288928449L);
    /**
     * A new instance is made per request, and accept dismisses it before looking at the reply.
     */
    public ProgressDialog2 progressDialog;
    public ResponseParser response;
    String statementTitle = StringDecoder.decode(-256194583895745L);


    /**
     * Callback for the request task. The checks run in a fixed order, so a reply is tested for
     * being empty, for the timeout value, for an update demand, for an error or logout, and only
     * then for success.
     */
    @Override
    public final void accept(String input) {
        try {
            progressDialog.progressDialog.dismiss();
            // A null or empty reply counts as a server error.
            if (StringUtils.nullToEmpty(input).isEmpty() || StringUtils.nullToEmpty(input).length() == 0) {
                FontLoader.showServerErrorDialog(this);
            } else if (input.equalsIgnoreCase(ResponseCodesHolder.stringKey1)) {
                FontLoader.showTimeoutError(this);
            } else {
                response = new ResponseParser(this, input);
                // With neither the primary nor the tertiary value present there is nothing to
                // report, so the generic server error is shown.
                if (StringUtils.nullToEmpty(response.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(response.getTertiaryValue()).length() == 0) {
                    FontLoader.showServerErrorDialog(this);
                } else if (response.getTertiaryValue().equalsIgnoreCase(ResponseCodesHolder.stringKey21)) {
                    FontLoader.launchApplicationUpdate(this, response.getPrimaryValue());
                } else if ((response.getDefaultValue().length() == 0) || (response.getSecondaryValue().length() != 0)) {
                    if (response.getSecondaryValue().equalsIgnoreCase(ResponseCodesHolder.stringKey19))
                        FontLoader.showLogoutDialog(this, response.getPrimaryValue());
                    else showError(response.getPrimaryValue());
                } else if (response.getPreferredValue().length() != 0) {
                    // Only a default value equal to stringKey4 counts as success; any other value
                    // shows the preferred value as the error text.
                    if (response.getDefaultValue().equals(ResponseCodesHolder.stringKey4)) {
                        newRecords = response.getItems(Constants.listKey);
                        // A success that brings no records shows the empty-history message and
                        // leaves the screen as it was.
                        if (FontLoader.isNonEmpty(newRecords)) {
                            // When isDefaultView is false the old list is dropped, so the screen
                            // shows only this reply; otherwise the new records are added after the
                            // existing ones.
                            if (!isDefaultView) historyRecords = new AccountList();

                            isFiltered = response.isTrue(Constants.filteredKey);

                            historyRecords.addAll(newRecords);

                            historyJson = AccountList.formatList(historyRecords);

                            accountId = response.findAlternative(Constants.accountIdKey);
                            // The frame is cleared only when a filter reply brings records;
                            // loadHistory fills it again straight away.
                            if (requestAction.equalsIgnoreCase(ActionNames.encodedTable030[1])) screenFrame.removeAllViews();
                            loadHistory();
                        } else {
                            showError(getResources().getString(R.string.trxHistEmptyErr));
                        }
                    } else showError(response.getPreferredValue());

                } else FontLoader.showServerErrorDialog(this);
            }
        } catch (Exception ignored) {
            FontLoader.showServerErrorDialog(this);
        }
    }


    /**
     * Puts the title back before the info dialog appears; failures are ignored.
     */
    public final void showError(String input) {
        try {
            titleView.setText(screenTitle);
            FontLoader.showInfoDialog(this, input, StringDecoder.decode(-256216058732225L));
        } catch (Exception ignored) {
        }
    }

    /**
     * The index comes from the ListHelper dialog and points into filterOptions. isDefaultView is
     * set back to its launch value before the request is built, because sendRequest reads it.
     */
    @Override
    public final void handle(int index) {
        try {
            isDefaultView = Constants.flags[1];
            AccountItem accountItem = (AccountItem) filterOptions.get(index);
            // Kept so the next dialog preselects the same option.
            selectedFilter = StringUtils.nullToEmpty(accountItem.value);
            sendRequest(ActionNames.encodedTable030[1], selectedFilter);
        } catch (Exception ignored) {
        }
    }

    /**
     * Rebuilds the options on each open, so they follow the current trxType. The dialog is stored
     * in a static field on SpinnerHelper and gets this activity as both listener arguments.
     */
    public final void showFilterDialog() {
        try {
            String requestType = trxType;
            String thirdName = StringDecoder.decode(-256207468797633L);
            String fourthName = StringDecoder.decode(-256211763764929L);
            filterOptions = ListUtil.buildAccountItemsFromJson(requestType, Constants.flags[1], Constants.flags[1], new String[]{Constants.filterNames[0], Constants.filterNames[1], thirdName, fourthName});
            String title = getResources().getString(R.string.filterService);
            try {
                // Only show the dialog when there is something to choose from
                if (filterOptions.size() != 0) {
                    SpinnerHelper.loanListAdapter = new ListHelper(title, filterOptions, selectedFilter, new boolean[]{Constants.flags[1], Constants.flags[1], Constants.flags[0]}, this, this);
                    SpinnerHelper.loanListAdapter.show(getSupportFragmentManager(),
                            SpinnerHelper.loanListAdapter.dialogTag);
                }
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }
    }

    //load records to screen appropriately
    public final void loadHistory() {
        try {
            titleView.setText(screenTitle);
            FontLoader.replaceFragment(new TransactionHistoryFragment(historyJson, isFiltered, this), screenTitle, this);
        } catch (Exception ignored) {
        }
    }

    /**
     * In scan-pay mode the usual back step applies; otherwise the dashboard opens.
     * super.onBackPressed is needed here because this class's onBackPressed calls exitScreen.
     */
    public final void exitScreen() {
        try {
            if (FontLoader.isFlagSet(this, Constants.scanPayKey)) super.onBackPressed();
            else Navigator.startDashboard(this);
        } catch (Exception ignored) {
        }
    }

    //Carry out request
    public final void sendRequest(String input, String filter) {
        try {
            requestAction = input;
            requestParams = requestFactory.fetchSync(this, input);
            if (requestAction.equalsIgnoreCase(ActionNames.encodedTable030[1])) {
                requestParams.put(AccountStrings.decodedTable53[4], filter);
            }
            // The default filter value and accountId are added on top of any filter value.
            if (isDefaultView) {
                requestParams.put(AccountStrings.decodedTable61[1], Constants.defaultFilterValues[0]);
                requestParams.put(AccountStrings.decodedTable61[2], accountId);
            }
            // Without a usable network only the error is shown; no task is started and no progress
            // dialog exists to dismiss.
            if (FontLoader.isNetworkUsable(this)) {
                progressDialog = new ProgressDialog2(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                // The parameters go out as one JSON string, and the reply is delivered to accept
                // through the callback.
                progressDialog.execute(RequestParams.toJsonString(requestParams));
            } else FontLoader.showNetworkError(this);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        exitScreen();
    }

    /**
     * Routes the header back button and the filter icon by view id; other views do nothing.
     */
    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.hdrBack) {
                exitScreen();
            } else if (view.getId() == R.id.filterIcon) {
                showFilterDialog();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle input) {
        FontLoader.initializeApp(this);
        super.onCreate(input);
        setContentView(R.layout.commontrxhismianlay);
        try {
            ImageView backBtn = findViewById(R.id.hdrBack);
            titleView = findViewById(R.id.hdrTitle);
            transactionLogo = findViewById(R.id.hdrLogo);
            filterIcon = findViewById(R.id.filterIcon);

            TabLayout filterTabLayout = findViewById(R.id.tabMenusLay);
            screenFrame = findViewById(R.id.screenFrameLay);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.filterIcon).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Typeface defaultType = FontLoader.loadTypeface(this, Constants.fontNames[1]);
            titleTypeface = FontLoader.loadTypeface(this, Constants.fontNames[2]);
            Typeface altTypeFace = FontLoader.loadTypeface(this, Constants.fontNames[5]);
            FontLoader.loadTypeface(this, Constants.fontNames[7]);
            FontLoader.loadTypeface(this, Constants.fontNames[6]);
            GlobalClass globalClass = (GlobalClass) getApplicationContext();
            isDefaultView = Constants.flags[1];
            screenTitle = getResources().getString(R.string.trxHis);
            String screenSearch = getResources().getString(R.string.trxSearch);
            titleView.setText(screenTitle);
            titleView.setTypeface(titleTypeface);
            filterIcon.setVisibility(View.VISIBLE);
            // In scan-pay mode a logo replaces the title and the filter icon is made invisible,
            // which keeps its space in the layout but blocks filtering.
            if (FontLoader.isFlagSet(this, Constants.scanPayKey)) {
                titleView.setVisibility(View.GONE);
                transactionLogo.setVisibility(View.VISIBLE);
                transactionLogo.setImageResource(R.drawable.scanpay);
                filterIcon.setVisibility(View.INVISIBLE);
            }


            accountId = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.accountIdKey));
            // The extra is kept both as historyJson and as the parsed historyRecords, so later
            // replies in default view extend the list the screen opened with.
            String simpleHistory = historyJson = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.listKey));
            historyRecords = StringUtils.parseObject(simpleHistory);
            trxType = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.trxTypeKey));
            isFiltered = FontLoader.isFlagSet(this, Constants.filteredKey);


            // Built at launch as well, so filterOptions is already filled before the dialog first
            // opens.
            filterOptions = ListUtil.buildAccountItemsFromJson(trxType, Constants.flags[1], Constants.flags[1], new String[]{Constants.filterNames[0], Constants.filterNames[1], StringDecoder.decode(-256198878863041L), StringDecoder.decode(-256203173830337L)});
            // The first render uses only the intent data and makes no network call.
            loadHistory();//initial launch
        } catch (Exception ignored) {
        }
    }

}
