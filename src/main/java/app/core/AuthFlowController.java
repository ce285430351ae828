/*
 * Sends a request and turns the server's reply into a dialog or a new screen for the activity held
 * in GlobalClass.currentActivity. attachActivity records the activity and calls requestWithAction
 * with a fixed action. requestWithAction stores that action, builds parameters through prefsHelper
 * and starts a NetworkTask whose callback is this object. When the reply comes back, accept
 * dismisses the task's progress dialog, parses the reply into pendingRequest and picks an outcome
 * from its values and from currentAction. All fields are static, so every instance shares the last
 * action, request and reply.
 */
package app.core;

import android.app.Activity;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

public final class AuthFlowController implements StringCallback {

    /**
     * Holds the action from the most recent requestWithAction call. accept compares it with
     * entries of StringTables.encodedTable046, so it must still hold the sent action when the
     * reply arrives.
     */
    public static String currentAction = StringDecoder.decode(-4397831200449L);
    /**
     * Holds the last parsed reply that was non-empty and not the timeout marker; each such reply
     * replaces it.
     */
    public static ConfigLoader pendingRequest;
    /**
     * Holds the parameters of the last request, as returned by prefsHelper.getData, which are
     * serialized to JSON for the task.
     */
    public static RequestParams secureStore = new RequestParams();
    public static final RemoteMessageData prefsHelper = new RemoteMessageData();
    /**
     * Holds the task from the last request sent while the network was usable. If it is null when
     * accept runs, the dismissal throws and the catch shows the server error dialog.
     */
    public static NetworkTask requestTask;

    static {
        StringDecoder.decode(-4402126167745L);
    }

    public AuthFlowController() {
        StringDecoder.decode(-4376356363969L);
        StringDecoder.decode(-4380651331265L);
        StringDecoder.decode(-4384946298561L);
        StringDecoder.decode(-4389241265857L);

        new BracketedList();
        new BracketedList();
        new BracketedList();
    }

