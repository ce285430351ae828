/*
 * Sends a server request for a named action and turns the reply into a dialog or a screen change
 * on GlobalClass.currentActivity. prepareAndDispatchRequest records the action in the static
 * action field, builds the parameters and, when the network is usable, starts a ProgressDialog2
 * whose callback is this handler. accept then dismisses that same static dialog, parses the reply
 * into currentRequest and branches on its values and on the recorded action; showError also picks
 * its presentation from that action. Because this state lives in static fields, a second request
 * overwrites the action and dialog of the first, and accept relies on dialog having been set
 * beforehand.
 */
package app.core;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

import java.util.AbstractMap;

public final class ActionHandler implements ResponseListener {
    public static final RequestBuilder2 helper = new RequestBuilder2();
    /**
     * Parsed form of the most recent reply, replaced on each accept call that gets past the
     * timeout check.
     */
    public static ResponseParser currentRequest;
    public static RequestParams cachedResult;
    public static String action;
    public static ProgressDialog2 dialog;
    /**
     * Items from the last reply handled for the profile action.
     */
    public AccountList lastResponse = new AccountList();
    /**
     * Items from the last reply handled for the dashboard action, kept before they are saved.
     */
    public AccountList pendingResponse = new AccountList();

    static {
        // Starting value for action, so showError and accept can compare it before any request has
        // been sent.
        action = StringDecoder.decode(-6188832562881L);
        StringDecoder.decode(-6193127530177L);
    }

    /**
     * Chooses how to present message from the current action: the action at encodedTable055[0]
     * ignores the message and opens the dashboard, the one at encodedTable031[0] shows an info
     * dialog with an OK button, and any other action shows a plain message dialog.
     */
    public static void showError(String message) {
        try {
            if (action.equalsIgnoreCase(ActionNames.encodedTable055[0])) {
                Navigator.startDashboard(GlobalClass.currentActivity);
            } else if (action.equalsIgnoreCase(ActionNames.encodedTable031[0])) {
                FontLoader.showInfoDialog(message, FontLoader.defaultTitle, GlobalClass.currentActivity.getResources().getString(R.string.okStr), GlobalClass.currentActivity);
            } else {
                FontLoader.showMessageDialog(GlobalClass.currentActivity, message);
            }
        } catch (Exception e) {
            // Failures while showing the message are ignored.
        }

    }

