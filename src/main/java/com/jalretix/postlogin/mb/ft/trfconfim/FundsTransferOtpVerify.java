/*
 * Runs the OTP step of a funds transfer: onCreate reads the title, message, transaction type and
 * timer length from intent extras, styles the views and starts a countdown, and the user then
 * enters a code or asks for a new one. submitOtp validates the code and calls requestOtp, which
 * builds the request, runs a NetworkTask and gets the server's reply in accept, which picks a
 * dialog, a restarted timer or the result screen. requestOtp overwrites transactionType, so accept
 * and any later submit use the type of the most recent request. The countdown is cancelled through
 * AppFlags.countdownActive before leaving the screen or showing a final state.
 */
package com.jalretix.postlogin.mb.ft.trfconfim;

import app.core.AppConstants;
import app.core.AppFlags;
import app.core.BaseActivity;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.FormValidator;
import app.core.ViewAnimator;
import app.core.InputFields;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.OtpCountdownTimer;
import app.core.ParseUtils;
import app.core.RequestBuilder2;
import app.core.ResourceKeys;
import app.core.ResponseKeys;
import app.core.SessionFactory;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringTables2;
import app.core.Task;
import app.core.TransactionDialogs;
import app.core.TransactionTables;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.otp.OtpView;

import java.util.concurrent.TimeUnit;

public class FundsTransferOtpVerify extends BaseActivity implements StringCallback, Task, View.OnClickListener {

    /**
     * Initial values come from decoded strings; onCreate replaces the title, transaction type and
     * message from intent extras.
     */
    public String titleText = StringDecoder.decodeString(-228509224705729L);
    public String transactionType = StringDecoder.decodeString(-228534994509505L);
    public String messageText = StringDecoder.decodeString(-228504929738433L);
    public String readableTime = StringDecoder.decodeString(-228513519673025L);
    /**
     * Fallback timer length in seconds, kept by startCountdown when the given value is empty or
     * not all digits.
     */
    public String durationSec = StringDecoder.decodeString(-228517814640321L);
    public String retryLimit = StringDecoder.decodeString(-228530699542209L);
    public TextView headerTitle;
    public TextView confirmTitle;
    public TextView confirmMessage;
    public TextView confirmMessageDesc;
    public OtpView otpInput;
    public TextView confirmMessageDescTitle, notReceived, resendCode, backText;
    public Button submitButton;
    /**
     * Last code read from the OTP view; requestOtp sends it for every transaction type except the
     * resend type.
     */
    public String enteredOtp = StringDecoder.decodeString(-228500634771137L);
    public long timerDurationMillis;

    public NetworkTask progressHelper;
    public JsonObject requestParams = new JsonObject();
    public CountDownTimer countdownTimer;

    public Typeface boldFont;
    public Typeface titleFont;


    public final RequestBuilder2 transactionService = SessionFactory.createSession();

    public ConfigLoader response;
    public TextView timeValue;

    /**
     * Timer length read from an intent extra in onCreate and handed to startCountdown.
     */
    public String timeoutSeconds = StringDecoder.decodeString(-228526404574913L);
    /**
     * Passed unchanged to TransactionDialogs.showHistoryActivityResult when the server returns a
     * final result.
     */
    public final String flowId = StringDecoder.decodeString(-228539289476801L);