    @Override
    public final void accept(String response) {
        try {
            // The dialog is dismissed before any check, so the spinner closes on every outcome.
            requestTask.progressDialog.dismiss();
            // A null response counts as empty and falls through to the server error dialog at the
            // end.
            if (!ParseUtils.nullToEmpty(response).isEmpty() && ParseUtils.nullToEmpty(response).length() != 0) {
                if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showTimeoutError(GlobalClass.currentActivity);
                    return;
                }

                pendingRequest = new ConfigLoader(GlobalClass.currentActivity, response);
                String primaryValue;
                // The reply is treated as unusable when both the primary and tertiary values are
                // empty.
                if (ParseUtils.nullToEmpty(pendingRequest.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(pendingRequest.getTertiaryValue()).length() == 0) {
                    DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                } else if (pendingRequest.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                    Activity activity = GlobalClass.currentActivity;
                    primaryValue = pendingRequest.getPrimaryValue();
                    DialogUtils.launchApplicationUpdate(activity, primaryValue);
                } else {

                    String[] actions;

                    // This branch needs a default value and an empty secondary value. The
                    // preferred value then decides between the action branches, a success dialog
                    // and the server error dialog.
                    if (pendingRequest.getDefaultValue().length() != 0 && pendingRequest.getSecondaryValue().length() == 0) {
                        Activity activity;
                        if (pendingRequest.getPreferredValue().length() != 0) {
                            // This match is case-sensitive, unlike the other checks. Both branches
                            // below depend only on currentAction; if it matches neither, nothing
                            // is shown and the method still returns.
                            if (pendingRequest.getDefaultValue().equals(StringKeys.stringKey4)) {
                                String action = currentAction;

                                actions = StringTables.encodedTable046;
                                if (action.equalsIgnoreCase(actions[0])) {
                                    ConfigLoader request = pendingRequest;
                                    // getItems is called for each of the three keys before
                                    // findValue reads them.
                                    request.getItems(StringTables2.decodedTable54[1]);
                                    pendingRequest.getItems(StringTables2.decodedTable54[2]);
                                    pendingRequest.getItems(StringTables2.decodedTable54[3]);
                                    // All three answers must be non-empty to open the
                                    // security-question screen; otherwise the localized
                                    // secQuesDataEmptyErr text is shown.
                                    if (pendingRequest.findValue(StringTables2.decodedTable54[1]).length() != 0 && pendingRequest.findValue(StringTables2.decodedTable54[2]).length() != 0 && pendingRequest.findValue(StringTables2.decodedTable54[3]).length() != 0) {
                                        String firstAnswer = pendingRequest.findValue(StringTables2.decodedTable54[1]);
                                        String secondAnswer = pendingRequest.findValue(StringTables2.decodedTable54[2]);
                                        String thirdAnswer = pendingRequest.findValue(StringTables2.decodedTable54[3]);
                                        ActivityNavigator.startForgotTPinSecurityQuestion(firstAnswer, secondAnswer, thirdAnswer, GlobalClass.currentActivity);
                                    } else {
                                        String message = GlobalClass.currentActivity.getResources().getString(R.string.secQuesDataEmptyErr);
                                        DialogUtils.showTypefaceText(GlobalClass.currentActivity, message);
                                    }
                                }

                                // actions[2] is the action attachActivity sends, so a reply to
                                // that request lands here and opens OTP verification. actions[4],
                                // actions[3] and the flow code are passed through unchanged.
                                if (currentAction.equalsIgnoreCase(actions[2])) {
                                    activity = GlobalClass.currentActivity;
                                    String title = activity.getResources().getString(R.string.frgTPin);
                                    String valueA = pendingRequest.findValue(ResourceKeys.keyA);
                                    String valueB = pendingRequest.findValue(ResourceKeys.keyB);
                                    String valueC = pendingRequest.findValue(ResourceKeys.keyC);
                                    String valueD = pendingRequest.findAlternative(ResourceKeys.keyD);
                                    String valueE = pendingRequest.findValue(ResourceKeys.keyE);
                                    String valueF = pendingRequest.findAlternative(ResourceKeys.keyF);
                                    String fourthAction = actions[4];
                                    String thirdAction = actions[3];
                                    String flowCode = StringTables2.decodedTable35[6];
                                    ActivityNavigator.startSettingsOtpVerify(title, valueA, valueB, valueC, valueD, valueE, valueF, fourthAction, thirdAction, flowCode, GlobalClass.currentActivity);
                                }

                                return;
                            }
                            // When the default value is not stringKey4, the preferred value is
                            // shown as a success message.
                            activity = GlobalClass.currentActivity;
                            String preferredValue = pendingRequest.getPreferredValue();
                            DialogUtils.showSuccessDialog(activity, preferredValue);
                        } else {
                            activity = GlobalClass.currentActivity;
                            DialogUtils.showServerErrorDialog(activity);
                        }
                    } else if (pendingRequest.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                        ConfigLoader request = pendingRequest;
                        primaryValue = request.getPrimaryValue();
                        DialogUtils.showLogoutDialog(GlobalClass.currentActivity, primaryValue);
                    } else {
                        ConfigLoader request = pendingRequest;
                        primaryValue = request.getPrimaryValue();
                        DialogUtils.showSuccessDialog(GlobalClass.currentActivity, primaryValue);
                    }

                }
            } else {
                DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
            }
        } catch (Exception ex) {
            ex.getStackTrace();
            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }

    public final void attachActivity(Activity activity) {
        try {
            // The cast throws if the application context is not a GlobalClass; the catch then ends
            // the call without sending anything.
            GlobalClass application = (GlobalClass) activity.getApplicationContext();
            // Set before the request because requestWithAction, accept and every dialog read this
            // static field.
            GlobalClass.currentActivity = activity;
            String action = StringTables.encodedTable046[2];
            String data = StringDecoder.decode(-4393536233153L);
            this.requestWithAction(action, data);
        } catch (Exception ex) {
            String[] messages = DialogUtils.DEFAULT_MESSAGES;
            try {
                String message = ExceptionReporting.DEFAULT_MESSAGE;
            } catch (Exception exe) {
            }
        }
    }

    public final void requestWithAction(String action, String data) {
        try {
            // Stored before sending, so a second call made before the first reply arrives changes
            // how that reply is routed.
            currentAction = action;
            AuthFlowController.secureStore = prefsHelper.getData(GlobalClass.currentActivity, action);
            // With no usable network, only a dialog is shown and requestTask keeps its previous
            // task.
            boolean networkUsable = DialogUtils.isNetworkUsable(GlobalClass.currentActivity);
            if (networkUsable) {
                AuthFlowController.requestTask = new NetworkTask(1);
                NetworkTask task = AuthFlowController.requestTask;
                task.activity = GlobalClass.currentActivity;
                task.callback = this;
                RequestParams params = AuthFlowController.secureStore;
                task.execute(RequestParams.toJsonString(params));
            } else {
                DialogUtils.showNoNetworkDialog(GlobalClass.currentActivity);
            }
        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }

    // attachActivity under the names that other screens use.

    public final void startAuthFlow(Activity activity) {
        attachActivity(activity);
    }

    public final void resetPIN(Activity activity) {
        attachActivity(activity);
    }

    public final void start(Activity activity) {
        attachActivity(activity);
    }
}
