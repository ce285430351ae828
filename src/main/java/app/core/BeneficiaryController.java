/*
 * Runs the add-beneficiary flow. An entry method records the current activity and transfer type,
 * then either opens an add-beneficiary screen directly or calls requestAddBeneficiary. That method
 * stores the action code and account in static fields and starts a ProgressDialog2 task with this
 * object as its callback. When the reply arrives, accept closes the progress dialog and checks the
 * reply for emptiness, timeout, update, logout and error codes. It then loads the four lists from
 * the parsed reply and picks the next screen by the stored service type and transfer type. Because
 * serviceType, selectedAccount, requestTask and response are static, a second request before the
 * first reply replaces the values accept will route on.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.mangeben.benf.addbenf.cout.CashOutAddBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benf.addbenf.ft.fcy.FCYOtherAddBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benf.addbenf.ft.intrbank.InternationalBankAddBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benf.addbenf.ft.samebank.SameBankAddBeneficiary;

/**
 * Receives the raw reply text through accept, because requestAddBeneficiary registers this
 * instance as the task's callback.
 */
public final class BeneficiaryController implements ResponseListener {
    /**
     * The lists start empty from the constructor and are replaced only by a reply whose default
     * value matches the success code; openAddBeneficiary reads providerList directly, so it sees
     * whatever the last such reply loaded.
     */
    public AccountList beneficiaryList,accountList,providerList,bankCodeList;
    /**
     * Rebuilt by buildRequest on every request; being static, it is shared across all instances.
     */
    public static RequestParams requestParams = new RequestParams();
    /**
     * Assigned only when the network check passes; accept dismisses its dialog first, so accept
     * expects a request to have been started.
     */
    public static ProgressDialog2 requestTask;
    public static final RequestBuilder2 paramsFactory = new RequestBuilder2();
    /**
     * Holds the most recently parsed reply, overwritten on each accept that gets past the empty
     * and timeout checks.
     */
    public  static ResponseParser response;
    /**
     * serviceType and selectedAccount keep the action code and account of the latest request so
     * accept can route the matching reply.
     */
    public static String serviceType = StringDecoder.decode(-4049938849473L);
    public static String selectedAccount = StringDecoder.decode(-4054233816769L);
    /**
     * Set by startFlow and openAddBeneficiary, then read by accept to choose between screens and
     * to build the airtime label.
     */
    public String transferType = StringDecoder.decode(-4037053947585L);

    /**
     * Gives each kept list an empty AccountList so size() in accept and formatList in
     * openAddBeneficiary never meet null before the first reply.
     */
    public BeneficiaryController()
    {
        beneficiaryList=new AccountList();
        new AccountList();
        new AccountList();
        accountList = new AccountList();
        providerList = new AccountList();
        bankCodeList = new AccountList();
    }