    @Override
    public final void accept(String response) {
        try {
            dialog.progressDialog.dismiss();
            // A null or empty reply skips every branch and reaches the server error dialog at the
            // end.
            if (!StringUtils.nullToEmpty(response).isEmpty() && StringUtils.nullToEmpty(response).length() != 0) {
                // A reply equal to Responses.stringKey1 is treated as a timeout and is shown
                // without being parsed.
                if (response.equalsIgnoreCase(Responses.stringKey1)) {
                    FontLoader.showTimeoutError(GlobalClass.currentActivity);
                    return;
                }

                currentRequest = new ResponseParser(GlobalClass.currentActivity, response);
                // A parse that has neither a primary nor a tertiary value is treated as a server
                // error.
                if (StringUtils.nullToEmpty(currentRequest.getPrimaryValue()).length() == 0
                        && StringUtils.nullToEmpty(currentRequest.getTertiaryValue()).length() == 0) {
                    FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
                    return;
                }

                // A tertiary value equal to Responses.updateKey sends the primary value to the
                // update launcher and ends handling.
                if (currentRequest.getTertiaryValue().equalsIgnoreCase(Responses.updateKey)) {
                    String primary = currentRequest.getPrimaryValue();
                    FontLoader.launchApplicationUpdate(GlobalClass.currentActivity, primary);
                    return;
                }

                // Status path, taken when the default value is set and the secondary value is
                // empty. Without a preferred value this is a server error; with one, a default
                // equal to Responses.stringKey4 counts as success, and any other default shows the
                // preferred value through showError.
                if (currentRequest.getDefaultValue().length() != 0 && currentRequest.getSecondaryValue().length() == 0) {
                    if (currentRequest.getPreferredValue().length() != 0) {
                        if (currentRequest.getDefaultValue().equals(Responses.stringKey4)) {
                            // For this action the items under Constants.itemsKey are kept in
                            // lastResponse; a non-empty list is formatted and passed to the
                            // profile screen, and an empty one shows the dataEmptyErr text.
                            if (action.equalsIgnoreCase(ActionNames.encodedTable038[1])) {
                                if (FontLoader.isNonEmpty(this.lastResponse = currentRequest.getItems(Constants.itemsKey))) {
                                    String formatted = AccountList.formatList(this.lastResponse);
                                    Navigator.startProfileInformation(GlobalClass.currentActivity, formatted);
                                    return;
                                }

                                String emptyMessage = GlobalClass.currentActivity.getResources().getString(R.string.dataEmptyErr);
                                FontLoader.showTypefaceText(GlobalClass.currentActivity, emptyMessage);
                                return;
                            }

                            // For the dashboard action the items under Constants.storedKey are
                            // saved in formatted form only when the list is non-empty, but the
                            // dashboard opens in both cases.
                            if (action.equalsIgnoreCase(ActionNames.encodedTable055[0])) {
                                ResponseParser parser = currentRequest;
                                String storedKey = Constants.storedKey;
                                if (FontLoader.isNonEmpty(this.pendingResponse = parser.getItems(storedKey))) {
                                    String formatted = AccountList.formatList(this.pendingResponse);
                                    Constants.saveValue(GlobalClass.currentActivity, storedKey, formatted);
                                }

                                Navigator.startDashboard(GlobalClass.currentActivity);
                                return;
                            }

                            // Any other successful action shows a success dialog with the value
                            // found under messageKeys[3].
                            String found = currentRequest.findValue(Constants.messageKeys[3]);
                            String title = FontLoader.successTitle;
                            FontLoader.showSuccessDialog(GlobalClass.currentActivity, found, title);
                            return;
                        }

                        showError(currentRequest.getPreferredValue());
                        return;
                    }

                    FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
                    return;
                }

                // A secondary value equal to Responses.stringKey19 ends the session: with
                // featureFlag19 off, a logout dialog shows the primary value; with it on, the
                // login screen opens directly.
                if (currentRequest.getSecondaryValue().equalsIgnoreCase(Responses.stringKey19)) {
                    if (!Defaults.featureFlag19) {
                        String primary = currentRequest.getPrimaryValue();
                        FontLoader.showLogoutDialog(GlobalClass.currentActivity, primary);
                        return;
                    }

                    IntentHolder.startLoginScreen(GlobalClass.currentActivity);
                    return;
                }

                // Any remaining reply shows its primary value through showError.
                showError(currentRequest.getPrimaryValue());
                return;
            }

            FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
            return;
        } catch (Exception e) {
            e.getStackTrace();
            FontLoader.showServerErrorDialog(GlobalClass.currentActivity);
            return;
        }

    }

    public final void prepareAndDispatchRequest(String actionName, String extra) {
        try {
            // Set before anything else, so showError and accept see this action even if building
            // the parameters then fails.
            action = actionName;
            cachedResult = helper.build(GlobalClass.currentActivity, actionName);
            // Actions other than the dashboard one get three more parameters: keys[0] from the
            // activity extra named messageKeys[8], keys[20] from the extra of the same name, and
            // decodedTable53[4] set to extra. Missing extras become empty strings through
            // nullToEmpty.
            if (!action.equalsIgnoreCase(ActionNames.encodedTable055[0])) {
                AbstractMap params = cachedResult;
                String[] keys = RequestKeys.decodedTable43;
                String firstKey = keys[0];
                String storedKey = Constants.messageKeys[8];
                params.put(firstKey, StringUtils.nullToEmpty(FontLoader.getExtraString(GlobalClass.currentActivity, storedKey)));
                AbstractMap moreParams = cachedResult;
                String extraKey = keys[20];
                moreParams.put(extraKey, StringUtils.nullToEmpty(FontLoader.getExtraString(GlobalClass.currentActivity, extraKey)));
                cachedResult.put(RequestKeys.decodedTable53[4], extra);
            }

            // Without a usable network no request is made, and a network error is shown instead.
            if (FontLoader.isNetworkUsable(GlobalClass.currentActivity)) {
                (dialog = new ProgressDialog2(1)).activity = GlobalClass.currentActivity;
                ProgressDialog2 progress = dialog;
                progress.callback = this;
                // The parameters are sent as the JSON string built by RequestParams.toJsonString.
                progress.execute(RequestParams.toJsonString(cachedResult));
                return;
            }

            FontLoader.showNetworkError(GlobalClass.currentActivity);
            return;
        } catch (Exception e) {
            e.getStackTrace();
            return;
        }

    }

}
