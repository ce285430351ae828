/*
 * A dialog that ignores the back button; its buttons send a request, simply close it, or close it
 * and finish the stored activity. It is also the StringCallback that receives the server reply.
 * startRequest adds a status entry to the static params, stores a new static ProgressDialog2 with
 * this dialog as its callback, and starts it with the params as JSON. accept then dismisses that
 * progress dialog and, from the parsed reply, opens an error, update, logout, success or
 * confirmation screen on GlobalClass.currentActivity, with statusMessage choosing the confirmation
 * screen.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

public final class ConsentDialog extends Dialog implements View.OnClickListener, StringCallback {

    public static ConsentDialog instance = null;
    public Activity activity;
    public boolean isSilent;
    public AccountList primaryValue, secondaryValue;
    public ResponseParser response;
    public String statusMessage;
    public ConsentDialog(Context context) {
        super(context);
    }

    /**
     * This field is static, so accept dismisses the progress dialog of the latest request from any
     * ConsentDialog.
     */
    public static ProgressDialog2 requestTask;
    /**
     * Shared by every instance and not cleared here; each startRequest adds its entry to the same
     * map.
     */
    public static RequestParams params = new RequestParams();
    public static String key;

    static {
        StringDecoder.decode(-182909556924097L);
        // Decoded once at class load and passed to the scan-and-pay, cash-out and funds transfer
        // screens.
        key = StringDecoder.decode(-43520688299713L);
    }

    @Override
    public void onBackPressed() {
        // disable back press
    }

    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();
            // The request starts before the dialog is dismissed, and this dialog stays the
            // callback for the reply after it closes.
            if (id == R.id.btnTwo){
                startRequest();
                dismiss();
            }else if (id == R.id.declinedBtn) {
                // A null activity makes finish throw; the inner catch absorbs it after the dialog
                // has already been dismissed.
                try {
                    dismiss();
                    activity.finish();
                } catch (Exception e) {
                    String tag = AppTags.primaryKey;
                }
            } else if (id == R.id.btnOne) {
                dismiss();
            }
        }catch (Exception ex){

        }
    }

    /**
     * The catch below handles any exception, such as a null requestTask or a null statusMessage on
     * the confirmation branch, by showing the server error dialog. A null or empty reply also
     * shows that dialog, and a reply matching TIMEOUT_CODE, ignoring case, shows the timeout
     * error.
     */
    @Override
    public void accept(String random) {
        String nullRandom = statusMessage;
        try {
            requestTask.progressDialog.dismiss();
            if (StringUtils.nullToEmpty(random).isEmpty() || StringUtils.nullToEmpty(random).length() == 0) {
                DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
            } else if (random.equalsIgnoreCase(ResponseCodes.TIMEOUT_CODE)) {
                DialogUtils.showTimeoutError(GlobalClass.currentActivity);
            } else {
                response = new ResponseParser(GlobalClass.currentActivity, random);
                String phone = StringUtils.nullToEmpty(response.getPrimaryValue());
                String tag = StringUtils.nullToEmpty(response.getTertiaryValue());
                // A parsed reply needs a primary or a tertiary value; with both empty it counts as
                // a server error.
                if (phone.length() == 0 && tag.length() == 0) {
                    DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                }
                else{
                    // SUCCESS_CODE in the tertiary value wins over every later check and opens the
                    // application update with the primary value as its message.
                    if (response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.SUCCESS_CODE)) {
                        String message =  response.getPrimaryValue();
                        DialogUtils.launchApplicationUpdate(GlobalClass.currentActivity, message);
                    } else if (response.getDefaultValue().length() != 0 && response.getSecondaryValue().length() == 0) {
                        // This branch is reached only with a non-empty default value and an empty
                        // secondary value; any other pair goes to the PENDING_CODE check below.
                        // Without a preferred value, this branch shows the server error.
                        if (response.getPreferredValue().length() != 0) {
                            // A default value other than FAILURE_CODE shows the preferred value as
                            // a success message; only FAILURE_CODE reads the two account lists
                            // from fieldKeys[1] and [2].
                            if (response.getDefaultValue().equals(ResponseCodes.FAILURE_CODE)) {
                                primaryValue = response.getItems(ResourceKeys.fieldKeys[1]);
                                secondaryValue = response.getItems(ResourceKeys.fieldKeys[2]);
                                // Both lists must be non-empty, or the dataEmptyErr string
                                // resource is shown instead of a screen.
                                if (DialogUtils.isNonEmpty(primaryValue) && DialogUtils.isNonEmpty(secondaryValue)) {
                                    // statusMessage picks the screen, ignoring case: actionKeys[3]
                                    // opens bill pay, [4] scan and pay, [5] cash-out, and anything
                                    // else the funds transfer preview. Each branch reads
                                    // fieldKeys[0], [3], [4] and [5] as text, joins both lists
                                    // with formatList, and reads boolean flags from fieldKeys[7],
                                    // plus fieldKeys[6] on every branch except cash-out.
                                    if (nullRandom.equalsIgnoreCase(ResourceKeys.actionKeys[3])) {

                                        String index = response.findValue(ResourceKeys.fieldKeys[0]);
                                        String indexPhone = AccountList.formatList(primaryValue);
                                        String total = AccountList.formatList(secondaryValue);
                                        String inlet = response.findValue(ResourceKeys.fieldKeys[3]);
                                        String validator = response.findValue(ResourceKeys.fieldKeys[4]);
                                        String explosion = response.findValue(ResourceKeys.fieldKeys[5]);

                                        boolean amount = response.isTrue(ResourceKeys.fieldKeys[6]);
                                        boolean password = response.isTrue(ResourceKeys.fieldKeys[7]);

                                        // Bill pay passes the fieldKeys[7] flag in two argument
                                        // positions, and AppConstants2.tagA[7] where the other
                                        // screens pass key.
                                        ActivityNavigator.startBillPayConfirmation(index,indexPhone,total, inlet,validator,explosion,amount,password, AppConstants2.tagA[7],password, GlobalClass.currentActivity);

                                    } else if (nullRandom.equalsIgnoreCase(ResourceKeys.actionKeys[4])) {
                                        String index = response.findValue(ResourceKeys.fieldKeys[0]);
                                        String indexPhone = AccountList.formatList(primaryValue);
                                        String total = AccountList.formatList(secondaryValue);
                                        String inlet = response.findValue(ResourceKeys.fieldKeys[3]);
                                        String validator = response.findValue(ResourceKeys.fieldKeys[4]);
                                        String explosion = response.findValue(ResourceKeys.fieldKeys[5]);

                                        boolean amount = response.isTrue(ResourceKeys.fieldKeys[6]);
                                        boolean password = response.isTrue(ResourceKeys.fieldKeys[7]);

                                        ActivityNavigator.startScanAndPayConfirm(index, indexPhone, total,inlet,validator,explosion, password, key,GlobalClass.currentActivity);

                                    } else if (nullRandom.equalsIgnoreCase(ResourceKeys.actionKeys[5])) {
                                        String index = response.findValue(ResourceKeys.fieldKeys[0]);
                                        String indexPhone = AccountList.formatList(primaryValue);
                                        String total = AccountList.formatList(secondaryValue);
                                        String inlet = response.findValue(ResourceKeys.fieldKeys[3]);
                                        String validator = response.findValue(ResourceKeys.fieldKeys[4]);
                                        String explosion = response.findValue(ResourceKeys.fieldKeys[5]);
                                        boolean password = response.isTrue(ResourceKeys.fieldKeys[7]);

                                        ActivityNavigator.startCashOutConfirmation(index,indexPhone,total,inlet,validator,explosion,password, key, GlobalClass.currentActivity);

                                    }else {
                                        String index = response.findValue(ResourceKeys.fieldKeys[0]);
                                        String indexPhone = AccountList.formatList(primaryValue);
                                        String total = AccountList.formatList(secondaryValue);
                                        String inlet = response.findValue(ResourceKeys.fieldKeys[3]);
                                        String validator = response.findValue(ResourceKeys.fieldKeys[4]);
                                        String explosion = response.findValue(ResourceKeys.fieldKeys[5]);
                                        boolean amount = response.isTrue(ResourceKeys.fieldKeys[6]);
                                        boolean password = response.isTrue(ResourceKeys.fieldKeys[7]);

                                        // Only this screen receives isSilent.
                                        ActivityNavigator.startFundsTransferPreview(index, indexPhone, total, inlet, validator, explosion, amount, password, key,isSilent, GlobalClass.currentActivity);
                                    }
                                } else {
                                    String finalRandom = GlobalClass.currentActivity.getResources().getString(R.string.dataEmptyErr);
                                    DialogUtils.showTypefaceText(GlobalClass.currentActivity, finalRandom);
                                }
                            } else {
                                String message = response.getPreferredValue();
                                DialogUtils.showSuccessDialog(GlobalClass.currentActivity, message);
                            }
                        } else {
                            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                        }
                    } else {
                        // PENDING_CODE, ignoring case, shows the logout dialog with the primary
                        // value; any other secondary value shows the primary value as a success
                        // message.
                        if (response.getSecondaryValue().equalsIgnoreCase(ResponseCodes.PENDING_CODE)) {
                            String message = response.getPrimaryValue();
                            DialogUtils.showLogoutDialog(GlobalClass.currentActivity, message);
                        } else {
                            String message = response.getPrimaryValue();
                            DialogUtils.showSuccessDialog(GlobalClass.currentActivity, message);
                        }
                    }
                }
            }
        } catch (Exception e) {
            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
            e.getStackTrace();
        }
    }

    /**
     * Adds statusKeys[0] under decodedTable24[6] to the shared params, then sends only if the
     * network check on the current activity passes, and shows the network error otherwise. The
     * surrounding catch ignores exceptions, so a failure here shows nothing.
     */
    public void startRequest() {
        try{
            params.put(AccountStrings.decodedTable24[6], ResourceKeys.statusKeys[0]);
            if (DialogUtils.isNetworkUsable(GlobalClass.currentActivity)) {
                requestTask = new ProgressDialog2(1);
                requestTask.activity = GlobalClass.currentActivity;
                requestTask.callback = this;
                requestTask.start(RequestParams.toJsonString(params));
            } else {
                DialogUtils.showNetworkError(GlobalClass.currentActivity);
            }
        }catch (Exception ex){

        }
    }
}
