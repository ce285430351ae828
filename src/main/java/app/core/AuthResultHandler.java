/*
 * Sends an account request over the network and turns the server's reply into a dialog or a
 * balance display. startLogin reads the cookie and security values for the chosen account from a
 * JSON string and picks a mode type. Unless a stored preference flag is set, it then calls
 * submitRequest. submitRequest builds the parameters for that mode, adds the cookie and sends them
 * through a NetworkTask whose callback is this handler, so the reply arrives in accept. All state
 * is static and shared by every instance, and accept relies on otpDialog and sModeType as left by
 * the last submitRequest.
 */
package app.core;

import android.app.Activity;
import android.widget.TextView;

import com.jalretix.application.GlobalClass;

public final class AuthResultHandler implements StringCallback {

    /**
     * Parsed form of the latest reply, replaced each time accept gets past the empty and timeout
     * checks.
     */
    public static ConfigLoader ulRequestObject;
    public static TextView tvResponse;
    public static String sCookieKey;
    public static String sSecurityKey;
    public static String sSecureId;

    public static JsonObject jObjectParams = new JsonObject();
    public static final RemoteMessageData helper = new RemoteMessageData();
    public static String sModeType = StringDecoder.decode(-4294751985345L);
    public static NetworkTask otpDialog;

    static {
        // The first two results are dropped, and the other three give the fields their starting
        // values until startLogin overwrites them.
        StringDecoder.decode(-4299046952641L);
        StringDecoder.decode(-4303341919937L);
        sSecureId = StringDecoder.decode(-4307636887233L);
        sCookieKey = StringDecoder.decode(-4311931854529L);
        sSecurityKey = StringDecoder.decode(-4316226821825L);
    }

    public AuthResultHandler() {
        // The results are discarded.
        Object state = SharedState.value;
        new JsonObject();
        new AccountList();
    }

    public final void startLogin(Activity activity, TextView textView, String accountsJson, String sourceAccount) {

        try {
            // If the application is not a GlobalClass, this cast throws and the catch below ends
            // the call with no request sent.
            GlobalClass applicationContext = (GlobalClass) activity.getApplicationContext();
            // submitRequest and accept read the activity from this static field, so it has to be
            // set before a request goes out.
            GlobalClass.currentActivity = activity;
            tvResponse = textView;
            sSecureId = sourceAccount;
            sCookieKey = AccountDataHelper.findValueByKey(accountsJson, sSecureId, ResourceKeys.sectionKey, ResourceKeys.cookieKey);
            sSecurityKey = AccountDataHelper.findValueByKey(accountsJson, sSecureId, ResourceKeys.sectionKey, ResourceKeys.securityKey);
            sModeType = ValueResolver2.resolveFallback(StringTables2.decodedTable38[0], sSecurityKey);


            // The request is sent only while the stored flag is false.
            if (!DialogUtils.getBooleanPref(activity, ResourceKeys.prefFlagKey)) {
                submitRequest(sModeType, StringDecoder.decode(-4277572116161L), sCookieKey);
            }
        } catch (Exception ex) {
            String[] strings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }


    }


    public final void submitRequest(String modeType, String sValue, String cookie) {
        try {
            sModeType = modeType;
            // Replaces the shared parameter object with the one fetched for this mode before the
            // cookie is added to it.
            jObjectParams = helper.fetchSync(GlobalClass.currentActivity, modeType);

            // The cookie goes under a different key when the mode matches this table entry, and
            // accept uses the same comparison to choose the text result.
            if (sModeType.equalsIgnoreCase(StringTables.encodedTable121[3])) {
                jObjectParams.put(StringTables2.decodedTable43[23], cookie);
            } else {
                jObjectParams.put(StringTables2.decodedTable40[1], cookie);
            }

            if (DialogUtils.isNetworkUsable(GlobalClass.currentActivity)) {
                // A new task is created for each request and kept in a static field, so accept
                // dismisses the progress dialog of the latest one.
                otpDialog = new NetworkTask(1);
                otpDialog.context = GlobalClass.currentActivity;
                otpDialog.callback = this;
                otpDialog.send(JsonObject.toJsonString(jObjectParams));
            } else {
                DialogUtils.showNetworkError(GlobalClass.currentActivity);
            }

        } catch (Exception e) {
            // Failures end here silently, with no dialog and no callback.
            e.getStackTrace();
        }
    }


    @Override
    public final void accept(String response) {
        try {
            // The dialog is dismissed first so it closes on every branch. If no request was ever
            // sent, otpDialog is null and the catch shows the server-error dialog.
            otpDialog.progressDialog.dismiss();
            if (!ParseUtils.nullToEmpty(response).isEmpty() && ParseUtils.nullToEmpty(response).length() != 0) {
                // A reply equal to this key is treated as a timeout and is never parsed.
                if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showTimeoutError(GlobalClass.currentActivity);
                } else {
                    ulRequestObject = new ConfigLoader(GlobalClass.currentActivity, response);
                    // A parsed reply needs a message or a status, otherwise the server-error
                    // dialog is shown.
                    if (ParseUtils.nullToEmpty(ulRequestObject.getMessage()).length() != 0 || ParseUtils.nullToEmpty(ulRequestObject.getStatus()).length() != 0) {
                        if (ulRequestObject.getStatus().equalsIgnoreCase(StringKeys.stringKey21)) {
                            DialogUtils.launchApplicationUpdate(GlobalClass.currentActivity, ulRequestObject.getMessage());
                        } else {
                            // The reply counts as a success only when a result code is present and
                            // the error code is empty. A result code without a result message is
                            // treated as a server error.
                            if (ulRequestObject.getResultCode().length() != 0 && ulRequestObject.getErrorCode().length() == 0) {
                                if (ulRequestObject.getResultMessage().length() != 0) {
                                    // Any result code other than stringKey4 just shows the result
                                    // message, while stringKey4 leads to output that depends on
                                    // the mode.
                                    if (!ulRequestObject.getResultCode().equals(StringKeys.stringKey4)) {
                                        DialogUtils.showSuccessDialog(GlobalClass.currentActivity, ulRequestObject.getResultMessage());
                                    } else if (sModeType.equalsIgnoreCase(StringTables.encodedTable121[3])) {
                                        // Shows the result text returned for this mode type.
                                        DialogUtils.showSuccessDialog(GlobalClass.currentActivity, ParseUtils.nullToEmpty(ulRequestObject.getString(ResourceKeys.textKey)));
                                    } else {
                                        // For every other mode, the balance array is rendered into
                                        // the view stored by startLogin.
                                        DialogUtils.showAvailableBalance(tvResponse, ulRequestObject.getArray(ResourceKeys.balanceKey), GlobalClass.currentActivity);
                                    }
                                } else {
                                    DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                                }
                            } else if (ulRequestObject.getErrorCode().equalsIgnoreCase(StringKeys.stringKey19)) {
                                DialogUtils.showLogoutDialog(GlobalClass.currentActivity, ulRequestObject.getMessage());
                            } else {
                                DialogUtils.showSuccessDialog(GlobalClass.currentActivity, ulRequestObject.getMessage());
                            }
                        }
                    } else {
                        DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                    }
                }
            } else {
                DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
            }
        } catch (Exception e) {
            // Any exception while handling the reply ends in the server-error dialog.
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }
}
