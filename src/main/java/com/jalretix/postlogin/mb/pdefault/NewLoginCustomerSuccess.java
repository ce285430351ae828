/*
 * Shows a result screen and sends one follow-up request when the user asks. onCreate shows the
 * common result layout, hides the primary button, and fills the views through
 * TransactionResultViews with a go-home label and four typefaces. A tap on resBtnOne calls
 * startRequest. If the network is usable, startRequest runs a NetworkTask with this activity as
 * callback, and the task's response comes back through accept. accept dismisses the progress
 * dialog and picks a dialog from the parsed response fields. progressDialog is static and shared,
 * so onDestroy clears it only when this activity owns it.
 */
package com.jalretix.postlogin.mb.pdefault;

import app.core.JsonObject;
import app.core.TransactionResultViews;
import app.core.StringCallback;
import app.core.DialogUtils;
import app.core.StringTables;
import app.core.ActivityHelper;
import app.core.NetworkTask;
import app.core.ClickHandler2;
import app.core.StringKeys;
import app.core.ConfigLoader;
import app.core.AppConstants2;
import app.core.ResourceKeys;
import app.core.TimedActivity;
import app.core.SessionGuard;
import app.core.ParseUtils;
import app.core.StringDecoder;
import app.core.RemoteMessageData;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;

public class NewLoginCustomerSuccess extends TimedActivity implements StringCallback, View.OnClickListener {

    /**
     * Final and built once in the constructor, so every request reuses the same builder.
     */
    public final RemoteMessageData requestBuilder;
    /**
     * Static, so one task reference is shared by all instances; each startRequest replaces it.
     */
    public static NetworkTask progressDialog;
    public JsonObject requestParams;
    public ConfigLoader loginResult;//complete reference to json object for easy access to its members

    public Typeface regularTypeface, boldTypeface, mediumTypeface, labelTypeface;
    public Button primaryButton, secondaryButton;
    public LinearLayout footerServiceLayout, resultLayout;
    public ViewGroup detailsHeaderLayout, detailsLayout;

    public NewLoginCustomerSuccess() {
        StringDecoder.decode(-247076368326337L);
        StringDecoder.decode(-247080663293633L);
        requestBuilder = new RemoteMessageData();
        StringDecoder.decode(-247084958260929L);
    }

