/*
 * Shows a modal yes/no dialog whose title, message and button labels come from the constructor,
 * with three extra option buttons taken from a loaded menu list. A stored preference decides
 * whether the accept/deny row or the option buttons are shown. Pressing accept calls
 * submitRequest, which builds a JSON request carrying answerText and runs a NetworkTask with this
 * dialog as its callback. The task later delivers the reply to accept(String), which reads it
 * through a ResponseParser and either shows a result dialog or opens another screen. The static
 * requestParams and pendingRequest are shared by every instance, so accept relies on the request
 * made by the last submitRequest call.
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

import java.util.ArrayList;

public final class CommonYesNoDialog2 extends Dialog implements android.view.View.OnClickListener, StringCallback {



    /**
     * Builds the request JSON for a given endpoint in submitRequest; static, so one builder serves
     * all instances.
     */
    public static final RequestBuilder2 paramsFactory = new RequestBuilder2();
    /**
     * Static, so each submitRequest replaces the parameters of any earlier request from any
     * instance.
     */
    public static JsonObject requestParams = new JsonObject();
    /**
     * When true, accept stops before opening the security-question screen even if the response has
     * entries.
     */
    public boolean skipResponse;

    public TextView titleView;

    public TextView messageView;

    public LinearLayout acceptDenyLayout;

    public LinearLayout extraButtonsLayout;

    public Button acceptButton;

    public Button optionOneButton;

    public Button optionTwoButton;

    public Button optionThreeButton;

    public Button denyButton;

    public Button declinedButton;

    /**
     * Static, so it holds only the task started most recently; accept dismisses that task's
     * progress dialog.
     */
    public static NetworkTask pendingRequest;

    /**
     * Holds the parsed reply from the last accept call; it stays null until a non-empty,
     * non-timeout reply arrives.
     */
    public ResponseParser lastResponse;

    /**
     * The default value is replaced by the constructor argument, which submitRequest sends under
     * two keys.
     */
    public String answerText = StringDecoder.decode(-45032516787905L);

    /**
     * Replaced in the constructor by the first entry of ActionNames.encodedTable012.
     */
    public String endpointUrl = StringDecoder.decode(-45023926853313L);

    public CommonYesNoDialog2(final HostActivity host, final String answerText,
                              final String description, final String header,
                              final boolean skipResponse, final String acceptLabel, final String denyLabel) {
        super(host);
        new BracketedList();
        StringDecoder.decode(-45028221820609L);
        // Overwritten by the constructor argument a few lines on, unless an earlier step throws.
        this.skipResponse = ResourceKeys.flags[1];
        try {
            // Indexes 0, 2 and 3 are read below, so the list needs at least four items; with
            // fewer, get throws and the catch ends setup at that point.
            final ArrayList<ListItem> menuItems = MenuLoader.loadResetMenu(null, host);
            DialogUtils.initializeApp(host);
            final GlobalClass globalContext = (GlobalClass) host.getApplicationContext();
            // Later calls reach the activity through this static field, not through host.
            com.jalretix.application.GlobalClass.currentActivity = host;
            // The no-title feature must be requested before setContentView, or the window rejects
            // it.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.setContentView(R.layout.commonyesnodialoglay);
            // Must follow setContentView, because findViewById only finds views in the inflated
            // layout.
            this.bindViews();
            this.answerText = answerText;
            this.skipResponse = skipResponse;
            final String[] decodedTable007 = ActionNames.encodedTable012;
            final int n = 0;
            this.endpointUrl = decodedTable007[n];
            final WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
            // The 0.7 dim applies only because FLAG_DIM_BEHIND is added next.
            attributes.dimAmount = 0.7f;
            this.getWindow().setAttributes(attributes);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            this.getWindow().setGravity(Gravity.CENTER);
            this.setCanceledOnTouchOutside(false);
            String labels = ResourceKeys.labels[1];
            DialogUtils.loadTypeface(com.jalretix.application.GlobalClass.currentActivity, labels);
            labels = ResourceKeys.labels[5];
            DialogUtils.loadTypeface(com.jalretix.application.GlobalClass.currentActivity, labels);
            labels = ResourceKeys.labels[7];
            // Only this typeface, from labels[7], is applied to the text views and buttons below.
            final Typeface loadTypeface2 = DialogUtils.loadTypeface(com.jalretix.application.GlobalClass.currentActivity, labels);
            labels = ResourceKeys.labels[2];
            DialogUtils.loadTypeface(com.jalretix.application.GlobalClass.currentActivity, labels);
            this.titleView.setText((CharSequence) header);
            this.titleView.setTypeface(loadTypeface2);
            this.messageView.setText((CharSequence) description);
            this.messageView.setTypeface(loadTypeface2);
            this.acceptButton.setText((CharSequence) acceptLabel);
            this.acceptButton.setTypeface(loadTypeface2);
            this.acceptButton.setOnClickListener(this);
            this.denyButton.setText((CharSequence) denyLabel);
            this.denyButton.setTypeface(loadTypeface2);
            this.denyButton.setOnClickListener(this);
            // The option buttons use items 0, 2 and 3; item 1 is not shown.
            this.optionOneButton.setText((CharSequence) menuItems.get(n).title);
            this.optionOneButton.setTypeface(loadTypeface2);
            this.optionOneButton.setOnClickListener(this);
            this.optionTwoButton.setText((CharSequence) menuItems.get(2).title);
            this.optionTwoButton.setTypeface(loadTypeface2);
            this.optionTwoButton.setOnClickListener(this);
            this.optionThreeButton.setText((CharSequence) menuItems.get(3).title);
            this.optionThreeButton.setTypeface(loadTypeface2);
            this.optionThreeButton.setOnClickListener(this);
            // without the preference the accept/deny row is replaced by the extra option buttons
            if (!DialogUtils.getBooleanPref(host, ResourceKeys.booleanPrefKey)) {
                this.acceptDenyLayout.setVisibility(View.GONE);
                this.extraButtonsLayout.setVisibility(View.VISIBLE);
                this.optionTwoButton.setVisibility(View.VISIBLE);
                this.optionThreeButton.setVisibility(View.VISIBLE);
            }
            this.declinedButton.setText((CharSequence) denyLabel);
            this.declinedButton.setTypeface(loadTypeface2);
            this.declinedButton.setOnClickListener(this);
            // Any exception in setup is swallowed, leaving the dialog with whatever views were set
            // before the failure.
            this.setCanceledOnTouchOutside(false);
        } catch (Exception ex) {}
    }

    @Override
    public final void onClick(final View view) {
        try {
            // btnOne has no action and does not dismiss the dialog.
            if (view.getId() == R.id.btnOne) {
                // no action
            } else if (view.getId() == R.id.acceptBtn) {
                // The request keeps running after dismiss because the task holds this dialog as
                // its callback and accept reads only static and field state.
                this.submitRequest();
                this.dismiss();
            } else if (view.getId() == R.id.btnTwo) {
                // Each navigation starts from GlobalClass.currentActivity, the host saved by the
                // constructor.
                PreLoginNavigator2.startForgotPwdViaCard(GlobalClass.currentActivity);
                this.dismiss();
            } else if (view.getId() == R.id.denyBtn) {
                this.dismiss();
            } else if (view.getId() == R.id.declinedBtn) {
                this.dismiss();
            } else if (view.getId() == R.id.btnThree) {
                PreLoginNavigator2.startForgotPasswordForm(GlobalClass.currentActivity, true);
                this.dismiss();
            }
        } catch (Exception ex) {
            try {
                final String tag = AppLog.tag;
            } catch (Exception ex2) {
            }
        }
    }

    public final void bindViews() {
        try {
            this.titleView = (TextView) this.findViewById(R.id.comDialogTitle);
            this.messageView = (TextView) this.findViewById(R.id.comDialogMsg);
            this.acceptDenyLayout = (LinearLayout) this.findViewById(R.id.acceptDenyBtnLay);
            this.extraButtonsLayout = (LinearLayout) this.findViewById(R.id.extraBtnsLay);
            this.acceptButton = (Button) this.findViewById(R.id.acceptBtn);
            this.optionOneButton = (Button) this.findViewById(R.id.btnOne);
            this.optionTwoButton = (Button) this.findViewById(R.id.btnTwo);
            this.optionThreeButton = (Button) this.findViewById(R.id.btnThree);
            this.denyButton = (Button) this.findViewById(R.id.denyBtn);
            this.declinedButton = (Button) this.findViewById(R.id.declinedBtn);
        } catch (Exception ex) {
            try {
                final String tag = AppLog.tag;
            } catch (Exception ex2) {
            }
        }
    }

    public final void submitRequest() {
        // Read once into a local so both put calls send the same text.
        final String answerText = this.answerText;
        try {
            (CommonYesNoDialog2.requestParams = paramsFactory.fetchSync(GlobalClass.currentActivity, this.endpointUrl)).put(StringTables2.decodedTable40[4], answerText);
            CommonYesNoDialog2.requestParams.put(StringTables2.decodedTable44[7], answerText);
            if (DialogUtils.isNetworkUsable(GlobalClass.currentActivity)) {
                // A new task replaces any earlier one in the static field; with no usable network,
                // no task is made and pendingRequest keeps its previous value.
                CommonYesNoDialog2.pendingRequest = new NetworkTask(1);
                CommonYesNoDialog2.pendingRequest.activity = GlobalClass.currentActivity;
                CommonYesNoDialog2.pendingRequest.callback = this;
                CommonYesNoDialog2.pendingRequest.execute(CommonYesNoDialog2.requestParams.toJsonString());
            } else {
                DialogUtils.showNetworkError(GlobalClass.currentActivity);
            }
        } catch (Exception ex) {
            try {
                final String tag = AppLog.tag;
            } catch (Exception ex2) {
            }
        }
    }

    @Override
    public final void accept(String string) {
        try {
            // Runs before any checks so the progress indicator always closes; if no task was
            // started, pendingRequest is null, this throws, and the catch shows the server error
            // dialog.
            CommonYesNoDialog2.pendingRequest.progressDialog.dismiss();
            // A null reply becomes empty and goes to the server error dialog in the outer else
            // branch.
            final String normalized = StringUtils.nullToEmpty(string);
            if (!normalized.isEmpty()) {
                if (normalized.length() != 0) {
                    // A reply equal to ResponseCodes.stringKey1, in any letter case, is treated as
                    // a timeout and is not parsed.
                    if (string.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                        DialogUtils.showTimeoutError(GlobalClass.currentActivity);
                        return;
                    }
                    // Falls back to the tertiary value when the primary value is empty; only when
                    // both are empty is the server error dialog shown.
                    string = StringUtils.nullToEmpty((this.lastResponse = new ResponseParser(GlobalClass.currentActivity, string)).getPrimaryValue());
                    if (string.length() == 0 && (string = StringUtils.nullToEmpty(this.lastResponse.getTertiaryValue())).length() == 0) {
                        DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                        return;
                    }
                    // This branch needs a default value with no secondary value; any other case
                    // goes to the logout check or the generic success dialog below.
                    if (this.lastResponse.getDefaultValue().length() != 0 && this.lastResponse.getSecondaryValue().length() == 0) {
                        if (this.lastResponse.getPreferredValue().length() != 0) {
                            // Only this default code leads on to the security-question data; any
                            // other default code with a preferred value shows that preferred value
                            // as a success message.
                            if (this.lastResponse.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                                final String dataKey = ResourceKeys.dataKey;
                                this.lastResponse.getItems(dataKey);
                                if (this.skipResponse) {
                                    return;
                                }
                                if (this.lastResponse.hasEntries(dataKey)) {
                                    final String answerText = this.answerText;
                                    final ResponseParser lastResponse2 = this.lastResponse;
                                    final String[] decodedTable40 = StringTables2.decodedTable40;
                                    // Passes the dialog's answerText, two fields from the reply
                                    // and the list under dataKey formatted by
                                    // BracketedList.formatList.
                                    PreLoginNavigator2.startForgotPwdSecurityQuestion(GlobalClass.currentActivity, answerText, lastResponse2.findValue(decodedTable40[0]), this.lastResponse.findValue(decodedTable40[4]), BracketedList.formatList(this.lastResponse.getItems(dataKey)));
                                    return;
                                }
                                DialogUtils.showTypefaceText(GlobalClass.currentActivity, GlobalClass.currentActivity.getResources().getString(R.string.secQuesDataEmptyErr));
                                return;
                            } else {
                                DialogUtils.showSuccessDialog(GlobalClass.currentActivity, this.lastResponse.getPreferredValue());
                            }
                        } else {
                            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                        }
                    } else if (this.lastResponse.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                        DialogUtils.showLogoutDialog(GlobalClass.currentActivity, this.lastResponse.getPrimaryValue());
                    } else {
                        // For example, primary "" and tertiary "X" with an empty default value
                        // give string "X"; if the secondary value is not stringKey19, the success
                        // dialog shows "X".
                        DialogUtils.showSuccessDialog(GlobalClass.currentActivity, string);
                    }
                }
            } else DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
        } catch (Exception ex) {
            // Any failure while handling the reply ends with the server error dialog.
            ex.getStackTrace();
            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }

    // back presses are ignored while the dialog is shown
    @Override
    public final void onBackPressed() {
    }
}
