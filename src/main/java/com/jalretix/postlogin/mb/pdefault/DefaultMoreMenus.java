/*
 * Shows a searchable list of service menu entries and, when a menu is requested, sends the request
 * to the server and routes the reply to a follow-up screen or message. onCreate builds allItems
 * from a string-array resource and passes it to displayList, which records the shown list in
 * currentItems; filterItems narrows allItems by title text and shows the result the same way.
 * loadMenu stores the requested menu name in menuType, builds the request and runs it through a
 * ProgressDialog2 whose callback is this activity, a ResponseListener whose accept method handles
 * the result string. accept checks the reply for errors, then uses menuType to choose between a
 * cheque book request, forex rates, biller categories or showDetailsError, so loadMenu must run
 * before accept.
 */
package com.jalretix.postlogin.mb.pdefault;

import app.core.AccountList;
import app.core.AccountListProvider;
import app.core.AccountStrings;
import app.core.ActionCallback;
import app.core.ActionNames;
import app.core.BaseActivity2;
import app.core.BillerCategoryFragment;
import app.core.Constants;
import app.core.ErrorMessages;
import app.core.FontLoader;
import app.core.IconGroups;
import app.core.ItemClickListener;
import app.core.ListItem;
import app.core.ListUtil;
import app.core.Navigator;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TextWatcherAdapter;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.forex.ForexRatesDetails;
import com.jalretix.utils.NoMenuEditText;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Activity that acts as the ResponseListener for its own menu requests and as the click listener
 * for the header back button.
 */
public class DefaultMoreMenus extends BaseActivity2 implements ResponseListener, View.OnClickListener {

    /**
     * Loaded from font keys in onCreate; the title face goes to the header and the body face to
     * the menus header and search box.
     */
    public Typeface titleTypeface;
    public Typeface bodyTypeface;

    /**
     * A new dialog is created on each loadMenu call and dismissed first thing in accept.
     */
    public ProgressDialog2 progressDial0g;
    public ResponseParser response;

    /**
     * Replaced in onCreate by the quickServOne string resource before it is shown.
     */
    public String titleString = StringDecoder.decodeString(-243335451811521L);

    public AccountList primaryItems = new AccountList(); //for cheque book leaf details
    public AccountList secondaryItems = new AccountList(); //for cheque book detailsList
    /**
     * Filled from the reply in accept and sent to the biller category screen as a formatted
     * string.
     */
    public AccountList billerItems = AccountListProvider.newList();

    /**
     * Filled from the reply and passed to showDetailsError as the list it checks for content.
     */
    public AccountList resultItems = new AccountList();

    public RequestParams menuRequest = new RequestParams();

    public final RequestBuilder2 menuFactory = new RequestBuilder2();

    public TextView headerTitle;
    public TextView menusHeaderTitle;

    public NoMenuEditText searchEditText;
    public RecyclerView recyclerList;

    /**
     * Overwritten by loadMenu; accept and showDetailsError compare it, ignoring case, with the
     * first entry of several ActionNames tables.
     */
    public String menuType = StringDecoder.decodeString(-243348336713409L);

    /**
     * Used both as the index into those tables and as the size threshold for billerItems.
     */
    public static final int zeroValue = 0;
    public String[] menuLabels;
    /**
     * Full list built in onCreate; filteredItems holds the latest filter result and currentItems
     * whichever list was last displayed.
     */
    public ArrayList allItems;
    public ArrayList filteredItems;
    public ArrayList currentItems;

    public String actionKey = StringDecoder.decodeString(-243339746778817L);
    /**
     * Sent as the payload for a cheque book request and as the biller name extra.
     */
    public String payloadKey = StringDecoder.decodeString(-243344041746113L);

    public final TextWatcherAdapter searchWatcher;

    /**
     * searchWatcher is final, so it is built here and given this activity together with the code
     * 17.
     */
    public DefaultMoreMenus() {
        StringDecoder.decodeString(-243352631680705L);
        searchWatcher = new TextWatcherAdapter(17, this);
    }