    /**
     * response handling
     **/
    @Override
    public final void accept(String mbResp) {

        try {
            // Dismissal comes first. If progressDialog has been cleared, this throws, and the
            // catch shows the server error dialog.
            progressDialog.progressDialog.dismiss();
            // nullToEmpty makes a null response count as empty.
            if (ParseUtils.nullToEmpty(mbResp).isEmpty() || ParseUtils.nullToEmpty(mbResp).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
            } else if (mbResp.equalsIgnoreCase(StringKeys.timeoutResponse)) {
                DialogUtils.showTimeoutError(this);
            } else {
                // From here on, each branch reads fields of the parsed response.
                loginResult = new ConfigLoader(this, mbResp);

                String primaryVal = ParseUtils.nullToEmpty(loginResult.getPrimaryValue());
                String tertiaryVal = ParseUtils.nullToEmpty(loginResult.getTertiaryValue());

                // The branches are checked in order: both fields empty, update, default with no
                // secondary, logout, and finally plain success.
                if (primaryVal.length() == 0 && tertiaryVal.length() == 0) {
                    DialogUtils.showServerErrorDialog(this);
                } else if (loginResult.getTertiaryValue().equalsIgnoreCase(StringKeys.updateCode)) {
                    DialogUtils.launchApplicationUpdate(this, loginResult.getPrimaryValue());
                } else if (loginResult.getDefaultValue().length() != 0 && loginResult.getSecondaryValue().length() == 0) {
                    if (loginResult.getPreferredValue().length() != 0) {
                        if (loginResult.getDefaultValue().equals(StringKeys.silentCode)) {
                        } else {
                            DialogUtils.showSuccessDialog(this, loginResult.getPreferredValue());
                        }
                    } else {
                        DialogUtils.showServerErrorDialog(this);
                    }
                } else if (loginResult.getSecondaryValue().equalsIgnoreCase(StringKeys.logoutCode)) {
                    DialogUtils.showLogoutDialog(this, loginResult.getPrimaryValue());
                } else {
                    // Every remaining case shows the primary value as a success message.
                    DialogUtils.showSuccessDialog(this, loginResult.getPrimaryValue());
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
            // Any exception from parsing or reading fields ends in the same server error dialog.
            DialogUtils.showServerErrorDialog(this);
        }
    }


    /**
     * OnClick Listener
     **/
    @Override
    public void onClick(View v) {
        try {
            // Every tap refreshes the session, including taps on resHomeLay and resBtn, which have
            // no branch here.
            SessionGuard.refresh(this);
            if (v.getId() == R.id.resBtnOne) {
                startRequest();
            }
        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String text = AppConstants2.errorText;
            } catch (Exception e2) {
            }
        }
    }

    @Override
    public final void onCreate( Bundle savedInstanceState) {
        // Runs before super.onCreate, as in the drawer screens.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.commonresultlay);
        try {
            resultLayout = findViewById(R.id.resLay);
            detailsHeaderLayout = findViewById(R.id.resDetailsHdrLay);
            detailsLayout = findViewById(R.id.resDetailsLay);
            RelativeLayout ftrLay = findViewById(R.id.ftrLay);
            primaryButton = findViewById(R.id.resBtn);
            secondaryButton = findViewById(R.id.resBtnOne);
            footerServiceLayout = findViewById(R.id.ftrServLay);

            // All three views use this activity as their listener, but onClick only acts on
            // resBtnOne.
            findViewById(R.id.resHomeLay).setOnClickListener(this);
            findViewById(R.id.resBtn).setOnClickListener(this);
            findViewById(R.id.resBtnOne).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Outside the try blocks, so the handler is registered even if view lookup failed.
        ActivityHelper.registerHandler(this, new ClickHandler2(7, this));

        try {
            // Font index 1 is stored as bold and index 7 as medium.
            boldTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[1]);
            regularTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[2]);
            labelTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[5]);
            mediumTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[6]);

            String disMsg = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.messageKey));

            String primBtnTxt = getResources().getString(R.string.logOut);
            // INVISIBLE hides the button but keeps its space in the layout, unlike GONE.
            primaryButton.setVisibility(View.INVISIBLE);

            ViewGroup[] vGroups = new ViewGroup[]{resultLayout, detailsHeaderLayout, detailsLayout};
            LinearLayout[] linearLayout = new LinearLayout[]{footerServiceLayout};

            // The typefaces are passed in the order bold, label, regular, medium.
            TransactionResultViews.transactionRef(vGroups, linearLayout, primaryButton, secondaryButton,
                    getResources().getString(R.string.goHome), new Typeface[]{boldTypeface, labelTypeface, regularTypeface,
                            mediumTypeface}, ResourceKeys.displayFlags[1], ResourceKeys.displayFlags[0], this);

        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String text = AppConstants2.errorText;
            } catch (Exception e2) {
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cleared only if this activity started the task. A newer instance's task is left in
        // place.
        if (progressDialog != null && progressDialog.activity == this) {
            progressDialog = null;
        }
        super.onDestroy();
    }

    public final void startRequest() {
        try {

            String requestRef =
                    StringTables.encodedTable015[0];
            // The parameters are built before the network check, so they are built even when
            // offline.
            requestParams = requestBuilder.fetchSync(this, requestRef);
            if (DialogUtils.isNetworkUsable(this)) {
                // Each request creates a new task and replaces the shared static reference.
                progressDialog = new NetworkTask(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                // The parameters are sent as a JSON string, and the response arrives in accept.
                progressDialog.execute(JsonObject.toJsonString(requestParams));
            } else {
                // With no usable network, only an error is shown and no task is created.
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception ignored) {
        }
    }
}
