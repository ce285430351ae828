/*
 * Runs the OTP entry screen of self-registration. onCreate binds the layout, reads intent extras
 * into mobileNumber, accountId, regType and the display texts, and starts a countdown from an
 * extra timeout. The submit button runs submitOtp, which validates the entered code and hands it
 * to sendRequest; the resend link calls sendRequest with StringTables.requestTypes[5] directly.
 * sendRequest builds a JsonObject from requestFactory and posts it through a NetworkTask whose
 * callback is this activity. accept parses the reply with ConfigLoader and chooses between error
 * dialogs, an update prompt, restarting the countdown after a resend, or moving on to the success
 * screen. regType is the shared state: sendRequest writes it and accept reads it to tell a resend
 * reply from a verification reply.
 */
package com.jalretix.prelogin.reg;

import app.core.AppConstants2;
import app.core.BaseActivity;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.FieldValidator;
import app.core.ViewAnimator;
import app.core.InputFields;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.NumpadClickListener;
import app.core.OtpCountdownTimer;
import app.core.OtpTextWatcher;
import app.core.ParseUtils;
import app.core.PreLoginNavigator2;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionFactory;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.Task;

import android.content.Intent;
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

/**
 * The activity is its own response callback (accept), OTP-completion task (run) and click handler
 * for the back, resend, delete and submit views, while the ten digit buttons are wired to
 * keypadListener instead.
 */
public class RegisterOtpVerify extends BaseActivity implements StringCallback, Task, View.OnClickListener {
    public TextView headerTextView;
    public TextView confirmMessageView;
    public TextView confirmDescView;
    public OtpView otpInputField;
    public Button[] numberButtons;
    public Button bioAuthButton;
    public TextView bottomExpireLabel;
    public TextView timerDisplayValue;
    public TextView notReceivedLabel;
    public TextView resendButton;
    public TextView backButton;
    public Button proceedButton;
    public TextView confirmTitleView;
    /**
     * Set only by startCountdown; cancelCountdown calls cancel on it directly, so a timer must
     * have been created before any cancel.
     */
    public CountDownTimer timerTask;
    /**
     * Countdown length derived from timeoutSeconds times 1000; for example a timeout of 120 gives
     * 120000.
     */
    public long timeoutMillis;
    public Typeface boldFont;
    public Typeface regularFont;
    public ConfigLoader responseParser;
    /**
     * The request in flight; accept dismisses its progressDialog first, so accept expects
     * sendRequest to have created this task.
     */
    public NetworkTask progressDialog;
    /**
     * Latest text read from the OTP view; sendRequest adds it to every request except a resend.
     */
    public String otpValue = StringDecoder.decode(-265630627045057L);
    public String messageText = StringDecoder.decode(-265634922012353L);
    public String mobileNumber = StringDecoder.decode(-265639216979649L);
    public String accountId;
    public String headerText;
    public String timerText;
    /**
     * Countdown length in seconds, kept as text; startCountdown replaces it only with an all-digit
     * value and otherwise reuses it.
     */
    public String timeoutSeconds;
    /**
     * Filled from the keyInnerType extra in onCreate and passed to the first startCountdown.
     */
    public String initialTimeout;
    /**
     * Filled from the keyOtpMessage extra; onCreate only parses it as an integer and keeps no
     * result.
     */
    public String maxRetries;
    /**
     * Replaced on each sendRequest by the base body that requestFactory returns for the action.
     */
    public JsonObject requestParams;
    public final RemoteMessageData requestFactory;
    /**
     * Request type of the last send; accept compares it with requestTypes[5] to decide whether a
     * success means a resend or a completed verification.
     */
    public String regType;
    /**
     * One listener instance, built with 8 and this activity, shared by all ten digit buttons.
     */
    public final NumpadClickListener keypadListener;

    /**
     * Sets defaults that onCreate later replaces with intent extras; requestParams starts empty
     * and requestFactory comes from SessionFactory.getInstance.
     */
    public RegisterOtpVerify() {
        StringDecoder.decode(-265643511946945L);
        accountId = StringDecoder.decode(-265647806914241L);
        StringDecoder.decode(-265652101881537L);
        StringDecoder.decode(-265656396848833L);
        headerText = StringDecoder.decode(-265660691816129L);
        timerText = StringDecoder.decode(-265664986783425L);
        timeoutSeconds = StringDecoder.decode(-265669281750721L);
        initialTimeout = StringDecoder.decode(-265677871685313L);
        maxRetries = StringDecoder.decode(-265682166652609L);
        requestParams = new JsonObject();
        requestFactory = SessionFactory.getInstance();
        regType = StringDecoder.decode(-265686461619905L);
        keypadListener = new NumpadClickListener(8, this);
    }

