/*
 * Shows a modal two-button confirmation dialog that, when accepted, sends a network request and
 * turns the server's reply into a follow-up screen or dialog. The constructor inflates the layout,
 * styles the title, message and buttons with one typeface, and wires both buttons to onClick.
 * Accepting calls processRequest, which fetches parameters for a request code, adds the dialog's
 * title, and starts a NetworkTask whose callback is this dialog. The reply comes back through
 * accept(String). The static currentDialog and pendingParams hold the in-flight task and its
 * payload, and all instances share them.
 */
package app.core;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

public final class CommonYesNoDialog extends Dialog implements View.OnClickListener, StringCallback {
    /**
     * This field is static, so it holds the latest in-flight task of any instance. accept
     * dismisses that task's progress dialog, and clears the field only when the task's callback is
     * this dialog.
     */
    public static NetworkTask currentDialog;
    /**
     * Replaced on each processRequest by freshly fetched parameters.
     */
    public static RequestParams pendingParams = new RequestParams();
    public static final RemoteMessageData paramsHelper = new RemoteMessageData();
    public Button acceptButton;
    public Button denyButton;
    /**
     * The parsed form of the latest server reply, set in accept.
     */
    public ResponseParser pendingRequest;
    /**
     * Sent with the request and passed twice to the device-registration screen. The constructor
     * overwrites the decoded first value with the title argument.
     */
    public String subMenuTitle;
    public TextView messageView;
    public TextView titleView;

    /**
     * The empty body stops the back key from closing the dialog. Together with
     * setCanceledOnTouchOutside(false), this leaves the two buttons as the only way out.
     */
    @Override
    public final void onBackPressed() {
    }

    public CommonYesNoDialog(HostActivity activity, String title, String message, String headText, String positiveButtonText, String negativeButtonText) {
        super(activity);
        StringDecoder.decode(-45011041951425L);
        this.subMenuTitle = StringDecoder.decode(-45015336918721L);
        boolean flag = ResourceKeys.flags[1];
        StringDecoder.decode(-45019631886017L);
        try {
            MenuLoader.loadResetMenu(null, activity);
            GlobalClass globalClass = (GlobalClass) activity.getApplicationContext();
            // Stores the activity globally. Every later dialog, typeface load and network call in
            // this class goes through GlobalClass.currentActivity, not the constructor argument.
            GlobalClass.currentActivity = activity;
            // Features must be requested before setContentView, or the platform throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setContentView(R.layout.commonyesnodialoglay);
            // Must run after setContentView, because findViewById searches the inflated layout.
            bindViews();
            // The title argument is never displayed. It is kept for the request, while headText
            // fills the title view.
            this.subMenuTitle = title;
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.dimAmount = 0.7f;
            getWindow().setAttributes(attributes);
            // FLAG_DIM_BEHIND makes the 0.7 dimAmount apply.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setGravity(Gravity.CENTER);
            setCanceledOnTouchOutside(false);
            String[] fontNames = ResourceKeys.typefaceNames;
            DialogUtils.loadTypeface(GlobalClass.currentActivity, fontNames[1]);
            DialogUtils.loadTypeface(GlobalClass.currentActivity, fontNames[5]);
            // The typeface at index 7 is the one applied to all four views below.
            Typeface loadTypeface = DialogUtils.loadTypeface(GlobalClass.currentActivity, fontNames[7]);
            DialogUtils.loadTypeface(GlobalClass.currentActivity, fontNames[2]);
            this.titleView.setText(headText);
            this.titleView.setTypeface(loadTypeface);
            this.messageView.setText(message);
            this.messageView.setTypeface(loadTypeface);
            this.acceptButton.setText(positiveButtonText);
            this.acceptButton.setTypeface(loadTypeface);
            this.acceptButton.setOnClickListener(this);
            this.denyButton.setText(negativeButtonText);
            this.denyButton.setTypeface(loadTypeface);
            this.denyButton.setOnClickListener(this);
            setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            String str = AppConstants2.primaryKey;
        }
    }