    @Override
    public final void accept(String responseData) {
        try {
            // The dialog is closed before any check so the spinner goes away whatever the outcome;
            // if no task was started this throws and the catch shows the server error.
            requestTask.progressDialog.dismiss();

            if ((StringUtils.nullToEmpty(responseData).isEmpty()) || (StringUtils.nullToEmpty(responseData).length()==0)) {
                FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
                return;

            }
            // A reply that equals this code is treated as a timeout before any parsing is
            // attempted.
            if(responseData.equalsIgnoreCase(ResponseCodes.stringKey1))
            {
                FontLoader.showTimeoutError(GlobalClass.currentActivity);
                return;
            }

            response = new ResponseParser(GlobalClass.currentActivity, responseData);

            // The reply is rejected as malformed only when both the primary and tertiary values
            // are empty; if either one is present, processing continues.
            if((StringUtils.nullToEmpty(response.getPrimaryValue()).length()==0) && (StringUtils.nullToEmpty(response.getTertiaryValue()).length()==0))
            {
                FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
                return;
            }

            // This tertiary code sends the user to the update screen, with the primary value as
            // its message.
            if (response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                String errorMsg = response.getPrimaryValue();
                FontLoader.launchApplicationUpdate(GlobalClass.currentActivity, errorMsg);
                return;
            }
            // An empty default value or any non-empty secondary value counts as an error reply. A
            // secondary value matching the logout code shows the logout dialog; any other error
            // shows the primary value in the message dialog.
            if ((response.getDefaultValue().length() == 0)||(response.getSecondaryValue().length()!=0)) {

                if (response.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                    String errorMsg = response.getPrimaryValue();
                    FontLoader.showLogoutDialog(GlobalClass.currentActivity, errorMsg);
                }
                else {
                    String errorMsg = response.getPrimaryValue();
                    FontLoader.showSuccessDialog(GlobalClass.currentActivity, errorMsg);
                }

            } else {

                // A success reply must also carry a preferred value; without it the generic server
                // error is shown.
                if (response.getPreferredValue().length() == 0) {
                    FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
                } else {
                    // Lists are read only when the default value equals this code; any other
                    // default value shows the preferred value as a message. The three serviceType
                    // checks below are separate ifs, each comparing against a different action
                    // code.
                    if (response.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                        beneficiaryList = response.getItems(Constants.beneficiaryListKey);
                        accountList = response.getItems(Constants.accountListKey);
                        response.getItems(Constants.discardedKey);
                        providerList = response.getItems(Constants.providerListKey);
                        bankCodeList = response.getItems(Constants.bankCodeListKey);
                        if(serviceType.equalsIgnoreCase(ActionNames.encodedTable093[2]))
                        {
                            // An empty beneficiary list shows servListEmptyErr instead of opening
                            // a screen.
                            if (beneficiaryList.size() != 0) {
                                // Transfer type at index 1 passes only the formatted beneficiary
                                // list and selected account to Navigator. Index 2 builds the
                                // intent here and also adds the bank-code and account lists.
                                if (transferType.equalsIgnoreCase(AccountStrings.decodedTable64[1])) {
                                    String beneficiaryList1 = AccountList.formatList(beneficiaryList);
                                    Navigator.startOtherBankAddBeneficiary(beneficiaryList1, StringDecoder.decode(-4045643882177L), selectedAccount, GlobalClass.currentActivity);

                                } else if (transferType.equalsIgnoreCase(AccountStrings.decodedTable64[2])) {
                                    String beneficiaryList1 = AccountList.formatList(beneficiaryList);
                                    String bankCodeList1 = AccountList.formatList(bankCodeList);
                                    String accountList1 = AccountList.formatList(accountList);
                                    String account = selectedAccount;
                                    Activity activity = GlobalClass.currentActivity;
                                    // the navigator's shared intent is reused for every launch
                                    Intent intent = Navigator.sharedIntent;
                                    intent.setClass(activity, InternationalBankAddBeneficiary.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra(Constants.beneficiaryListExtra, beneficiaryList1);
                                    intent.putExtra(Constants.bankCodeListKey, bankCodeList1);
                                    intent.putExtra(Constants.accountListExtra, accountList1);
                                    intent.putExtra(Constants.accountExtra, account);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);

                                }
                            }
                            else
                {
                    String message = GlobalClass.currentActivity.getResources().getString(R.string.servListEmptyErr);
                    FontLoader.showTypefaceText(GlobalClass.currentActivity, message);
                }
                    }
                        // For the mobile-money action, a non-empty provider list opens its add
                        // screen; an empty one shows providerDetailsEmpty.
                        if(serviceType.equalsIgnoreCase(ActionNames.encodedTable062[1])) {
                            if (providerList.size() != 0) {
                                String providerList1 = AccountList.formatList(providerList);
                                Navigator.startMobileMoneyAddBeneficiary(GlobalClass.currentActivity, providerList1);
                            } else {
                                String message = GlobalClass.currentActivity.getResources().getString(R.string.providerDetailsEmpty);
                                FontLoader.showTypefaceText(GlobalClass.currentActivity, message);
                            }

                        }
                        // startFlow requests with this action code, so its reply lands here and
                        // opens the airtime add screen. That screen receives the unformatted
                        // provider list and a label derived from the transfer type.
                        if(serviceType.equalsIgnoreCase(ActionNames.encodedTable062[0])){
                            String txt = GlobalClass.currentActivity.getResources().getString(R.string.addBen);
                            String transactionName = BeneficiaryLabels.getTransferLabel(GlobalClass.currentActivity, transferType);
                            Navigator.startAddAirtimeBeneficiary(txt, transactionName, providerList,transferType,GlobalClass.currentActivity);
                        }
                    } else {
                        String successMessage = response.getPreferredValue();
                        FontLoader.showSuccessDialog(GlobalClass.currentActivity, successMessage);

                    }

                }
            }
           }
        catch (Exception ex) {
            ex.getStackTrace();
            // Any exception in the steps above ends in the generic server-error dialog.
            FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
        }

    }

    /**
     * Always requests with the action code that accept routes to the airtime screen, passing a
     * fixed account value and the given transaction type; exceptions are swallowed without a
     * message.
     */
    public final void startFlow(String transactionType, FragmentHost activity) {
        try {
            GlobalClass globalClass = (GlobalClass) activity.getApplicationContext();
            // Must be set before requestAddBeneficiary, because building the request, the network
            // check and the progress task all read GlobalClass.currentActivity.
            GlobalClass.currentActivity = activity;
            transferType = transactionType;
            requestAddBeneficiary(ActionNames.encodedTable062[0], StringDecoder.decode(-4041348914881L), transferType);

        } catch (Exception e) {
            // the error tables are read but their values are not used
            String[] errorStrings = FontLoader.errorStrings;
            try {
                String value = StringHolder.value;
            } catch (Exception ignored) {
            }

        }
    }

