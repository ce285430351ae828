/*
 * Shows a PesaLink account-transfer screen with a header, a source-account picker and a tab strip,
 * and fills a frame with the content of the chosen tab. onCreate binds the views, applies
 * typefaces and reads the intent extras, then calls loadSubMenus. loadSubMenus builds the tabs and
 * loads the first one through loadMenuAt. On the first sub-menu, loadMenuAt can call sendRequest,
 * which posts JSON through a ProgressDialog2 task whose reply comes back to accept. accept parses
 * the reply into parsedResponse and srcAccountsList and shows either a TransferFormFragment or a
 * message through showMessage. Other sub-menus use beneficiary data from the intent as in the
 * mobile variant. networkTask, requestParams and selectedMenuCode are shared between these steps,
 * so a request must be sent before its reply is handled.
 */
package com.jalretix.postlogin.mb.ft.trf;

import app.core.BracketedList;
import app.core.DiagnosticInfo;
import app.core.SpinnerHelper;
import app.core.TransferFormFragment;
import app.core.EmptyStateFragment;
import app.core.ContainingDeclaration;
import app.core.ResponseListener;
import app.core.FontLoader;
import app.core.ActionNames;
import app.core.AccountStrings;
import app.core.ProgressDialog2;
import app.core.ListUtil;
import app.core.ResponseCodes;
import app.core.ResponseParser;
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
import app.core.RequestBuilder2;
import app.core.RequestParams;

import android.content.res.Resources;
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
import java.util.Objects;

/**
 * Activity hosting the tabbed sub-menus for PesaLink account transfers.
 */
public class PesaLinkTransferMenus extends BaseActivity2 implements ResponseListener, View.OnClickListener{

    public static final int defaultTabIndex;

    /* ================================================================
     * INSTANCE FIELDS
     * ================================================================ */
    public TextView frmHeaderTitle;
    public TabLayout tabMenus;
    public FrameLayout screenFrame;
    public LinearLayout srcDetails;
    public MaterialAutoCompleteTextView srcAccountsSpinner;
    public TextView srcAccountLabel;
    public TextView availableBalance;
    public TextView accountBalance;
    public String[] menuNames;
    public ArrayList tabItems;
    public TextView headerTitle;
    public Typeface balanceTypeface;
    /**
     * Set by accept for each non-empty reply that is not a timeout. Later checks in accept read
     * its values in a fixed order.
     */
    public ResponseParser parsedResponse;
    /**
     * Set by sendRequest only when the network is usable. accept dismisses its progress dialog
     * first. If accept runs with this still null, the exception is caught and the server error
     * dialog is shown.
     */
    public ProgressDialog2 networkTask;
    public Typeface titleTypeface;
    public String titleText;
    public String selectedMenuName;
    public String selectedMenuCode;
    public boolean returnToMenu;
    /**
     * Filled from the same account extra as accountNo. loadMenuAt compares it, ignoring case, with
     * AccountStrings.transferModes[0] to decide whether the first sub-menu calls the service.
     */
    public String sourceAccount;
    public AccountList beneficiary;
    /**
     * Starts as an empty BracketedList. accept replaces it with the items stored under
     * Constants.accountsListKey, and a non-empty list is handed to TransferFormFragment.
     */
    public BracketedList srcAccountsList;
    public String errorMessage;
    /**
     * Replaced on each sendRequest by the parameters from serviceClient.fetchSync, then extended
     * with the account and channel entries.
     */
    public RequestParams requestParams;
    public final RequestBuilder2 serviceClient;
    public String accountNo;

    static {
        defaultTabIndex = 0;
    }

    /**
     * Seeds default strings and creates empty beneficiary, account-list and request objects, plus
     * one RequestBuilder2 that every request of this activity reuses. onCreate later replaces
     * titleText, returnToMenu, sourceAccount and accountNo.
     */
    public PesaLinkTransferMenus() {
        StringDecoder.decode(-221087521218241L);
        titleText = StringDecoder.decode(-221091816185537L);
        StringDecoder.decode(-221096111152833L);
        StringDecoder.decode(-221100406120129L);
        selectedMenuName = StringDecoder.decode(-221104701087425L);
        selectedMenuCode = StringDecoder.decode(-221108996054721L);
        returnToMenu = Constants.booleanFlags[1];
        int tabIndex = Constants.tabIndexes[0];
        sourceAccount = StringDecoder.decode(-221113291022017L);
        beneficiary = new AccountList();
        srcAccountsList = new BracketedList();
        new AccountList();
        new AccountList();
        StringDecoder.decode(-221117585989313L);
        StringDecoder.decode(-221121880956609L);
        errorMessage = StringDecoder.decode(-221126175923905L);
        requestParams = new RequestParams();
        serviceClient = new RequestBuilder2();
        StringDecoder.decode(-221130470891201L);
        accountNo = StringDecoder.decode(-221134765858497L);
    }

