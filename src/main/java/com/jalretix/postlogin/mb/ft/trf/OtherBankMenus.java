/*
 * Runs the other-bank transfer screen: a header, a source-account dropdown with balance text, a
 * tab strip of transfer sub-menus, and a frame whose content is swapped per tab. onCreate binds
 * the views, fonts and intent extras, then calls setupTabs, which builds the tab items and selects
 * the first through selectMenu. For the first menu code, selectMenu starts a request in
 * sendRequest; the reply arrives through accept, which fills the frame with a CropActivity
 * fragment built from two returned lists or with an EmptyStateFragment carrying a message. Other
 * menu codes read a beneficiary from the launching intent instead, and isBackToHome decides where
 * back navigation goes.
 */
package com.jalretix.postlogin.mb.ft.trf;

import app.core.ActivityNavigator;
import app.core.AccountDataHelper;
import app.core.AppConstants2;
import app.core.AppState;
import app.core.Defaults;
import app.core.BracketedList;
import app.core.ContainingDeclaration;
import app.core.CropActivity;
import app.core.DialogUtils;
import app.core.DiagnosticInfo;
import app.core.DropdownHelper;
import app.core.EmptyStateFragment;
import app.core.JsonObject;
import app.core.PaymentFormPresenter;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.ResourceKeys;
import app.core.ResponseParser;
import app.core.ResultDispatcher;
import app.core.StringCallback;
import app.core.StringConstants;
import app.core.StringDecoder;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.TimedActivity;
import app.core.ParseUtils;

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

/**
 * Activity that manages Funds Transfer to Other Banks
 * 
 * @category Class
 */
public class OtherBankMenus extends TimedActivity implements View.OnClickListener, StringCallback {

    /**
     * Starts from ResourceKeys.flags[1] and is overwritten in onCreate from the intent extra; both
     * the header back click and onBackPressed branch on it to open the dashboard or just finish.
     */
    public boolean isBackToHome;
    public Typeface labelFont, valueFont;
    /**
     * Created anew for each request in sendRequest; accept dismisses its progressDialog, so accept
     * relies on sendRequest having run first, and any exception there falls into its catch.
     */
    public ProgressDialog2 networkTask;
    public ResponseParser responseParser;
    public String[] menuCodes, subMenuTitles;
    public ArrayList menuItems;
    /**
     * requestTag holds the title of the selected tab item and is the tag given to every fragment
     * placed in the frame; selectedMenuKey holds that item's code, matched against menuCodes[0] to
     * pick the request path.
     */
    public String bankTitle, selectedMenuKey, requestTag;
    /**
     * beneficiaryAccount is parsed from an intent extra in selectMenu; sourceAccount receives the
     * response list under beneficiaryListKey and destinationAccount the list under sourceListKey
     * in accept.
     */
    public BracketedList beneficiaryAccount, sourceAccount, destinationAccount;
    public LinearLayout sourceDetailsLayout;
    public TextView headerTitle, formHeaderTitle, sourceAccountText, availableBalanceText,
            accountBalanceText;
    public FrameLayout screenFrame;
    public MaterialAutoCompleteTextView sourceAccountSpinner;
    public TabLayout tabLayout;
    public String beneficiaryName;
    /**
     * Replaced on every sendRequest by the base parameters from httpClient.fetchSync, so keys
     * added by an earlier request do not carry over.
     */
    public JsonObject requestParams;
    public final RequestBuilder2 httpClient;
    public final String errorTitle;

