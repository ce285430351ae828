/*
 * Confirmation dialog that, once accepted, sends the caller-set name, phone, email and extra
 * fields to the server and turns the reply into an outcome dialog. The key/value pairs sit in
 * static fields that must be filled before the accept button is tapped. submitDetails builds the
 * request and starts a NetworkTask with this dialog as its callback. accept then gets the response
 * string, closes the task's progress dialog and picks timeout, update, logout, success,
 * beneficiary verification or server-error handling. params and the running task are static, so
 * all instances share them.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

public final class ConfirmDialog2 extends Dialog
        implements View.OnClickListener, StringCallback {
    public Button acceptButton, denyButton;
    public TextView titleView, messageView;
    public ResponseParser response;
    /**
     * Shared builder whose fetchSync supplies the base request parameters for the session key.
     */
    public static final RemoteMessageData requestFactory = new RemoteMessageData();
    /**
     * Each submit replaces this with the freshly fetched parameters, so the initial instance is
     * overwritten.
     */
    public static RequestParams params = new RequestParams();
    /**
     * Task of the request in flight. accept dereferences it, so it expects submitDetails to have
     * set it before the response arrives.
     */
    public static NetworkTask progressDialog;
    /**
     * Decoded once at class load and passed to both the parameter fetch and beneficiary
     * verification.
     */
    public static String sessionKey = StringDecoder.decodeString(-43473443659457L);
    /**
     * These name, phone, email and extra keys and values are set from outside before submitting.
     * Whatever they hold, null included, goes to put unchanged.
     */
    public static String nameValue;
    public static String nameKey;
    public static String phoneKey;
    public static String phoneValue;
    public static String emailKey;
    public static String emailValue;
    public static String extraKey;
    public static String extraValue;

    public static ConfirmDialog2 instance;

    public ConfirmDialog2(Context context) {
        super(context);
    }

    /**
     * Receives the server reply for the request started in submitDetails. For example, a reply
     * whose tertiary value matches stringKey21 opens the update prompt with the primary value as
     * its message, whatever the other fields hold.
     */
    @Override
    public void accept(String response) {
        try {
            // Closes the task's progress dialog before any outcome dialog is shown.
            ConfirmDialog2.progressDialog.progressDialog.dismiss();

            // A null or empty reply counts as a server error.
            if (!StringUtils.nullToEmpty(response).isEmpty() && StringUtils.nullToEmpty(response).length() != 0) {
                if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showTimeoutError(GlobalClass.currentActivity);
                } else {
                    this.response = new ResponseParser(GlobalClass.currentActivity, response);
                    // A reply whose primary and tertiary values are both empty is treated as a
                    // server error.
                    if (StringUtils.nullToEmpty(this.response.getPrimaryValue()).length() != 0 || StringUtils.nullToEmpty(this.response.getTertiaryValue()).length() != 0) {
                        if (this.response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                            String message = this.response.getPrimaryValue();
                            DialogUtils.launchApplicationUpdate(GlobalClass.currentActivity, message);
                        } else if (this.response.getDefaultValue().length() == 0 || this.response.getSecondaryValue().length() != 0) {
                            if (this.response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                                String message = this.response.getPrimaryValue();
                                DialogUtils.showLogoutDialog(GlobalClass.currentActivity, message);
                            } else {
                                String message = this.response.getPrimaryValue();
                                DialogUtils.showSuccessDialog(GlobalClass.currentActivity, message);
                            }
                        } else if (this.response.getPreferredValue().length() != 0) {
                            // A non-empty preferred value hands the parsed reply to beneficiary
                            // verification together with the session key.
                            ResponseParser responseParser = this.response;
                            String key = sessionKey;
                            String[] encodedStrings = DialogUtils.encodedStringArray;
                            BeneficiaryDispatcher.sendBeneficiaryVerification(responseParser, key, GlobalClass.currentActivity);
                        } else {
                            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                        }
                    } else {
                        DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                    }
                }
            } else {
                DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
            }
        } catch (Exception e) {
            // Any exception while parsing or showing dialogs falls back to the server-error
            // dialog.
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }

    /**
     * Left empty so the back key does not close the dialog; only the two buttons dismiss it.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        try {
            // Accept submits first, then closes. This object stays the task's callback after
            // dismissal, so accept still runs when the reply comes.
            if (v.getId() == R.id.acceptBtn) {
                submitDetails();
                dismiss();
            } else if (v.getId() == R.id.denyBtn) {
                dismiss();
            }
        } catch (Exception e) {
        }
    }

    public void submitDetails() {
        try {
            RemoteMessageData factory = requestFactory;
            String key = sessionKey;
            // Starts from the parameters fetched for the session key and adds the four caller-set
            // pairs on top.
            RequestParams requestParams = factory.fetchSync(GlobalClass.currentActivity, key);
            params = requestParams;
            requestParams.put(nameKey, nameValue);
            params.put(phoneKey, phoneValue);
            params.put(emailKey, emailValue);
            params.put(extraKey, extraValue);

            // Without a usable network nothing is sent, and a network error is shown instead.
            if (DialogUtils.isNetworkUsable(GlobalClass.currentActivity)) {
                NetworkTask task = new NetworkTask(1);
                // Stored statically before execute so accept can reach its progress dialog when
                // the reply arrives.
                progressDialog = task;
                task.activity = GlobalClass.currentActivity;
                progressDialog.callback = this;
                RequestParams currentParams = params;
                // The parameters travel as a single JSON string.
                progressDialog.execute(RequestParams.toJsonString(currentParams));
            } else {
                DialogUtils.showNetworkError(GlobalClass.currentActivity);
            }
        } catch (Exception e) {
        }
    }
}
