/*
 * Collects a PIN for a pending action, sends it to the server and shows the outcome. The
 * constructor sets defaults and obtains a request builder. onCreate binds the header, delete and
 * forgot-PIN controls, styles the screen and attaches a text watcher to the PIN field.
 * submitPinRequest sends the stored enteredPin with the action code through a NetworkTask, and the
 * reply arrives in accept, which clears the PIN field and then picks an error, message or
 * transaction result dialog. Each tap handled in onClick first records user activity with
 * SessionGuard.
 */
package com.jalretix.postlogin.mb.othserv.cheque.confirm;

import app.core.AppConstants2;
import app.core.AuthFlowController;
import app.core.ClickRouter;
import app.core.ConfigLoader;
import app.core.DialogUtils;
import app.core.FlavorResolver;
import app.core.InputFields;
import app.core.TextWatcherAdapter;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.SessionFactory;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables2;
import app.core.TimedActivity;
import app.core.TransactionDialogs;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.pin.PinView;

/**
 * Unlike ChequeConfirmation, the network task here is an instance field, so each screen holds its
 * own.
 */
public class ChequePinConfirm extends TimedActivity implements StringCallback, View.OnClickListener {
    public NetworkTask loader;
    public ConfigLoader response;
    /**
     * The PIN that submitPinRequest sends; within this class only the delete-button handler
     * changes it.
     */
    public String enteredPin = StringDecoder.decode(-240526543199937L);
    /**
     * Action code sent with the PIN and later passed to the transfer result dialog; onCreate
     * overwrites this default.
     */
    public String nextAction;
    public TextView confirmMessage, headerTitle, confirmMessageOne;
    public PinView pinInput;
    public Typeface messageFont, pinFont, headerFont;
    public TextView forgotPinLink;

    public String confirmMsg, headerTitleVal;
    public final RemoteMessageData requestBuilder;
    public RequestParams requestParams;