    @Override
    public final void accept(String resultString) {
        try {
            // Dismissing before any check closes the dialog on every outcome; if loadMenu never
            // ran, the resulting exception ends in the catch below and shows the server error
            // dialog.
            progressDial0g.progressDialog.dismiss();

            if (StringUtils.nullToEmpty(resultString).isEmpty() || (StringUtils.nullToEmpty(resultString).length() == 0)) {
                FontLoader.showServerErrorDialog(this);
                return;
            } else if(resultString.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                FontLoader.showTimeoutError(this);
                return;
            }
            response = new ResponseParser(this, resultString);

            // A reply with neither a primary nor a tertiary value counts as a server error; a
            // tertiary value matching stringKey21 instead starts an app update with the primary
            // value.
            if ((StringUtils.nullToEmpty(response.getPrimaryValue()).length() == 0) && (StringUtils.nullToEmpty(response.getTertiaryValue()).length() == 0)) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            else if (response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                FontLoader.launchApplicationUpdate(this, response.getPrimaryValue());
                return;
            }
            // Success requires a default value and no secondary value; any other reply goes to the
            // final else, where stringKey19 forces a logout and anything else shows the primary
            // value through showDetailsError.
            if(response.getDefaultValue().length() != 0 && response.getSecondaryValue().length() == 0){
                if (response.getPreferredValue().length() != 0) {
                    // Only a default value equal to stringKey4 parses the lists; any other default
                    // value shows the preferred value as the message.
                    if(response.getDefaultValue().equals(ResponseCodes.stringKey4)) {

                        primaryItems = response.getItems(Constants.primaryListKey);
                        secondaryItems = response.getItems(Constants.secondaryListKey);
                        response.getItems(Constants.tertiaryListKey);
                        billerItems = response.getItems(Constants.billerItemsKey);
                        resultItems = response.getItems(Constants.resultItemsKey);

                        // The cheque book and forex branches form one if/else chain, while the
                        // biller and details checks below are separate ifs tested after it.
                        if(menuType.equalsIgnoreCase(ActionNames.encodedTable116[zeroValue])){
                            // Both lists must be non-empty; each is turned into a string by
                            // AccountList.formatList before the navigator receives it.
                            if(primaryItems.size() != 0 && secondaryItems.size() != 0) {

                                String payload = payloadKey;
                                String primaryList = AccountList.formatList(primaryItems);
                                String secondaryList = AccountList.formatList(secondaryItems);

                                Navigator.startChequeBookRequest(
                                        this,
                                        payload,
                                        primaryList,
                                        secondaryList,
                                        null
                                );

                            }else{
                                FontLoader.showTypefaceText(this, getResources().getString(R.string.brLeafsErr));
                            }

                        }else if(menuType.equalsIgnoreCase(ActionNames.encodedTable033[zeroValue])) {

                            // The forex screen needs a non-empty value under dataKey, which
                            // travels as an extra of the same key.
                            if (response.getValue(Constants.dataKey).length() != 0) {
                                String getInfo = response.getValue(Constants.dataKey);

                                // Reuses Navigator's shared Intent; setClass and setFlags replace
                                // the previous target and flags, while putExtra adds to the extras
                                // it already holds.
                                Navigator.sharedIntent.setClass(this, ForexRatesDetails.class);
                                Navigator.sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Navigator.sharedIntent.putExtra(Constants.dataKey, getInfo);

                                startActivity(Navigator.sharedIntent);
                                // finish and finishAffinity close this activity and the ones below
                                // it in the task that share its affinity, so back does not return
                                // here.
                                finish();
                                finishAffinity();

                            }else{
                                FontLoader.showTypefaceText(this, getResources().getString(R.string.frxDataEmptyErr));

                            }
                        }
                        if(menuType.equalsIgnoreCase(ActionNames.encodedTable137[zeroValue])) {
                            // An empty biller list shows billerDetailsErr; unlike the forex path,
                            // this activity stays open after the biller screen starts.
                            if (billerItems.size() > zeroValue ) {
                                String billerItemName = payloadKey;
                                String billerList = AccountList.formatList(billerItems);
                                Navigator.sharedIntent.setClass(this, BillerCategoryFragment.class);
                                Navigator.sharedIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Navigator.sharedIntent.putExtra(Constants.billerNameKey, billerItemName);
                                Navigator.sharedIntent.putExtra(Constants.billerItemsKey, billerList);
                                startActivity(Navigator.sharedIntent);

                            }else{
                                FontLoader.showTypefaceText(this, getResources().getString(R.string.billerDetailsErr));
                            }
                        }
                        if(menuType.equalsIgnoreCase(ActionNames.encodedTable121[zeroValue])) {
                            // Since menuType matches the table entry that showDetailsError tests,
                            // that call takes its first branch rather than showing a dialog.
                            showDetailsError(resultItems, StringDecoder.decodeString(-243382696451777L));
                        }
                    }else {
                        showDetailsError(resultItems, response.getPreferredValue());
                    }
                } else {
                    FontLoader.showServerErrorDialog(this);
                }
            } else {
                if (response.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                    FontLoader.showLogoutDialog(this, response.getPrimaryValue());

                } else {
                    showDetailsError(resultItems, response.getPrimaryValue());

                }
            }
        } catch (Exception e0) {
            // Any exception raised while handling the reply ends in the server error dialog.
            String[] messages = FontLoader.errorMessages;
            try {
                String message = ErrorMessages.generic;
            } catch (Exception genericError) {

            }
            FontLoader.showServerErrorDialog(this);
        }
    }

