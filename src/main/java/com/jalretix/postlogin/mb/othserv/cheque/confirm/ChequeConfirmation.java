/*
 * Shows a confirmation screen for a request and, when the user confirms, sends the request to the
 * server and reacts to the reply. onCreate binds the views and reads the title, action code and
 * auth flag. The confirm button runs submitConfirmation, which either opens a PIN sheet whose
 * result arrives in onDialogResult or calls sendConfirmRequest directly. sendConfirmRequest stores
 * a NetworkTask in the static loader with this activity as callback. accept later receives the raw
 * reply, dismisses that task's progress dialog and picks either a dialog or the result screen.
 * onDestroy drops the static task reference when it belongs to this instance.
 */
package com.jalretix.postlogin.mb.othserv.cheque.confirm;

import app.core.ActionRunnable;
import app.core.ActivityHelper;
import app.core.AppConstants2;
import app.core.ConfigLoader;
import app.core.DialogCallback;
import app.core.DialogUtils;
import app.core.Navigator;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.PinVerifyDialog;
import app.core.RemoteMessageData;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.ResultTableHelper;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

/**
 * Acts as its own click listener, PIN-dialog callback and network-reply callback, so all three
 * entry points share the fields below.
 */
public class ChequeConfirmation extends TimedActivity implements StringCallback, DialogCallback, View.OnClickListener {
    /**
     * Static, so one in-flight task is shared by all instances; accept reads its progress dialog,
     * and onDestroy clears it only when the task's activity is this one.
     */
    public static NetworkTask loader;
    public ConfigLoader response;
    /**
     * Builds the request parameters on every send; the same builder is reused for each confirm
     * attempt.
     */
    public final RemoteMessageData requestBuilder = new RemoteMessageData();

    /**
     * Default only; onCreate replaces it with the stored header title or, when that is empty, the
     * confirm string.
     */
    public String headerTitleVal = StringDecoder.decode(-240505068363457L);


    /**
     * Action code passed to sendConfirmRequest; onCreate overwrites this default with the value
     * read through DialogUtils.readString.
     */
    public String actionCode = StringDecoder.decode(-240509363330753L);
    public Button btnConfirmSub, btnCancel;
    public TextView headerTitle, confirmTitle;

    /**
     * Starts from a static default; onCreate replaces it with the stored flag, which then decides
     * in submitConfirmation whether a PIN sheet is shown.
     */
    public boolean requireAuth = ResourceKeys.booleanFlags[1];
    public RecyclerView confirmRecycler, dbConfirmRecycler;
    public Typeface headerFont, confirmTitleFont, btnFont;
    /**
     * Kept so that a successful reply can close the PIN sheet before the result screen opens;
     * stays null when no sheet was opened.
     */
    public PinVerifyDialog authCfmDialog;

    {
        StringDecoder.decode(-240513658298049L);
    }
    public RequestParams requestParams;