    /**
     * Sets the defaults that onCreate later replaces and takes the request builder from
     * SessionFactory, so the builder exists before any send.
     */
    public ChequePinConfirm() {
        new ClickRouter(10, this);
        StringDecoder.decode(-240530838167233L);
        confirmMsg = StringDecoder.decode(-240535133134529L);
        headerTitleVal = StringDecoder.decode(-240539428101825L);
        requestParams = new RequestParams();
        requestBuilder = SessionFactory.newRequestBuilder();
        nextAction = StringDecoder.decode(-240543723069121L);
        StringDecoder.decode(-240548018036417L);
        StringDecoder.decode(-240552313003713L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonpinconfrmlay);
        ImageView header;
        Button btnDelete;

        // The header back arrow, delete button and forgot-PIN link get their listeners before the
        // throw and keep them; styling and the PIN watcher are set up in the next try block
        // regardless.
        try {
            header = (ImageView) findViewById(R.id.hdrBack);
            headerTitle = (TextView) findViewById(R.id.hdrTitle);
            TextView hdrSubTitle = (TextView) findViewById(R.id.hdrSubTitle);
            confirmMessage = (TextView) findViewById(R.id.cnfMsg);
            confirmMessageOne = (TextView) findViewById(R.id.cnfMsgOne);
            pinInput = (PinView) findViewById(R.id.edtPin);
            btnDelete = (Button) findViewById(R.id.btnDelete);
            forgotPinLink = (TextView) findViewById(R.id.tvFrgPin);
            findViewById(R.id.hdrBack).setOnClickListener(this);

            btnDelete.setOnClickListener(this);
            forgotPinLink.setOnClickListener(this);
            Button btnNum0 = (Button) findViewById(R.id.btnNumZero);
            // Setup always ends here with a NullPointerException, which is logged below
            throw new NullPointerException();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs whatever the first block did, using views bound there; if any of them is null, this
        // block drops into its catch and the rest of the styling is skipped.
        try {
            String[] decoded = ResourceKeys.fontNames;
            headerFont = DialogUtils.loadTypeface(this, decoded[1]);
            messageFont = DialogUtils.loadTypeface(this, decoded[2]);
            DialogUtils.loadTypeface(this, decoded[5]);
            pinFont = DialogUtils.loadTypeface(this, decoded[7]);
            DialogUtils.loadTypeface(this, decoded[6]);
            // Title and message are null-guarded and fall back to R.string.reqAuth and
            // R.string.nonTrxPinConfirmMsg when empty.
            headerTitleVal = ParseUtils.nullSafe(DialogUtils.readString(this, ResourceKeys.headerTitleKey));
            nextAction = DialogUtils.readString(this, ResourceKeys.actionCodeKey);
            confirmMsg = ParseUtils.nullSafe(DialogUtils.readString(this, ResourceKeys.confirmMessageKey));


            if (ParseUtils.nullSafe(headerTitleVal).length() == 0) {
                headerTitleVal = getResources().getString(R.string.reqAuth);
            }


            if (ParseUtils.nullSafe(confirmMsg).length() == 0) {
                confirmMsg = getResources().getString(R.string.nonTrxPinConfirmMsg);
            }


            ParseUtils.nullSafe(DialogUtils.readPreference(this, ResourceKeys.dividerKey));

            headerTitle.setTypeface(headerFont);
            headerTitle.setText(headerTitleVal);
            confirmMessage.setTypeface(messageFont);
            confirmMessageOne.setTypeface(messageFont);


            pinInput.setTypeface(pinFont);
            confirmMessage.setText(confirmMsg);


            FlavorResolver.resolve(nextAction);
            forgotPinLink.setTypeface(messageFont);

            // This watcher is the only hook on PIN edits set up here; no method of this class
            // calls submitPinRequest.
            pinInput.addTextChangedListener(new TextWatcherAdapter(12, this));

        } catch (Exception e) {
            String[] decoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }

    }

    @Override
    public final void accept(String resultValues) {
        String popupMsg;
        try {

            loader.progressDialog.dismiss();
            // The PIN field is cleared before any branch runs, so after every reply, success or
            // failure, a retry needs a fresh PIN.
            InputFields.resetPinView(pinInput, this);

            if (ParseUtils.nullSafe(resultValues).isEmpty() || ParseUtils.nullSafe(resultValues).length() == 0) {
                DialogUtils.showGenericError(this);
            } else {
                if (resultValues.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showSessionExpired(this);
                } else {

                    response = new ConfigLoader(this, resultValues);

                    // A reply with neither a primary message nor a tertiary code is treated as
                    // unusable.
                    if (ParseUtils.nullSafe(response.getPrimaryValue()).length() == 0 && ParseUtils.nullSafe(response.getTertiaryValue()).length() == 0) {
                        DialogUtils.showGenericError(this);
                    } else {
                        popupMsg = response.getPrimaryValue();
                        // A tertiary code matching stringKey21 takes priority and shows the
                        // primary message in a blocking dialog.
                        if (response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                            DialogUtils.showBlockingMessage(this, popupMsg);
                        } else if (response.getDefaultValue().length() == 0 || response.getSecondaryValue().length() != 0) {

                            if (response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                                DialogUtils.showWarningMessage(this, popupMsg);
                            } else if (response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey22)) {
                                DialogUtils.showMessageWithOption(this, popupMsg, DialogUtils.messageOption);
                            } else {
                                DialogUtils.showMessage(this, popupMsg);
                            }

                        } else {

                            // With a non-empty default and an empty secondary value, a non-empty
                            // preferred value goes to the transfer result dialog together with
                            // nextAction and the static flag booleanFlags[0]; otherwise the
                            // generic error is shown.
                            if (response.getPreferredValue().length() != 0) {
                                TransactionDialogs.showTransferResult(response, nextAction, DialogUtils.resultOption, ResourceKeys.booleanFlags[0], this);
                            } else {
                                DialogUtils.showGenericError(this);
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            String[] decoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
            DialogUtils.showGenericError(this);
        }
    }

    /**
     * Builds parameters for the given action, adds enteredPin and, when a network is available,
     * starts a NetworkTask with this activity as callback. Exceptions are dropped silently, so a
     * failed build shows nothing.
     */
    public final void submitPinRequest(String action) {

        try {


            requestParams = requestBuilder.buildRequest(this, action);
            requestParams.put(StringTables2.decodedTable16[1], enteredPin);

            if (DialogUtils.isNetworkAvailable(this)) {
                loader = new NetworkTask(1);
                loader.activity = this;
                loader.callback = this;
                loader.sendRequest(RequestParams.toPayload(requestParams));
            } else {
                // Without a network the PIN field is cleared before the dialog, matching the reset
                // done on every reply.
                InputFields.resetPinView(pinInput, this);
                DialogUtils.showNoNetworkDialog(this);
            }


        } catch (Exception ignored) {
        }

    }

    @Override
    public final void onBackPressed() {
        try {
            finish();

        } catch (Exception e) {
            String[] decoded = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Recorded before dispatch, so any tap, even one that closes the screen, counts as
            // user activity for SessionGuard.
            SessionGuard.recordActivity(this);
            final boolean isSpecialBackOption = view.getId() == R.id.hdrBack;
            if (isSpecialBackOption) {
                try {
                    finish();
                } catch (Exception e) {
                    String[] decoded = DialogUtils.encodedStringArray;
                    try {
                        String key = AppConstants2.primaryKey;
                    } catch (Exception ignored) {
                    }
                }
            } else if (view.getId() == R.id.btnDelete) {
                try {
                    // Reads the current field text and drops its last character, so 1234 becomes
                    // 123. A single character is replaced with a fixed decoded value. An empty
                    // field makes substring(0, -1) throw, and the empty catch turns that into a
                    // no-op.
                    enteredPin = pinInput.getText().toString();
                    if (enteredPin.length() == 1) {
                        enteredPin = StringDecoder.decode(-240556607971009L);
                    } else {
                        enteredPin = enteredPin.substring(0, enteredPin.length() - 1);
                    }
                    pinInput.setText(enteredPin);
                } catch (Exception ignored) {
                }
            } else if (view.getId() == R.id.tvFrgPin) {
                // Forgot-PIN hands control to AuthFlowController with this activity; this handler
                // does not finish the screen.
                new AuthFlowController().start(this);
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