    /**
     * Sets starting values; bankTitle is replaced in onCreate, and requestTag, selectedMenuKey and
     * beneficiaryName in selectMenu, while errorTitle keeps its value and is used as the dialog
     * title when no beneficiary account is present.
     */
    public OtherBankMenus() {
        StringDecoder.decodeString(-220314427104961L);
        bankTitle = StringDecoder.decodeString(-220318722072257L);
        StringDecoder.decodeString(-220323017039553L);
        StringDecoder.decodeString(-220327312006849L);
        selectedMenuKey = StringDecoder.decodeString(-220331606974145L);
        requestTag = StringDecoder.decodeString(-220335901941441L);
        isBackToHome = ResourceKeys.flags[1];
        int initialPosition = ResourceKeys.numbers[0];
        beneficiaryAccount = new BracketedList();
        sourceAccount = new BracketedList();
        destinationAccount = new BracketedList();
        new BracketedList();
        StringDecoder.decodeString(-220340196908737L);
        StringDecoder.decodeString(-220344491876033L);
        beneficiaryName = StringDecoder.decodeString(-220348786843329L);
        requestParams = new JsonObject();
        httpClient = new RequestBuilder2();
        StringDecoder.decodeString(-220353081810625L);
        errorTitle = StringDecoder.decodeString(-220357376777921L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonhdrtabmenuswithfrmlay);

        // View lookup has its own try, so a failure is printed and onCreate still runs the second
        // block, which then works with whichever fields were found.
        try {
            ImageView backImageView;

            backImageView = (ImageView) findViewById(R.id.hdrBack);
            headerTitle = (TextView) findViewById(R.id.hdrTitle);

            LinearLayout recentTrxDetailsLayout = (LinearLayout) findViewById(R.id.recentTrxDetailsLay);

            formHeaderTitle = (TextView) findViewById(R.id.frmHeaderTitle);

            tabLayout = (TabLayout) findViewById(R.id.tabMenusLay);

            screenFrame = (FrameLayout) findViewById(R.id.screenFrameLay);

            sourceAccountText = (TextView) findViewById(R.id.tvSrcAcc);
            sourceAccountSpinner = (MaterialAutoCompleteTextView) findViewById(R.id.autoComSrcAccsSpin);
            sourceDetailsLayout = (LinearLayout) findViewById(R.id.srcDetailsLay);
            availableBalanceText = (TextView) findViewById(R.id.tvAvailBal);
            accountBalanceText = (TextView) findViewById(R.id.tvAccBalance);

            LinearLayout footerLayout = (LinearLayout) findViewById(R.id.ftrLay);

            findViewById(R.id.hdrBack).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Fonts
            DialogUtils
                    .loadTypeface(this, ResourceKeys.typefaceKeys[1]);
            labelFont = DialogUtils
                    .loadTypeface(this, ResourceKeys.typefaceKeys[2]);
            DialogUtils
                    .loadTypeface(this, ResourceKeys.typefaceKeys[5]);
            valueFont = DialogUtils
                    .loadTypeface(this, ResourceKeys.typefaceKeys[7]);
            DialogUtils
                    .loadTypeface(this, ResourceKeys.typefaceKeys[6]);

            // Extra values
            isBackToHome = DialogUtils.getBooleanExtraValue(this,
                    ResourceKeys.backToHomeKey);
            DialogUtils.getIntExtraValue(this,
                    ResourceKeys.intExtraKey);

            // Replaces the constructor default with the RTGS title resource, then shows it in the
            // header.
            bankTitle = getResources().getString(R.string.othBankrtgstitle);
            getResources().getString(R.string.savBen);

            headerTitle.setTypeface(labelFont);
            headerTitle.setText(bankTitle);

            formHeaderTitle.setTypeface(labelFont);
            formHeaderTitle
                    .setVisibility(View.GONE);

            ParseUtils
                    .nullToEmpty(DialogUtils
                            .loadStoredValue(
                                    this, ResourceKeys.storedValueKey));

            sourceAccountText.setTypeface(labelFont);
            sourceAccountSpinner.setTypeface(labelFont);

            availableBalanceText.setTypeface(labelFont);
            accountBalanceText.setTypeface(valueFont);

            // The source-account dropdown and available-balance text are handed to DropdownHelper,
            // and the details layout is then bound to the same dropdown, before any tab can load a
            // form that reads the dropdown.
            DropdownHelper.loadCachedValues(sourceAccountSpinner,
                    availableBalanceText, this);
            new ContainingDeclaration(6).bindViews(sourceDetailsLayout, sourceAccountSpinner, this);

            // Called last because it can trigger selectMenu and a network request, which need the
            // views and fonts set above.
            setupTabs();
        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String message = AppState.lastMessage;
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Builds tab items from the ftSubMenusArray resource; selectMenu later casts each item to
     * DiagnosticInfo to read its title and code.
     */
    public final void setupTabs() {
        try {
            subMenuTitles = getResources().getStringArray(R.array.ftSubMenusArray);

            new ArrayList<>();
            menuItems = AccountDataHelper.buildListItems(subMenuTitles,
                    null, ResourceKeys.optionKeys[2],
                    ResourceKeys.flags[1]);

            DialogUtils.setupTabs(tabLayout, menuItems, valueFont, this);

            // The first tab is selected before the listener is attached, so this selection does
            // not reach the listener and selectMenu is called directly instead; with no tabs,
            // getTabAt returns null and the catch ends setup.
            tabLayout.getTabAt(0).select();
            
            int position = tabLayout.getSelectedTabPosition();
            if (position == 0) {
                selectMenu(position);
            }

            // Only later tab changes go through ResultDispatcher, created with kind 12 and this
            // activity.
            tabLayout.addOnTabSelectedListener(new ResultDispatcher(this, 12));
        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String message = AppState.lastMessage;
            } catch (Exception ex) {
            }
        }
    }

    /**
     * position indexes menuItems, which has the same order as the tabs built in setupTabs.
     */
    public final void selectMenu(int position) {
        try {
            requestTag = ((DiagnosticInfo) menuItems.get(position)).title;
            selectedMenuKey = ((DiagnosticInfo) menuItems.get(position)).code;

            menuCodes = StringConstants.encodedStrings26;
            // The frame is cleared before the access check, so a menu that is refused leaves the
            // frame empty.
            screenFrame.removeAllViews();

            // When checkAccessPermission returns true, nothing is shown or sent for this menu.
            if (AccountDataHelper.checkAccessPermission(this, selectedMenuKey)) {
                return;
            }

            // The first menu code sets featureFlag32 to flags[0] and fetches data with
            // operationCodes[0]; every other code sets flags[1] and builds its form from intent
            // extras.
            if (selectedMenuKey.equalsIgnoreCase(menuCodes[0])) {
                Defaults.featureFlag32 = ResourceKeys.flags[0];
                sendRequest(StringTables.operationCodes[0]);
            } else {
                Defaults.featureFlag32 = ResourceKeys.flags[1];

                // A missing extra becomes an empty string before parsing, so parseObject never
                // receives null from here.
                String beneficiaryData = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,
                                ResourceKeys.beneficiaryAccountKey));
                beneficiaryAccount = ParseUtils
                        .parseObject(beneficiaryData);
                beneficiaryName = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,
                                ResourceKeys.beneficiaryNameKey));
                
