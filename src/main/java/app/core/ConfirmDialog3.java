/*
 * A confirmation dialog whose accept button sends a server request built from shared static
 * settings, and which then acts on the reply. Callers set operationType and the primary and
 * secondary key-value pairs before the click. submitRequest adds them to the template from
 * RequestBuilder2 and runs a ProgressDialog2 with this dialog as its callback. accept checks the
 * reply in stages: empty or timed out, update, logout or error signals, and finally an
 * operation-specific screen or message.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.ft.trfres.FavouriteSuccess;
import com.jalretix.postlogin.mb.notification.NotificationMessages;
import com.jalretix.postlogin.mb.othserv.stndord.stndordconfm.StandingOrderPinConfirm;

public final class ConfirmDialog3 extends Dialog implements View.OnClickListener, ResponseListener {
    public static final RequestBuilder2 requestBuilder = new RequestBuilder2();
    /**
     * Assigned in submitRequest and dismissed first thing in accept. If accept runs before any
     * request, that dismiss throws and the catch shows the server error dialog.
     */
    public static ProgressDialog2 progressRequest = null;
    /**
     * Selects the request template and which operation-specific branch in accept handles a
     * successful reply.
     */
    public static String operationType = StringDecoder.decode(-43490623528641L);
    public static String primaryValue;
    public static String secondaryValue;
    public static String primaryKey;
    public static String secondaryKey;
    public static JsonObject requestParams = new JsonObject();
    public static ConfirmDialog3 instance;
    /**
     * Must be a NotificationMessages activity when operationType matches encodedTable023[3].
     * Otherwise the cast in accept fails and the server error dialog is shown.
     */
    public Activity hostActivity;
    public ConfigLoader response;
    public Button acceptButton;
    public Button denyButton;
    public TextView dialogTitleView;
    public TextView messageView;

    public ConfirmDialog3(Context context) {
        super(context);
    }

    @Override
    public void accept(String responseData) {
        try {
            // The progress dialog is closed before anything else, so every later outcome,
            // including errors, appears without it.
            progressRequest.progressDialog.dismiss();
            if (ParseUtils.nullToEmpty(responseData).isEmpty() || ParseUtils.nullToEmpty(responseData).length() == 0) {
                DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                return;
            }

            // A reply equal to stringKey1 is treated as a timeout and is not parsed.
            if (responseData.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(GlobalClass.currentActivity);
                return;
            }

            response = new ConfigLoader(GlobalClass.currentActivity, responseData);
            // When both the primary and tertiary values are empty, the reply carries nothing
            // usable.
            if (ParseUtils.nullToEmpty(response.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(response.getTertiaryValue()).length() == 0) {
                DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                return;
            }

            // A tertiary value matching stringKey21 starts the application update flow and passes
            // the primary value along.
            if (response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                DialogUtils.launchApplicationUpdate(GlobalClass.currentActivity, response.getPrimaryValue());
                return;
            }

            // An empty default value, or any secondary value, ends the flow here. stringKey19 in
            // the secondary value opens the logout dialog; anything else opens the success dialog
            // with the primary value.
            if (response.getDefaultValue().length() == 0 || response.getSecondaryValue().length() != 0) {
                if (response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                    DialogUtils.showLogoutDialog(GlobalClass.currentActivity, response.getPrimaryValue());
                    return;
                }
                DialogUtils.showSuccessDialog(GlobalClass.currentActivity, response.getPrimaryValue());
                return;
            }

            // At this point the default value is set and the secondary value is empty, so a
            // preferred value must be present.
            if (response.getPreferredValue().length() == 0) {
                DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                return;
            }

            // Only a default value equal to stringKey4 runs the operation-specific handling. Each
            // check compares operationType with a table entry, and the block then returns, so the
            // final success dialog is skipped.
            if (response.getDefaultValue().equals(StringKeys.stringKey4)) {
                if (operationType.equalsIgnoreCase(StringTables.encodedTable110[0])) {
                    String title = GlobalClass.currentActivity.getResources().getString(R.string.delStandingOrder);
                    String balance = response.findAlternative(ResourceKeys.sourceAccountKey);
                    String responseCode = StringTables.encodedTable110[1];

                    Activity activity = GlobalClass.currentActivity;
                    // Navigator.sharedIntent is a single shared object, so its target class and
                    // flags are overwritten here before each launch.
                    Intent intent = Navigator.sharedIntent;
                    intent.setClass(activity, StandingOrderPinConfirm.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(ResourceKeys.titleKey, title);
                    intent.putExtra(ResourceKeys.sourceAccountKey, balance);
                    intent.putExtra(ResourceKeys.messageKey, responseCode);
                    activity.startActivity(intent);
                }
                if (operationType.equals(StringTables.encodedTable023[3])) {
                    NotificationMessages act = (NotificationMessages) hostActivity;
                    act.setTabType(StringTables.encodedTable023[0], ResourceKeys.tabTypes[0]);
                }
                if (operationType.equalsIgnoreCase(StringTables.encodedTable110[1])) {
                    Navigator.showResult(GlobalClass.currentActivity,
                            GlobalClass.currentActivity.getResources().getString(R.string.delStandingOrder),
                            response.getPreferredValue(), operationType, ResourceKeys.flags[0], ResourceKeys.flags[0]);
                }
                if (operationType.equalsIgnoreCase(StringTables.encodedTable112[0])) {
                }
                if (operationType.equalsIgnoreCase(StringTables.encodedTable028[1])) {
                    String title = GlobalClass.currentActivity.getResources().getString(R.string.delFav);
                    Activity activity = GlobalClass.currentActivity;
                    Intent intent = Navigator.sharedIntent;
                    intent.setClass(activity, FavouriteSuccess.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra(ResourceKeys.titleKey, title);
                    intent.putExtra(ResourceKeys.responseTextKey, response.getPreferredValue());
                    intent.putExtra(ResourceKeys.messageKey, operationType);
                    activity.startActivity(intent);
                    // After the success screen starts, the current activity and the activities
                    // below it that share its affinity are closed.
                    activity.finish();
                    activity.finishAffinity();
                }
                if (operationType.equalsIgnoreCase(StringTables.encodedTable103[0])) {
                    Navigator.showStatus(GlobalClass.currentActivity, response.getPreferredValue(), operationType);
                }
                if (operationType.equalsIgnoreCase(StringTables.encodedTable060[2])) {
                    Navigator.showDetails(GlobalClass.currentActivity, StringDecoder.decode(-43477738626753L), response.getPreferredValue(),
                            StringDecoder.decode(-43482033594049L), StringDecoder.decode(-43486328561345L), operationType, ResourceKeys.flags[0]);
                    // Only this branch returns early; every other matching branch falls through to
                    // the return below.
                    return;
                }
                if (operationType.equalsIgnoreCase(StringTables.encodedTable053[0])) {
                    DialogUtils.saveSessionData(response, operationType, GlobalClass.currentActivity);
                }
                return;
            }
            // Any other default value shows the preferred value as a plain success message.
            DialogUtils.showSuccessDialog(GlobalClass.currentActivity, response.getPreferredValue());
        } catch (Exception ex) {
            ex.getStackTrace();
            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }

    public void submitRequest() {
        try {
            // Replaces requestParams with a fresh template for the current operation before the
            // pairs are added.
            requestParams = requestBuilder.fetchSync(GlobalClass.currentActivity, operationType);
            requestParams.put(primaryKey, primaryValue);
            // The encodedTable028[1] operation, which accept routes to FavouriteSuccess, sends
            // only the primary pair.
            if (!operationType.equalsIgnoreCase(StringTables.encodedTable028[1])) {
                requestParams.put(secondaryKey, secondaryValue);
            }
            // Without a usable network, no request starts and progressRequest keeps its earlier
            // value.
            if (DialogUtils.isNetworkUsable(GlobalClass.currentActivity)) {
                progressRequest = new ProgressDialog2(1);
                progressRequest.activity = GlobalClass.currentActivity;
                // Setting this instance as the callback sends the server reply back into accept.
                progressRequest.callback = this;
                progressRequest.execute(JsonObject.toJsonString(requestParams));
            } else {
                DialogUtils.showNetworkError(GlobalClass.currentActivity);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Left empty so the back key does not close this dialog; only the two buttons do.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.acceptBtn) {
                // The request starts before the dialog is dismissed. The reply still reaches this
                // object through the callback and is shown against the current activity.
                submitRequest();
                dismiss();
            } else if (view.getId() == R.id.denyBtn) {
                dismiss();
            }
        } catch (Exception ignored) {
        }
    }
}
