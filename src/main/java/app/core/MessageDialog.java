/*
 * Shows a modal dialog with a title, a message and a single button whose label maps to an action
 * key. onClick looks that key up and compares it with many DialogUtils constants, and each match
 * dismisses the dialog, opens another screen, ends the app or starts a server request.
 * startRequest sends the request through a static NetworkTask with this dialog as callback. accept
 * then parses the reply with ConfigLoader and chooses an update, success, response or error
 * dialog. The instances share the static request state and GlobalClass.currentActivity, and accept
 * relies on startRequest having run first.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Process;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.airtime.buyairime.AirtimeMenus;
import com.jalretix.postlogin.mb.pdefault.DefaultSetSecurityQuestions;
import com.jalretix.postlogin.mb.pdefault.PendingTransactionPaymentScreen;
import com.jalretix.postlogin.mb.pdefault.chTpin.DefaultChangeTpin;
import com.jalretix.postlogin.mb.pdefault.chTpin.DefaultSetTpin;

import java.util.Hashtable;

public final class MessageDialog extends Dialog implements View.OnClickListener, StringCallback {
    public TextView titleView;
    public TextView messageView;
    public Button confirmButton;
    /**
     * Maps a button label to the action key handled in onClick, and the constructor puts exactly
     * one entry in it.
     */
    public Hashtable actionMap;
    public Activity hostActivity;
    /**
     * Holds this same dialog, set in the full constructor, and used by the close and exit actions.
     */
    public MessageDialog thisDialog;
    /**
     * Holds the parsed form of the last reply received in accept.
     */
    public ConfigLoader transactionInfo;
    /**
     * Holds the payload of the last request, in a static field shared by every instance.
     */
    public static JsonObject responseData = new JsonObject();
    public static final RemoteMessageData responseLoader = new RemoteMessageData();
    /**
     * Holds the last started request in a static field, and accept dismisses that task's progress
     * dialog, so only the most recent request's dialog is closed.
     */
    public static NetworkTask requestTask;
    /**
     * Is set to null in the constructor, and when it is non-null its onStart2 runs before the
     * dialog closes in the defaultErrorMessage action.
     */
    public LifecycleCallback pendingScreen;
    /**
     * Is compared in accept to decide between the login screen and a success dialog, and onClick
     * overwrites it for the encodedString55 action.
     */
    public String currentAction;

    /**
     * Ok becomes the button label and btnDismiss the action key that label runs, while message and
     * title fill the two text views.
     */
    public MessageDialog(Activity activity, String message, String title, String Ok, String btnDismiss) {
        super(activity);
        currentAction = StringDecoder.decode(-43361774509761L);
        StringDecoder.decode(-43366069477057L);

        // If any setup step throws, the catch turns on cancel-on-outside-touch, so a partly built
        // dialog can still be closed by tapping outside it.
        try {
            DialogUtils.initializeApp(activity);
            GlobalClass application = (GlobalClass) activity.getApplicationContext();
            // This static is read by startRequest, accept and the typeface loading, so later
            // result and error dialogs open on the activity of the dialog built most recently.
            GlobalClass.currentActivity = activity;
            hostActivity = activity;
            // Android requires window features to be requested before setContentView, so this call
            // must come first.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);

            getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            setContentView(R.layout.customdialog);
            thisDialog = this;
            // findViews must follow setContentView because findViewById searches the content view,
            // and if it ran earlier every view field would be null and the setText calls below
            // would throw into the catch.
            findViews();

            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            // Dims the content behind the dialog to 70 percent, and the dim flag added below makes
            // that value take effect.
            lp.dimAmount = 0.7f;
            this.getWindow().setAttributes(lp);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            this.getWindow().setGravity(Gravity.CENTER);
            actionMap = new Hashtable();
            // Together with the empty onBackPressed, this leaves the button actions as the only
            // normal way to close the dialog.
            this.setCanceledOnTouchOutside(false);
            pendingScreen = null;

            confirmButton.setText(Ok);
            confirmButton.setOnClickListener(this);
            // Button text maps to the action run when it is clicked
            actionMap.put(Ok, btnDismiss);

            // Only the last loaded typeface is applied; the others are just loaded.
            DialogUtils.loadTypeface(GlobalClass.currentActivity, FontAssets.fontFiles[1]);
            DialogUtils.loadTypeface(GlobalClass.currentActivity, FontAssets.fontFiles[5]);
            DialogUtils.loadTypeface(GlobalClass.currentActivity, FontAssets.fontFiles[2]);
            Typeface dialogFont = DialogUtils.loadTypeface(GlobalClass.currentActivity, FontAssets.fontFiles[7]);

            // The title, the message and the button all use the same typeface.
            titleView.setText(title);
            titleView.setTypeface(dialogFont);
            messageView.setText(message);
            messageView.setTypeface(dialogFont);
            confirmButton.setTypeface(dialogFont);
        } catch (Exception e) {
            String defaultKeyB = AppConstants2.primaryKey;
            this.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Builds the payload synchronously, then sends it through NetworkTask with this dialog as
     * callback, so the answer arrives in accept. A failure here shows the server error dialog.
     */
    public final void startRequest(String requestType) {
        try {
            // The payload is built before any task exists, so if building it fails nothing is sent
            // and the error dialog is shown instead.
            responseData = responseLoader.fetchSync(GlobalClass.currentActivity, requestType);
            // Replacing the static task means that a reply to an earlier request would dismiss the
            // progress dialog of this newer one.
            requestTask = new NetworkTask(1);
            requestTask.activity = GlobalClass.currentActivity;
            requestTask.callback = this;
            requestTask.sendRequest(JsonObject.toJsonString(responseData));
        } catch (Exception e) {
            String defaultKeyB = AppConstants2.primaryKey;
            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }

    /**
     * Ignores the back key, so the dialog can only be closed through its button.
     */
    @Override
    public final void onBackPressed() {
    }

    /**
     * Receives the server reply and sends it to exactly one outcome: a server error, a timeout, an
     * update, a silent return, a login screen, a success dialog or a response dialog. For example,
     * suppose the tertiary value does not match stringKey21, the default value is empty and the
     * secondary value matches stringKey19. After the encodedString55 button that reply opens the
     * login screen, while after any other button it shows a success dialog with the primary value.
     */
    @Override
    public final void accept(String response) {
        String rawData = response;
        try {
            // The progress dialog is closed first so it goes away whichever outcome follows, and
            // if startRequest never ran, requestTask is null and the catch shows the server error
            // dialog.
            requestTask.progressDialog.dismiss();
            if (StringUtils.nullToEmpty(rawData).isEmpty() || StringUtils.nullToEmpty(rawData).length() == 0) {
                DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                return;
            }

            // A reply equal to stringKey1, ignoring case, is treated as a timeout rather than
            // parsed.
            if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(GlobalClass.currentActivity);
                return;
            }

            this.transactionInfo = new ConfigLoader(GlobalClass.currentActivity, rawData);

            // A parsed reply with both the primary and the tertiary value empty is treated as a
            // server error.
            if (StringUtils.nullToEmpty(this.transactionInfo.getPrimaryValue()).length() == 0
                    && StringUtils.nullToEmpty(this.transactionInfo.getTertiaryValue()).length() == 0) {
                {
                    DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                    return;
                }
            }
            // If the tertiary value matches stringKey21, an application update is launched with
            // the primary value, and no other branch runs.
            if (this.transactionInfo.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                String aPKVERSION = this.transactionInfo.getPrimaryValue();
                DialogUtils.launchApplicationUpdate(GlobalClass.currentActivity, aPKVERSION);
            } else {
                // If the default value is present but the secondary value is empty, a non-empty
                // preferred value ends handling silently, and otherwise the server error dialog is
                // shown.
                if (this.transactionInfo.getDefaultValue().length() != 0
                        && this.transactionInfo.getSecondaryValue().length() == 0) {
                    if (this.transactionInfo.getPreferredValue().length() != 0) {
                        return;
                    }

                    DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);

                } else if (this.transactionInfo
                        .getSecondaryValue()
                        .equalsIgnoreCase(StringKeys.stringKey19)) {
                    // This branch sends the user to login only when onClick recorded the
                    // encodedString55 action before the request.
                    if (this.currentAction.equalsIgnoreCase(DialogUtils.encodedString55)) {
                        PreLoginNavigator2.startLoginScreen(GlobalClass.currentActivity);
                    } else {
                        String aPKVERSION = this.transactionInfo.getPrimaryValue();
                        DialogUtils.showSuccessDialog(GlobalClass.currentActivity, aPKVERSION);
                    }
                } else {
                    String aPKVERSION = this.transactionInfo.getPrimaryValue();
                    // Any other secondary value shows the primary value in a response dialog.
                    DialogUtils.showResponseDialog(GlobalClass.currentActivity, aPKVERSION);
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }

    /**
     * Looks up the action key for the clicked button's label and tests it against each known key
     * in turn. A label missing from actionMap gives a null action, and the first equalsIgnoreCase
     * call then throws into the outer catch, so nothing happens. Apart from the else-if chain
     * further down, every test is a separate if, and each branch has its own try, so a failing
     * branch does not stop the later tests.
     */
    @Override
    public final void onClick(View v) {
        try {
            Button ctrl = (Button) v;
            String action = (String) this.actionMap.get(ctrl.getText().toString());

            // Runs the pending screen's start hook before closing the dialog, then clears
            // featureFlag7.
            if (action.equalsIgnoreCase(DialogUtils.defaultErrorMessage)) {
                try {
                    if (this.pendingScreen != null) {
                        this.pendingScreen.onStart2();
                    }

                    this.dismiss();
                    AppConstants2.featureFlag7 = false;
                } catch (Exception e) {
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString40)) {
                try {
                    // Both this key and the next one open the login screen from the host activity.
                    PreLoginNavigator2.startLoginScreen(this.hostActivity);
                    this.dismiss();
                } catch (Exception e) {
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString41)) {
                try {
                    PreLoginNavigator2.startLoginScreen(this.hostActivity);
                    this.dismiss();
                } catch (Exception e) {
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString07)) {
                try {
                    ActivityNavigator.startDashboard(this.hostActivity);
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString08)) {
                try {
                    ActivityNavigator.startDefaultMoreMenus(this.hostActivity);
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            // Several keys from here on only dismiss the dialog and leave the host activity on
            // screen.
            if (action.equalsIgnoreCase(DialogUtils.themeFlagKey)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString29)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString32)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString19)) {
                try {
                    ActivityNavigator.startFundsTransferMenus(this.hostActivity);
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString21)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString20)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString22)) {
                try {
                    ActivityNavigator.startBillPayMenus(this.hostActivity);
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString23)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString24)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.themeChoiceKey)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString25)) {
                try {
                    // The intent from ActivityNavigator is changed in place, and setFlags replaces
                    // all of its flags with FLAG_ACTIVITY_NEW_TASK, while any extras already on
                    // that object go along with it.
                    Intent to_products = ActivityNavigator.sharedIntent;
                    to_products.setClass(this.hostActivity, AirtimeMenus.class);
                    to_products.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.hostActivity.startActivity(to_products);
                    // finish followed by finishAffinity closes the host and the activities below
                    // it with the same affinity, which leaves the new screen as the root.
                    this.hostActivity.finish();
                    this.hostActivity.finishAffinity();
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.buttonKeyA)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString10)) {
                try {
                    ActivityNavigator.startFundsTransferMenus(this.hostActivity);
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString11)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.buttonKeyC)) {
                try {
                    ActivityNavigator.startCardServiceMenus(this.hostActivity);
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString26)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.buttonKeyB)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString14)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString16)) {
                try {
                    ActivityNavigator.restartSecuritySettingMenus(this.hostActivity);
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString15)) {
                try {
                    ActivityNavigator.startMyProfile(this.hostActivity);
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.channelIdKey)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.moreServicesKey)) {
                try {
                    ActivityNavigator.startMoreServiceMenus(this.hostActivity);
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.otherServicesKey)) {
                try {
                    ActivityNavigator.startOtherServiceMenus(this.hostActivity);
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.dismissKey)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            // Two different keys open the same change-TPIN screen.
            if (action.equalsIgnoreCase(DialogUtils.changeTpinKey)
                    || action.equalsIgnoreCase(DialogUtils.changeTpinAltKey)) {
                try {
                    Intent to_products = ActivityNavigator.sharedIntent;
                    to_products.setClass(this.hostActivity, DefaultChangeTpin.class);
                    to_products.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.hostActivity.startActivity(to_products);
                    this.hostActivity.finish();
                    this.hostActivity.finishAffinity();
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            // Two keys open the security-questions screen, using the same intent handling as the
            // TPIN case.
            if (action.equalsIgnoreCase(DialogUtils.securityQuestionsKey)
                    || action.equalsIgnoreCase(DialogUtils.securityQuestionsAltKey)) {
                try {
                    Intent to_products = ActivityNavigator.sharedIntent;
                    to_products.setClass(this.hostActivity, DefaultSetSecurityQuestions.class);
                    to_products.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.hostActivity.startActivity(to_products);
                    this.hostActivity.finish();
                    this.hostActivity.finishAffinity();
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            // Opens the set-TPIN screen, using the same intent handling as above.
            if (action.equalsIgnoreCase(DialogUtils.detailKey)) {
                try {
                    Intent to_products = ActivityNavigator.sharedIntent;
                    to_products.setClass(this.hostActivity, DefaultSetTpin.class);
                    to_products.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.hostActivity.startActivity(to_products);
                    this.hostActivity.finish();
                    this.hostActivity.finishAffinity();
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString55)) {
                try {
                    // remembered so the response handler can send the user to login
                    this.currentAction = DialogUtils.encodedString55;

                    // The request uses the first entry of encodedTable015, and the dialog can be
                    // dismissed right after because accept is still delivered to this instance as
                    // the task's callback.
                    this.startRequest(StringTables.encodedTable015[0]);
                    this.dismiss();
                } catch (Exception e) {
                    ;
                }
            }

            // These nine keys send the same request without changing currentAction, so a matching
            // reply shows a success dialog rather than the login screen, unless encodedString55
            // was recorded earlier on this instance.
            if (action.equalsIgnoreCase(DialogUtils.encodedString46)
                    || action.equalsIgnoreCase(DialogUtils.encodedString48)
                    || action.equalsIgnoreCase(DialogUtils.dialogTitleKey)
                    || action.equalsIgnoreCase(DialogUtils.encodedString17)
                    || action.equalsIgnoreCase(DialogUtils.encodedString28)
                    || action.equalsIgnoreCase(DialogUtils.encodedString43)
                    || action.equalsIgnoreCase(DialogUtils.encodedString42)
                    || action.equalsIgnoreCase(DialogUtils.encodedString44)
                    || action.equalsIgnoreCase(DialogUtils.encodedString45)) {
                try {
                    this.startRequest(StringTables.encodedTable015[0]);
                    this.dismiss();
                } catch (Exception e) {
                    ;
                }
            }

            // The session is cleared before the login screen opens, for any of these three keys.
            if (action.equalsIgnoreCase(DialogUtils.encodedString05)
                    || action.equalsIgnoreCase(DialogUtils.encodedString36)
                    || action.equalsIgnoreCase(DialogUtils.encodedString37)) {
                try {
                    DialogUtils.clearSession(this.hostActivity);
                    PreLoginNavigator2.startLoginScreen(this.hostActivity);
                    this.dismiss();
                } catch (Exception e) {
                    ;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString06)) {
                try {
                    // Ends the app's own process.
                    Process.killProcess(Process.myPid());
                    this.hostActivity.finish();
                    this.dismiss();
                } catch (Exception e) {
                    ;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString38)) {
                try {
                    PreLoginNavigator2.startForgotPwdMenus(this.hostActivity);
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString39)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString33)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.accountKey)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString57)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            // These three keys form an else-if chain, so at most one of them runs.
            if (action.equalsIgnoreCase(DialogUtils.fontKey)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            } else if (action.equalsIgnoreCase(DialogUtils.encodedString59)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            } else if (action.equalsIgnoreCase(DialogUtils.encodedString60)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString61)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString62)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString63)) {
                try {
                    this.dismiss();
                } catch (Exception e) {
                    String defaultKeyB = AppConstants2.primaryKey;
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString03)) {
                try {
                    // thisDialog is this same instance, so this closes the dialog and then
                    // finishes the host activity.
                    this.thisDialog.dismiss();
                    this.hostActivity.finish();
                } catch (Exception e) {
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString02)) {
                try {
                    this.thisDialog.dismiss();
                    this.hostActivity.finish();
                    // Closes the dialog and the host activity, then ends the process.
                    Process.killProcess(Process.myPid());
                } catch (Exception e) {
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.defaultNumbersKey)) {
                try {
                    // The router is created with the host activity and the first entry of
                    // encodedTable023, and the object is not kept afterwards.
                    new ResponseRouter(this.hostActivity, StringTables.encodedTable023[0]);
                    this.dismiss();
                } catch (Exception e) {
                }
            }

            if (action.equalsIgnoreCase(DialogUtils.encodedString04)) {
                // the app is always closed afterwards, even if opening the link fails
                try {
                    DialogUtils.openLinkAndFinish(this.hostActivity);
                    this.dismiss();
                } catch (Exception e) {
                } finally {
                    // The finally block runs whether or not opening the link threw, so the dialog,
                    // the activity and the process are closed either way.
                    this.thisDialog.dismiss();
                    this.hostActivity.finish();
                    Process.killProcess(Process.myPid());
                }
            }
        } catch (Exception e) {
            String defaultKeyB = AppConstants2.primaryKey;
        }
    }

    /**
     * Binds the title, message and button views from the customdialog layout, so it must run after
     * setContentView. A missing id gives null rather than an exception, and the failure then
     * appears later in the constructor's setText calls.
     */
    public final void findViews() {
        try {
            titleView = (TextView) findViewById(R.id.comDialogTitle);
            messageView = (TextView) findViewById(R.id.comDialogMsg);
            confirmButton = (Button) findViewById(R.id.comDialogBtn);
        } catch (Exception e) {
            String defaultKeyB = AppConstants2.primaryKey;
        }

    }

    /**
     * Only calls the Dialog constructor, so the views, actionMap and hostActivity stay null, and a
     * click on this instance ends in onClick's outer catch.
     */
    public MessageDialog(Context context) {
        super(context);
    }
}
