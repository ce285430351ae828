/*
 * Confirmation screen for a once-off funds transfer. onCreate reads intent extras and a stored
 * preference into the title, mode, OTP and save-details fields, and picks selectedMode. A confirm
 * click goes to confirmTransfer, which does one of three things: opens the transaction category
 * screen, opens a PIN dialog whose token comes back through onTokenReceived, or calls
 * loadConfirmation directly. loadConfirmation sends the shared fields (switchState, reference,
 * extraValue, token) through a NetworkTask whose reply arrives in accept, which parses it and
 * picks an error, logout, update, success, OTP-verify or result screen. onActivityResult for
 * request code 214 stores reference and extraValue, then makes the same PIN-or-send choice again.
 */
package com.jalretix.postlogin.mb.ft.trfconfim;

import app.core.AppConstants2;
import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.DialogCallback;
import app.core.DialogUtils;
import app.core.FormFieldHelper;
import app.core.JsonObject;
import app.core.LocaleResolver;
import app.core.NetworkTask;
import app.core.PinVerifyDialog;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.ResponseParser;
import app.core.ResultTableHelper;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.TaskRunner;
import app.core.TimedActivity;
import app.core.TransactionDialogs;
import app.core.ParseUtils;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

/**
 * Each interface has its own entry point: StringCallback brings the service reply into accept,
 * DialogCallback brings the PIN dialog's token into onTokenReceived, and OnClickListener routes
 * the four clickable views through onClick.
 */
