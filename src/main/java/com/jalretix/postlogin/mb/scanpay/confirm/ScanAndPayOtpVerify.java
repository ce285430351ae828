/*
 * Runs a one-time-code confirmation screen: it reads the title, request type, message texts and a
 * timeout from the launching intent, fills the layout, and starts a countdown. The user types into
 * the OTP view, and submit or resend both go through requestOtp. requestOtp builds parameters from
 * the session store, stores the request type in verifyMode and posts them on a NetworkTask whose
 * callback is this activity. accept then reads the response string and, based on verifyMode and
 * the parsed fields, shows a dialog, restarts the countdown after a resend, or passes the result
 * to TransactionDialogs. Each timer cancellation is gated on the shared AppFlags.countdownActive
 * flag.
 */
package com.jalretix.postlogin.mb.scanpay.confirm;

import app.core.AppFlags;
import app.core.BaseActivity;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.FieldClearer;
import app.core.FieldValidator;
import app.core.ViewAnimator;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.NumpadClickListener;
import app.core.OtpCountdownTimer;
import app.core.ParseUtils;
import app.core.RequestBuilder2;
import app.core.ResourceKeys;
import app.core.ResponseParser;
import app.core.SessionFactory;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.Task;
import app.core.TransactionDialogs;
import app.core.AppConstants;
import app.core.AppConstants2;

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
 * The activity is its own click listener, the OTP view's completion listener and the NetworkTask
 * callback, so accept runs on this instance after requestOtp has executed a task.
 */
public class ScanAndPayOtpVerify extends BaseActivity implements StringCallback, Task, View.OnClickListener {
    public TextView headerTitle, confirmTitleView, confirmMsgView, confirmMsgDescView, countdownExpireView, timeValueView, notReceivedView, resendCodeView, backTextView;
    public Button submitButton;
    /**
     * Derived in startCountdown as the whole-second text times 1000, so "90" gives 90000.
     */
    public long timeoutMillis;
    /**
     * Created by startCountdown and stopped only through cancelCountdown, which every caller
     * guards with AppFlags.countdownActive.
     */
    public CountDownTimer countDownTimer;
    /**
     * enteredOtp holds the last text read from the OTP view and is what requestOtp sends.
     * timerText keeps the last formatted time, which formatTimeLeft returns again if formatting
     * throws.
     */
    public String enteredOtp = StringDecoder.decode(-252616876138177L), confirmMessageText = StringDecoder.decode(-252621171105473L), timerText = StringDecoder.decode(-252629761040065L), attemptsText = StringDecoder.decode(-252646940909249L);
    public JsonObject requestParams = new JsonObject();
    /**
     * Supplies the base request parameters for a given request type through fetchSync.
     */
    public final RequestBuilder2 sessionStore = SessionFactory.createSession();
    /**
     * Replaced by the intent extra in onCreate and again by every requestOtp call. accept compares
     * it with the resend type to tell a resend reply from a verify reply.
     */
    public String verifyMode = StringDecoder.decode(-252651235876545L);
    /**
     * Passed unchanged to TransactionDialogs when a result is handed on.
     */
    public final String verifyTag = StringDecoder.decode(-252655530843841L);
    public Typeface regularTypeface, boldTypeface;
    public OtpView otpInput;
    public ResponseParser responseParser;
    public NetworkTask networkTask;

    /**
     * timeoutSecondsText is the fallback seconds value that startCountdown keeps when it is given
     * a non-digit or empty description.
     */
    public String headerTitleText = StringDecoder.decode(-252625466072769L), timeoutSecondsText = StringDecoder.decode(-252634056007361L), resendMessage = StringDecoder.decode(-252642645941953L);

    public ScanAndPayOtpVerify() {
        new NumpadClickListener(9, this);
    }

