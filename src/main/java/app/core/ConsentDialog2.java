/*
 * Shows an accept-or-deny prompt. Accepting builds a request from shared static parameters, sends
 * it through a progress dialog when the network is usable, and handles the server's reply in
 * accept. The reply is sorted into server error, timeout, update, saved-preference follow-up,
 * logout or success outcomes, each shown against the current activity held by GlobalClass. Request
 * parameters, the progress dialog and the keys are static, so every dialog instance shares them.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

public final class ConsentDialog2 extends Dialog implements View.OnClickListener, ResponseListener {

    public Button acceptButton;
    public Button denyButton;
    public TextView messageText;
    public TextView titleText;
    /**
     * Shared by all instances and replaced by each call to sendAcceptance.
     */
    public static RequestParams params = new RequestParams();
    public static final RequestBuilder2 requestBuilder = new RequestBuilder2();
    public static String acceptKey = yg3.OooO0Oo(-43572227907265L);
    public static String denyKey = yg3.OooO0Oo(-43576522874561L);
    public static String acceptValue;
    public static String denyValue;
    public static ProgressDialog2 progressDialog;
    public ResponseParser response;
    public static ConsentDialog2 instance;

    static {
        yg3.OooO0Oo(-43580817841857L);
        acceptValue = yg3.OooO0Oo(-43585112809153L);
        denyValue = yg3.OooO0Oo(-43589407776449L);
    }

    public ConsentDialog2(Context context) {
        super(context);
    }

    /**
     * Replaces the shared params with a fresh request for the accept key and adds the accept and
     * deny values under two table keys before serializing them to JSON. Any exception is
     * swallowed, so a failed build sends nothing and shows nothing.
     */
    public final void sendAcceptance() {
        try {
            params = requestBuilder.build(GlobalClass.currentActivity, acceptKey);
            params.put(AccountStrings.decodedTable43[20], acceptValue);
            params.put(AccountStrings.decodedTable53[4], denyValue);
            boolean networkAvailable = FontLoader.isNetworkUsable(GlobalClass.currentActivity);
            // With no usable network only a network error is shown, and no progress dialog is
            // created or sent.
            if (networkAvailable) {
                progressDialog = new ProgressDialog2(1);
                progressDialog.activity = GlobalClass.currentActivity;
                // The dialog registers itself as the callback, so the server reply arrives in
                // accept.
                progressDialog.callback = this;
                progressDialog.sendRequest(RequestParams.toJsonString(params));
            } else {
                FontLoader.showNetworkError(GlobalClass.currentActivity);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final void accept(String result) {
        try {
            // The progress dialog is dismissed first so that it closes whatever the reply holds.
            progressDialog.progressDialog.dismiss();
            // A null reply counts as empty here and is reported as a server error.
            boolean isEmpty = StringUtils.nullToEmpty(result).isEmpty();
            if (isEmpty) {
                FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
            } else {
                boolean hasNoLength = StringUtils.nullToEmpty(result).length() == 0;
                if (hasNoLength) {
                    FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
                } else {
                    // A reply equal to the timeout code, ignoring case, shows a timeout message
                    // and is not parsed.
                    boolean isTimeout = result.equalsIgnoreCase(ResponseCodes.stringKey1);
                    if (isTimeout) {
                        FontLoader.showTimeoutError(GlobalClass.currentActivity);
                    } else {
                        response = new ResponseParser(GlobalClass.currentActivity, result);
                        boolean hasPrimary = StringUtils.nullToEmpty(response.getPrimaryValue()).length() != 0;
                        boolean hasTertiary = StringUtils.nullToEmpty(response.getTertiaryValue()).length() != 0;
                        // The parsed reply must carry a primary or a tertiary value; if both are
                        // empty, a server error is shown.
                        if ((hasPrimary || hasTertiary)) {
                            // A tertiary value that matches the update code hands the primary
                            // value to the update launcher, and no other field is checked.
                            boolean isUpdate = response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21);
                            if (isUpdate) {
                                String updateValue = response.getPrimaryValue();
                                FontLoader.launchApplicationUpdate(GlobalClass.currentActivity, updateValue);
                            } else {
                                boolean hasDefault = response.getDefaultValue().length() != 0;
                                boolean noSecondary = response.getSecondaryValue().length() == 0;
                                // A default value with no secondary value is the follow-up case.
                                // With a preferred value it saves the alternative found for the
                                // preference key and opens the history result; without one it
                                // shows a server error.
                                if (hasDefault && noSecondary) {
                                    boolean hasPreferred = response.getPreferredValue().length() != 0;
                                    if (hasPreferred) {
                                        String key = Constants.preferenceKey;
                                        String value = response.findAlternative(key);
                                        Constants.savePreference(GlobalClass.currentActivity, key, value);
                                        TransactionDialogs.showHistoryActivityResult(denyKey, response, acceptKey, FontLoader.encodedString07, GlobalClass.currentActivity);
                                    } else {
                                        FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
                                    }
                                } else {
                                    // In every other case the secondary value chooses between a
                                    // logout dialog and a success dialog, and both show the
                                    // primary value.
                                    boolean isLogout = response.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19);
                                    if (isLogout) {
                                        String logoutValue = response.getPrimaryValue();
                                        FontLoader.showLogoutDialog(GlobalClass.currentActivity, logoutValue);
                                    } else {
                                        String successValue = response.getPrimaryValue();
                                        FontLoader.showSuccessDialog(GlobalClass.currentActivity, successValue);
                                    }
                                }
                            }
                        } else {
                            FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception thrown while handling the reply ends in the server error dialog.
            e.getStackTrace();
            FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }

    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void onClick(View v) {
        try{

            int id = v.getId();
            // Accept sends the request and closes the prompt at once without waiting for the
            // reply, while deny only closes it. Exceptions from either path are swallowed.
            boolean isAccept = (id == R.id.acceptBtn);
            if (isAccept) {
                sendAcceptance();
                dismiss();
            } else {
                id = v.getId();
                boolean isDeny = (id == R.id.denyBtn);
                if (isDeny) {
                    dismiss();
                }
            }

        }catch(Exception e){}
    }
}