    /**
     * Holds the PIN returned by the sheet; sendConfirmRequest attaches this field on every send,
     * so without authentication its initial decoded value is what goes out.
     */
    public String messages0002 = StringDecoder.decode(-240517953265345L);
    /**
     * Final, so the outcome of the check in submitConfirmation is fixed for the life of the
     * instance; the PIN sheet is skipped whenever this equals the first entry of
     * StringTables2.decodedTable17, ignoring case.
     */
    public final String confirmValidationMethod = StringDecoder.decode(-240522248232641L);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so app setup is done before the base activity initialises.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.commonconfrmlay);
        LinearLayout footerLay;

        try {
            ImageView backImage = (ImageView) findViewById(R.id.hdrBack);
            // The header back arrow is hidden but still gets this activity as listener, so on this
            // screen Cancel is the visible way out.
            backImage.setVisibility(View.GONE);
            headerTitle = (TextView) findViewById(R.id.hdrTitle);
            confirmTitle = (TextView) findViewById(R.id.confrmTitle);
            confirmRecycler = (RecyclerView) findViewById(R.id.confirmRecyLay);
            dbConfirmRecycler = (RecyclerView) findViewById(R.id.confirmDbRecyLay);
            btnConfirmSub = (Button) findViewById(R.id.btnConfirmSub);
            btnCancel = (Button) findViewById(R.id.btnCancel);
            footerLay = (LinearLayout) findViewById(R.id.ftrLay);
            findViewById(R.id.btnCancel).setOnClickListener(this);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnConfirmSub).setOnClickListener(this);


        } catch (Exception e) {
            e.printStackTrace();
        }

        ActivityHelper.registerCallback(this, new ActionRunnable(31, this));

        try {
            String[] decoded = ResourceKeys.fontNames;
            headerFont = DialogUtils.loadTypeface(this, decoded[1]);
            confirmTitleFont = DialogUtils.loadTypeface(this, decoded[2]);
            btnFont = DialogUtils.loadTypeface(this, decoded[7]);
            DialogUtils.loadTypeface(this, decoded[6]);
            // The title is null-guarded here and falls back to R.string.confirm below when it is
            // empty.
            headerTitleVal = ParseUtils.nullSafe(DialogUtils.readString(this, ResourceKeys.headerTitleKey));
            actionCode = DialogUtils.readString(this, ResourceKeys.actionCodeKey);
            requireAuth = DialogUtils.readBoolean(this, ResourceKeys.requireAuthKey);


            if (ParseUtils.nullSafe(headerTitleVal).length() == 0) {
                headerTitleVal = getResources().getString(R.string.confirm);
            }
            headerTitle.setTypeface(headerFont);
            headerTitle.setText(headerTitleVal);
            confirmTitle.setTypeface(confirmTitleFont);
            btnCancel.setTypeface(btnFont);
            btnConfirmSub.setTypeface(btnFont);


            String resultTable = ResourceKeys.resultTables[0];
            // Sets up both recyclers with the static flag booleanFlags[1], the same default that
            // requireAuth started from.
            ResultTableHelper.setupRecyclerPair(dbConfirmRecycler, confirmRecycler, ResourceKeys.booleanFlags[1], this);


        } catch (Exception e) {
            String[] decoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }

    }

    @Override
    public final void accept(String stringResponse) {
        String serverPopUpMsg;
        try {

            // Dismissed first so the spinner is gone whichever branch follows.
            loader.progressDialog.dismiss();

            if (ParseUtils.nullSafe(stringResponse).isEmpty() || ParseUtils.nullSafe(stringResponse).length() == 0) {
                DialogUtils.showGenericError(this);
            } else {


                if (stringResponse.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showSessionExpired(this);
                } else {
                    response = new ConfigLoader(this, stringResponse);

                    // A reply with neither a primary message nor a tertiary code is treated as
                    // unusable.
                    if (ParseUtils.nullSafe(response.getPrimaryValue()).length() == 0 && ParseUtils.nullSafe(response.getTertiaryValue()).length() == 0) {
                        DialogUtils.showGenericError(this);
                    } else {
                        serverPopUpMsg = response.getPrimaryValue();
                        // A tertiary code matching stringKey21 takes priority over every other
                        // field and shows the primary message in a blocking dialog.
                        if (response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                            DialogUtils.showBlockingMessage(this, serverPopUpMsg);
                        } else if (response.getDefaultValue().length() == 0 || response.getSecondaryValue().length() != 0) {
                            if (response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                                DialogUtils.showWarningMessage(this, serverPopUpMsg);
                            } else {
                                DialogUtils.showMessage(this, serverPopUpMsg);
                            }
                        } else {
                            // Reached only when the default value is non-empty and the secondary
                            // value is empty; the preferred value then carries the payload.
                            if (response.getPreferredValue().length() != 0) {
                               // Only a default equal to stringKey4 counts as success: any PIN
                               // sheet shown is closed and the result screen opens with the
                               // preferred value. Any other default shows the preferred value as a
                               // message.
                               if (response.getDefaultValue().equals(StringKeys.stringKey4)) {
                                    {
                                        if (authCfmDialog != null) {
                                           authCfmDialog.dismissSheet();
                                        }
                                        Navigator.openResultScreen(this, response.getPreferredValue(), StringTables.encodedTable117[1]);
                                    }
                                } else {
                                    DialogUtils.showMessage(this, response.getPreferredValue());
                                }
                            } else {
                                DialogUtils.showGenericError(this);
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.getStackTrace();
            DialogUtils.showGenericError(this);

        }
    }



    @Override
    public final void onDialogResult(String pin) {
        try {
           messages0002 = pin;
           sendConfirmRequest(actionCode);
        } catch (Exception exception) {

        }
    }

    public final void submitConfirmation() {
        try {
            // When requireAuth is false, or the validation method matches the table entry, the
            // request goes out at once with the current messages0002.
            if (requireAuth && !confirmValidationMethod.equalsIgnoreCase(StringTables2.decodedTable17[0])) {
                String txtMessage = DialogUtils.readString(this, ResourceKeys.authMessageKey);
                String title = DialogUtils.readString(this, ResourceKeys.authTitleKey);
                // This activity serves as both the context and the dialog callback, so the entered
                // PIN comes back through onDialogResult.
                authCfmDialog = new PinVerifyDialog(txtMessage, title, this, this);
                authCfmDialog.showSheet(getSupportFragmentManager(), authCfmDialog.sheetTag);
            } else {
                sendConfirmRequest(actionCode);
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Builds parameters for the given action, adds the stored PIN and starts a NetworkTask only
     * when a network is available; the reply reaches accept.
     */
    public final void sendConfirmRequest(String actionCode) {

        try {

            requestParams = requestBuilder.buildRequest(this, actionCode);
            requestParams.put(StringTables2.decodedTable16[1], messages0002);

            if (DialogUtils.isNetworkAvailable(this)) {
                // Each send creates a new task and replaces the static reference, so accept can no
                // longer reach an earlier task's dialog.
                loader = new NetworkTask(1);
                loader.activity = this;
                loader.callback = this;
                loader.sendRequest(RequestParams.toPayload(requestParams));
            } else {
                DialogUtils.showNoNetworkDialog(this);
            }


        } catch (Exception e) {
            e.getStackTrace();

        }

    }


    @Override
    public void onDestroy() {
        // Clears the shared static reference only when it points at this activity, so destroying
        // one instance does not keep that activity alive through the task and does not discard
        // another instance's task.
        if (loader != null && loader.activity == this) {
            loader = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        try {

            // Header back and Cancel both just finish; the confirm button goes through
            // submitConfirmation, so each tap passes the auth check first.
            if (view.getId() == R.id.hdrBack) {
               finish();
            } else if (view.getId() == R.id.btnCancel) {
                finish();
            } else if (view.getId() == R.id.btnConfirmSub) {
                submitConfirmation();
            }

        } catch (Exception e) {
            String[] decoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

}