    /**
     * Handles the reply to sendRequest. It dismisses the progress dialog and refocuses the OTP
     * view, then tests in order: empty reply, the timeout marker, an empty parse, an update
     * request, and finally the result code. Any exception on the way ends in the generic
     * server-error dialog.
     */
    @Override
    public final void accept(String jsonResponse) {
        try {
            progressDialog.progressDialog.dismiss();
            InputFields.focusOtpView(otpInputField, this);

            // nullToEmpty makes a null reply count as empty; both tests catch the same zero-length
            // case.
            if (ParseUtils.nullToEmpty(jsonResponse).isEmpty() || ParseUtils.nullToEmpty(jsonResponse).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }

            // A reply equal, ignoring case, to StringKeys.stringKey1 is shown as a timeout and
            // never parsed.
            if (jsonResponse.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(this);
                return;
            }

            responseParser = new ConfigLoader(this, jsonResponse);
            // The parse is rejected only when both the primary and tertiary values are empty;
            // either one alone lets processing continue.
            if (ParseUtils.nullToEmpty(responseParser.getPrimaryValue()).length() == 0
                    && ParseUtils.nullToEmpty(responseParser.getTertiaryValue()).length() == 0)
            {
                DialogUtils.showServerErrorDialog(this);
                return;
            }
            // A tertiary value matching stringKey21 starts an app update, passing the primary
            // value along, and skips the result code.
            if (responseParser.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                DialogUtils.launchApplicationUpdate(this, responseParser.getPrimaryValue());
                return;
            }

            // The result-code path runs when a default value exists or no secondary value does;
            // otherwise the secondary and primary values carry the outcome in the else branch
            // below.
            if (responseParser.getDefaultValue().length() != 0 || responseParser.getSecondaryValue().length() == 0) {
                String rc = responseParser.getDefaultValue();
                // The preferred value is the message text for every branch below; without it the
                // reply is treated as a server error.
                if (responseParser.getPreferredValue().length() != 0) {
                    if (rc.equals(StringKeys.successCode)) {
                        // Success on a resend request only shows the two message parts joined by a
                        // decoded separator and restarts the countdown with the timeout from the
                        // reply, so the user stays on this screen.
                        if (regType.equalsIgnoreCase(StringTables.requestTypes[5])) {
                            DialogUtils.showTypefaceText(this, responseParser.findValue(ResourceKeys.messageKey) + StringDecoder.decode(-265695051554497L) + responseParser.findValue(ResourceKeys.messageDetailKey));
                            startCountdown(responseParser.findAlternative(ResourceKeys.timeoutKey));
                            return;
                        }

                        if (AppConstants2.featureFlag15) cancelCountdown();

                        // Verification success passes the preferred message and three values
                        // looked up in the reply to the success screen.
                        PreLoginNavigator2.startRegisterSuccess(responseParser.getPreferredValue(), responseParser.findValue(StringTables2.decodedTable40[6]), responseParser.findValue(StringTables2.decodedTable40[4]), responseParser.findValue(StringTables2.decodedTable44[2]), this);
                    } else if (rc.equals(StringKeys.resendErrorCode) || rc.equals(StringKeys.resendErrorCodeAlt)) {
                        // Either resend error code goes through showResendError, which also puts
                        // the resend link in its disabled colour.
                        showResendError(responseParser.getPreferredValue());
                    } else {
                        // Any other code shows the preferred message through
                        // DialogUtils.showSuccessDialog.
                        DialogUtils.showSuccessDialog(this, responseParser.getPreferredValue());
                    }
                } else {
                    DialogUtils.showServerErrorDialog(this);
                }
            } else {
                // With no result code, a secondary value equal to stringKey14 is handled like a
                // resend error, using the primary value as text.
                if (responseParser.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey14)) {
                    showResendError(responseParser.getPrimaryValue());
                } else {
                    DialogUtils.showSuccessDialog(this, responseParser.getPrimaryValue());
                }
            }
        } catch (Exception e) {
            String[] errorMessages = DialogUtils.errorMessages;
            try {
                String logTag = AppConstants2.logTag;
            } catch (Exception e1) {}
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * Called when the OTP view reports completion; with featureFlag5 set it copies the entered
     * text into otpValue and clears featureFlag14, but it sends nothing, so submission still waits
     * for the proceed button.
     */
    @Override
    public final void run() {
        try {
            if (AppConstants2.featureFlag5) {
                otpValue = otpInputField.getText().toString();
                AppConstants2.featureFlag14 = false;
                int otpLength = ConfigTables.limitsSix5[1];
            }
        } catch (Exception e) {
            String[] errorMessages = DialogUtils.errorMessages;
            try {
                String logTag = AppConstants2.logTag;
            } catch (Exception e1) {}
        }
    }

    /**
     * Switches the given resend view between the two states in ResourceKeys.boolValues and the
     * colours resendBtnClr and resendBtnDisableClr.
     */
    public final void setResendEnabled(TextView resendActions, boolean mode) {
        try {
            if (mode) {
                if (AppConstants2.featureFlag15) cancelCountdown();
                // Shows the zero-time string from formatRemaining(0) followed by a separator and
                // the localized seconds label.
                timerDisplayValue.setText(formatRemaining(0L) + StringDecoder.decode(-265755181096641L) + getResources().getString(R.string.sec));
                resendActions.setClickable(ResourceKeys.boolValues[0]);
                resendActions.setEnabled(ResourceKeys.boolValues[0]);
                resendActions.setTextColor(getResources().getColor(R.color.resendBtnClr));
                String logTag = AppConstants2.logTag;
            } else {
                // The other state also moves focus back to the OTP view.
                otpInputField.requestFocus();
                resendActions.setClickable(ResourceKeys.boolValues[1]);
                resendActions.setEnabled(ResourceKeys.boolValues[1]);
                resendActions.setTextColor(getResources().getColor(R.color.resendBtnDisableClr));
            }
        } catch (Exception e) {
            String[] errorMessages = DialogUtils.errorMessages;
            try {
                String logTag = AppConstants2.logTag;
            } catch (Exception e1) {}
        }
    }

    /**
     * Splits the time into minutes within the hour and seconds within the minute and formats them
     * with a decoded pattern: 125000 ms gives 2 and 5, and because hours are dropped, 3725000 ms
     * also gives 2 and 5. The result is stored in timerText, so after an exception the previous
     * text is returned.
     */
    public final String formatRemaining(long remainingMillis) {
        try {
            this.timerText = String.format(StringDecoder.decode(-265703641489089L),
                    TimeUnit.MILLISECONDS.toMinutes(remainingMillis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(remainingMillis)),
                    TimeUnit.MILLISECONDS.toSeconds(remainingMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(remainingMillis)));
        } catch (Exception e) {
            String[] errorMessages = DialogUtils.errorMessages;
            try {
                String logTag = AppConstants2.logTag;
            } catch (Exception e1) {}
        }
        return this.timerText;
    }

    /**
     * Stops the countdown when featureFlag15 is set, shows zero time, puts the resend link in the
     * boolValues[1] state with the disabled colour, and shows errorMsg in an info dialog with an
     * OK button; any exception is swallowed.
     */
    public final void showResendError(String errorMsg) {
        try {
            if (AppConstants2.featureFlag15) cancelCountdown();
            timerDisplayValue.setText(formatRemaining(0L) + StringDecoder.decode(-265746591162049L) + getResources().getString(R.string.sec));

            resendButton.setClickable(ResourceKeys.boolValues[1]);
            resendButton.setEnabled(ResourceKeys.boolValues[1]);
            resendButton.setTextColor(getResources().getColor(R.color.resendBtnDisableClr));
            DialogUtils.showInfoDialog(errorMsg, DialogUtils.encodedString36, getResources().getString(R.string.okStr), this);
        } catch (Exception e) {
        }
    }

    public final void submitOtp() {
        try {
            // Trimmed here, unlike the untrimmed copies taken in run and the delete handler.
            otpValue = otpInputField.getText().toString().trim();

            // Checks the single value against the label ConfigTables.stringTable[18] and the
            // bounds limitsSix5[0] and limitsSix5[1]; only a valid code is sent, with the current
            // regType, otherwise focus returns to the OTP view.
            boolean isValid = FieldValidator.validateFields(new String[]{otpValue}, new String[]{ConfigTables.stringTable[18]}, new int[]{ConfigTables.limitsSix5[0]}, new int[]{ConfigTables.limitsSix5[1]}, new boolean[]{ResourceKeys.boolValues[1]}, new boolean[]{ResourceKeys.boolValues[1]}, this);
            if (isValid) {
                sendRequest(regType);
            } else {
                InputFields.focusOtpView(otpInputField, this);
            }
        } catch (Exception e) {
            String[] errorMessages = DialogUtils.errorMessages;
            try {
                String logTag = AppConstants2.logTag;
            } catch (Exception e1) {}
        }
    }

    /**
     * Builds and posts one request; exceptions are swallowed, so a failure here shows nothing and
     * leaves the progress dialog unopened.
     */
    public final void sendRequest(String action) {
        try {
            // Stored before the post because accept reads regType to interpret the reply.
            this.regType = action;

            // Starts from the base body for this action, then adds the mobile number, the account
            // id, the intent extra stored under decodedTable43[20] and the source value.
            requestParams = requestFactory.fetchSync(this, action);
            requestParams.put(StringTables2.decodedTable40[4], mobileNumber);
            requestParams.put(StringTables2.decodedTable44[7], accountId);
            String pinKey = StringTables2.decodedTable43[20];
            requestParams.put(pinKey, DialogUtils.getExtraString(this, pinKey));
            requestParams.put(StringTables2.decodedTable24[1], ResourceKeys.sourceValue);
            // The OTP is left out of resend requests, which carry only the identity fields.
            if (!regType.equalsIgnoreCase(StringTables.requestTypes[5])) {
                requestParams.put(StringTables2.decodedTable17[0], otpValue);
            }

            // Posts only when the network is usable; the NetworkTask gets this activity as its
            // callback so the response arrives in accept. Without a network it refocuses the OTP
            // view, switches resend to the boolValues[0] state and shows a network error.
            if (DialogUtils.isNetworkUsable(this)) {
                progressDialog = new NetworkTask(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                progressDialog.post(JsonObject.toJsonString(requestParams));
            } else {
                InputFields.focusOtpView(otpInputField, this);
                setResendEnabled(resendButton, ResourceKeys.boolValues[0]);
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception e) {
        }
    }

    /* ================= TIMER =================*/
    public final void startCountdown(String timeout) {
        try {
            // Only a non-empty all-digit value replaces timeoutSeconds: "90" becomes 90000 ms,
            // while "" or "1m" keep the previous timeout. A null value throws before this test and
            // the outer catch swallows it, so no countdown starts.
            if (!timeout.isEmpty() && TextUtils.isDigitsOnly(timeout)) {
                timeoutSeconds = timeout;
            }
            // If timeoutSeconds itself is not numeric, Long.valueOf throws and no timer is
            // created.
            timeoutMillis = Long.valueOf(timeoutSeconds) * 1000L;

            try {
                // Each call creates and starts a new timer, built with this activity, the total
                // length and 8, and stores it for cancelCountdown.
                timerTask = new OtpCountdownTimer(this, timeoutMillis, 8);
                timerTask.start();
            } catch (Exception e) {
                String[] errorMessages = DialogUtils.errorMessages;
                String logTag = AppConstants2.logTag;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Cancels timerTask directly; every caller guards the call with featureFlag15, and it throws
     * if startCountdown never created a timer.
     */
    public final void cancelCountdown() {
        timerTask.cancel();
    }

    /**
     * Returns to SelfRegisterMenus as a new task, stopping the countdown first when featureFlag15
     * is set, then finishes this activity and the others of its affinity so this screen cannot be
     * returned to.
     */
    @Override
    public final void onBackPressed() {
        try {
            if (AppConstants2.featureFlag15) cancelCountdown();

            // sharedIntent is one shared object, so setClass and setFlags change it for every
            // other user of that intent.
            Intent intent = PreLoginNavigator2.sharedIntent;
            intent.setClass(this, SelfRegisterMenus.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            finishAffinity();
        } catch (Exception e) {
            String[] errorMessages = DialogUtils.errorMessages;
            try {
                String logTag = AppConstants2.logTag;
            } catch (Exception e1) {}
        }
    }

    /**
     * Every click first resets the idle timer and is dropped entirely when
     * DialogUtils.isClockTampered reports true; the view id then selects back, resend, delete or
     * submit.
     */
    @Override
    public void onClick(View view) {
        try {
            SessionGuard.resetIdleTimer(this);
            if (DialogUtils.isClockTampered()) return;

            Intent intent;
            // Back follows the same steps as onBackPressed, with its own catch so a failure stays
            // local.
            if (view.getId() == R.id.tvBack) {
                try {
                    if (AppConstants2.featureFlag15) cancelCountdown();

                    intent = PreLoginNavigator2.sharedIntent;
                    intent.setClass(this, SelfRegisterMenus.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    finishAffinity();
                } catch (Exception e) {
                    String[] errorMessages = DialogUtils.errorMessages;
                    try {
                        String logTag = AppConstants2.logTag;
                    } catch (Exception e1) {}
                }
            } else if (view.getId() == R.id.reSentCode) {
                // Resend sends requestTypes[5], which sets regType so accept treats a successful
                // reply as a resend.
                sendRequest(StringTables.requestTypes[5]);
            } else if (view.getId() == R.id.btnDelete) {
                try {
                    otpValue = otpInputField.getText().toString();
                    // Removes the last character; a one-character value is replaced by a decoded
                    // string instead. On empty text substring(0, -1) throws and the inner catch
                    // leaves the field unchanged.
                    otpValue = otpValue.length() == 1 ? StringDecoder.decode(-265690756587201L) : otpValue.substring(0, otpValue.length() - 1);
                    otpInputField.setText(otpValue);
                } catch (Exception e) {
                }
            } else if (view.getId() == R.id.btnSub) {
                submitOtp();
            }
        } catch (Exception e) {
            String[] errorMessages = DialogUtils.errorMessages;
            try {
                String logTag = AppConstants2.logTag;
            } catch (Exception e1) {}
        }
    }

    /**
     * Calls DialogUtils.initializeApp before super.onCreate, then binds views, reads extras,
     * applies fonts and starts the first countdown, in that order.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonotpverifylay);

        try {
            ImageView headerBackIcon = findViewById(R.id.hdrBack);
            headerTextView = findViewById(R.id.hdrTitle);
            ImageView logoutButton = findViewById(R.id.hdrLogOut);
            confirmTitleView = findViewById(R.id.cnfTitle);
            confirmMessageView = findViewById(R.id.cnfMsg);
            confirmDescView = findViewById(R.id.cnfMsgDesc);
            otpInputField = findViewById(R.id.edtOtp);
            bioAuthButton = (Button) findViewById(R.id.btnBio);
            Button deleteButton = (Button) findViewById(R.id.btnDelete);
            LinearLayout timerLayout = findViewById(R.id.timerLay);
            bottomExpireLabel = findViewById(R.id.cdExpire);
            timerDisplayValue = findViewById(R.id.timeValue);
            notReceivedLabel = findViewById(R.id.notReceived);
            resendButton = findViewById(R.id.reSentCode);
            TextView callButton = findViewById(R.id.tvCallOtp);
            backButton = findViewById(R.id.tvBack);
            proceedButton = findViewById(R.id.btnSub);

            numberButtons = new Button[10];
            numberButtons[0] = findViewById(R.id.btnNumZero);
            numberButtons[1] = findViewById(R.id.btnNumOne);
            numberButtons[2] = findViewById(R.id.btnNumTwo);
            numberButtons[3] = findViewById(R.id.btnNumThree);
            numberButtons[4] = findViewById(R.id.btnNumFour);
            numberButtons[5] = findViewById(R.id.btnNumFive);
            numberButtons[6] = findViewById(R.id.btnNumSix);
            numberButtons[7] = findViewById(R.id.btnNumSeven);
            numberButtons[8] = findViewById(R.id.btnNumEight);
            numberButtons[9] = findViewById(R.id.btnNumNine);

            // Only these four views use the activity as click listener; the digit buttons get
            // keypadListener later in setup.
            findViewById(R.id.reSentCode).setOnClickListener(this);
            findViewById(R.id.btnDelete).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
            findViewById(R.id.tvBack).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            regularFont = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
            boldFont = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);

            ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, StringTables2.decodedTable40[0]));
            // Most extras pass through nullToEmpty; regType, the activation-code and type texts,
            // and the timeout and retry extras are used as returned.
            mobileNumber = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, StringTables2.decodedTable40[4]));
            ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, StringTables2.decodedTable40[6]));
            accountId = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, StringTables2.decodedTable44[7]));
            ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.sourceValue));
            messageText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.keyGuid));
            headerText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.keyOtpHeading));
            regType = DialogUtils.getExtraString(this, ResourceKeys.regTypeKey);
            headerTextView.setText(headerText);
            headerTextView.setTypeface(regularFont);

            confirmTitleView.setTypeface(boldFont);

            confirmMessageView.setTypeface(regularFont);

            confirmDescView.setTypeface(regularFont);
            otpInputField.setTypeface(regularFont);
            bottomExpireLabel.setTypeface(regularFont);
            notReceivedLabel.setTypeface(regularFont);
            timerDisplayValue.setTypeface(regularFont);
            resendButton.setTypeface(regularFont);

            backButton.setTypeface(boldFont);
            proceedButton.setTypeface(boldFont);
            proceedButton.setText(getResources().getString(R.string.proceed));
            confirmTitleView.setText(DialogUtils.getExtraString(this, ResourceKeys.keyActivationCode));
            confirmMessageView.setText(messageText);
            confirmMessageView.setVisibility(View.VISIBLE);
            confirmDescView.setText(DialogUtils.getExtraString(this, ResourceKeys.keyType));
            ViewAnimator.secureOtpView(otpInputField, this);
            // Registers this activity so run is called when the OTP view reports a complete code.
            otpInputField.setOtpCompletionListener(this);

            initialTimeout = DialogUtils.getExtraString(this, ResourceKeys.keyInnerType);
            maxRetries = DialogUtils.getExtraString(this, ResourceKeys.keyOtpMessage);

            // If getExtraString returns null here, isEmpty throws and the rest of setup, including
            // the countdown and the digit listeners, is skipped by the catch.
            if (!maxRetries.isEmpty()) {
                // only validates that the retry count is numeric
                Integer.valueOf(maxRetries);
                // A non-numeric value throws NumberFormatException, which also ends setup in the
                // catch before the countdown starts.
                Integer.valueOf(maxRetries);
            }

            String logTag = AppConstants2.logTag;
            // The first countdown uses the intent timeout; an empty or non-digit value falls back
            // to timeoutSeconds.
            startCountdown(initialTimeout);
            numberButtons[0].setOnClickListener(keypadListener);
            numberButtons[1].setOnClickListener(keypadListener);
            numberButtons[2].setOnClickListener(keypadListener);
            numberButtons[3].setOnClickListener(keypadListener);
            numberButtons[4].setOnClickListener(keypadListener);
            numberButtons[5].setOnClickListener(keypadListener);
            numberButtons[6].setOnClickListener(keypadListener);
            numberButtons[7].setOnClickListener(keypadListener);
            numberButtons[8].setOnClickListener(keypadListener);
            numberButtons[9].setOnClickListener(keypadListener);
            bioAuthButton.setVisibility(View.GONE);
            // The watcher receives the OTP view, proceedButton and this activity and is attached
            // after the keypad so it sees every later edit.
            otpInputField.addTextChangedListener(new OtpTextWatcher(otpInputField, proceedButton, this));
        } catch (Exception e) {
            String[] errorMessages = DialogUtils.errorMessages;
            try {
                String logTag = AppConstants2.logTag;
            } catch (Exception e1) {}
        }
    }

    /**
     * Cancels the countdown, when featureFlag15 is set, before super.onDestroy, since the timer
     * was built with this activity and would otherwise keep running for it.
     */
    @Override
    public final void onDestroy() {
        try {
            if (AppConstants2.featureFlag15) cancelCountdown();

            super.onDestroy();
        } catch (Exception e) {
            String[] errorMessages = DialogUtils.errorMessages;
            try {
                String logTag = AppConstants2.logTag;
            } catch (Exception e1) {}
        }
    }

}
