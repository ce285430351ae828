/*
 * Sends a request for a service and shows the outcome for the current activity. sendRequest builds
 * the request JSON, adds sessionId, and runs a NetworkTask with this dialog as its callback.
 * accept receives the raw reply, dismisses that task's progress dialog, parses the reply with
 * ResponseParser and picks one result dialog or navigation. onClick handles the header and submit
 * buttons and closes the dialog through the dialog field. The task, the request params and the
 * builder are static, so all instances share them.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

public final class ResponseDialog extends Dialog implements View.OnClickListener, StringCallback {
    public static NetworkTask progressDialog;
    public static JsonObject requestParams = new JsonObject();
    public static final RemoteMessageData requestBuilder = new RemoteMessageData();

    /** Read by TermsDialogs, which loads this class before it builds the dialog. */
    public static Object sharedState;

    /**
     * accountNumber is saved with the account data when the reply's default value equals
     * stringKey4. sessionId and dialog must also be set before requests and clicks.
     */
    public String accountNumber;
    public ResponseParser response;
    public String sessionId;

    public ResponseDialog dialog;

    static {
        StringDecoder.decode(-246844440092353L);
    }

    public ResponseDialog(Context context) {
        super(context);
    }

    /**
     * Back presses do nothing, so the dialog closes only through its buttons or code.
     */
    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void accept(String responseStr) {
        try {
            // If no request has set progressDialog, the NullPointerException is caught below and
            // the server error dialog is shown.
            progressDialog.progressDialog.dismiss();

            // nullToEmpty makes null and empty replies alike; both show the server error dialog.
            if ((StringUtils.nullToEmpty(responseStr).isEmpty() || StringUtils.nullToEmpty(responseStr).length() == 0)) {
                DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                return;
            }
            // A reply equal to stringKey1 is treated as a timeout and is not parsed.
            if (responseStr.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(GlobalClass.currentActivity);
                return;
            }

            response = new ResponseParser(GlobalClass.currentActivity, responseStr);

            // A parsed reply with both primary and tertiary values empty counts as a server error.
            if (StringUtils.nullToEmpty(response.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(response.getTertiaryValue()).length() == 0) {
                DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                return;
            }

            // A tertiary value matching stringKey21 starts the update flow, with the primary value
            // as its message.
            if (response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                final String errorMessage = response.getPrimaryValue();

                DialogUtils.launchApplicationUpdate(GlobalClass.currentActivity, errorMessage);

                return;
            }

            // The success branch runs when the default value is empty or a secondary value is
            // present. Within it, a secondary value of stringKey19 shows a logout dialog instead.
            if (response.getDefaultValue().length() == 0 || response.getSecondaryValue().length() != 0) { // Success Flow
                if (response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                    final String logoutMessage = response.getPrimaryValue();
                    DialogUtils.showLogoutDialog(GlobalClass.currentActivity, logoutMessage);
                } else {
                    final String successMessage = response.getPrimaryValue();
                    DialogUtils.showSuccessDialog(GlobalClass.currentActivity, successMessage);
                }
            } else {
                // Here the default value is non-empty and the secondary empty, and a preferred
                // value is required. A default of stringKey4 saves the account and opens the
                // dashboard. Any other default shows the preferred value, and a missing preferred
                // value shows a server error.
                if (response.getPreferredValue().length() != 0) {
                    if (response.getDefaultValue().equals(StringKeys.stringKey4)) {
                        Constants.saveAccountData(GlobalClass.currentActivity, MenuLoader.getSecondaryValue(), accountNumber);
                        ActivityNavigator.startDashboard(GlobalClass.currentActivity);
                    } else {
                        final String errorMessage = response.getPreferredValue();

                        DialogUtils.showSuccessDialog(GlobalClass.currentActivity, errorMessage);
                    }
                } else {
                    DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                }
            }
        } catch (Exception e) {
            // Any exception while handling the reply, such as a parse failure, ends in the server
            // error dialog.
            String[] texts = DialogUtils.errorTexts;
            try {
                String message = ErrorLog.message;
            } catch (Exception ignored) {
            }
            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }

    public final void sendRequest(final String service) {
        try {
            requestParams = requestBuilder.buildRequest(GlobalClass.currentActivity, service);
            requestParams.put(StringTables2.decodedTable53[4], sessionId);

            // Without a usable network no task starts, a network error is shown, and
            // progressDialog keeps its earlier value.
            if (DialogUtils.isNetworkUsable(GlobalClass.currentActivity)) {
                // progressDialog is static, so a new request replaces the task whose dialog accept
                // will dismiss.
                progressDialog = new NetworkTask(1);
                progressDialog.activity = GlobalClass.currentActivity;
                progressDialog.callback = this;
                progressDialog.execute(JsonObject.toJsonString(requestParams));
            } else {
                DialogUtils.showNetworkError(GlobalClass.currentActivity);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onClick(View v) {
        try {
            // Each click refreshes the session guard before it is handled.
            SessionGuard.refresh(GlobalClass.currentActivity);

            if (v.getId() == R.id.btnSub) {
                try {
                    // throw null raises a NullPointerException, so the submit button always ends
                    // in the catch block, which dismisses the dialog.
                    throw null;
                } catch (Exception e) {
                    String[] texts = DialogUtils.errorTexts;
                    try {
                        String message = ErrorLog.message;
                    } catch (Exception ignored) {
                    }
                    dialog.dismiss();
                }
                return;
            }

            // Logout sends a request for a fixed table entry and dismisses the dialog; any other
            // id except back is ignored.
            if (v.getId() != R.id.hdrBack) {
                if (v.getId() == R.id.hdrLogOut) {
                    sendRequest(StringTables.encodedTable015[0]);
                    dialog.dismiss();
                }
                return;
            }
            try {
                // This calls Dialog's own back handling, not the empty override, and then
                // dismisses the dialog field.
                super.onBackPressed();
                dialog.dismiss();
            } catch (Exception e) {
                String[] texts = DialogUtils.errorTexts;
                try {
                    String message = ErrorLog.message;
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
            String[] texts = DialogUtils.errorTexts;
            try {
                String message = ErrorLog.message;
            } catch (Exception ignored) {
            }
        }
    }
}
