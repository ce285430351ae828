/*
 * Runs the PIN confirmation step of a scan-and-pay payment. onCreate reads the title, reference
 * and message extras into fields and styles the screen. The submit button calls submitPin, which
 * validates the typed PIN and then either opens another activity or calls submitPayment.
 * submitPayment builds a JSON request from the session request, the PIN, resultExtra and
 * pinRequired, and runs a NetworkTask whose response comes back to accept, which parses it into
 * payResponse and picks the dialog or screen to show. A result under request code 214 updates
 * resultExtra and pinRequired before a later submission.
 */
package com.jalretix.postlogin.mb.scanpay.confirm;

import app.core.AppConstants;
import app.core.AppConstants2;
import app.core.ActivityNavigator;
import app.core.ActivityTracker;
import app.core.AuthFlowController;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.Constants;
import app.core.DialogUtils;
import app.core.FieldClearer;
import app.core.FieldValidator;
import app.core.FlavorResolver;
import app.core.ItemClickListener4;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.SessionFactory;
import app.core.StringCallback;
import app.core.StringKeys;
import app.core.StringDecoder;
import app.core.StringTables2;
import app.core.TextCallback;
import app.core.TimedActivity;
import app.core.TransactionDialogs;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.pin.PinView;

/**
 * Serves as the callback for both the network task (accept) and text updates (onValue), and
 * handles every click on the screen itself.
 */
public class ScanAndPayPinConfirm extends TimedActivity implements StringCallback, TextCallback, View.OnClickListener {
    public TextView headerTitle, confirmTitle, confirmMessage, confirmMessageOne, forgotPinView, backToEditView;

    public PinView pinView;
    public Button proceedButton;

    public Typeface regularTypeface, boldTypeface;

    /**
     * Parsed form of the last payment response; accept branches on its primary, secondary,
     * tertiary, default and preferred values.
     */
    public ConfigLoader payResponse;

    /**
     * onCreate replaces titleText, sessionId and messageText from intent extras and derives
     * hashedSessionId from sessionId. onValue, submitPin and the delete button rewrite pinText.
     */
    public String titleText = StringDecoder.decode(-252745725157057L), pinText = StringDecoder.decode(-252732840255169L), hashedSessionId = StringDecoder.decode(-252758610058945L), sessionId = StringDecoder.decode(-252750020124353L), messageText = StringDecoder.decode(-252741430189761L);

    /**
     * submitPayment creates a new task for each submission. accept dismisses its progressDialog
     * first, so accept depends on submitPayment having run.
     */
    public NetworkTask progressDialog;
    public final RemoteMessageData requestFactory = SessionFactory.createSession();
    public JsonObject requestParams = new JsonObject();
    /**
     * resultExtra and pinRequired start with these defaults, and only a result under request code
     * 214 replaces them; both are sent with every payment request.
     */
    public String resultExtra = StringDecoder.decode(-252762905026241L);
    public boolean pinRequired = Constants.booleanFlags[1];

    public ScanAndPayPinConfirm() {
        // Results are not kept
        StringDecoder.decode(-252737135222465L);
        StringDecoder.decode(-252754315091649L);
        new ItemClickListener4(10, this);
    }