    /* ================================================================
     * ACTIVITY LIFECYCLE — onCreate
     * ================================================================ */

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonhdrtabmenuswithfrmlay);
        // If binding throws, the stack trace is printed. onCreate still goes on to the typeface
        // and menu setup below.
        try {
            // Bind header and container views
            ImageView backButton = (ImageView) findViewById(R.id.hdrBack);
            headerTitle = (TextView) findViewById(R.id.hdrTitle);
            LinearLayout recentLayout = (LinearLayout) findViewById(R.id.recentTrxDetailsLay);
            frmHeaderTitle = (TextView) findViewById(R.id.frmHeaderTitle);
            tabMenus = (TabLayout) findViewById(R.id.tabMenusLay);
            screenFrame = (FrameLayout) findViewById(R.id.screenFrameLay);

            // Bind form/menu views
            srcAccountLabel = (TextView) findViewById(R.id.tvSrcAcc);
            srcAccountsSpinner = (MaterialAutoCompleteTextView) findViewById(R.id.autoComSrcAccsSpin);
            srcDetails = (LinearLayout) findViewById(R.id.srcDetailsLay);
            availableBalance = (TextView) findViewById(R.id.tvAvailBal);
            accountBalance = (TextView) findViewById(R.id.tvAccBalance);
            LinearLayout ftrLay = (LinearLayout) findViewById(R.id.ftrLay);

            findViewById(R.id.hdrBack).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Load fonts
            String[] tk = Constants.typefaceKeys;
            FontLoader.loadTypeface(this, tk[1]);
            this.titleTypeface = FontLoader.loadTypeface(this, tk[2]);
            FontLoader.loadTypeface(this, tk[5]);
            this.balanceTypeface = FontLoader.loadTypeface(this, tk[7]);
            FontLoader.loadTypeface(this, tk[6]);
            // Read incoming activity extras
            returnToMenu = FontLoader.getBooleanExtraValue(this, Constants.booleanExtraKey);
            FontLoader.getIntExtraValue(this, Constants.intExtraKey);
            // One extra feeds both fields. sourceAccount selects whether the service is called,
            // and accountNo is the value put into the request.
            accountNo = sourceAccount = FontLoader.getExtraString(this, Constants.accountExtraKey);
            titleText = getResources().getString(R.string.pesaLinkAcctitle);
            getResources().getString(R.string.savBen);

            headerTitle.setTypeface(titleTypeface);
            headerTitle.setText(titleText);
            frmHeaderTitle.setTypeface(titleTypeface);
            frmHeaderTitle.setVisibility(View.GONE);
            StringUtils.nullToEmpty(FontLoader.loadStoredValue(this, Constants.storedValueKey));

            srcAccountLabel.setTypeface(titleTypeface);
            srcAccountsSpinner.setTypeface(titleTypeface);
            availableBalance.setTypeface(titleTypeface);
            accountBalance.setTypeface(balanceTypeface);
            // Typefaces are applied first. Then SpinnerHelper receives the spinner and
            // available-balance view, and ContainingDeclaration configures srcDetails.
            SpinnerHelper.loadCachedValues(srcAccountsSpinner, availableBalance, this);
            new ContainingDeclaration(6).configure(srcDetails, srcAccountsSpinner, this);
            loadSubMenus();
        } catch (Exception e) {
            String[] messages = FontLoader.errorMessages;
            try {
                String tag = Defaults.appTag;
            } catch (Exception ignored) {
            }
        }
    }

    /* ================================================================
     * MENU SELECTION
     * ================================================================ */

    public final void loadSubMenus() {
        // Builds tabItems from the ftSubMenusArray strings and renders them as tabs. If no first
        // tab exists, requireNonNull throws and the catch swallows it, so no listener is added.
        try {
            int resId = R.array.ftSubMenusArray;
            Resources res = getResources();
            String[] array = res.getStringArray(resId);
            // Build tab item model
            ArrayList listItems = tabItems = ListUtil.buildListItems(array, null, Constants.listOptions[2],
                    Constants.booleanFlags[1]);

            FontLoader.setupTabs(tabMenus, listItems, balanceTypeface, this);
            TabLayout.Tab firstTab = tabMenus.getTabAt(0);
            Objects.requireNonNull(firstTab);
            firstTab.select();
            // load selected tab content
            int selectedInt = tabMenus.getSelectedTabPosition();
            // loadMenuAt is called here because the listener is attached only after the first tab
            // is selected.
            if (selectedInt == 0) {
                loadMenuAt(selectedInt);
            }

            // Later tab selections go through a ResultDispatcher built with this activity and the
            // value 14.
            tabMenus.addOnTabSelectedListener(new ResultDispatcher(this, 14));
        } catch (Exception e) {
            String[] messages = FontLoader.errorMessages;
            try {
                String tag = Defaults.appTag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The frame is cleared first. When ListUtil.checkAccessPermission returns true, nothing more
     * happens and the frame stays empty. Otherwise the selected name, compared with
     * subMenuNames[0] ignoring case, chooses between the beneficiary path and the service path.
     */
    public final void loadMenuAt(int position) {
        try {
            selectedMenuCode = ((DiagnosticInfo) tabItems.get(position)).code;
            selectedMenuName = ((DiagnosticInfo) tabItems.get(position)).title;
            menuNames = RequestCodes.subMenuNames;

            // Clear current menu content
            screenFrame.removeAllViews();
            // block actions if permission check recognized the menu
            if (!ListUtil.checkAccessPermission(this, selectedMenuName)) {
                // Determine menu selected
                if (!selectedMenuName.equalsIgnoreCase(menuNames[0])) {
                    // This is the beneficiary path for any sub-menu other than the first. It sets
                    // Defaults.menuFlag from booleanFlags[1], parses the beneficiary extra, and
                    // falls back to beneficiaryDataEmptyErr when the message extra is empty.
                    boolean[] flags = Constants.booleanFlags;
                    Defaults.menuFlag = flags[1];

                    // Build beneficiary model from incoming intent data
                    beneficiary = StringUtils.parseObject(StringUtils.nullToEmpty( FontLoader.getExtraString(this, Constants.beneficiaryKey)));
                    // Extract user visible message
                    if (StringUtils.nullToEmpty(errorMessage = StringUtils.nullToEmpty( FontLoader.getExtraString(this, Constants.messageKey))).isEmpty()) {
                        errorMessage = getResources().getString(R.string.beneficiaryDataEmptyErr);
                    }
                    // A non-empty beneficiary starts PaymentFormPresenter on the spinner.
                    // Otherwise a dialog shows errorMessage together with accountNo.
                    if (FontLoader.isNonEmpty(beneficiary)) {
                        new PaymentFormPresenter().initFromIntent(srcAccountsSpinner, this);
                        return;
                    }
                    // show fallback message
                    FontLoader.showMessageDialog(this, errorMessage, StringDecoder.decode(-221139060825793L), AccountStrings.dialogLabels[23], accountNo, Constants.messageStrings[0], flags[1]);
                    return;
                }
                // The first sub-menu sets Defaults.menuFlag from booleanFlags[0] before the
                // account check.
                Defaults.menuFlag = Constants.booleanFlags[0];
                // The service is called only when sourceAccount matches transferModes[0]. Any
                // other value leaves the cleared frame empty.
                if (sourceAccount.equalsIgnoreCase(AccountStrings.transferModes[0])) {
                    sendRequest(ActionNames.serviceActions[0]);
                    return;
                }
            }
        } catch (Exception e) {
            String[] messages = FontLoader.errorMessages;
            try {
                String tag = Defaults.appTag;
            } catch (Exception ignored) {
            }
        }
    }

    /* ================================================================
     * SERVICE EXECUTION
     * ================================================================ */

    public final void sendRequest(String serviceAction) {
        // Builds the request from the base parameters returned by fetchSync. It adds accountNo
        // under requestKeys[3] and channelValues[2] under requestKeys[4].
        try {
            RequestParams params = this.requestParams = serviceClient.fetchSync(this, serviceAction);
            String[] keys = AccountStrings.requestKeys;
            params.put(keys[3], accountNo);
            this.requestParams.put(keys[4], ActionNames.channelValues[2]);

            // Without a usable network, only the network error is shown. No task starts and
            // networkTask keeps its earlier value.
            if (FontLoader.isNetworkUsable(this)) {
                ProgressDialog2 task = new ProgressDialog2(1);
                networkTask = task;
                // Setting this activity as listener routes the task's reply to accept.
                task.listener = this;
                task.context = this;
                // The task sends requestParams serialised to JSON by RequestParams.toJsonString.
                task.execute(RequestParams.toJsonString(this.requestParams));
                return;
            }
            FontLoader.showNetworkError(this);
        } catch (Exception e) {
            String[] messages = FontLoader.errorMessages;
            try {
                String tag = Defaults.appTag;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void accept(String rawResponse) {
        try {
            // The progress dialog is dismissed before any check, so it closes on every reply path.
            // A failure here lands in the catch and shows the server error dialog.
            networkTask.progressDialog.dismiss();
            // Validate response presence
            if (!StringUtils.nullToEmpty(rawResponse).isEmpty() && StringUtils.nullToEmpty(rawResponse).length() != 0) {
                // Handle timeout response
                if (rawResponse.equalsIgnoreCase(ResponseCodes.timeoutCode)) {
                    // A reply equal to ResponseCodes.timeoutCode, ignoring case, shows the timeout
                    // error and is not parsed.
                    FontLoader.showTimeoutError(this);
                    return;
                }

                // Parse response data
                this.parsedResponse = new ResponseParser(this, rawResponse);
                // Ensure core response fields exist
                if (StringUtils.nullToEmpty(this.parsedResponse.getPrimaryValue()).length() == 0
                        && StringUtils.nullToEmpty(this.parsedResponse.getTertiaryValue()).length() == 0) {
                    // The server error dialog appears only when both the primary and the tertiary
                    // values are empty.
                    FontLoader.showServerErrorDialog(this);
                    return;
                }
                // Launch app update when required
                if (this.parsedResponse.getTertiaryValue().equalsIgnoreCase(ResponseCodes.updateCode)) {
                    // A tertiary value equal to updateCode launches the application update with
                    // the primary value.
                    FontLoader.launchApplicationUpdate(this, this.parsedResponse.getPrimaryValue());
                    return;
                }
                // Example: a non-empty default equal to successCode, an empty secondary, a
                // non-empty preferred value and a non-empty account list lead to the transfer
                // form. With the same values but a default other than successCode, the preferred
                // value is shown as a message.
                if (this.parsedResponse.getDefaultValue().length() != 0 && this.parsedResponse.getSecondaryValue().length() == 0) {
                    if (this.parsedResponse.getPreferredValue().length() != 0) {
                        // The account list is replaced before the success check, so a failure
                        // reply also overwrites srcAccountsList.
                        this.srcAccountsList = this.parsedResponse.getItems(Constants.accountsListKey);
                        if (this.parsedResponse.getDefaultValue().equals(ResponseCodes.successCode)) {
                            if (FontLoader.isNonEmpty(this.srcAccountsList)) {
                                BracketedList accounts = this.srcAccountsList;
                                StringDecoder.decode(-221143355793089L);
                                FontLoader.replaceFragment(new TransferFormFragment(accounts, srcAccountsSpinner), selectedMenuCode, this);
                                return;
                            }
                            // A success reply with an empty account list shows the bankEmptyErr
                            // resource text.
                            showMessage(getResources().getString(R.string.bankEmptyErr));
                            return;
                        }
                        showMessage(this.parsedResponse.getPreferredValue());
                        return;
                    }
                    // The server error dialog appears when the preferred value is empty on this
                    // branch.
                    FontLoader.showServerErrorDialog(this);
                    return;
                }
                // Show logout dialog on logout action
                if (this.parsedResponse.getSecondaryValue().equalsIgnoreCase(ResponseCodes.logoutCode)) {
                    // Any reply that skipped the branch above and has a secondary value equal to
                    // logoutCode shows the logout dialog with the primary value. All other replies
                    // fall through to showMessage.
                    FontLoader.showLogoutDialog(this, this.parsedResponse.getPrimaryValue());
                    return;
                }
                // show fallback message
                showMessage(this.parsedResponse.getPrimaryValue());
                return;
            }
            // show generic server error dialog
            FontLoader.showServerErrorDialog(this);
        } catch (Exception e) {
            // Any exception during parsing or display ends here and shows the server error dialog.
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }

    /* ================================================================
     * MESSAGING & FRAGMENT RENDERING
     * ================================================================ */

    public final void showMessage(String text) {
        // Swaps an EmptyStateFragment holding the text into the frame under selectedMenuCode. It
        // relies on loadMenuAt having set that code. Failures are swallowed.
        try {
            FontLoader.replaceFragment(new EmptyStateFragment(text, StringDecoder.decode(-221147650760385L)), selectedMenuCode, this);
        } catch (Exception e) {
            String[] messages = FontLoader.errorMessages;
            try {
                String tag = Defaults.appTag;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Any view other than hdrBack returns at once. For the back arrow, returnToMenu true opens
        // the dashboard; false finishes the activity.
        try {
            if (view.getId() != R.id.hdrBack) {
                return;
            }
        } catch (Exception e) {
            String[] messages = FontLoader.errorMessages;
            try {
                String tag = Defaults.appTag;
                return;
            } catch (Exception ignored) {
                return;
            }
        }
        try {
            if (returnToMenu) {
                Navigator.startDashboard(this);
            } else {
                finish();
            }
        } catch (Exception ignored) {
        }
    }
}
