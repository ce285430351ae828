/*
 * Shows a confirmation screen for a settings change, sends the confirmed request to the server and
 * routes the reply to a dialog or to the next screen. onCreate binds the views, reads the header
 * title and the selected value from the launching intent, applies typefaces and prepares the list.
 * Tapping confirm calls submitRequest, which builds RequestParams for selectedValue and, when the
 * network is usable, runs a NetworkTask whose callback is this activity. The reply arrives in
 * accept, which reads networkTask, so submitRequest must have started a task before any reply is
 * handled.
 */
package com.jalretix.postlogin.mb.settings.confirm;

import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.ConfigLoader;
import app.core.DialogUtils;
import app.core.LocaleResolver;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.ResultTableHelper;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

/**
 * Acts as its own click listener and as the NetworkTask callback, so every button and every server
 * reply comes back to this one instance.
 */
public class SettingsConfiguration extends TimedActivity  implements StringCallback, View.OnClickListener {

    public TextView headerTitleText, confirmTitleText;
    public RecyclerView confirmList;
    public Button confirmButton, cancelButton;
    public TextView backToEditText;
    public ImageView headerBackButton;

    public String headerTitle;
    public Typeface titleTypeface;
    public Typeface buttonTypeface;

    public NetworkTask networkTask;
    public RequestParams requestParams;
    public ConfigLoader configLoader;

    /**
     * Created once per screen and reused by each submitRequest call to build the request
     * parameters.
     */
    public final RemoteMessageData remoteData;
    /**
     * Replaced in onCreate by the intent's config extra, then used both as the request key and as
     * the value handed on to the success screen.
     */
    public String selectedValue;