    @Override
    public final void onValue(String text) {
        try {
            pinText = text;
            if (pinText.length() == ConfigTables.limitsFour[1]) {

            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void accept(String result) {
        try {
            // On every response, the progress dialog is dismissed and focusPinView is called
            // before any outcome is shown.
            progressDialog.progressDialog.dismiss();
            FieldClearer.focusPinView(pinView, this);
            if (ParseUtils.nullToEmpty(result).isEmpty() || ParseUtils.nullToEmpty(result).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
            } else {
                if (result.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showTimeoutError(this);

                } else {
                    payResponse = new ConfigLoader(this,result);
                    // When both the primary and tertiary values are empty there is nothing to
                    // show, so the server error dialog is used.
                    if (ParseUtils.nullToEmpty(payResponse.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(payResponse.getTertiaryValue()).length() == 0) {
                        DialogUtils.showServerErrorDialog(this);
                    } else {
                        // A tertiary value equal to stringKey21 hands the primary value to the
                        // application update flow and skips every other check.
                        if (payResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                            DialogUtils.launchApplicationUpdate(this, payResponse.getPrimaryValue());
                        } else if ((payResponse.getDefaultValue().length() != 0) && (payResponse.getSecondaryValue().length() == 0)) {
                            if (payResponse.getPreferredValue().length() != 0) {
                                // Example: a default equal to stringKey5 with a non-empty
                                // preferred value shows a success dialog with the preferred text.
                                // Any other default opens the history result with titleText,
                                // sessionId and hashedSessionId from onCreate.
                                if (payResponse.getDefaultValue().equalsIgnoreCase(StringKeys.stringKey5)) {
                                    DialogUtils.showSuccessDialog(this, payResponse.getPreferredValue());
                                } else {
                                    TransactionDialogs.showHistoryScreenResult(titleText,payResponse,sessionId,hashedSessionId,this);
                                }
                            } else {
                                DialogUtils.showServerErrorDialog(this);
                            }
                        } else {
                            // Otherwise the secondary value selects the dialog: stringKey19 shows
                            // the logout dialog, stringKey22 a result dialog, and anything else a
                            // success dialog, each with the primary value.
                            if (payResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                                DialogUtils.showLogoutDialog(this, payResponse.getPrimaryValue());
                            } else if (payResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey22)) {
                                DialogUtils.showResultDialog(this, payResponse.getPrimaryValue(), DialogUtils.encodedString07);
                            } else {
                                DialogUtils.showSuccessDialog(this, payResponse.getPrimaryValue());
                            }
                        }

                    }
                }

            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
            // Any exception while parsing or branching on the response ends here, so the user
            // still sees the server error dialog.
            DialogUtils.showServerErrorDialog(this);
        }
    }


    /**
     * Reads the trimmed PIN and validates it as the one field, using single-element arrays passed
     * to FieldValidator.validateFields. A failed check only refocuses the PIN view. A valid PIN
     * opens the common transaction category when AppConstants2.featureFlag25 is set, and otherwise
     * submits the payment for sessionId.
     */
    public final void submitPin() {
        try {
            pinText = pinView.getText().toString().trim();
            if (FieldValidator.validateFields(new String[]{pinText}, new String[]{ConfigTables.stringTable[14]}, new int[]{ConfigTables.limitsFour[0]}, new int[]{ConfigTables.limitsFour[1]}, new boolean[]{Constants.booleanFlags[1]}, new boolean[]{Constants.booleanFlags[1]}, this)) {
                if (AppConstants2.featureFlag25) {
                    ActivityNavigator.startCommonTransactionCategory(this);
                } else {
                    submitPayment(sessionId);
                }
            } else {
                FieldClearer.focusPinView(pinView, this);
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Builds the request from requestFactory.fetchSync for the given id, then adds the PIN,
     * resultExtra, the intent extra stored under the same key as its JSON field, and pinRequired.
     * The task runs only when the network is usable; otherwise the PIN view is refocused and a
     * network error is shown.
     */
    public final void submitPayment(String selectedModelName) {
        try {
            requestParams = requestFactory.fetchSync(this, selectedModelName);
            requestParams.put(StringTables2.decodedTable16[1], pinText);
            requestParams.put(StringTables2.decodedTable53[9], resultExtra);
            requestParams.put(StringTables2.decodedTable46[1], DialogUtils.getExtraString(this,StringTables2.decodedTable46[1]));
            requestParams.put(StringTables2.decodedTable46[2], pinRequired);
            if (DialogUtils.isNetworkUsable(this)) {
                progressDialog = new NetworkTask(1);
                // context and callback must be set before execute, because the response is
                // delivered to this activity's accept.
                progressDialog.context = this;
                progressDialog.callback = this;
                progressDialog.execute(JsonObject.toJsonString(requestParams));
            } else {
                FieldClearer.focusPinView(pinView, this);
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception ignored) {

        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent dataa) {
        super.onActivityResult(requestCode, resultCode, dataa);
        try {
            if (resultCode == RESULT_OK && requestCode == 214) {
                resultExtra = ParseUtils.nullToEmpty(dataa.getStringExtra(StringTables2.decodedTable53[9]));
                pinRequired = dataa.getBooleanExtra(StringTables2.decodedTable46[2], Constants.booleanFlags[1]);

            }
        } catch (Exception e) {
            try {
                String[] encodedStrings = DialogUtils.encodedStringArray;
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }


    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }


    @Override
    public void onClick(View view) {
        try {
            ActivityTracker.track(this);
            if (DialogUtils.isClockTampered()) return;
            if (view.getId() == R.id.hdrBack || view.getId() == R.id.tvBack) {

                // Calls the superclass back handling directly rather than this class's override.
                super.onBackPressed();

            } else if (view.getId() == R.id.btnDelete) {
                try {
                    // Removes the last PIN character, so "1234" becomes "123", and a single
                    // character is replaced by the decoded constant. With empty text, substring(0,
                    // -1) throws and the inner catch leaves the PIN unchanged.
                    pinText = pinView.getText().toString();
                    if (pinText.length() == 1) {
                        pinText = StringDecoder.decode(-252767199993537L);
                    } else {
                        pinText = pinText.substring(0, pinText.length() - 1);
                    }
                    pinView.setText(pinText);
                } catch (Exception ignored) {
                }
            } else if (view.getId() == R.id.tvFrgPin) {
                new AuthFlowController().attachActivity(this);
            } else if (view.getId() == R.id.btnSub) {
                submitPin();
            }
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonpinconfrmlay);
        try {
            ImageView headerBack = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            TextView headerSubTitle = findViewById(R.id.hdrSubTitle);
            confirmTitle = findViewById(R.id.cnfTitle);
            confirmMessage = findViewById(R.id.cnfMsg);
            confirmMessageOne = findViewById(R.id.cnfMsgOne);
            pinView = findViewById(R.id.edtPin);
            Button btnDelete = findViewById(R.id.btnDelete);
            forgotPinView = findViewById(R.id.tvFrgPin);
            backToEditView = findViewById(R.id.tvBack);
            proceedButton = findViewById(R.id.btnSub);


            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnDelete).setOnClickListener(this);
            findViewById(R.id.tvFrgPin).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
            findViewById(R.id.tvBack).setOnClickListener(this);
            Button btnZero = findViewById(R.id.btnNumZero);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            DialogUtils.loadTypeface(this, Constants.stringKeys[1]);
            regularTypeface = DialogUtils.loadTypeface(this, Constants.stringKeys[2]);
            DialogUtils.loadTypeface(this, Constants.stringKeys[5]);
            boldTypeface = DialogUtils.loadTypeface(this, Constants.stringKeys[7]);
            DialogUtils.loadTypeface(this, Constants.stringKeys[6]);
            titleText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,Constants.titleKey));
            // Unlike the title and message, the reference extra is not passed through nullToEmpty.
            // It feeds both submitPayment and hashedSessionId below.
            sessionId = DialogUtils.getExtraString(this, Constants.referenceKey);
            messageText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,AppConstants.EXTRA_ACCOUNT_TYPE));

            forgotPinView.setVisibility(View.VISIBLE);
            headerTitle.setTypeface(regularTypeface);
            headerTitle.setText(titleText);
            confirmTitle.setTypeface(boldTypeface);
            confirmMessage.setTypeface(regularTypeface);
            confirmMessageOne.setTypeface(regularTypeface);
            pinView.setTypeface(boldTypeface);
            confirmMessage.setText(messageText);
            hashedSessionId = FlavorResolver.resolveFlavor(sessionId);
            forgotPinView.setTypeface(boldTypeface);
            backToEditView.setTypeface(boldTypeface);
            backToEditView.setText(getResources().getString(R.string.backToEdit));
            proceedButton.setTypeface(boldTypeface);
            proceedButton.setText(getResources().getString(R.string.proceed));
            confirmTitle.setText( titleText);
            confirmMessage.setText( messageText);

            confirmMessage.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }
}
