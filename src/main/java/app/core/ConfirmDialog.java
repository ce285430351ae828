/*
 * A confirmation dialog that sends one service request when accepted and just closes when denied.
 * The accept button builds a JSON request for the first service code and starts a NetworkTask with
 * this dialog as its string callback. It keeps that task in the static loader field. When the
 * reply arrives, accept dismisses the task's progress dialog and sends the text through
 * ResponseParser, which picks a timeout, server error, update, logout or success dialog. The back
 * key is ignored, so the dialog only closes through its buttons or a successful accept.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

public final class ConfirmDialog extends Dialog implements View.OnClickListener, StringCallback {
    public static final RequestBuilder2 requestFactory = new RequestBuilder2();
    /**
     * Static, so they are shared by every instance: each accept click replaces request and loader,
     * and accept reads loader, so a reply must follow a click that started a task.
     */
    public static JsonObject request = new JsonObject();
    public static NetworkTask loader;

    public TextView titleView;
    public Button acceptButton;
    public Button denyButton;
    /**
     * These two flags are only read on the logout branch, where they are passed unchanged to
     * saveThemeChoice.
     */
    public boolean retryEnabled;
    public boolean offlineMode;
    public ResponseParser responseParser;
    public TextView messageView;

    public ConfirmDialog(Context context) {
        super(context);
    }

    /**
     * Left empty on purpose so the back key does not cancel the dialog.
     */
    @Override // android.app.Dialog
    public final void onBackPressed() {
    }

    @Override // app.core.StringCallback
    public final void accept(String response) {
        try {
            // The progress dialog is dismissed first, so it closes on every path; a null loader
            // throws here and ends in the catch below.
            loader.progressDialog.dismiss();
            // A null or empty response skips all parsing and reaches the server error dialog after
            // this block.
            if (!ParseUtils.nullToEmpty(response).isEmpty() && ParseUtils.nullToEmpty(response).length() != 0) {
                // A response equal to stringKey1, ignoring case, is treated as a timeout rather
                // than parsed.
                if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showTimeoutError(GlobalClass.currentActivity);
                    return;
                }
                ResponseParser responseParser = new ResponseParser(GlobalClass.currentActivity, response);
                this.responseParser = responseParser;
                // A reply with both primary and tertiary values empty carries nothing usable and
                // counts as a server error.
                if (ParseUtils.nullToEmpty(responseParser.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(this.responseParser.getTertiaryValue()).length() == 0) {
                    DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                    return;
                }
                // A tertiary value matching stringKey21 starts an application update, passing the
                // primary value.
                if (this.responseParser.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                    DialogUtils.launchApplicationUpdate(GlobalClass.currentActivity, this.responseParser.getPrimaryValue());
                    return;
                }
                // Taken when the default value is empty or a secondary value is present; the
                // secondary value then chooses between logout, which also saves the two flags, and
                // success with the preferred value.
                if (this.responseParser.getDefaultValue().length() == 0 || this.responseParser.getSecondaryValue().length() != 0) {
                    if (this.responseParser.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                        DialogUtils.showLogoutDialog(GlobalClass.currentActivity, this.responseParser.getPrimaryValue());
                        DialogUtils.saveThemeChoice(this.retryEnabled, this.offlineMode, GlobalClass.currentActivity);
                        return;
                    } else {
                        DialogUtils.showSuccessDialog(GlobalClass.currentActivity, this.responseParser.getPreferredValue());
                        return;
                    }
                }
                // Reached only with a default value and no secondary value: an empty preferred
                // value shows an error, otherwise nothing is shown.
                if (this.responseParser.getPreferredValue().length() == 0) {
                    DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                    return;
                }
                return;
            }
            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
        } catch (Exception e) {
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (view.getId() == R.id.acceptBtn) {
            // The dialog closes before the request is built, so it stays closed even if the
            // request fails.
            dismiss();
            String serviceCode = ServiceCodes.codes[0];
            try {
                request = requestFactory.fetchSync(GlobalClass.currentActivity, serviceCode);
                NetworkTask apiDialog = new NetworkTask(1);
                loader = apiDialog;
                apiDialog.activity = GlobalClass.currentActivity;
                apiDialog.callback = this;
                JsonObject json = request;
                // getClass() throws NullPointerException when fetchSync returned null, which the
                // catch turns into a server error dialog.
                json.getClass();
                apiDialog.execute(JsonObject.toJsonString(json));
                return;
            } catch (Exception e) {
                DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                try {
                    String key = AppConstants2.primaryKey;
                    return;
                } catch (Exception e2) {
                    return;
                }
            }
        }
        // The deny button only closes the dialog and sends nothing.
        if (view.getId() == R.id.denyBtn) {
            dismiss();
        }
    }
}