    public SettingsConfiguration() {

        // Defaults set before onCreate runs, so the fields hold a value even if reading the intent
        // extras fails.
        headerTitle = StringDecoder.decodeString(-254064280116929L);
        boolean defBoolValue = ResourceKeys.flags[1];
        remoteData = new RemoteMessageData();
        selectedValue = StringDecoder.decodeString(-254068575084225L);
        StringDecoder.decodeString(-254072870051521L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.commonconfirmdeflay);

        // View lookups sit in their own try, so a failure here is only logged and the typeface
        // block below still runs, though it throws at the first missing view.
        try {

            headerBackButton = findViewById(R.id.hdrBack);
            headerTitleText = findViewById(R.id.hdrTitle);
            confirmTitleText = findViewById(R.id.confrmTitle);

            confirmList = findViewById(R.id.confirmRecyLay);
            confirmButton = findViewById(R.id.btnConfirmSub);
            cancelButton = findViewById(R.id.btnCancel);
            backToEditText = findViewById(R.id.tvBack);

            View view = findViewById(R.id.hdrBack);
            view.setOnClickListener(this);

            findViewById(R.id.btnCancel).setOnClickListener(this);
            findViewById(R.id.tvBack).setOnClickListener(this);
            findViewById(R.id.btnConfirmSub).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[1]);
            titleTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[2]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[5]);
            buttonTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[6]);

            // get intent extras
            headerTitle = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.headerKey));
            selectedValue = DialogUtils.getExtraString(this, ResourceKeys.configKey);
            DialogUtils.getBooleanExtraValue(this, ResourceKeys.stateKey);

            LocaleResolver.resolve(selectedValue);

            //set resources
            headerTitleText.setTypeface(titleTypeface);
            headerTitleText.setText(headerTitle);
            confirmTitleText.setTypeface(titleTypeface);

            // The header arrow is hidden, so the user leaves this screen through the tvBack text
            // instead.
            headerBackButton.setVisibility(View.INVISIBLE);
            backToEditText.setTypeface(buttonTypeface);
            backToEditText.setText(getResources().getString(R.string.backToEdit));
            confirmButton.setTypeface(buttonTypeface);

            cancelButton.setTypeface(buttonTypeface);
            ResultTableHelper.setupSingleRecycler(confirmList, ResourceKeys.flags[1], this);

        } catch (Exception aa) {

            // Any exception during setup is swallowed, and the screen stays with whatever styling
            // was applied before the failure.
            String primaryKey = AppConstants2.primaryKey;

        }
    }

    @Override
    public void onClick(View v) {

        try {


            // Dispatches by view id; the hdrBack and btnCancel branches take no action.
            if (v.getId() == R.id.hdrBack) {


            } else if (v.getId() == R.id.tvBack) {

                // Calls the framework's back handling directly, skipping this class's try-wrapped
                // override.
                super.onBackPressed();

            } else if (v.getId() == R.id.btnCancel) {


            } else if (v.getId() == R.id.btnConfirmSub) {

                submitRequest(selectedValue);

            }

        } catch (Exception aa) {

            String primaryKey = AppConstants2.primaryKey;

        }
    }


    @Override
    public final void accept(String response) {

        try {

            // Runs first on every reply; if no task exists, the exception goes to the catch and
            // shows the server-error dialog.
            networkTask.progressDialog.dismiss();

            if (ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
            } else {

                // A reply that equals StringKeys.stringKey1, ignoring case, is handled as a
                // timeout and is never parsed.
                if (response.equalsIgnoreCase(StringKeys.stringKey1)) {

                    DialogUtils.showTimeoutError(this);

                } else {

                    configLoader = new ConfigLoader(this, response);

                    // Branches in order: primary and tertiary both empty gives a server error;
                    // tertiary matching stringKey21 starts an update using primary; an empty
                    // default or a non-empty secondary shows a logout or success dialog; a
                    // non-empty preferred opens the success screen; anything else gives a server
                    // error. For example, default "X", secondary "" and preferred "P" reaches
                    // startSettingsSuccess with "P".
                    if (ParseUtils.nullToEmpty(configLoader.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(configLoader.getTertiaryValue()).length() == 0) {
                        DialogUtils.showServerErrorDialog(this);
                    } else if (configLoader.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {

                        DialogUtils.launchApplicationUpdate(this, configLoader.getPrimaryValue());

                    } else if (configLoader.getDefaultValue().length() == 0 || configLoader.getSecondaryValue().length() != 0) {

                        // Only a secondary value matching stringKey19, ignoring case, leads to the
                        // logout dialog; any other secondary shows primary as a success message.
                        if (configLoader.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {

                            DialogUtils.showLogoutDialog(this, configLoader.getPrimaryValue());

                        } else {

                            DialogUtils.showSuccessDialog(this, configLoader.getPrimaryValue());

                        }

                    } else if (configLoader.getPreferredValue().length() != 0) {

                        boolean x = ResourceKeys.flags[0];
                        ActivityNavigator.startSettingsSuccess(this, configLoader.getPreferredValue(), selectedValue);

                    } else {
                        DialogUtils.showServerErrorDialog(this);
                    }
                }
            }

        } catch (Exception aa) {

            // A failure while parsing or routing the reply ends in the same server-error dialog as
            // an empty reply.
            aa.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    public final void submitRequest(String intentValue) {

        try {


            // Builds fresh parameters for this call, replacing those from the previous submit.
            requestParams = remoteData.fetchSync(this, intentValue);

            // When offline, no task is created, so networkTask keeps its previous value and no
            // reply will arrive.
            if (DialogUtils.isNetworkUsable(this)) {
                // The activity and callback are set before execute so the task can report back to
                // accept on this screen.
                networkTask = new NetworkTask(1);
                networkTask.activity = this;
                networkTask.callback = this;
                networkTask.execute(requestParams.toJsonString());
            } else {
                DialogUtils.showNetworkError(this);
            }

        } catch (Exception aa) {
            // Errors while building or sending the request are swallowed without a dialog.
            aa.getStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {

        try {
            // Wraps the framework back handling so an exception there does not close the app.
            super.onBackPressed();

        } catch (Exception aa) {

        }
    }
}