public class FundsTransferOnceOffConfirmation extends TimedActivity implements StringCallback,
        DialogCallback, View.OnClickListener {

    // ── View refs ────────────────────────────────────────────────────────
    public RecyclerView debitRecycler, confirmRecycler;
    public TextView headerTitle, confirmTitle, backText;
    public Button confirmButton, cancelButton;
    public ImageView backImage;
    public Typeface titleTypeface, bodyTypeface;

    // ── Save-details switch ──────────────────────────────────────────────
    public LinearLayout saveDetailsLayout;
    public SwitchCompat saveDetailsSwitch;

    // ── State ────────────────────────────────────────────────────────────
    public String pageTitle           = StringDecoder.decode(-228333131046593L);
    /**
     * Set from an intent extra in onCreate; together with transactionType it decides both
     * selectedMode and whether a PIN dialog is shown.
     */
    public boolean requiresOtp        = ResourceKeys.flagValues[1];
    public boolean saveDetailsEnabled = ResourceKeys.flagValues[1];
    public boolean saveDetailsChecked = ResourceKeys.flagValues[1];
    /**
     * Read from a stored preference, not from the intent, and normalised so the equalsIgnoreCase
     * tests below never see null.
     */
    public String transactionType     = StringDecoder.decode(-228337426013889L);

    // ── Service response ref ─────────────────────────────────────────────
    public ResponseParser request;

    // ── Fields sent to confirmation service ──────────────────────────────
    public String defaultMode   = StringDecoder.decode(-228341720981185L);
    public String alternateMode = StringDecoder.decode(-228346015948481L);
    public String selectedMode  = StringDecoder.decode(-228350310915777L);

    // Decoded at construction; the value is not kept
    {
        StringDecoder.decode(-228354605883073L);
    }

    /**
     * Filled from the save-details switch in confirmTransfer and sent with every request, so a
     * request started from onActivityResult reuses the value read in the last confirmTransfer.
     */
    public String switchState   = StringDecoder.decode(-228358900850369L);
    /**
     * Replaced by the PIN dialog's token in onTokenReceived; a request sent without the PIN dialog
     * carries the initial value.
     */
    public String token         = StringDecoder.decode(-228363195817665L);

    // ── Fields set from the activity result ──────────────────────────────
    public String reference  = StringDecoder.decode(-228367490784961L);
    public String extraValue = ResourceKeys.labelValues[1];

    // ── Save-details flow flag ───────────────────────────────────────────
    public boolean isSaveDetailsFlow = ResourceKeys.flagValues[1];

    // ── Helpers ──────────────────────────────────────────────────────────
    public final RemoteMessageData requestBuilder = new RemoteMessageData();
    /**
     * Created anew for each request in loadConfirmation; accept dismisses its inner progress
     * dialog, so accept expects this to be set.
     */
    public NetworkTask progressDialog;
    public JsonObject requestParams;
    /**
     * Kept so that accept can dismiss the dialog once a result screen is shown.
     */
    public PinVerifyDialog otpDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // App initialisation runs before super.onCreate and before the layout is set.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonconfrmlay);

        try {
            // ── Wire views ───────────────────────────────────────────────
            backImage          = findViewById(R.id.hdrBack);
            headerTitle        = findViewById(R.id.hdrTitle);
            LinearLayout ftrLay = findViewById(R.id.ftrLay);
            confirmTitle       = findViewById(R.id.confrmTitle);
            debitRecycler      = findViewById(R.id.confirmDbRecyLay);
            confirmRecycler    = findViewById(R.id.confirmRecyLay);
            confirmButton      = findViewById(R.id.btnConfirmSub);
            cancelButton       = findViewById(R.id.btnCancel);
            backText           = findViewById(R.id.tvBack);

            saveDetailsLayout  = findViewById(R.id.saveDetailsLay);
            saveDetailsSwitch  = findViewById(R.id.isDetailsSavSw);

            // ── Click listeners ──────────────────────────────────────────
            // The arrow, the cancel button and the back text close the screen;
            // the confirm button submits.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnCancel).setOnClickListener(this);
            findViewById(R.id.tvBack).setOnClickListener(this);
            findViewById(R.id.btnConfirmSub).setOnClickListener(this);

        } catch (Exception e) {
            String[] errorMessages = DialogUtils.errorMessages;
            String logTag = AppConstants2.logTag;
        }

        // Runs even if view wiring above threw, because it sits outside that try block.
        ActivityHelper.registerCallback(this, new TaskRunner(10, this));

        try {
            String[] fontKeys = ResourceKeys.fontKeys;
            DialogUtils.loadTypeface(this, fontKeys[1]);
            titleTypeface = DialogUtils.loadTypeface(this, fontKeys[2]);
            bodyTypeface  = DialogUtils.loadTypeface(this, fontKeys[7]);
            DialogUtils.loadTypeface(this, fontKeys[6]);

            backImage.setVisibility(View.VISIBLE);

            // ── Extract intent extras ────────────────────────────────────
            pageTitle           = ParseUtils.nullToEmpty(
                                DialogUtils.getExtraString(this, ResourceKeys.titleKey));
            defaultMode         = DialogUtils.getExtraString(this, ResourceKeys.remarksKey);
            alternateMode       = DialogUtils.getExtraString(this, ResourceKeys.reasonKey);
            requiresOtp         = DialogUtils.getBooleanExtraValue(this, ResourceKeys.requiresOtpKey);
            // The preference value is made non-null because it is later compared with
            // equalsIgnoreCase.
            transactionType     = ParseUtils.nullToEmpty(
                                DialogUtils.getStringPref(this, ResourceKeys.transactionTypeKey));
            isSaveDetailsFlow   = DialogUtils.getBooleanExtraValue(this, ResourceKeys.saveDetailsKey);
           saveDetailsEnabled  = DialogUtils.getBooleanExtraValue(this, ResourceKeys.saveDetailsEnabledKey);
           saveDetailsChecked  = DialogUtils.getBooleanExtraValue(this, ResourceKeys.saveDetailsCheckedKey);

            if (ParseUtils.nullToEmpty(pageTitle).length() == 0)
                pageTitle = getResources().getString(R.string.confirm);

            LocaleResolver.resolve(defaultMode);
            // Example: with requiresOtp true and a type matching decodedTable17[0], alternateMode
            // is picked. With requiresOtp true and any other type, defaultMode is picked and
            // confirmTransfer will show the PIN dialog. With requiresOtp false, defaultMode is
            // picked whatever the type.
            selectedMode = (requiresOtp
                    && transactionType.equalsIgnoreCase(StringTables2.decodedTable17[0]))
                    ? alternateMode : defaultMode;

            // ── Apply text and typeface ──────────────────────────────────
            headerTitle.setTypeface(titleTypeface);
            headerTitle.setText(pageTitle);

            confirmTitle.setTypeface(titleTypeface);

            backText.setTypeface(bodyTypeface);
            backText.setText(getResources().getString(R.string.backToEdit));

            confirmButton.setTypeface(bodyTypeface);
            cancelButton.setTypeface(bodyTypeface);

            // ── Setup RecyclerViews ──────────────────────────────────────
            String listKey = ResourceKeys.listKeys[0];
            // Both lists are set up together with one flag, passing this activity as context.
            ResultTableHelper.setupRecyclerPair(debitRecycler, confirmRecycler,
                ResourceKeys.flagValues[1], this);

            // ── Save-details switch ──────────────────────────────────────
            FormFieldHelper.setupSwitch(saveDetailsLayout, saveDetailsSwitch,
                saveDetailsEnabled, saveDetailsChecked,
                getResources().getString(R.string.savBentext), titleTypeface, this);

        } catch (Exception e) {
            String[] errorMessages = DialogUtils.errorMessages;
            String logTag = AppConstants2.logTag;
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // When the clock check fails, every click is ignored, including close and confirm.
            if (DialogUtils.isClockTampered()) return;

            // Close (back) — both hdrBack arrow and btnCancel close the screen
            if (v.getId() == R.id.hdrBack || v.getId() == R.id.btnCancel) {
                finish();

            // Back to Edit — finishes so user can re-edit the transfer
            } else if (v.getId() == R.id.tvBack) {
                finish();

            // Confirm — commits the transfer
            } else if (v.getId() == R.id.btnConfirmSub) {
                confirmTransfer();
            }
        } catch (Exception e) {
            String[] errorMessages = DialogUtils.errorMessages;
            String logTag = AppConstants2.logTag;
        }
    }

    public final void confirmTransfer() {
        try {
            // The switch is read before any branch, so each path, including the save-details
            // detour, has switchState ready for loadConfirmation.
            switchState = DialogUtils.getSwitchValue(saveDetailsSwitch);

            // The save-details flow is checked first and wins over the OTP rule.
            if (isSaveDetailsFlow) {
                ActivityNavigator.startCommonTransactionCategory(this);
            } else if (requiresOtp
                    && !transactionType.equalsIgnoreCase(StringTables2.decodedTable17[0])) {
                otpDialog = new PinVerifyDialog(
                    DialogUtils.getExtraString(this, ResourceKeys.pinTitleKey),
                    DialogUtils.getExtraString(this, ResourceKeys.pinMessageKey),
                    this, this);
                otpDialog.show(getSupportFragmentManager(), otpDialog.dialogTag);
            } else {
                loadConfirmation(selectedMode);
            }
        } catch (Exception e) {
        }
    }

    public final void loadConfirmation(String entityReference) {
        try {
            // Storing the argument keeps selectedMode equal to the mode actually sent, which
            // accept compares against later.
            selectedMode  = entityReference;
            // fetchSync builds the base parameter object for this mode; the fields below are added
            // to it.
            requestParams = requestBuilder.fetchSync(this, entityReference);

            // reference is written under two different keys, and token carries the PIN result when
            // one was entered.
            requestParams.put(StringTables2.decodedTable46[1], switchState);
            requestParams.put(StringTables2.decodedTable53[9], reference);
            requestParams.put(StringTables2.decodedTable53[10], reference);
            requestParams.put(StringTables2.decodedTable46[2], extraValue);
            requestParams.put(StringTables2.decodedTable16[1], token);

            // When the network is not usable, an error is shown, no task is started and accept is
            // not called.
            if (DialogUtils.isNetworkUsable(this)) {
                progressDialog = new NetworkTask(1);
                // Activity and callback are set before execute so the reply is delivered to
                // accept.
                progressDialog.activity = this;
                progressDialog.callback = this;
                progressDialog.execute(JsonObject.toJsonString(requestParams));
            } else {
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public final void onTokenReceived(String token) {
        try {
            // The token is stored before the request is built because loadConfirmation reads this
            // field.
            this.token = token;
            StringDecoder.decode(-228371785752257L);
            // Proceed with the confirmation request using the received token
            loadConfirmation(selectedMode);
        } catch (Exception e) {
            String[] errorMessages = DialogUtils.errorMessages;
            String logTag = AppConstants2.logTag;
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled result, is only passed to super and otherwise
        // ignored.
        if (resultCode == RESULT_OK
                && requestCode == 214) {
            try {
                reference  = ParseUtils.nullToEmpty(
                                data.getStringExtra(StringTables2.decodedTable53[9]));
                extraValue = data.getStringExtra(StringTables2.decodedTable46[2]);

                // Same condition as in confirmTransfer: the PIN dialog opens only when OTP is
                // required and the type does not match. Otherwise this result sends the request
                // directly.
                if (requiresOtp
                        && !transactionType.equalsIgnoreCase(StringTables2.decodedTable17[0])) {
                    otpDialog = new PinVerifyDialog(
                        DialogUtils.getExtraString(this, ResourceKeys.pinTitleKey),
                            DialogUtils.getExtraString(this, ResourceKeys.pinMessageKey),
                            this, this);
                    otpDialog.show(getSupportFragmentManager(), otpDialog.dialogTag);
                } else {
                    loadConfirmation(selectedMode);
                }
            } catch (Exception e) {
                String[] errorMessages = DialogUtils.errorMessages;
                String logTag = AppConstants2.logTag;
            }
        }
    }

    @Override
    public final void accept(String serviceResponse) {
        try {
            // The progress dialog is dismissed first so that every outcome below starts with it
            // closed.
            progressDialog.progressDialog.dismiss();

            // A null or empty reply shows the server error dialog.
            if (ParseUtils.nullToEmpty(serviceResponse).isEmpty()
                    || ParseUtils.nullToEmpty(serviceResponse).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }

            // A reply equal to stringKey1 is treated as a timeout and is not parsed.
            if (serviceResponse.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(this);
                return;
            }

            request = new ResponseParser(this, serviceResponse);

            // If the parsed primary and tertiary values are both empty, the reply is treated as a
            // server error.
            if (ParseUtils.nullToEmpty(request.getPrimaryValue()).length() == 0
                    && ParseUtils.nullToEmpty(request.getTertiaryValue()).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }

            // ── App update required ──────────────────────────────────────
            if (request.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                DialogUtils.launchApplicationUpdate(this, request.getPrimaryValue());
                return;
            }

            // This branch runs only when the default value is non-empty and the secondary value is
            // empty; any other reply falls through to the logout or success dialogs further down.
            if (request.getDefaultValue().length() != 0
                    && request.getSecondaryValue().length() == 0) {

                // Example: default "x", secondary "", preferred "" gives the server error dialog
                // here.
                if (request.getPreferredValue().length() == 0) {
                    DialogUtils.showServerErrorDialog(this);

                } else if (request.getDefaultValue().equals(StringKeys.stringKey4)) {
                    // On-device OTP flow — navigate to OTP verify screen
                    if (selectedMode.equalsIgnoreCase(StringTables.encodedTable66[0])) {
                        String title          = pageTitle;
                        String fromAccount    = request.findValue(ResourceKeys.paramKey2);
                        String destinationCcy = request.findValue(ResourceKeys.paramKey3);
                        String toAccount      = request.findValue(ResourceKeys.paramKey4);
                        String toCurrency     = request.findAlternative(ResourceKeys.paramKey5);
                        String amount         = request.findValue(ResourceKeys.paramKey6);
                        String transDate      = request.findAlternative(ResourceKeys.paramKey7);
                        boolean isBeneficiary  = ResourceKeys.flagValues[0];
                        ActivityNavigator.startFundsTransferOtpVerify(title,
                                fromAccount, destinationCcy, toAccount, toCurrency,
                                amount, transDate, defaultMode, this);

                    } else {
                        // Other modes show the result screen with defaultMode instead of
                        // selectedMode.
                        TransactionDialogs.showHistoryActivityResult(pageTitle, request,
                            defaultMode, DialogUtils.encodedString19, this);
                    }

                } else {
                    // When the default value is not stringKey4, a matching mode gets a success
                    // dialog with the preferred value. Other modes close any open PIN dialog and
                    // show the result screen.
                    if (selectedMode.equalsIgnoreCase(StringTables.encodedTable66[0])) {
                        DialogUtils.showSuccessDialog(this, request.getPreferredValue());
                    } else {
                        if (otpDialog != null) otpDialog.dismiss();
                        TransactionDialogs.showHistoryActivityResult(pageTitle, request,
                            selectedMode, DialogUtils.encodedString19, this);
                    }
                }

            } else if (request.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                DialogUtils.showLogoutDialog(this, request.getPrimaryValue());
            } else {
                // Any other secondary value ends in a success dialog showing the primary value.
                DialogUtils.showSuccessDialog(this, request.getPrimaryValue());
            }

        } catch (Exception e) {
            // Any exception while handling the reply, including a null parsed value, ends in the
            // server error dialog.
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }
}