    /**
     * Works only while AppConstants2.featureFlag5 is set. It copies the current OTP text into
     * enteredOtp and clears featureFlag14, and any exception is swallowed.
     */
    @Override
    public final void run() {
        try {
            if (AppConstants2.featureFlag5) {
                enteredOtp = otpInput.getText().toString();
                AppConstants2.featureFlag14 = false;
                int maxLength = ConfigTables.limitsSix5[1];
            }
        } catch (Exception e) {
            String[] errors = DialogUtils.errorStrings;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The app-wide initialisation runs before the superclass onCreate and before the layout is
        // inflated.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonotpverifylay);

        try {
            ImageView headerBack = findViewById(R.id.hdrBack);
            this.headerTitle = findViewById(R.id.hdrTitle);
            ImageView headerLogout = findViewById(R.id.hdrLogOut);
            confirmTitleView = findViewById(R.id.cnfTitle);
            confirmMsgView = findViewById(R.id.cnfMsg);
            confirmMsgDescView = findViewById(R.id.cnfMsgDesc);
            otpInput = findViewById(R.id.edtOtp);
            Button bioButton = findViewById(R.id.btnBio);
            Button deleteButton = findViewById(R.id.btnDelete);
            LinearLayout timerLayout = findViewById(R.id.timerLay);
            countdownExpireView = findViewById(R.id.cdExpire);
            timeValueView = findViewById(R.id.timeValue);
            notReceivedView = findViewById(R.id.notReceived);
            resendCodeView = findViewById(R.id.reSentCode);
            backTextView = findViewById(R.id.tvBack);
            submitButton = findViewById(R.id.btnSub);
            // These five views send their taps to onClick. The header back id is registered, but
            // onClick takes no action for it.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.reSentCode).setOnClickListener(this);
            findViewById(R.id.btnDelete).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
            findViewById(R.id.tvBack).setOnClickListener(this);
            Button zeroButton = findViewById(R.id.btnNumZero);
            // Five typefaces are loaded, but only fontKeys[2] and fontKeys[7] are kept, as the
            // regular and bold faces applied below.
            String fontKey = ResourceKeys.fontKeys[1];
            DialogUtils.loadTypeface(this, fontKey);
            String fontKeyPlain = ResourceKeys.fontKeys[2];
            regularTypeface = DialogUtils.loadTypeface(this, fontKeyPlain);
            fontKey = ResourceKeys.fontKeys[5];
            DialogUtils.loadTypeface(this, fontKey);
            fontKeyPlain = ResourceKeys.fontKeys[7];
            this.boldTypeface = DialogUtils.loadTypeface(this, fontKeyPlain);
            fontKey = ResourceKeys.fontKeys[6];
            DialogUtils.loadTypeface(this, fontKey);
            fontKeyPlain = ResourceKeys.titleKey;
            // A missing title extra becomes an empty string, so setText never receives null here.
            headerTitleText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, fontKeyPlain));
            fontKeyPlain = ResourceKeys.verifyModeKey;
            verifyMode = DialogUtils.getExtraString(this, fontKeyPlain);
            fontKeyPlain = AppConstants.EXTRA_ACCOUNT_TYPE;
            // The confirmation message comes from the account-type extra, with null mapped to
            // empty.
            confirmMessageText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, fontKeyPlain));
            headerTitle.setText(headerTitleText);
            headerTitle.setTypeface(regularTypeface);
            confirmTitleView.setTypeface(this.boldTypeface);
            confirmMsgView.setTypeface(regularTypeface);
            confirmMsgDescView.setTypeface(regularTypeface);
            otpInput.setTypeface(regularTypeface);
            countdownExpireView.setTypeface(regularTypeface);
            notReceivedView.setTypeface(regularTypeface);
            timeValueView.setTypeface(regularTypeface);
            resendCodeView.setTypeface(regularTypeface);
            backTextView.setTypeface(this.boldTypeface);
            backTextView.setText(getResources().getString(R.string.backToEdit));
            submitButton.setTypeface(this.boldTypeface);
            submitButton.setText(getResources().getString(R.string.proceed));
            // The title, message and description lines come straight from the OTP reference,
            // message and mobile extras.
            confirmTitleView.setText(DialogUtils.getExtraString(this, AppConstants.EXTRA_OTP_REFERENCE));
            confirmMsgView.setText(confirmMessageText);
            confirmMsgView.setVisibility(View.VISIBLE);
            confirmMsgDescView.setText(DialogUtils.getExtraString(this, AppConstants.EXTRA_OTP_MOBILE));
            ViewAnimator.secureOtpView(otpInput, this);
            // Registering this activity as the completion listener ties code entry to the Task
            // callback.
            otpInput.setOtpCompletionListener(this);
            // This extra is passed to startCountdown as a timeout description, so it changes the
            // timer only when it is all digits.
            resendMessage = DialogUtils.getExtraString(this, AppConstants.EXTRA_OTP_ACCOUNT);
            attemptsText = DialogUtils.getExtraString(this, ResourceKeys.attemptsKey);
            if (!attemptsText.isEmpty()) {
                Integer.valueOf(attemptsText).getClass();
                Integer.valueOf(attemptsText).getClass();
            }
            String decodeRaw = AppConstants2.primaryKey;
            // The countdown starts last, after every view is set up and every extra has been read.
            startCountdown(resendMessage);
        } catch (Exception e) {
            String[] errors = DialogUtils.errorStrings;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e2) {
            }
        }
    }

    /**
     * If the description is non-empty and made only of digits, it replaces timeoutSecondsText. For
     * example, "45" gives 45000 ms, while "" or "4.5" keeps the previous seconds value. A null
     * argument throws and is swallowed by the outer catch, so no timer starts.
     */
    public final void startCountdown(String timeoutDesc) {
        try {
            if (!timeoutDesc.isEmpty() && TextUtils.isDigitsOnly(timeoutDesc)) {
                timeoutSecondsText = timeoutDesc;
            }
            // A seconds value that does not parse as a long throws here, and the outer catch
            // leaves countDownTimer unchanged.
            timeoutMillis = ((long) Long.valueOf(timeoutSecondsText)) * 1000L;
            try {
                // A new timer replaces the field each time this is called, including after a
                // successful resend reply in accept.
                countDownTimer = new OtpCountdownTimer(this, timeoutMillis, 9);
                countDownTimer.start();
            } catch (Exception e) {
                String[] errors = DialogUtils.errorStrings;
                String key = AppConstants2.primaryKey;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Requires countDownTimer to have been created, so callers only call this when
     * AppFlags.countdownActive is set.
     */
    public final void cancelCountdown() {
        countDownTimer.cancel();
    }

    /**
     * Computes the minutes left within the current hour and the seconds left within the current
     * minute as two longs for the format string. For example, 125000 ms gives minutes 2 − 0 = 2
     * and seconds 125 − 120 = 5. For 3725000 ms the whole hour is dropped, leaving 62 − 60 = 2
     * minutes and 5 seconds.
     */
    public final String formatTimeLeft(long timeLeftInMillis) {
        try {
            String formattedTime = String.format(StringDecoder.decode(-252672710713025L),
                    new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(timeLeftInMillis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeLeftInMillis))),
                            Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(timeLeftInMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeLeftInMillis)))});
            // The result is cached, so a formatting failure returns the previous text instead of
            // null.
            timerText = formattedTime;
        } catch (Exception e) {
            String[] errors = DialogUtils.errorStrings;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
        return timerText;
    }

    @Override
    public final void onBackPressed() {
        try {
            // The timer is stopped before leaving the screen, but only when the shared flag says
            // it is running.
            if (AppFlags.countdownActive) {
                cancelCountdown();
            }
            super.onBackPressed();
        } catch (Exception e) {
            String[] errors = DialogUtils.errorStrings;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Every tap is reported to SessionGuard first. All button actions are skipped when
            // DialogUtils reports clock tampering.
            SessionGuard.track(this);
            if (!DialogUtils.isClockTampered()) {
                if (v.getId() != R.id.hdrBack) {
                    if (v.getId() == R.id.tvBack) {
                        if (AppFlags.countdownActive) {
                            cancelCountdown();
                        }
                        // This calls the superclass back handling directly, not the override
                        // above, so the timer is cancelled here first.
                        super.onBackPressed();
                    } else if (v.getId() == R.id.reSentCode) {
                        // Resend uses the type in encodedTable066[1]. requestOtp sends no code for
                        // that type, and accept treats its reply as a resend result.
                        requestOtp(StringTables.encodedTable066[1]);
                    } else if (v.getId() == R.id.btnDelete) {
                        try {
                            enteredOtp = otpInput.getText().toString();
                            // Removes one character from the end, so "1234" becomes "123". A
                            // single character is replaced by a fixed decoded string. Empty text
                            // makes substring throw, the inner catch swallows it, and the view is
                            // left as it was.
                            if (enteredOtp.length() == 1) {
                                enteredOtp = StringDecoder.decode(-252659825811137L);
                            } else {
                                enteredOtp = enteredOtp.substring(0, enteredOtp.length() - 1);
                            }
                            otpInput.setText(enteredOtp);
                        } catch (Exception e) {
                        }
                    } else if (v.getId() == R.id.btnSub) {
                        submitOtp();
                    }
                }
            }
        } catch (Exception e2) {
            String[] errors = DialogUtils.errorStrings;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e3) {
            }
        }
    }

    /**
     * Trims the entered code and validates it as a single field, with its label from
     * stringTable[18] and its bounds from limitsSix5[0] and [1]. A valid code is sent with the
     * current verifyMode, while an invalid one only moves focus back to the OTP view.
     */
    public final void submitOtp() {
        try {
            enteredOtp = otpInput.getText().toString().trim();
            if (FieldValidator.validateFields(new String[]{enteredOtp}, new String[]{ConfigTables.stringTable[18]}, new int[]{ConfigTables.limitsSix5[0]}, new int[]{ConfigTables.limitsSix5[1]}, new boolean[]{ResourceKeys.enabledFlags[1]}, new boolean[]{ResourceKeys.enabledFlags[1]}, this)) {
                requestOtp(verifyMode);
                return;
            }
            FieldClearer.focusOtpView(otpInput, this);
        } catch (Exception e) {
            String[] errors = DialogUtils.errorStrings;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }

    /**
     * verifyMode is assigned before the request is built, so accept always checks the reply
     * against the type of the latest request.
     */
    public final void requestOtp(String verifyType) {
        try {
            verifyMode = verifyType;
            requestParams = sessionStore.fetchSync(this, verifyType);
            // The entered code is added under decodedTable17[0] for every type except resend.
            if (!verifyMode.equalsIgnoreCase(StringTables.encodedTable066[1])) {
                requestParams.put(StringTables2.decodedTable17[0], enteredOtp);
            }
            if (DialogUtils.isNetworkUsable(this)) {
                // The task gets this activity both as its host and as its callback, so accept
                // receives the response string. accept also dismisses this task's progress dialog.
                networkTask = new NetworkTask(1);
                networkTask.activity = this;
                networkTask.callback = this;
                networkTask.execute(JsonObject.toJsonString(requestParams));
            } else {
                // Without a usable network nothing is sent. The resend control is switched to its
                // enabled state and a network error is shown.
                FieldClearer.focusOtpView(otpInput, this);
                setResendEnabled(resendCodeView, ResourceKeys.enabledFlags[0]);
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void accept(String response) {
        try {
            networkTask.progressDialog.dismiss();
            FieldClearer.focusOtpView(otpInput, this);
            if (!ParseUtils.nullToEmpty(response).isEmpty() && ParseUtils.nullToEmpty(response).length() != 0) {
                // A response equal to stringKey1 is shown as a timeout, and parsing is skipped.
                if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showTimeoutError(this);
                    return;
                }
                this.responseParser = new ResponseParser(this, response);
                // If both the primary and tertiary values are empty, there is nothing to act on,
                // so a server error is shown. A tertiary value of stringKey21 launches the update
                // flow with the primary value.
                if (ParseUtils.nullToEmpty(this.responseParser.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(this.responseParser.getTertiaryValue()).length() == 0) {
                    DialogUtils.showServerErrorDialog(this);
                } else if (this.responseParser.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                    DialogUtils.launchApplicationUpdate(this, this.responseParser.getPrimaryValue());
                } else if (this.responseParser.getDefaultValue().length() == 0 || this.responseParser.getSecondaryValue().length() != 0) {
                    if (this.responseParser.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                        DialogUtils.showLogoutDialog(this, this.responseParser.getPrimaryValue());
                    } else if (this.responseParser.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey14)) {
                        showErrorDialog(this.responseParser.getPrimaryValue(), DialogUtils.encodedString19);
                    } else {
                        DialogUtils.showSuccessDialog(this, this.responseParser.getPrimaryValue());
                    }
                } else if (this.responseParser.getPreferredValue().length() != 0) {
                    if (this.responseParser.getDefaultValue().equals(StringKeys.stringKey9)) {
                        showErrorDialog(this.responseParser.getPreferredValue(), DialogUtils.encodedString19);
                    }
                    if (this.responseParser.getDefaultValue().equals(StringKeys.stringKey10)) {
                        showErrorDialog(this.responseParser.getPreferredValue(), DialogUtils.encodedString05);
                        return;
                    }
                    if (this.responseParser.getDefaultValue().equals(StringKeys.stringKey5)) {
                        DialogUtils.showSuccessDialog(this, this.responseParser.getPreferredValue());
                    } else if (this.responseParser.getDefaultValue().equals(StringKeys.stringKey4) && verifyMode.equalsIgnoreCase(StringTables.encodedTable066[1])) {
                        DialogUtils.showTypefaceText(this, this.responseParser.findValue(ResourceKeys.messageKeyA) + StringDecoder.decode(-252664120778433L) + this.responseParser.findValue(ResourceKeys.messageKeyB));
                        startCountdown(this.responseParser.findAlternative(ResourceKeys.resendTimeoutKey));
                    } else {
                        if (AppFlags.countdownActive) {
                            cancelCountdown();
                        }
                        // Any other outcome stops the timer and hands the parsed response, title,
                        // request type and tag to TransactionDialogs.
                        TransactionDialogs.showHistoryScreenResult(headerTitleText, this.responseParser, verifyMode, this.verifyTag, this);
                    }
                } else {
                    DialogUtils.showServerErrorDialog(this);
                }
            } else {
                DialogUtils.showServerErrorDialog(this);
            }
        } catch (Exception e2) {
            String[] errors = DialogUtils.errorStrings;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e3) {
            }
            // Any exception while handling the reply also ends in the server-error dialog.
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * Stops the timer and shows a zero time. It puts the resend control into the same disabled
     * state that setResendEnabled applies when enable is false, then shows the message with an OK
     * button.
     */
    public final void showErrorDialog(String errorMessage, String apiKey) {
        try {
            if (AppFlags.countdownActive) {
                cancelCountdown();
            }
            timeValueView.setText(formatTimeLeft(0) + StringDecoder.decode(-252715660385985L) + getResources().getString(R.string.sec));
            resendCodeView.setClickable(ResourceKeys.enabledFlags[1]);
            resendCodeView.setEnabled(ResourceKeys.enabledFlags[1]);
            resendCodeView.setTextColor(getResources().getColor(R.color.resendBtnDisableClr));
            DialogUtils.showInfoDialog(errorMessage, apiKey, getResources().getString(R.string.okStr), this);
        } catch (Exception ignored) {
        }
    }

    /**
     * When enable is true, it stops the timer, shows a zero time and applies enabledFlags[0] with
     * the normal resend colour. When enable is false, it refocuses the OTP view and applies
     * enabledFlags[1] with the disabled colour.
     */
    public final void setResendEnabled(TextView view, boolean enable) {
        try {
            if (enable) {
                if (AppFlags.countdownActive) {
                    cancelCountdown();
                }
                timeValueView.setText(formatTimeLeft(0) + StringDecoder.decode(-252724250320577L) + getResources().getString(R.string.sec));
                view.setClickable(ResourceKeys.enabledFlags[0]);
                view.setEnabled(ResourceKeys.enabledFlags[0]);
                view.setTextColor(getResources().getColor(R.color.resendBtnClr));
                String primaryKey = AppConstants2.primaryKey;
                return;
            }
            otpInput.requestFocus();
            view.setClickable(ResourceKeys.enabledFlags[1]);
            view.setEnabled(ResourceKeys.enabledFlags[1]);
            view.setTextColor(getResources().getColor(R.color.resendBtnDisableClr));
        } catch (Exception e) {
            String[] errors = DialogUtils.errorStrings;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e2) {
            }
        }
    }

    @Override
    public final void onDestroy() {
        try {
            if (AppFlags.countdownActive) {
                cancelCountdown();
            }
            super.onDestroy();
        } catch (Exception e) {
            String[] errors = DialogUtils.errorStrings;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e2) {
            }
        }
    }
}