    /**
     * Looks up the layout's views. Only the title, message, accept and deny views are kept in
     * fields for later use.
     */
    public final void bindViews() {
        try {
            this.titleView = (TextView) findViewById(R.id.comDialogTitle);
            this.messageView = (TextView) findViewById(R.id.comDialogMsg);
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.acceptDenyBtnLay);
            LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.extraBtnsLay);
            this.acceptButton = (Button) findViewById(R.id.acceptBtn);
            Button button = (Button) findViewById(R.id.btnOne);
            Button button2 = (Button) findViewById(R.id.btnTwo);
            Button button3 = (Button) findViewById(R.id.btnThree);
            this.denyButton = (Button) findViewById(R.id.denyBtn);
            Button button4 = (Button) findViewById(R.id.declinedBtn);
        } catch (Exception e) {
            String str = AppConstants2.primaryKey;
        }
    }

    @Override
    public final void accept(String response) {
        String title = this.subMenuTitle;
        try {
            // If currentDialog is null here, the NullPointerException lands in the catch and shows
            // the server-error dialog.
            currentDialog.progressDialog.dismiss();
            if (currentDialog.callback == this) {
                currentDialog = null;
            }
            // A null or empty reply shows the server-error dialog and stops.
            if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                return;
            }
            // The timeout marker is matched ignoring case.
            if (response.equalsIgnoreCase(StringKeys.timeoutResponse)) {
                DialogUtils.showTimeoutError(GlobalClass.currentActivity);
                return;
            }
            this.pendingRequest = new ResponseParser(GlobalClass.currentActivity, response);
            // A reply counts as usable only when its primary or tertiary value is non-empty.
            // Otherwise control falls through to the server-error dialog at the end.
            if (StringUtils.nullToEmpty(this.pendingRequest.getPrimaryValue()).length() != 0 || StringUtils.nullToEmpty(this.pendingRequest.getTertiaryValue()).length() != 0) {
                // These getters are not wrapped in nullToEmpty, so a null value throws and ends in
                // the catch's server-error dialog. The branch is taken when a default value is
                // present and the secondary value is empty. Without a preferred value, it shows a
                // server error.
                if (this.pendingRequest.getDefaultValue().length() != 0 && this.pendingRequest.getSecondaryValue().length() == 0) {
                    if (this.pendingRequest.getPreferredValue().length() != 0) {
                        // For a registration-status reply, two reply fields are read by
                        // responseKeys[1] and [2], and the security-question screen opens with
                        // subMenuTitle in both title slots. Any other default value shows the
                        // preferred value as a success message.
                        if (this.pendingRequest.getDefaultValue().equals(StringKeys.deviceRegistrationStatus)) {
                            ResponseParser responseParser = this.pendingRequest;
                            String[] responseKeys = StringTables2.responseKeys;
                            ActivityNavigator.startRegisterDeviceSecurityQuestion(GlobalClass.currentActivity, title, responseParser.findValue(responseKeys[1]), title, this.pendingRequest.findValue(responseKeys[2]));
                            return;
                        } else {
                            DialogUtils.showSuccessDialog(GlobalClass.currentActivity, this.pendingRequest.getPreferredValue());
                            return;
                        }
                    }
                    DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                    return;
                }
                // For example, a secondary value of the logout status in any case shows the logout
                // dialog with the primary value. Any other secondary value shows the primary value
                // as a success message.
                if (this.pendingRequest.getSecondaryValue().equalsIgnoreCase(StringKeys.logoutStatus)) {
                    DialogUtils.showLogoutDialog(GlobalClass.currentActivity, this.pendingRequest.getPrimaryValue());
                    return;
                } else {
                    DialogUtils.showSuccessDialog(GlobalClass.currentActivity, this.pendingRequest.getPrimaryValue());
                    return;
                }
            }
            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
        } catch (Exception e) {
            // The stack trace array is discarded, and any failure ends in the server-error dialog.
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            // btnOne is skipped outright. Only accept and deny have this listener attached, so in
            // practice only those two ids reach here.
            if (view.getId() != R.id.btnOne) {
                if (view.getId() == R.id.acceptBtn) {
                    // The request is sent before dismiss. Its reply still comes back through
                    // accept(String) on this instance after the dialog is gone.
                    processRequest(StringTables.requestCodes[0]);
                    dismiss();
                } else if (view.getId() == R.id.denyBtn) {
                    dismiss();
                }
            }
        } catch (Exception e) {
            String str = AppConstants2.primaryKey;
        }
    }

    /**
     * Builds the payload synchronously from the request code and adds subMenuTitle under request
     * key 4. If the network is usable, it starts a NetworkTask with the payload's JSON form.
     * Otherwise it shows the network-error dialog and sends nothing.
     */
    public final void processRequest(String requestCode) {
        try {
            pendingParams = paramsHelper.fetchSync(GlobalClass.currentActivity, requestCode);
            pendingParams.put(StringTables2.requestKeys[4], this.subMenuTitle);
            if (DialogUtils.isNetworkUsable(GlobalClass.currentActivity)) {
                currentDialog = new NetworkTask(1);
                currentDialog.activity = GlobalClass.currentActivity;
                // accept compares against this field to decide whether to clear currentDialog.
                currentDialog.callback = this;
                RequestParams payload = pendingParams;
                currentDialog.start(RequestParams.toJsonString(payload));
                return;
            }
            DialogUtils.showNetworkError(GlobalClass.currentActivity);
        } catch (Exception e) {
            String str = AppConstants2.primaryKey;
        }
    }
}
