/*
 * Sends a server request for one action and routes the string reply either to a dialog or to the
 * next screen. The full constructor records the activity in GlobalClass.currentActivity and then
 * calls setAction. setAction builds requestParams through requestBuilder and adds extra entries
 * for two actions. It then starts a NetworkTask with this object as listener, and that task hands
 * the reply to accept. accept parses the reply into a ConfigLoader and checks its status values in
 * a fixed order, returning at the first failure. After that it picks a branch by comparing the
 * static action with entries of the string tables. action, requestParams, currentRequest and
 * dialogHolder are static, so each setAction or accept replaces the values left by the previous
 * request.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.notification.NotificationMessages;
import com.jalretix.postlogin.mb.pdefault.PosLoginContactUs;

public final class ResponseRouter implements StringCallback{
    /**
     * Lists read from the parsed reply in accept. The full constructor creates each one empty, and
     * it is replaced only when the branch for its action runs.
     */
    public BracketedList resultData;
    public BracketedList secondaryData;
    public BracketedList contactData;
    public BracketedList billerDetails;

    /**
     * Set to a decoded value in the full constructor. It is sent as a request parameter for two
     * actions and passed on to the biller and transaction screens.
     */
    public String pageTag;

    /**
     * Parsed form of the most recent reply, replaced on every accept call that gets past the empty
     * and network checks.
     */
    public static ConfigLoader currentRequest;

    /**
     * Replaced in setAction by the result of fetchSync. accept serializes it again for the biller
     * screens, so those screens receive the parameters of the latest setAction.
     */
    public static JsonObject requestParams = new JsonObject();
    public static final RemoteMessageData requestBuilder = new RemoteMessageData();

    /**
     * Static, so setAction's write through this.action also changes what the static showError
     * reads when it chooses a dialog.
     */
    public static String action = StringDecoder.decodeString(-5338429038273L);

    /**
     * Task of the latest request. accept dismisses its progressDialog first, so when no task was
     * started this field can be null, and the resulting exception lands in accept's catch.
     */
    public static NetworkTask dialogHolder;

    /**
     * Reply lists for the contact action. Both must be non-empty before the contact screen opens.
     */
    public BracketedList contactPhone;
    public BracketedList contactEmail;
    public BracketedList notificationData;

    /**
     * The application context must be a GlobalClass or the cast throws. currentActivity is set
     * before setAction because setAction and the network task both read it.
     */
    public ResponseRouter(Activity activity, String action)
    {
        resultData = new BracketedList();
        secondaryData = new BracketedList();
        contactData = new BracketedList();
        billerDetails = new BracketedList();
        pageTag = StringDecoder.decodeString(-4921817210561L);
        StringDecoder.decodeString(-4926112177857L);
        boolean defaultFlag = ResourceKeys.flagDefaults[0];
        contactPhone = new BracketedList();
        contactEmail = new BracketedList();
        notificationData = new BracketedList();
    	GlobalClass global = (GlobalClass) activity.getApplicationContext();
    	GlobalClass.currentActivity = activity;
        // Runs last, after every list exists, so a reply arriving through accept finds the fields
        // initialised.
        this.setAction(action);
    }

    /**
     * Leaves every instance field null and sends nothing. The static fields keep whatever an
     * earlier request left there.
     */
    public ResponseRouter() {}

    /**
     * Picks the dialog by the static action. For the notification action (encodedTable023[0]) or
     * the transaction action (encodedTable030[1]) it shows the error dialog; for any other action
     * it shows the success dialog. Any exception, for example from a null action, is swallowed and
     * no dialog appears.
     */
    public static void showError(String errorMessage) {
        try {
            String[] notificationTable = StringTables.encodedTable023;
            String notificationAction = notificationTable[0];
            String[] transactionTable = StringTables.encodedTable030;
            if (!action.equalsIgnoreCase(notificationAction) &&
                    !action.equalsIgnoreCase(transactionTable[1])) {
                DialogUtils.showSuccessDialog(GlobalClass.currentActivity, errorMessage);
            } else {
                DialogUtils.showErrorDialog(GlobalClass.currentActivity, errorMessage);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Stores the action, builds the request and starts the network call. When the network is not
     * usable nothing is sent and no message is shown.
     */
    public final void setAction(String action) {
        try {
            this.action = action;
            // Needs GlobalClass.currentActivity to be set already, which the full constructor
            // guarantees before calling this method.
            this.requestParams = this.requestBuilder.fetchSync(GlobalClass.currentActivity, action);
            String currentAction = action;
            String[] actionTable = StringTables.encodedTable137;
            // accept opens the dynamic biller form for this same entry, actionTable[3]. Three
            // fields are added here, pageTag among them.
            if (currentAction.equalsIgnoreCase(actionTable[3])) {
                this.requestParams.put(StringTables2.decodedTable48[4], StringDecoder.decodeString(-4930407145153L));
                this.requestParams.put(StringTables2.decodedTable48[5], this.pageTag);
                this.requestParams.put(StringTables2.decodedTable53[4], ResourceKeys.defaultValues[20]);
            }
            // Same shape as the branch above, but with different keys, for the action that accept
            // routes to the biller company menus.
            if (this.action.equalsIgnoreCase(actionTable[1])) {
                this.requestParams.put(StringTables2.decodedTable48[0], StringDecoder.decodeString(-4969061850817L));
                this.requestParams.put(StringTables2.decodedTable48[1], this.pageTag);
                this.requestParams.put(StringTables2.decodedTable53[4], ResourceKeys.defaultValues[20]);
            }
            if (DialogUtils.isNetworkUsable(GlobalClass.currentActivity)) {
                // The activity and the listener are set before execute, so the task can show its
                // dialog and deliver the reply back to accept.
                dialogHolder = new NetworkTask(1);
                dialogHolder.activity = GlobalClass.currentActivity;
                dialogHolder.listener = this;
                dialogHolder.execute(JsonObject.toJsonString(requestParams));
            }
        } catch (Exception ex) {
            String[] errorTable = DialogUtils.encodedStringArray;
            try {
                String errorKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {}
            // Any failure while building or sending the request, such as a null action failing at
            // equalsIgnoreCase, ends in the generic server error dialog.
            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }

    @Override
    public final void accept(String responseData) {
        try {
            // Dismissed first so the progress dialog closes on every outcome, including the error
            // paths.
            ResponseRouter.dialogHolder.progressDialog.dismiss();
            // nullToEmpty makes a null reply count as empty.
            if (ParseUtils.nullToEmpty(responseData).isEmpty()
                    || ParseUtils.nullToEmpty(responseData).length() == 0) {
                DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                return;
            }
            // A reply equal to stringKey1, compared case-insensitively, is handled as a network
            // failure rather than parsed as data.
            if (responseData.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showNetworkError(GlobalClass.currentActivity);
                return;
            }
            currentRequest = new ConfigLoader(GlobalClass.currentActivity, responseData);

            // A reply with neither a primary nor a tertiary value carries nothing to show.
            if (ParseUtils.nullToEmpty(currentRequest.getPrimaryValue()).length() == 0
                    && ParseUtils.nullToEmpty(currentRequest.getTertiaryValue()).length() == 0) {
                DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                return;
            }
            // When the tertiary value is stringKey21, the primary value is handed to the
            // application update flow and nothing else runs.
            if (currentRequest.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                String primaryValue = currentRequest.getPrimaryValue();
                DialogUtils.launchApplicationUpdate(GlobalClass.currentActivity, primaryValue);
                return;
            }
            // An empty default value or a non-empty secondary value means the reply is an error.
            // For example, default "" gives this branch, while a non-empty default with an empty
            // secondary value goes to the else branch.
            if (currentRequest.getDefaultValue().length() == 0
                    || currentRequest.getSecondaryValue().length() != 0) {
                // stringKey19 in the secondary value triggers the logout dialog; any other value
                // shows the primary value through showError.
                if (currentRequest.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                    String primaryValue = currentRequest.getPrimaryValue();
                    DialogUtils.showLogoutDialog(GlobalClass.currentActivity, primaryValue);
                } else {
                    String errorMessage = currentRequest.getPrimaryValue();
                    ResponseRouter.showError(errorMessage);
                }
            } else {
                if (currentRequest.getPreferredValue().length() == 0) {
                    DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                    return;
                }
                // Only a default value exactly equal to stringKey4 reaches routing. This check is
                // case-sensitive, unlike the other comparisons, and any other value is shown as a
                // message.
                if (!currentRequest.getDefaultValue().equals(StringKeys.stringKey4)) {
                    String errorMessage = currentRequest.getPreferredValue();
                    showError(errorMessage);
                    return;
                }
                // The routing below mixes separate if statements with else-if chains. Actions at
                // 171, 214 and 265 are checked on their own, while 174–192 and 230–257 each form
                // one chain.
                if (action.equalsIgnoreCase(StringTables.encodedTable038[1])) {
                    resultData = currentRequest.getItems(ResourceKeys.profileKey);
                    if (DialogUtils.isNonEmpty(resultData)) {
                        String txProfileDetails = BracketedList.formatList(resultData);
                        ActivityNavigator.startProfileInformation(GlobalClass.currentActivity, txProfileDetails);
                    } else {
                        Resources res = GlobalClass.currentActivity.getResources();
                        String error = res.getString(R.string.dataEmptyErr);
                        DialogUtils.showTypefaceText(GlobalClass.currentActivity, error);
                    }
                }
                if (action.equalsIgnoreCase(StringTables.encodedTable137[3])) {
                    // The form receives the whole parsed reply and the same parameter JSON that
                    // was sent.
                    ActivityNavigator.startDynamicBillerForm(pageTag, currentRequest, JsonObject.toJsonString(requestParams), GlobalClass.currentActivity);
                }
                if (action.equalsIgnoreCase(StringTables.encodedTable137[1])) {
                    // getItemsFor is given billerDefaults[1] in addition to the key.
                    billerDetails = currentRequest.getItemsFor(ResourceKeys.billerDetailsKey,
                            ResourceKeys.billerDefaults[1]);
                    if (DialogUtils.isNonEmpty(billerDetails)) {
                        String txBillerDetails = BracketedList.formatList(billerDetails);
                        ActivityNavigator.startBillerCompanyMenus(pageTag, txBillerDetails, JsonObject.toJsonString(requestParams), GlobalClass.currentActivity);
                    } else {
                        Resources res = GlobalClass.currentActivity.getResources();
                        String error = res.getString(R.string.billerDetailsErr);
                        DialogUtils.showTypefaceText(GlobalClass.currentActivity, error);
                    }
                } else if (action.equalsIgnoreCase(StringTables.encodedTable024[0])) {
                    // For this action only an empty list has an effect, showing dataEmptyErr; a
                    // non-empty list leaves the current screen as it is.
                    BracketedList listItems = currentRequest.getItems(ResourceKeys.listKey);
                    if (listItems.size() <= 0) {
                        Resources res = GlobalClass.currentActivity.getResources();
                        String error = res.getString(R.string.dataEmptyErr);
                        DialogUtils.showTypefaceText(GlobalClass.currentActivity, error);
                    }
                } else if (action.equalsIgnoreCase(StringTables.encodedTable034[0])) {
                    contactPhone = currentRequest.getItems(StringDecoder.decodeString(-5127975640769L));
                    contactEmail = currentRequest.getItems(StringDecoder.decodeString(-5192400150209L));
                    if (DialogUtils.isNonEmpty(contactPhone) && DialogUtils.isNonEmpty(contactEmail)) {
                        String txContactPhone = BracketedList.formatList(contactPhone);
                        String txContactEmail = BracketedList.formatList(contactEmail);
                        // Direct navigation to contact activity with extras
                        Activity currentActivity = GlobalClass.currentActivity;
                        // The shared Intent is reused: setClass and setFlags overwrite the
                        // previous target and flags, but extras added by earlier uses stay on it.
                        Intent intent = ActivityNavigator.sharedIntent;
                        intent.setClass(currentActivity, PosLoginContactUs.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(StringDecoder.decodeString(-387667827793601L), txContactPhone);
                        intent.putExtra(StringDecoder.decodeString(-387732252303041L), txContactEmail);
                        currentActivity.startActivity(intent);
                        // finish followed by finishAffinity closes this activity and those below
                        // it in its task with the same affinity, leaving only the new screen.
                        currentActivity.finish();
                        currentActivity.finishAffinity();
                    } else {
                        Resources res = GlobalClass.currentActivity.getResources();
                        String error = res.getString(R.string.contUsErr);
                        DialogUtils.showTypefaceText(GlobalClass.currentActivity, error);
                    }
                }
                if (action.equalsIgnoreCase(StringTables.encodedTable030[1])) {
                    // secondaryData is formatted into the first list argument and contactData into
                    // the second. Both must be non-empty before the screen opens.
                    contactData = currentRequest.getItems(ResourceKeys.transferKeyA);
                    secondaryData = currentRequest.getItems(ResourceKeys.transferKeyB);
                    if (DialogUtils.isNonEmpty(contactData) && DialogUtils.isNonEmpty(secondaryData)) {
                        String txContactPhone = BracketedList.formatList(secondaryData);
                        String txContactEmail = BracketedList.formatList(contactData);
                        boolean mandatory = ResourceKeys.flagDefaults[1];
                        boolean setting = currentRequest.isTrue(ResourceKeys.transferFlagKey);
                        String message = currentRequest.findSetting(ResourceKeys.transferRefKey);
                        ActivityNavigator.startTransactionHistory(GlobalClass.currentActivity, pageTag, txContactPhone, txContactEmail, message, mandatory, setting);
                    } else {
                        Resources res = GlobalClass.currentActivity.getResources();
                        String error = res.getString(R.string.trxDetailsErr);
                        DialogUtils.showTypefaceText(GlobalClass.currentActivity, error);
                    }
                }
                if (action.equalsIgnoreCase(StringTables.encodedTable023[0])) {
                    notificationData = currentRequest.getItems(ResourceKeys.notificationKey);
                    // The slot value is stored before the list is checked, so it is saved even
                    // when the notification list is empty.
                    String resultKey = currentRequest.findAlternative(ResourceKeys.notificationSlotKey);
                    ResourceKeys.storeValue(GlobalClass.currentActivity, ResourceKeys.notificationSlotKey, resultKey);
                    if (DialogUtils.isNonEmpty(notificationData)) {
                        String txNotiData = BracketedList.formatList(notificationData);
                        // Direct navigation to notification messages activity
                        Activity currentActivity = GlobalClass.currentActivity;
                        Intent intent = ActivityNavigator.sharedIntent;
                        intent.setClass(currentActivity, NotificationMessages.class);
                        intent.putExtra(ResourceKeys.notificationKey, txNotiData);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        currentActivity.startActivity(intent);
                        currentActivity.finish();
                        currentActivity.finishAffinity();
                    } else {
                        Resources res = GlobalClass.currentActivity.getResources();
                        String error = res.getString(R.string.notificationDataErr);
                        DialogUtils.showTypefaceText(GlobalClass.currentActivity, error);
                    }
                } else if (action.equalsIgnoreCase(StringTables.encodedTable162[0])) {
                    // An empty field shows dataEmptyErr; a non-empty one causes no further action
                    // here.
                    String fieldValue = currentRequest.findAlternative(ResourceKeys.emptyCheckKey);
                    if (fieldValue.length() == 0) {
                        Resources res = GlobalClass.currentActivity.getResources();
                        String error = res.getString(R.string.dataEmptyErr);
                        DialogUtils.showTypefaceText(GlobalClass.currentActivity, error);
                    }
                } else if (action.equalsIgnoreCase(StringTables.encodedTable165[0])) {
                    BracketedList listItems = currentRequest.getItems(ResourceKeys.listKey);
                    if (listItems.size() <= 0) {
                        Resources res = GlobalClass.currentActivity.getResources();
                        String error = res.getString(R.string.dataEmptyErr);
                        DialogUtils.showTypefaceText(GlobalClass.currentActivity, error);
                    }
                }
                if (action.equalsIgnoreCase(StringTables.encodedTable164[0])) {
                    // The key is decoded at runtime. An empty list shows the contact error text,
                    // not dataEmptyErr.
                    BracketedList listItems = currentRequest.getItems(StringDecoder.decodeString(-5274004528833L));
                    if (listItems.size() <= 0) {
                        Resources res = GlobalClass.currentActivity.getResources();
                        String error = res.getString(R.string.contUsErr);
                        DialogUtils.showTypefaceText(GlobalClass.currentActivity, error);
                    }
                }
            }
        } catch (Exception ex) {
            String[] errorTable = DialogUtils.encodedStringArray;
            try {
                String errorKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {}
            // Any exception thrown during parsing or routing ends in the generic server error
            // dialog.
            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }
}