                // An empty name is replaced by the beneficiary-data error text; the same field is
                // the dialog message below whenever the parsed account is empty.
                if (ParseUtils.nullToEmpty(beneficiaryName).isEmpty()) {
                    beneficiaryName = getResources().getString(R.string.beneficiaryDataEmptyErr);
                }

                // A non-empty parsed account lets PaymentFormPresenter set up the form from the
                // intent and the source dropdown; otherwise a message dialog with errorTitle is
                // shown.
                if (DialogUtils.isNonEmpty(beneficiaryAccount)) {
                    new PaymentFormPresenter().initFromIntent(sourceAccountSpinner, this);
                } else {
                    DialogUtils.showMessageDialog(this, beneficiaryName,
                            StringDecoder.decodeString(-220361671745217L),
                            StringTables2.requestValues[1], errorTitle,
                            ResourceKeys.dialogKeys[0], ResourceKeys.flags[1]);
                }
            }
        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String message = AppState.lastMessage;
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Shows a message inside the frame as an EmptyStateFragment, tagged with requestTag so it
     * replaces whatever the current tab had shown.
     */
    public final void displayErrorInFragment(String message) {
        try {
            EmptyStateFragment emptyFragment = new EmptyStateFragment(message,
                    StringDecoder.decodeString(-220365966712513L));
            DialogUtils.replaceFragment(emptyFragment, requestTag, this);
        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String lastMessage = AppState.lastMessage;
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Adds two fixed entries to the base parameters for the operation, then checks the network;
     * with no usable network an error is shown and no task starts, so accept is not called.
     */
    public final void sendRequest(String operation) {
        try {
            requestParams = httpClient.fetchSync(this, operation);
            String[] requestKeys = StringTables2.requestKeys;
            requestParams.put(requestKeys[3],
                    StringTables2.requestValues[1]
                            + StringTables2.requestSuffixes[0]);
            requestParams.put(requestKeys[4],
                    StringTables.channelValues[0]);

            if (!DialogUtils.isNetworkUsable(this)) {
                DialogUtils.showNetworkError(this);
                return;
            }

            // The task keeps this activity as both its host and its callback, so the response
            // string comes back through accept.
            networkTask = new ProgressDialog2(1);
            networkTask.activity = this;
            networkTask.callback = this;
            networkTask.execute(JsonObject.toJsonString(requestParams));
        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String message = AppState.lastMessage;
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Checks in order: empty reply or timeout marker, both primary and tertiary values empty,
     * update-required tertiary value, then success versus error. For example, a non-empty default
     * value equal to AppConstants2.status, an empty secondary value, a non-empty preferred value
     * and a non-empty list under beneficiaryListKey produces the CropActivity fragment.
     */
    @Override
    public final void accept(String result) {
        try {
            networkTask.progressDialog.dismiss();

            if (ParseUtils.nullToEmpty(result).isEmpty()
                    || ParseUtils.nullToEmpty(result).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }

            if (result.equalsIgnoreCase(AppConstants2.timeout)) {
                DialogUtils.showTimeoutError(this);
            } else {
                responseParser = new ResponseParser(this, result);

                if (ParseUtils.nullToEmpty(responseParser.getPrimaryValue()).length() == 0
                        && ParseUtils.nullToEmpty(responseParser.getTertiaryValue()).length() == 0) {
                    DialogUtils.showServerErrorDialog(this);
                    return;
                }

                // A tertiary value equal to AppConstants2.primaryKey starts an application update,
                // with the primary value passed along, and stops there.
                if (responseParser.getTertiaryValue()
                        .equalsIgnoreCase(AppConstants2.primaryKey)) {
                    DialogUtils.launchApplicationUpdate(this, responseParser.getPrimaryValue());
                    return;
                }

                // The success path needs a default value and no secondary value; inside it, an
                // empty preferred value is treated as a server error.
                if (responseParser.getDefaultValue().length() != 0 && responseParser.getSecondaryValue().length() == 0) {
                    if (responseParser.getPreferredValue().length() == 0) {
                        DialogUtils.showServerErrorDialog(this);
                        return;
                    }

                    sourceAccount = responseParser.getItems(ResourceKeys.beneficiaryListKey);
                    destinationAccount = responseParser.getItems(ResourceKeys.sourceListKey);
                    
                    // The formatted destination list is saved under listNameKey before the status
                    // branch, so it is stored even when an error message is shown next.
                    ResourceKeys.saveValue(this, ResourceKeys.listNameKey,
                            BracketedList.formatList(destinationAccount));

                    // A status match with an empty source list shows the bank-empty error; a
                    // default value other than status shows the preferred value as the message.
                    if (responseParser.getDefaultValue().equals(AppConstants2.status)) {
                        if (DialogUtils.isNonEmpty(sourceAccount)) {
                            CropActivity frag = new CropActivity(sourceAccount,
                                    destinationAccount, responseParser.findValue(ResourceKeys.bankKey), sourceAccountSpinner);
                            DialogUtils.replaceFragment(frag, requestTag, this);
                        } else {
                            String errorMsg = getResources().getString(R.string.bankEmptyErr);
                            displayErrorInFragment(errorMsg);
                        }
                    } else {
                        displayErrorInFragment(responseParser.getPreferredValue());
                    }
                } else {
                    // On the error path, a secondary value equal to logoutCode opens the logout
                    // dialog; any other value shows the primary value in the frame.
                    if (responseParser.getSecondaryValue().equalsIgnoreCase(AppConstants2.logoutCode)) {
                        DialogUtils.showLogoutDialog(this, responseParser.getPrimaryValue());
                    } else {
                        displayErrorInFragment(responseParser.getPrimaryValue());
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while handling the reply, including a null networkTask, ends in the
            // server error dialog.
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * The header back button applies the same isBackToHome rule as onBackPressed.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.hdrBack:
                    if (isBackToHome) {
                        ActivityNavigator.startDashboard(this);
                    } else {
                        finish();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            if (isBackToHome) {
                ActivityNavigator.startDashboard(this);
            } else {
                finish();
            }
        } catch (Exception e) {
        }
    }
}