    /**
     * Routes by position in the transfer-type table. Entries 0 and 5 open the same-bank screen,
     * and 1 and 2 send a list request. Entries 3, 4 and 6 open mobile money, 7 opens cash-out and
     * 8 opens FCY. Any other type does nothing, and exceptions are swallowed.
     */
    public final void openAddBeneficiary(String transactionType, String beneficiaryList, FragmentHost activity) {
        try {
            GlobalClass globalClass = (GlobalClass) activity.getApplicationContext();
            GlobalClass.currentActivity = activity;
            transferType = transactionType;
            if (transactionType.equalsIgnoreCase(AccountStrings.decodedTable64[0])||(transactionType.equalsIgnoreCase(AccountStrings.decodedTable64[5]))) {
                Intent addBeneficiaryintent = Navigator.sharedIntent;
                addBeneficiaryintent.setClass(activity, SameBankAddBeneficiary.class);
                addBeneficiaryintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(addBeneficiaryintent);
            } else if (transactionType.equalsIgnoreCase(AccountStrings.decodedTable64[1])) {
                // Types 1 and 2 send the same request with the beneficiaryList argument as the
                // account; accept later uses transferType to choose the screen.
                requestAddBeneficiary(ActionNames.encodedTable093[2], beneficiaryList, transferType);

            } else if (transactionType.equalsIgnoreCase(AccountStrings.decodedTable64[2])) {
                requestAddBeneficiary(ActionNames.encodedTable093[2], beneficiaryList, transferType);
            } else if (transactionType.equalsIgnoreCase(AccountStrings.decodedTable64[3])||transactionType.equalsIgnoreCase(AccountStrings.decodedTable64[4])||transactionType.equalsIgnoreCase(AccountStrings.decodedTable64[6])) {
                // Uses providerList as the last successful reply left it; before any reply it is
                // the empty list from the constructor.
                String providerList1 = AccountList.formatList(providerList);
                Navigator.startMobileMoneyAddBeneficiary(GlobalClass.currentActivity, providerList1);
            }
            else if (transactionType.equalsIgnoreCase(AccountStrings.decodedTable64[7])) {
                Intent addBeneficiaryintent = Navigator.sharedIntent;
                addBeneficiaryintent.setClass(activity, CashOutAddBeneficiary.class);
                addBeneficiaryintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(addBeneficiaryintent);
            }else if (transactionType.equalsIgnoreCase(AccountStrings.decodedTable64[8])) {
                Intent addBeneficiaryintent = Navigator.sharedIntent;
                addBeneficiaryintent.setClass(activity, FCYOtherAddBeneficiary.class);
                addBeneficiaryintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(addBeneficiaryintent);
            }

        } catch (Exception e) {
            // the error tables are read but their values are not used
            String[] errorStrings = FontLoader.errorStrings;
            try {
                String value = StringHolder.value;
            } catch (Exception ignored) {
            }

        }
    }

    /**
     * Stores the action code and account, builds the parameters and adds the transaction type.
     * Type 1 also sends the account, and types 9 and 10 send the transaction type again under a
     * second key. The request is sent only when the network is usable; any exception is swallowed
     * with no dialog.
     */
    public final void requestAddBeneficiary(String actionCode, String account, String transactionType) {
        try {
            // Stored before the task runs so accept can route the reply that this request
            // produces.
            serviceType = actionCode;
            selectedAccount = account;
            requestParams = paramsFactory.buildRequest(GlobalClass.currentActivity, actionCode);
            requestParams.put(AccountStrings.decodedTable53[4], transactionType);

            if (transactionType.equalsIgnoreCase(AccountStrings.decodedTable64[1])) {
                requestParams.put(AccountStrings.decodedTable43[22], selectedAccount);
            }
            if (transactionType.equalsIgnoreCase(AccountStrings.decodedTable64[9])||transactionType.equalsIgnoreCase(AccountStrings.decodedTable64[10])) {
                requestParams.put(AccountStrings.decodedTable42[15], transactionType);
            }
            if (FontLoader.isNetworkUsable(GlobalClass.currentActivity)) {
                // Each request gets a new task whose activity and callback are set before execute,
                // so the reply returns to this accept.
                requestTask = new ProgressDialog2(1);
                requestTask.activity = GlobalClass.currentActivity;
                requestTask.callback = this;
                // The parameters travel as a single JSON string.
                requestTask.execute(RequestParams.toJsonString(requestParams));
            } else {
                FontLoader.showNetworkError(GlobalClass.currentActivity);
            }
        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }
}