    /**
     * For the tested menu type, crdDetailsEmptyErr appears only when FontLoader.isNonEmpty rejects
     * the list and the message is null or empty; otherwise nothing is shown.
     */
    public final void showDetailsError(AccountList resultItemsValue, String responseValue) {
        try {
            // For any menu type other than the one tested here, responseValue is shown in a
            // message dialog.
            if(menuType.equalsIgnoreCase(ActionNames.encodedTable121[zeroValue])) {
                String primaryItem = AccountStrings.decodedTable74[4];
                Intent sharedIntent = Navigator.sharedIntent;
                try {
                    boolean enabled = Constants.booleanFlags[1];
                    if(!FontLoader.isNonEmpty(resultItemsValue) && (StringUtils.nullToEmpty(responseValue).isEmpty()) ) {
                        FontLoader.showTypefaceText(this, getResources().getString(R.string.crdDetailsEmptyErr));
                    }
                } catch (Exception e) {
                    String[] messages = FontLoader.errorMessages;
                    String message = ErrorMessages.generic;
                }
            }else{
                FontLoader.showSuccessDialog(this,responseValue);
            }
        }catch (Exception e){

        }
    }

    /**
     * Records the list before rendering; onCreate passes booleanFlags[1] as globalSearch and
     * filterItems passes booleanFlags[0], while all other options are fixed constants.
     */
    public final void displayList(ArrayList itemList, boolean globalSearch){
        try {
            currentItems = itemList;
            int secondaryValue = Constants.extraIntValues[0];
            FontLoader.setupTransactionList(recyclerList,
                    itemList,
                    Constants.booleanFlags[0],
                    Constants.booleanFlags[0],
                    Constants.booleanFlags[0],
                    Constants.intValues[1],
                    Constants.booleanFlags[1],
                    globalSearch,
                    this
            );
        }catch (Exception e){
            String[] messages = FontLoader.errorMessages;
            try {
                String message = ErrorMessages.generic;
            } catch (Exception genericError) {

            }
        }
    }