    /**
     * DialogUtils.prepareActivity runs before super.onCreate so it acts on the activity before the
     * base class sets it up.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.prepareActivity(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonotpverifylay);

        try {
            ImageView headerBack = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            ImageView hdrLogOut = findViewById(R.id.hdrLogOut);
            confirmTitle = findViewById(R.id.cnfTitle);
            confirmMessage = findViewById(R.id.cnfMsg);
            confirmMessageDesc = findViewById(R.id.cnfMsgDesc);
            otpInput = findViewById(R.id.edtOtp);
            Button proceedButton = findViewById(R.id.btnBio);
            Button backButton = findViewById(R.id.btnDelete);
            LinearLayout timerBtnLay = findViewById(R.id.timerLay);
            confirmMessageDescTitle = findViewById(R.id.cdExpire);
            timeValue = findViewById(R.id.timeValue);
            notReceived = findViewById(R.id.notReceived);
            resendCode = findViewById(R.id.reSentCode);
            backText = findViewById(R.id.tvBack);
            submitButton = findViewById(R.id.btnSub);

            // The activity is the click listener for back, resend, backspace, submit and the
            // back-to-edit text, and onClick tells them apart by view id.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.reSentCode).setOnClickListener(this);
            findViewById(R.id.btnDelete).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
            findViewById(R.id.tvBack).setOnClickListener(this);

            Button zero = findViewById(R.id.btnNumZero);
            // The rest of the screen is set up in the handler below
            throw new NullPointerException();
        } catch (Exception ex) {
            // The try block always ends by throwing, so this handler runs on every creation. Any
            // failure inside it is swallowed and leaves the screen partly styled or without a
            // timer.
            ex.printStackTrace();
            try {
                DialogUtils.loadTypeface(this, ResourceKeys.messageKeys[1]);
                boldFont = DialogUtils.loadTypeface(this, ResourceKeys.messageKeys[2]);
                DialogUtils.loadTypeface(this, ResourceKeys.messageKeys[5]);
                titleFont = DialogUtils.loadTypeface(this, ResourceKeys.messageKeys[7]);
                DialogUtils.loadTypeface(this, ResourceKeys.messageKeys[6]);
                titleText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.titleKey));
                transactionType = DialogUtils.getExtraString(this, AppConstants.EXTRA_MESSAGE);

                messageText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, AppConstants.EXTRA_ACCOUNT_TYPE));
                headerTitle.setText(titleText);
                headerTitle.setTypeface(boldFont);
                confirmTitle.setTypeface(titleFont);
                confirmMessage.setTypeface(boldFont);
                confirmMessageDesc.setTypeface(boldFont);
                otpInput.setTypeface(boldFont);
                confirmMessageDescTitle.setTypeface(boldFont);
                notReceived.setTypeface(boldFont);
                timeValue.setTypeface(boldFont);
                resendCode.setTypeface(boldFont);
                backText.setTypeface(titleFont);
                backText.setText(getResources().getString(R.string.backToEdit));
                submitButton.setTypeface(titleFont);
                submitButton.setText(getResources().getString(R.string.proceed));

                // Title, message and description texts come straight from intent extras;
                // messageText goes through nullToEmpty before use.
                confirmTitle.setText(DialogUtils.getExtraString(this, AppConstants.EXTRA_OTP_REFERENCE));
                confirmMessage.setText(messageText);
                confirmMessage.setVisibility(View.VISIBLE);
                confirmMessageDesc.setText(DialogUtils.getExtraString(this, ResourceKeys.confirmMessageDescKey));

                ViewAnimator.secureOtpView(otpInput, this);
                // Registering this as the completion listener makes run() the callback when the
                // code is filled in.
                otpInput.setOtpCompletionListener(this);

                // Timer Related Section
                timeoutSeconds = DialogUtils.getExtraString(this, AppConstants.EXTRA_OTP_ACCOUNT);
                retryLimit = DialogUtils.getExtraString(this, AppConstants.EXTRA_OTP_CURRENCY);
                if (!retryLimit.isEmpty()) {
                    Integer.valueOf(retryLimit);
                    Integer.valueOf(retryLimit);
                }
                // If the extra is empty or not numeric, startCountdown falls back to durationSec.
                startCountdown(timeoutSeconds);

            } catch (Exception ex1) {
            }
        }
    }

    /**
     * With isEnabled, stops a running countdown, shows a zero time and makes the resend text
     * clickable with the enabled colour (flag at index 0). Otherwise it focuses the OTP view and
     * disables resend (flag at index 1).
     */
    public final void setResendEnabled(TextView resend, boolean isEnabled) {
        try {
            if (isEnabled) {
                if (AppFlags.countdownActive) {
                    cancelCountdown();
                }
                timeValue.setText(formatTime(0L) + StringDecoder.decodeString(-228608008953537L) + getResources().getString(R.string.sec));
                resend.setClickable(ResourceKeys.enabledFlags[0]);
                resend.setEnabled(ResourceKeys.enabledFlags[0]);
                resend.setTextColor(getResources().getColor(R.color.resendBtnClr));
            } else {
                otpInput.requestFocus();
                resend.setClickable(ResourceKeys.enabledFlags[1]);
                resend.setEnabled(ResourceKeys.enabledFlags[1]);
                resend.setTextColor(getResources().getColor(R.color.resendBtnDisableClr));
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Gives minutes within the hour and seconds within the minute, filled into a decoded format
     * pattern. For 125000 ms, minutes are 2 - 0 = 2 and seconds are 125 - 120 = 5. For 3725000 ms,
     * minutes are 62 - 60 = 2 and seconds are 5, so the hour is dropped.
     */
    public final String formatTime(long millis) {
        try {
            readableTime = String.format(StringDecoder.decodeString(-228556469345985L), TimeUnit.MILLISECONDS.toMinutes(millis) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                    TimeUnit.MILLISECONDS.toSeconds(millis) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
        } catch (Exception ex) {
        }
        // On a formatting failure, the previous readableTime is returned unchanged.
        return readableTime;
    }

    /**
     * Ends the OTP window: stops the timer, shows a zero time, disables resend and shows an info
     * dialog with the server message and a response code.
     */
    public final void showErrorDialog(String response, String responseCode) {
        try {
            if (AppFlags.countdownActive) {
                cancelCountdown();
            }
            timeValue.setText(formatTime(0L) + StringDecoder.decodeString(-228599419018945L) + getResources().getString(R.string.sec));
            resendCode.setClickable(ResourceKeys.enabledFlags[1]);
            resendCode.setEnabled(ResourceKeys.enabledFlags[1]);
            resendCode.setTextColor(getResources().getColor(R.color.resendBtnDisableClr));
            DialogUtils.showInfoDialog(response, responseCode, getResources().getString(R.string.okStr), this);
        } catch (Exception ex) {
        }
    }

    /**
     * Called when the OTP view reports the code complete. It only captures the text and clears
     * AppFlags.awaitingOtp when AppFlags.otpCompletionEnabled is set; it does not submit.
     */
    @Override
    public final void run() {

        try {
            if (AppFlags.otpCompletionEnabled) {
                enteredOtp = otpInput.getText().toString();
                AppFlags.awaitingOtp = false;
            }
        } catch (Exception ex) {
        }

    }

    /**
     * SessionGuard.track runs first for every click. Clicks are dropped when the device clock is
     * reported tampered, and the header back icon does nothing here.
     */
    @Override
    public void onClick(View v) {
        try {
            SessionGuard.track(this);
            if (DialogUtils.isClockTampered() || v.getId() == R.id.hdrBack) {
                return;
            }
            if (v.getId() == R.id.tvBack) {
                try {
                    if (AppFlags.countdownActive) {
                        cancelCountdown();
                    }
                    // Calls the base back handling directly after the same timer cancel that the
                    // overridden onBackPressed performs.
                    super.onBackPressed();
                } catch (Exception ex) {
                }
            } else if (v.getId() == R.id.reSentCode) {
                // Resend uses the resend transaction type, so requestOtp adds no code to the
                // request.
                requestOtp(TransactionTables.transactionTypes[1]);
            } else if (v.getId() == R.id.btnDelete) {
                // Keypad backspace: "1234" becomes "123", and a single character is replaced by a
                // decoded string. On an empty field, substring(0, -1) throws, the exception is
                // caught and the text stays as it is.
                try {
                    enteredOtp = otpInput.getText().toString();
                    if (enteredOtp.length() == 1) {
                        enteredOtp = StringDecoder.decodeString(-228543584444097L);
                    } else {
                        enteredOtp = enteredOtp.substring(0, enteredOtp.length() - 1);
                    }
                    otpInput.setText(enteredOtp);
                } catch (Exception ex) {
                }
            } else if (v.getId() == R.id.btnSub) {
                submitOtp();
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Validate the otp enterred
     */
    public final void submitOtp() {

        // Checks the trimmed code as one field against the two limits in limitsSix5 and sends it
        // with the current transactionType. That type is the intent's type unless a resend has
        // since changed it.
        try {
            enteredOtp = otpInput.getText().toString().trim();
            String[] fieldNames = {ConfigTables.stringTable[18]};
            String[] requiredValue = {enteredOtp};
            int[] minlenth = {ConfigTables.limitsSix5[0]};
            int[] maxlenth = {ConfigTables.limitsSix5[1]};
            boolean[] reqStatus = {ResourceKeys.enabledFlags[1]};
            boolean[] errStatus = {ResourceKeys.enabledFlags[1]};

            if (FormValidator.validateFields(requiredValue, fieldNames, minlenth, maxlenth, reqStatus, errStatus, this)) {
                // Success
                requestOtp(transactionType);
            } else {
                //Error - Empty
                InputFields.focusOtpView(otpInput, this);
            }
        } catch (Exception ex) {
        }

    }

    /**
     * Builds and sends the OTP request
     */
    public final void requestOtp(String transactionTypeMsg) {
        // fetchSync builds the base parameters for the given type. Storing the type in
        // transactionType first is needed because accept compares against it when the reply
        // arrives.
        try {
            transactionType = transactionTypeMsg;
            requestParams = transactionService.fetchSync(this, transactionType);
            if (!transactionType.equalsIgnoreCase(TransactionTables.transactionTypes[1])) {
                requestParams.put(StringTables2.stringtable2[0], enteredOtp);
            }

            //Check Network is properly connected
            if (DialogUtils.isNetworkUsable(this)) {
                // Open server call
                progressHelper = new NetworkTask(1);
                progressHelper.activity = this;
                progressHelper.callback = this;
                progressHelper.execute(JsonObject.toJsonString(requestParams));
            } else {
                // Network error popup display
                InputFields.focusOtpView(otpInput, this);
                // With no usable network, resend is enabled at once so the user can try again
                // without waiting for the timer.
                setResendEnabled(resendCode, ResourceKeys.enabledFlags[0]);
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Handles the server reply. progressHelper must have been set by requestOtp, since its dialog
     * is dismissed first. Empty replies and the timeout code get their own dialogs; otherwise
     * ConfigLoader parses the reply, and an empty primary and tertiary value is treated as a
     * server error.
     */
    @Override
    public final void accept(String listArray) {
        try {
            progressHelper.progressDialog.dismiss();
            InputFields.focusOtpView(otpInput, this);

            if (ParseUtils.nullToEmpty(listArray).isEmpty() || ParseUtils.nullToEmpty(listArray).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
            } else {
                if (listArray.equalsIgnoreCase(ResponseKeys.timeoutCode)) {
                    DialogUtils.showTimeoutError(this);
                } else {
                    response = new ConfigLoader(this, listArray);
                    if (ParseUtils.nullToEmpty(response.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(response.getTertiaryValue()).length() == 0) {
                        DialogUtils.showServerErrorDialog(this);
                    } else {
                        // The tertiary value is checked first, and a match sends the user to an
                        // application update.
                        if (response.getTertiaryValue().equalsIgnoreCase(ResponseKeys.v20_text)) {
                            DialogUtils.launchApplicationUpdate(this, response.getPrimaryValue());
                        } else if (response.getDefaultValue().length() != 0 && response.getSecondaryValue().length() == 0) {
                            if (response.getPreferredValue().length() != 0) {

                                if (response.getDefaultValue().equals(ResponseKeys.v14_text)) {
                                    showErrorDialog(response.getPreferredValue(), DialogUtils.encodedString19);
                                }
                                if (response.getDefaultValue().equals(ResponseKeys.v13_text)) {
                                    showErrorDialog(response.getPreferredValue(), DialogUtils.encodedString05);
                                } else {
                                    if (response.getDefaultValue().equals(ResponseKeys.v00_text)) {
                                        DialogUtils.showSuccessDialog(this, response.getPreferredValue());
                                    } else if (response.getDefaultValue().equals(ResponseKeys.v19_text) && transactionType.equalsIgnoreCase(TransactionTables.transactionTypes[1])) {
                                        // OTP Response
                                        DialogUtils.showTypefaceText(this, response.findValue(ResourceKeys.firstKey) + StringDecoder.decodeString(-228547879411393L) + response.findValue(ResourceKeys.secondKey));
                                        startCountdown(response.findAlternative(ResourceKeys.timeoutKey));
                                    } else {
                                        // Any other result stops the timer before the result
                                        // screen opens.
                                        if (AppFlags.countdownActive) {
                                            cancelCountdown();
                                        }

                                        TransactionDialogs.showHistoryActivityResult(titleText, response, transactionType, flowId, this);
                                    }
                                }
                            } else {
                                DialogUtils.showServerErrorDialog(this);
                            }

                        } else if (response.getSecondaryValue().equalsIgnoreCase(ResponseKeys.v23_text)) {
                            DialogUtils.showLogoutDialog(this, response.getPrimaryValue());
                        } else if (response.getSecondaryValue().equalsIgnoreCase(ResponseKeys.v34_text)) {
                            showErrorDialog(response.getPrimaryValue(), DialogUtils.encodedString19);
                        } else {
                            DialogUtils.showSuccessDialog(this, response.getPrimaryValue());
                        }

                    }

                }
            }
        } catch (Exception ex) {
            // Any exception while reading the reply, including a missing field, ends in the server
            // error dialog.
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * "90" sets durationSec and gives 90000 ms. An empty value or one like "12a" keeps the earlier
     * durationSec. A null value or a non-numeric fallback throws, and the swallowed exception
     * means no timer starts.
     */
    public final void startCountdown(String timeInSeconds) {
        try {

            if (!timeInSeconds.isEmpty() && TextUtils.isDigitsOnly(timeInSeconds)) {
                durationSec = timeInSeconds;
            }
            timerDurationMillis = Long.valueOf(durationSec) * 1000L;
            try {
                countdownTimer = new OtpCountdownTimer(this, timerDurationMillis, 3);
                countdownTimer.start();
            } catch (Exception e) {
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Throws if no timer was ever created; every caller first checks AppFlags.countdownActive.
     */
    public final void cancelCountdown() {
        countdownTimer.cancel();
    }

    /**
     * Cancels the timer before leaving so it does not keep ticking after the screen is gone. If
     * cancelling throws, the base back handling is skipped.
     */
    @Override
    public final void onBackPressed() {
        try {
            if (AppFlags.countdownActive) {
                cancelCountdown();
            }
            super.onBackPressed();
        } catch (Exception ex) {
        }
    }

    /**
     * Stops a running timer before the base teardown. As in onBackPressed, a failed cancel also
     * skips super.onDestroy.
     */
    @Override
    public final void onDestroy() {
        try {
            if (AppFlags.countdownActive) {
                cancelCountdown();
            }
            super.onDestroy();
        } catch (Exception ex) {
        }
    }
}
