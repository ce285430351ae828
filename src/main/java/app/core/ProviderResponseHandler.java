/*
 * Requests a provider list for a mobile number and acts on the server's reply. setup stores the
 * screen's views and calls prepareRequest, which builds the request JSON and starts a NetworkTask
 * with this object as callback, leading to accept with the response text. accept closes the task's
 * progress dialog and sorts the reply through ConfigLoader into error, update, logout or message
 * dialogs. On success it either routes straight to a beneficiary screen or shows radio options
 * whose default choice loads a TransferFormFragment. Dialogs and navigation go through the static
 * GlobalClass.currentActivity, which setup and the start methods set.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

public final class ProviderResponseHandler implements StringCallback {

    public String mobileNumber;
    public String providerString;
    public BracketedList providerList;
    public final RemoteMessageData requestBuilder;
    public String operationId;
    public NetworkTask networkTask;
    public RadioButton selectedButton;
    /**
     * routeDirectly decides in accept whether a successful reply navigates at once or shows the
     * radio options; the constructor, setup and both start methods each reset it from
     * featureFlags.
     */
    public boolean routeDirectly;
    public String flow;
    public RadioGroup radioGroup;
    public TextView infoView;
    public MaterialAutoCompleteTextView inputView;
    public JsonObject requestJson;
    public ConfigLoader configLoader;

    public ProviderResponseHandler() {
        StringDecoder.decode(-4058528784065L);
        StringDecoder.decode(-4062823751361L);
        // flow, mobileNumber, operationId and providerString start from decoded constants until
        // setup and prepareRequest overwrite them.
        this.flow = StringDecoder.decode(-4067118718657L);
        this.mobileNumber = StringDecoder.decode(-4071413685953L);
        StringDecoder.decode(-4075708653249L);
        StringDecoder.decode(-4080003620545L);
        this.routeDirectly = ResourceKeys.featureFlags[0];
        // providerList starts from SessionFactory.create(); a successful reply in accept replaces
        // it, and the start methods pass whichever list is current.
        this.providerList = SessionFactory.create();
        new BracketedList();
        this.requestJson = new JsonObject();
        this.requestBuilder = new RemoteMessageData();
        this.operationId = StringDecoder.decode(-4084298587841L);
        this.providerString = StringDecoder.decode(-4088593555137L);
    }

    @Override
    public void accept(String response) {

        try {

            // networkTask must be the task started by prepareRequest; if it is null, the
            // NullPointerException is caught below and the server error dialog appears.
            networkTask.progressDialog.dismiss();

            // A null response is treated like an empty one and shown as a server error.
            if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
            } else if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(GlobalClass.currentActivity);
            } else {
                // From here on, every decision reads values that ConfigLoader parsed from the
                // reply.
                configLoader = new ConfigLoader(GlobalClass.currentActivity, response);

                // The reply is rejected only when both the primary and the tertiary values are
                // empty; either one alone lets it through.
                if (StringUtils.nullToEmpty(configLoader.getPrimaryValue()).length() == 0 &&
                        StringUtils.nullToEmpty(configLoader.getTertiaryValue()).length() == 0) {
                    DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                } else {

                    // A tertiary value of stringKey21 starts the application update, with the
                    // primary value as its message.
                    if (configLoader.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                        String errors = configLoader.getPrimaryValue();
                        DialogUtils.launchApplicationUpdate(GlobalClass.currentActivity, errors);
                    } else {

                        // Success needs a non-empty default value and an empty secondary value;
                        // any other mix goes to the logout or message branch at the end.
                        if (configLoader.getDefaultValue().length() != 0 && configLoader.getSecondaryValue().length() == 0) {

                            if (configLoader.getPreferredValue().length() != 0) {
                                // Only a default value of stringKey4 leads to provider parsing;
                                // otherwise the preferred value is shown as a success message.
                                if (configLoader.getDefaultValue().equals(StringKeys.stringKey4)) {

                                    // providerList is replaced here, so later start calls see the
                                    // list from the latest reply.
                                    providerList = configLoader.getItems(ResourceKeys.providerKeyA);
                                    BracketedList dataRows = configLoader.getItems(ResourceKeys.providerKeyB);

                                    // Only the operation id that setup sends is handled; for any
                                    // other id the dialog has already closed and nothing more
                                    // happens.
                                    if (operationId.equalsIgnoreCase(StringTables.encodedTable062[0])) {
                                        if (routeDirectly) {
                                            if (providerString.equalsIgnoreCase(StringTables2.decodedTable77[0])) {
                                                // mobileNumber is passed twice, and providerString
                                                // chooses between the data and airtime beneficiary
                                                // screens.
                                                ActivityNavigator.routeDataBeneficiary(mobileNumber, mobileNumber, providerList, StringTables2.decodedTable76[0], GlobalClass.currentActivity);
                                            } else {
                                                ActivityNavigator.routeAirtimeBeneficiary(mobileNumber, mobileNumber, providerList, StringTables2.decodedTable76[0], GlobalClass.currentActivity);
                                            }
                                        } else {
                                            // An empty list shows the providerDetailsEmpty text
                                            // instead of the radio options.
                                            if (DialogUtils.isNonEmpty(providerList)) {
                                                showRadioOptions();
                                            } else {
                                                String message = GlobalClass.currentActivity.getResources().getString(R.string.providerDetailsEmpty);
                                                DialogUtils.showTypefaceText(GlobalClass.currentActivity, message);
                                            }
                                        }
                                    }
                                } else {
                                    String message = configLoader.getPreferredValue();
                                    DialogUtils.showSuccessDialog(GlobalClass.currentActivity, message);
                                }
                            } else {
                                DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                            }
                        } else {
                            // Reached when the default value is empty or the secondary value is
                            // set; stringKey19 there leads to logout, anything else to a message
                            // dialog, both with the primary value.
                            if (configLoader.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                                String errors = configLoader.getPrimaryValue();
                                DialogUtils.showLogoutDialog(GlobalClass.currentActivity, errors);
                            } else {
                                String errors = configLoader.getPrimaryValue();
                                DialogUtils.showSuccessDialog(GlobalClass.currentActivity, errors);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            String[] A = DialogUtils.encodedStringArray;
            try {
                String info = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
            // Any exception in parsing or routing ends in the server error dialog.
            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }

    /**
     * Stores the views and values of the current screen and sends the provider request.
     */
    public void setup(@NonNull String flow,
                      @NonNull String mobileNumber,
                      @NonNull MaterialAutoCompleteTextView inputView,
                      @NonNull TextView infoView,
                      @NonNull RadioGroup radioGroup,
                      @NonNull String providerString,
                      @NonNull TimedActivity activity) {
        try {

            // setup takes routeDirectly from featureFlags[1], while the constructor and the start
            // methods use featureFlags[0], so the flag in force comes from whichever ran last.
            routeDirectly = ResourceKeys.featureFlags[1];

            GlobalClass globalVariables = (GlobalClass) activity.getApplicationContext();
            // accept, prepareRequest and fetchOptions all act on this static activity, so a later
            // screen that sets it receives their dialogs and fragments.
            GlobalClass.currentActivity = activity;
            this.mobileNumber = mobileNumber;
            this.flow = flow;
            this.radioGroup = radioGroup;
            this.inputView = inputView;
            this.infoView = infoView;

            DialogUtils.getStringPref(GlobalClass.currentActivity, ResourceKeys.prefKeyA);
            DialogUtils.getStringPref(GlobalClass.currentActivity, ResourceKeys.prefKeyB);

            // Sends the operation id that accept checks before routing or showing options;
            // exceptions in setup are caught with no message to the user.
            prepareRequest(StringTables.encodedTable062[0], providerString);

        } catch (Exception e) {
            String[] A = DialogUtils.encodedStringArray;
            try {
                String info = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Opens the menus for the given mobile number unless the access check passes.
     */
    public void startRequest(@NonNull Activity activity,
                             @NonNull String requestFlow,
                             @NonNull String mobileNum) {
        try {

            GlobalClass globalVariables = (GlobalClass) activity.getApplicationContext();
            GlobalClass.currentActivity = activity;

            mobileNumber = mobileNum;

            String[] messages = MessageTable.entries;

            DialogUtils.getStringPref(GlobalClass.currentActivity, ResourceKeys.prefKeyA);
            DialogUtils.getStringPref(GlobalClass.currentActivity, ResourceKeys.prefKeyB);

            routeDirectly = ResourceKeys.featureFlags[0];

            // Menus open only when checkAccessPermission returns false; requestFlow is used for
            // nothing else, and the list passed is whatever providerList holds now.
            if (!AccountDataHelper.checkAccessPermission(activity, requestFlow)) {
                ActivityNavigator.startAirtimeDataMenus(mobileNumber, mobileNumber, BracketedList.formatList(this.providerList), GlobalClass.currentActivity);
            }

        } catch (Exception e) {
            String[] A = DialogUtils.encodedStringArray;
            try {
                String defaultKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Opens the alternate menus for the given mobile number unless the access check passes.
     */
    public void startAlternateRequest(@NonNull Activity activity,
                                      @NonNull String requestFlow,
                                      @NonNull String mobileNum) {
        try {
            GlobalClass globalVariables = (GlobalClass) activity.getApplicationContext();
            GlobalClass.currentActivity = activity;

            mobileNumber = mobileNum;

            String[] messages = MessageTable.entries;

            routeDirectly = ResourceKeys.featureFlags[0];

            DialogUtils.getStringPref(GlobalClass.currentActivity, ResourceKeys.prefKeyA);
            DialogUtils.getStringPref(GlobalClass.currentActivity, ResourceKeys.prefKeyB);

            // Same test as startRequest, but this one opens startAirtimeMenus instead of the data
            // menus.
            if (!AccountDataHelper.checkAccessPermission(activity, requestFlow)) {
                ActivityNavigator.startAirtimeMenus(mobileNumber, mobileNumber, BracketedList.formatList(this.providerList), GlobalClass.currentActivity);
            }
        } catch (Exception e) {
            String[] A = DialogUtils.encodedStringArray;
            try {
                String info = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Loads the fragment matching the current provider option.
     *
     * @param providerString the value handed to the fragment
     */
    public void fetchOptions(String providerString) {
        try {
            // The test reads the field providerString, while the fragment gets the parameter. Each
            // branch builds a TransferFormFragment from the stored views and the formatted list
            // and passes flow to replaceFragment. currentActivity must be a BaseActivity, and any
            // exception is dropped.
            if (this.providerString.equalsIgnoreCase(StringTables2.decodedTable77[0])) {
                DialogUtils.replaceFragment(new TransferFormFragment(inputView, infoView, providerString, BracketedList.formatList(providerList)), flow, (BaseActivity) GlobalClass.currentActivity);
            } else {
                DialogUtils.replaceFragment(new TransferFormFragment(inputView, infoView, providerString, BracketedList.formatList(providerList)), flow, (BaseActivity) GlobalClass.currentActivity);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * show the radio options on the screen for the user to choose from
     */
    public void showRadioOptions() {
        try {

            radioGroup.setVisibility(View.VISIBLE);

            // radioGroup needs a RadioButton at index 1; it becomes the default choice, and a
            // missing child or one of another type throws into the catch below.
            this.selectedButton = (RadioButton) radioGroup.getChildAt(1);
            selectedButton.setChecked(true);

            // The default choice loads its fragment at once, before the user touches the group.
            if (selectedButton.isChecked()) {
                fetchOptions(providerString);
            }

            // The listener is attached after the default check, so that programmatic check does
            // not reach RadioSelectionListener.
            radioGroup.setOnCheckedChangeListener(new RadioSelectionListener(0));
        } catch (Exception e) {
            String[] A = DialogUtils.encodedStringArray;
            try {
                String info = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Builds the request for the given operation and sends it when the network is usable.
     */
    public void prepareRequest(String operationId, String providerString) {
        try {

            // operationId and providerString are stored so that accept can check the id and
            // fetchOptions can choose by the provider.
            this.operationId = operationId;
            this.providerString = providerString;

            // fetchSync builds the base request for the operation, and the provider string is
            // added under a key from a string table.
            this.requestJson = requestBuilder.fetchSync(GlobalClass.currentActivity, this.operationId);
            this.requestJson.put(StringTables2.decodedTable42[15], this.providerString);

            if (DialogUtils.isNetworkUsable(GlobalClass.currentActivity)) {
                // Each send replaces networkTask, so accept dismisses the progress dialog of the
                // latest task.
                networkTask = new NetworkTask(1);
                networkTask.activity = GlobalClass.currentActivity;
                networkTask.callback = this;
                networkTask.execute(JsonObject.toJsonString(this.requestJson));
            } else {
                // Without a usable network no task starts, and networkTask keeps its previous
                // value.
                DialogUtils.showNetworkError(GlobalClass.currentActivity);
            }

        } catch (Exception e) {
            String[] A = DialogUtils.encodedStringArray;
            try {
                String info = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

}