    /**
     * menuType is set before the request so that accept can branch on it; when the network is
     * unusable only the network error shows and no request is sent, though menuType has still
     * changed.
     */
    public final void loadMenu(String menuName) {
        try{
            menuType = menuName;
            menuRequest = menuFactory.fetchSync(this, menuName);
            if (FontLoader.isNetworkUsable(this)) {
                // A new ProgressDialog2 is needed for each request, and its activity and callback
                // are assigned before execute so that the reply reaches accept.
                progressDial0g = new ProgressDialog2(1);
                progressDial0g.activity = this;
                progressDial0g.callback = this;
                progressDial0g.execute(RequestParams.toJsonString(menuRequest));
            } else {
                FontLoader.showNetworkError(this);
            }
        }catch (Exception mld){
            mld.getStackTrace();
        }
    }

    /**
     * Empty text shows allItems itself rather than a copy; a null text throws inside the try and
     * leaves the list unchanged.
     */
    public final void filterItems(String text) {
        try{
            filteredItems = new ArrayList();
            if (text.length() == 0) {
                filteredItems = allItems;
            } else {
                for (ListItem item : (ArrayList<ListItem>) allItems) {
                    // Only the title is lowercased with the default locale, and the text is used
                    // as given, so "bill" matches "Pay Bill" but "Bill" matches no title.
                    if (item.title.toLowerCase(Locale.getDefault()).contains(text)) {
                        filteredItems.add(item);
                    }
                }
            }
            boolean globalSearch = Constants.booleanFlags[0];
            displayList(filteredItems, globalSearch);
        }catch (Exception e){

        }
    }

    /**
     * Back always goes to the dashboard instead of the default finish, and the superclass method
     * is not called.
     */
    @Override
    public final void onBackPressed() {
        try{
            Navigator.startDashboard(this);
        }catch (Exception e){

        }
    }

    @Override
    public void onClick(View view) {
        try{
            // Only the header back button is handled, and it does the same as the back key.
            if(view.getId() == R.id.hdrBack){
                Navigator.startDashboard(this);
            }
        }catch (Exception e){

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ourserviceslistrecygridlay);

        try{
            ImageView headerBack = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            menusHeaderTitle = findViewById(R.id.menusHeaderTitle);
            searchEditText = findViewById(R.id.edtDetailsSearch);
            recyclerList = findViewById(R.id.comRecyList);
            LinearLayout footer = findViewById(R.id.ftrLay);

            headerBack.setOnClickListener(this);
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            titleTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[1]);
            bodyTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[2]);
            FontLoader.loadTypeface(this, Constants.fontKeys[7]);
            FontLoader.loadTypeface(this, Constants.fontKeys[6]);

            // The resource title replaces the decoded default held in titleString.
            titleString = getResources().getString(R.string.quickServOne);

            headerTitle.setTypeface(titleTypeface);
            headerTitle.setText(titleString);
            menusHeaderTitle.setTypeface(bodyTypeface);
            searchEditText.setTypeface(bodyTypeface);
            searchEditText.setVisibility(View.VISIBLE);

            String[] labels = getResources().getStringArray(R.array.ourServMenusArray);

            // Menu entries pair the ourServMenusArray labels with the transfer icon group; this
            // full list is what filterItems later narrows.
            allItems = ListUtil.buildFilteredOptions(
                    labels,
                    IconGroups.allTransferIcons,
                    Constants.stringKeys[2],
                    Constants.booleanFlags[1],
                    Constants.booleanFlags[0],
                    this
            );

            displayList(allItems, Constants.booleanFlags[1]);

            // Item touches are passed to an ActionCallback built with the code 22 and this
            // activity.
            recyclerList.addOnItemTouchListener(
                    new ItemClickListener(
                            this,
                            new ActionCallback(22, this)
                    )
            );

            // Attached last, after allItems is populated, since filterItems reads that list.
            searchEditText.addTextChangedListener(searchWatcher);

        }catch (Exception e){
            String[] messages = FontLoader.errorMessages;
            try{
                String message = ErrorMessages.generic;
            }catch (Exception genericError){

            }
        }
    }
}
