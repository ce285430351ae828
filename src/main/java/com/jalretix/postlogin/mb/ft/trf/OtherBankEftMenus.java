/*
 * Hosts the tabbed other-bank EFT screen, with a source account picker above the tab content.
 * onCreate binds the views, loads fonts and launch extras, fills the source account spinner and
 * then calls setupTabs, which selects and renders the first tab before attaching a
 * ResultDispatcher for later changes. For the first menu code, showTabScreen builds no screen
 * itself. Instead, submitTransfer posts a request through a NetworkTask whose callback is this
 * activity, and accept runs the reply through a chain of status checks. That chain opens the bank
 * transfer fragment, a message, or an error, update or logout dialog. Other tabs open a payment
 * form from intent extras or show a message dialog.
 */
package com.jalretix.postlogin.mb.ft.trf;

import app.core.DiagnosticInfo;
import app.core.JsonObject;
import app.core.DropdownHelper;
import app.core.OtherBankTransferFragment;
import app.core.BillerRegistry;
import app.core.EmptyStateFragment;
import app.core.ContainingDeclaration;
import app.core.StringCallback;
import app.core.DialogUtils;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.NetworkTask;
import app.core.AccountDataHelper;
import app.core.StringKeys;
import app.core.ConfigLoader;
import app.core.ActivityNavigator;
import app.core.StringConstants;
import app.core.AppConstants2;
import app.core.ResultDispatcher;
import app.core.ResourceKeys;
import app.core.PaymentFormPresenter;
import app.core.TimedActivity;
import app.core.ParseUtils;
import app.core.BracketedList;
import app.core.StringDecoder;
import app.core.RemoteMessageData;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class OtherBankEftMenus extends TimedActivity implements StringCallback, View.OnClickListener {

    public TabLayout tabMenus;
    public FrameLayout screenFrame;
    public String screenTitle=StringDecoder.decode(-220258592530113L),menuCode,menuLabel,accountNumber;
    public boolean launchedFromHome=ResourceKeys.boolFlags[1];
    /**
     * Initial list; showTabScreen replaces it from the accounts extra whenever a tab other than
     * the first is shown.
     */
    public BracketedList accountData =BillerRegistry.decodeList(-220280067366593L);
    /**
     * Bank list read from the latest reply in accept and handed to OtherBankTransferFragment.
     */
    public BracketedList beneficiaryData=new BracketedList();
    public String[] menuNames,menuItems;
    public ArrayList tabItems;
    /**
     * Kept as a field because accept must dismiss this task's progress dialog; it is assigned only
     * when a request is actually sent.
     */
    public NetworkTask dialogHelper;
    public Typeface regularFont,boldFont;
    public TextView titleView,headerTitle;
    public LinearLayout srcDetailsLayout; public TextView srcAccountLabel,availBalanceView,accBalanceView;
    public MaterialAutoCompleteTextView srcAccountSpinner;
    /**
     * Parsed form of the latest reply, replaced on every accept call.
     */
    public ConfigLoader transferResponse;
    /**
     * Rebuilt on each submitTransfer call from requestBuilder before the two extra parameters are
     * added.
     */
    public JsonObject requestParams = new JsonObject();
    public final RemoteMessageData requestBuilder = new RemoteMessageData();
    public final String tagName;
    public static final int DEFAULT_TAB=0;

    public OtherBankEftMenus(){
        StringDecoder.decode(-220254297562817L);
        StringDecoder.decode(-220262887497409L);
        StringDecoder.decode(-220267182464705L);
        menuCode=
         StringDecoder.decode(-220271477432001L);
        menuLabel=StringDecoder.decode(-220275772399297L);
        int defaultIndex=ResourceKeys.intFlags[0];
        new BracketedList();
        new BracketedList();
        StringDecoder.decode(-220284362333889L);
        StringDecoder.decode(-220288657301185L);
        accountNumber=StringDecoder.decode(-220292952268481L);
        StringDecoder.decode(-220297247235777L);
        tagName=StringDecoder.decode(-220301542203073L);
    }

    //Menu Tabs and their actions
    public final void setupTabs() {
        try {
            menuNames = getResources().getStringArray(R.array.ftSubMenusArray);
            ArrayList<String> list = new ArrayList<>();
            tabItems = AccountDataHelper.buildListItems(menuNames, null, ResourceKeys.listOptions[2], ResourceKeys.boolFlags[1]);
            DialogUtils.setupTabs(tabMenus,tabItems,boldFont,this);
            // If no tabs were built, this throws and the catch stops setup with nothing shown and
            // no listener attached.
            tabMenus.getTabAt(DEFAULT_TAB).select();
            int selectedTabPosition=tabMenus.getSelectedTabPosition();

            if (selectedTabPosition==DEFAULT_TAB) {
                // Rendered directly because the listener added below never hears this earlier
                // selection.
                showTabScreen(selectedTabPosition);
            }

            // Later tab changes go to ResultDispatcher with code 11.
            tabMenus.addOnTabSelectedListener(new ResultDispatcher(this,11));
        } catch (Exception e) {
        }
    }

    public final void showTabScreen(int tabItemIndex) {
        try {
            menuItems = StringConstants.encodedStrings26;
            menuLabel =((DiagnosticInfo) tabItems.get(tabItemIndex)).title;
            menuCode=((DiagnosticInfo) tabItems.get(tabItemIndex)).code;
            // Old tab content is removed first; a reply that arrives later can still open a
            // fragment through accept.
            screenFrame.removeAllViews();

            // Content is produced only when checkAccessPermission returns false for the tab's
            // code.
            if (!AccountDataHelper.checkAccessPermission(this, menuCode)) {
                // The first encodedStrings26 entry selects the network-backed tab. The flag value
                // set below is the reverse of the one the other tabs set.
                if (menuCode.equalsIgnoreCase(menuItems[0])) {
                    AppConstants2.featureFlag32=ResourceKeys.boolFlags[1];
                    // Nothing is shown at this point; this tab's screen appears only after accept
                    // handles the reply.
                    submitTransfer(StringTables.encodedTable004[0]);
                }
                else {
                    AppConstants2.featureFlag32=ResourceKeys.boolFlags[0];
                    accountData=ParseUtils.parseObject(ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,ResourceKeys.extraAccountsKey)));
                    accountNumber=ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,ResourceKeys.extraMessageKey));

                    // An absent or empty message extra is replaced by the beneficiaryDataEmptyErr
                    // string, so the dialog below shows that text instead of an empty one.
                    if(ParseUtils.nullToEmpty(accountNumber).isEmpty()){
                        accountNumber=getResources().getString(R.string.beneficiaryDataEmptyErr);
                    }

                    if(DialogUtils.isNonEmpty(accountData)) {
                        // The form receives the source account spinner bound in onCreate.
                        new PaymentFormPresenter().initFromIntent(srcAccountSpinner,this);

                    } else {
                        DialogUtils.showMessageDialog(this,accountNumber, StringDecoder.decode(-220305837170369L), StringTables2.serviceCodes[1],tagName,ResourceKeys.dialogOptions[0], ResourceKeys.boolFlags[1]);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    //Send Other Bank Eft request with params retrieved
    public final void submitTransfer(String account_number) {
        try {
            // fetchSync supplies the base parameters for the given account. The put calls then add
            // a service code, formed by joining serviceCodes[1] with serviceSuffixes[1], and one
            // fixed value.
            requestParams = this.requestBuilder.fetchSync(this,account_number);
            requestParams.put(StringTables2.paramNames[3], StringTables2.serviceCodes[1]+StringTables2.serviceSuffixes[1]);
            requestParams.put(StringTables2.paramNames[4],StringTables.encodedTable069[1]);

            // When the network is not usable, only an error is shown; no task is created and no
            // request is sent, so no reply from this call reaches accept.
            if (DialogUtils.isNetworkUsable(this)) {
                this.dialogHelper = new NetworkTask(1);
                this.dialogHelper.activity = this;
                // Setting callback to this activity is what routes the server reply to accept.
                this.dialogHelper.callback = this;
                NetworkTask networkTask = this.dialogHelper;
                networkTask.send(JsonObject.toJsonString(this.requestParams));
            } else {
                DialogUtils.showNetworkError(this);
            }

               } catch (Exception e) {
        }
    }

    @Override
    public final void accept(String response) {
        try {
            // Dismissed before any branch so the progress dialog closes whatever the reply is.
            this.dialogHelper.progressDialog.dismiss();
            // A null or empty reply counts as a server error.
            if (ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
            } else {
                // A reply equal to stringKey1 is treated as a timeout and is not parsed.
                if (response.equalsIgnoreCase(StringKeys.stringKey1)){
                    DialogUtils.showTimeoutError(this);
                }
                else{
                    this.transferResponse=new ConfigLoader(this,response);

                    // If both the primary and tertiary values are empty, the reply carried nothing
                    // usable.
                    if (ParseUtils.nullToEmpty(this.transferResponse.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(this.transferResponse.getTertiaryValue()).length() == 0){
                        DialogUtils.showServerErrorDialog(this);
                    } else {
                        // A tertiary value matching stringKey21 starts an app update using the
                        // primary value; this is checked before any transfer data is read. If
                        // getTertiaryValue returns null here, the call throws and the catch shows
                        // a server error.
                        if (this.transferResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)){
                            DialogUtils.launchApplicationUpdate(this,this.transferResponse.getPrimaryValue());
                        }else{
                            // Success needs a non-empty default value and an empty secondary
                            // value; any other combination falls through to the secondary-value
                            // checks below.
                            if (this.transferResponse.getDefaultValue().length() != 0 && this.transferResponse.getSecondaryValue().length() == 0){
                                // The preferred value must also be non-empty; otherwise the reply
                                // is treated as a server error.
                                if (this.transferResponse.getPreferredValue().length() != 0) {
                                    this.beneficiaryData=this.transferResponse.getItems(ResourceKeys.bankListKey);
                                    // Only a default value equal to stringKey4 leads to the bank
                                    // transfer fragment; any other default value shows the
                                    // preferred value as a message. For example, a default of
                                    // stringKey4, an empty secondary value, a non-empty preferred
                                    // value and a non-empty bank list open
                                    // OtherBankTransferFragment.
                                    if (this.transferResponse.getDefaultValue().equals(StringKeys.stringKey4)){

                                        if (DialogUtils.isNonEmpty(this.beneficiaryData)){
                                            // The fragment receives the bank list, the source
                                            // account spinner and the value under
                                            // selectedValueKey, and takes the current tab label as
                                            // its title.
                                            DialogUtils.replaceFragment(new OtherBankTransferFragment(this.beneficiaryData,this.srcAccountSpinner,this.transferResponse.findValue(ResourceKeys.selectedValueKey)),menuLabel,this);
                                        } else {
                                            showMessage(getResources().getString(R.string.bankEmptyErr));
                                        }

                                    }else{
                                        showMessage(this.transferResponse.getPreferredValue());
                                    }

                                }
                                else {
                                    DialogUtils.showServerErrorDialog(this);
                                }
                            }else{
                                // A secondary value of stringKey19 shows the logout dialog with
                                // the primary value. Any other secondary value, or an empty
                                // default value, shows the primary value as a plain message.
                                if (this.transferResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)){
                                    DialogUtils.showLogoutDialog(this,this.transferResponse.getPrimaryValue());
                                }else{
                                    showMessage(this.transferResponse.getPrimaryValue());
                                }

                           }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
            // Any exception during parsing or branching ends in the same server error dialog.
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * Shows text by replacing the content with an EmptyStateFragment titled with the current tab
     * label; it is used both for server messages and for local errors.
     */
    public final void showMessage(String message){
        try{
            EmptyStateFragment fragment=new EmptyStateFragment(message, StringDecoder.decode(-220310132137665L));
                   DialogUtils.replaceFragment(fragment,menuLabel,this);
        } catch (Exception e) {
        }

    }

    @Override
    public final void onBackPressed() {
        try {
            // Follows the same rule as the header back button: go to the dashboard when opened
            // from home, otherwise finish.
            if (launchedFromHome) {
                ActivityNavigator.startDashboard ( this);
            } else {
                finish();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.hdrBack) {
                try {
                    if (launchedFromHome) {
                        ActivityNavigator.startDashboard ( this);
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                }
            }
        }catch (Exception e){
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so app setup happens before the activity initializes.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonhdrtabmenuswithfrmlay);

        try {
            ImageView hdrBackView = findViewById(R.id.hdrBack);
            titleView = findViewById(R.id.hdrTitle);
            LinearLayout recentTrxDetailsLayout=findViewById(R.id.recentTrxDetailsLay);
            headerTitle = findViewById(R.id.frmHeaderTitle);
            tabMenus=findViewById(R.id.tabMenusLay);
            screenFrame=findViewById(R.id.screenFrameLay);
            srcAccountLabel =findViewById(R.id.tvSrcAcc);
            srcAccountSpinner = findViewById(R.id.autoComSrcAccsSpin);
            srcDetailsLayout=findViewById(R.id.srcDetailsLay);
            availBalanceView = findViewById(R.id.tvAvailBal);
            accBalanceView = findViewById(R.id.tvAccBalance);
            LinearLayout footer = findViewById(R.id.ftrLay);
            // Only the header back view uses this activity as its click listener.
            findViewById(R.id.hdrBack).setOnClickListener(this);
        } catch (Exception e) {
            // A failed binding is printed and startup continues; a view left null makes the next
            // block throw before setupTabs runs.
            e.printStackTrace();
        }

        try {
            Typeface customFont = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[1]);
            regularFont = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[2]);
            customFont = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[5]);
            boldFont =DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[7]);
            customFont = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[6]);

            // Replaces the field default with the launch extra; back handling reads it.
            launchedFromHome = DialogUtils.getBooleanExtraValue(this,ResourceKeys.fromHomeKey);
            int loyaltyBalance = DialogUtils.getIntExtraValue(this, ResourceKeys.intExtraKey);
            String routeItem =DialogUtils.getExtraString(this,ResourceKeys.routeItemKey);

            screenTitle =getResources().getString(R.string.othBankefttitle);

            String beneficiary_Title=getResources().getString(R.string.savBen);

            titleView.setTypeface(regularFont);
            titleView.setText(screenTitle);
            headerTitle.setTypeface(regularFont);
            headerTitle.setVisibility(View.GONE);

           String storedLocalValue= ParseUtils.nullToEmpty(DialogUtils.loadStoredValue(this, ResourceKeys.storedValueKey));

            srcAccountLabel.setTypeface(regularFont);
            srcAccountSpinner.setTypeface(regularFont);
            availBalanceView.setTypeface(regularFont);
            accBalanceView.setTypeface(boldFont);
            // Source accounts are prepared before setupTabs because both the first tab's reply
            // path and the payment form take srcAccountSpinner.
            DropdownHelper.loadCachedValues(srcAccountSpinner, availBalanceView, this);
            new ContainingDeclaration(6).setupSourceAccounts(srcDetailsLayout,srcAccountSpinner,this);

            // Runs last, so the fonts, title and source account views exist before the first tab
            // is shown and its request is sent.
            setupTabs();

        } catch (Exception e) {
        }

    }

}
