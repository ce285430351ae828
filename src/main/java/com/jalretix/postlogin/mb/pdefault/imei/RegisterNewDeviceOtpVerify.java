/*
 * Runs a screen where the user enters a one-time code to register a new device. onCreate reads the
 * session token, device info, texts and resend timeout from the launching intent and starts a
 * countdown. Clicks send either a resend request or a verification request through a NetworkTask,
 * and the reply comes back to accept, which parses it with ConfigLoader and picks an outcome: an
 * error, update or logout dialog, a resend-limit message, a restarted countdown after a resend, or
 * the success screen after a verification. otpType is the shared state that links them: requestOtp
 * sets it before sending, and accept reads it to tell which request the reply answers.
 */
package com.jalretix.postlogin.mb.pdefault.imei;

import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.FieldClearer;
import app.core.FieldValidator;
import app.core.ViewAnimator;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.NumpadClickListener;
import app.core.OtpCountdownTimer;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionFactory;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.StringUtils;
import app.core.Task;
import app.core.TimedActivity;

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
 * Serves as its own click listener, as the network callback (StringCallback, through accept) and
 * as the OtpView completion listener (Task, through run, registered in onCreate).
 */
public class RegisterNewDeviceOtpVerify extends TimedActivity implements StringCallback, Task, View.OnClickListener {
    /**
     * Set by startCountdown as the timeout in seconds times 1000, then passed to the countdown
     * timer.
     */
    public long timeoutMillis;
    public OtpView otpInput;
    public Button submitButton;
    /**
     * Last code read from otpInput; requestOtp sends it only with the verification request type.
     */
    public String otpValue = StringDecoder.decode(-245607489511105L);
    public CountDownTimer countDownTimer;
    public String confirmMessageText = StringDecoder.decode(-245611784478401L);
    public String deviceInfo = StringDecoder.decode(-245616079445697L);
    public TextView headerTitle, confirmTitle, confirmMessage, confirmMessageDesc,
            expireLabel, backLabel, resendCodeView, timeValue, notReceivedText;
    /**
     * Read from the intent in onCreate and sent with every request.
     */
    public String sessionToken = StringDecoder.decode(-245624669380289L);
    public String timerText = StringDecoder.decode(-245633259314881L);
    /**
     * Fallback countdown length in seconds; startCountdown replaces it only with a non-empty,
     * digits-only value.
     */
    public String timeoutSeconds = StringDecoder.decode(-245637554282177L);
    public String resendTimeoutText = StringDecoder.decode(-245646144216769L);
    public String maxRetriesText = StringDecoder.decode(-245650439184065L);
    public ImageView headerBackIcon, headerLogOutIcon;
    /**
     * Rebuilt from requestBuilder on each requestOtp call, so values from an earlier request are
     * not carried over.
     */
    public JsonObject requestParams = new JsonObject();
    public ConfigLoader parsedResponse;
    public final RemoteMessageData requestBuilder = SessionFactory.createSession();
    /**
     * Set by requestOtp before sending; accept compares it with encodedTable017[2] to split a
     * successful resend from a successful verification.
     */
    public String otpType = StringDecoder.decode(-245654734151361L);
    /**
     * Holds the task of the latest request; accept dismisses its progressDialog first, so accept
     * expects requestOtp to have run.
     */
    public NetworkTask loadingDialog;
    public Typeface boldTypeface, regularTypeface;

    public RegisterNewDeviceOtpVerify() {
        new NumpadClickListener(7, this);
    }

    /**
     * Empty body, so the system back key does not close this screen.
     */
    @Override
    public final void onBackPressed() {

    }

    /**
     * Handles the raw reply from NetworkTask. Checks run in a fixed order: empty reply, timeout
     * marker, empty parsed values, update marker, then a status read from getDefaultValue when
     * getSecondaryValue is empty, and otherwise an outcome read from getSecondaryValue.
     */
    @Override
    public final void accept(String signature) {
        try {

            // Runs before any branch, so the progress dialog closes and the code field regains
            // focus whatever the outcome.
            loadingDialog.progressDialog.dismiss();
            FieldClearer.focusOtpView(otpInput, this);

            if (StringUtils.nullToEmpty(signature).isEmpty() || StringUtils.nullToEmpty(signature).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
            } else if (signature.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(this);
            } else {
                parsedResponse = new ConfigLoader(this, signature);
                // Only when primary and tertiary values are both empty is the reply treated as
                // unusable.
                if (StringUtils.nullToEmpty(parsedResponse.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(parsedResponse.getTertiaryValue()).length() == 0) {
                    DialogUtils.showServerErrorDialog(this);
                } else if (parsedResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                    DialogUtils.launchApplicationUpdate(this, parsedResponse.getPrimaryValue());
                } else if (parsedResponse.getDefaultValue().length() != 0 && parsedResponse.getSecondaryValue().length() == 0) {
                    if (parsedResponse.getPreferredValue().length() != 0) {
                        if (parsedResponse.getDefaultValue().equals(StringKeys.stringKey4)) {
                            // Success after a resend request: the two text values are shown
                            // together and the countdown restarts with the timeout from the reply,
                            // or with the previous timeoutSeconds if that value is not
                            // digits-only.
                            if (otpType.equalsIgnoreCase(StringTables.encodedTable017[2])) {
                                DialogUtils.showMessageDialog(this, parsedResponse.findValue(ResourceKeys.textKeyA) + StringDecoder.decode(-245663324085953L) + parsedResponse.findValue(ResourceKeys.textKeyB));
                                startCountdown(parsedResponse.findAlternative(ResourceKeys.resendTimeoutKey));
                            } else {
                                // Success after a verification: the countdown is stopped before
                                // moving on, and the message, otpType and two reply values go to
                                // the success screen.
                                if (AppConstants2.countdownCancelFlag) {
                                    countDownTimer.cancel();
                                }
                                ActivityNavigator.startRegisterDeviceSuccess(parsedResponse.getPreferredValue(), otpType, parsedResponse.findValue(StringTables2.decodedTable44[7]),
                                        parsedResponse.findValue(StringTables2.decodedTable40[6]), this);
                            }
                        } else if (parsedResponse.getDefaultValue().equals(StringKeys.stringKey9) || parsedResponse.getDefaultValue().equals(StringKeys.stringKey10)) {
                            showResendError(parsedResponse.getPreferredValue());
                        } else {
                            DialogUtils.showSuccessDialog(this, parsedResponse.getPreferredValue());
                        }
                    } else {
                        DialogUtils.showServerErrorDialog(this);
                    }
                } else if (parsedResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                    DialogUtils.showLogoutDialog(this, parsedResponse.getPrimaryValue());
                } else if (parsedResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey14)) {
                    showResendError(parsedResponse.getPrimaryValue());
                } else {
                    DialogUtils.showSuccessDialog(this, parsedResponse.getPrimaryValue());
                }
            }
        } catch (Exception error) {
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
            DialogUtils.showServerErrorDialog(this);
        }
    }


    /**
     * Called as the OtpView completion listener; when featureFlag5 is set it copies the code into
     * otpValue and clears featureFlag14. Sending the code happens only through the submit button
     * in onClick.
     */
    @Override
    public final void run() {

        try {
            if (AppConstants2.featureFlag5) {

                otpValue = otpInput.getText().toString();

                AppConstants2.featureFlag14 = false;

                int otpLength = otpValue.length();
                int maxOtpLength = ConfigTables.limitsSix5[1];
            }
        } catch (Exception error) {
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * With enableResend true it stops the countdown, shows zero time, applies boolFlags[0] to the
     * view and uses the resend colour; with false it refocuses the code field, applies
     * boolFlags[1] and uses the disabled colour. requestOtp calls it with boolFlags[0] when the
     * network is unusable.
     */
    public final void setResendEnabled(TextView resendButton, boolean enableResend) {
        try {


            if (enableResend) {
                if (AppConstants2.countdownCancelFlag) {
                    countDownTimer.cancel();
                }
                timeValue.setText(formatRemainingTime(0) + StringDecoder.decode(-245723453628097L) + getResources().getString(R.string.sec));
                resendButton.setClickable(ResourceKeys.boolFlags[0]);
                resendButton.setEnabled(ResourceKeys.boolFlags[0]);
                resendButton.setTextColor(getResources().getColor(R.color.resendBtnClr));
            } else {
                otpInput.requestFocus();
                resendButton.setClickable(ResourceKeys.boolFlags[1]);
                resendButton.setEnabled(ResourceKeys.boolFlags[1]);
                resendButton.setTextColor(getResources().getColor(R.color.resendBtnDisableClr));
            }
        } catch (Exception error) {
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Splits milliseconds into minutes within the hour and seconds within the minute, e.g. 125000
     * ms gives toMinutes 2 minus 0 hours, so 2, and 125 minus 120 seconds, so 5. The result is
     * also stored in timerText, so if formatting throws, the previous text is returned.
     */
    public final String formatRemainingTime(long millisUntilFinished) {
        try {
            timerText = String.format(StringDecoder.decode(-245671914020545L),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        } catch (Exception error) {
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return timerText;
    }

    /**
     * Stops the countdown, shows zero time and applies boolFlags[1] with the disabled colour to
     * the resend view, then shows the message in an info dialog with an OK button. Any exception
     * is swallowed with no dialog.
     */
    public final void showResendError(String error) {
        try {
            if (AppConstants2.countdownCancelFlag) {
                countDownTimer.cancel();
            }
            timeValue.setText(formatRemainingTime(0) + StringDecoder.decode(-245714863693505L) + getResources().getString(R.string.sec));
            resendCodeView.setClickable(ResourceKeys.boolFlags[1]);
            resendCodeView.setEnabled(ResourceKeys.boolFlags[1]);
            resendCodeView.setTextColor(getResources().getColor(R.color.resendBtnDisableClr));
            DialogUtils.showInfoDialog(error, DialogUtils.encodedString44,
                    getResources().getString(R.string.okStr), this);
        } catch (Exception ignored) {

        }
    }

    /**
     * The session check runs first and a tampered clock ends the click. Log-out and back clicks
     * pass the first test and take no action here. Resend sends the resend request type, submit
     * validates and sends, and delete removes the last character.
     */
    @Override
    public void onClick(View view) {

        try {
            SessionGuard.checkSession(this);
            if (DialogUtils.isClockTampered()) {
                return;
            }
            if (view.getId() != R.id.hdrLogOut && view.getId() != R.id.tvBack) {
                if (view.getId() == R.id.reSentCode) {
                    requestOtp(StringTables.encodedTable017[2]);
                } else {
                    if (view.getId() != R.id.btnDelete) {
                        if (view.getId() == R.id.btnSub) {
                            submitOtp();
                        }

                        return;
                    }

                    otpValue = otpInput.getText().toString();
                    // A one-character code is replaced with a fixed value instead of being cut by
                    // substring. An empty field makes substring(0, -1) throw, the outer catch
                    // swallows it, and the click has no effect.
                    if (otpValue.length() == 1) {
                        otpValue = StringDecoder.decode(-245659029118657L);
                    } else {
                        otpValue = otpValue.substring(0, otpValue.length() - 1);
                    }

                    otpInput.setText(otpValue);
                }
            }
        } catch (Exception error) {
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Validates the trimmed code as one field using the label and the two bounds from
     * ConfigTables; a pass sends the verification request type, and a fail refocuses the code
     * field.
     */
    public final void submitOtp() {
        try {
            otpValue = otpInput.getText().toString().trim();
            if (FieldValidator.validateFields(new String[]{otpValue},
                    new String[]{ConfigTables.stringTable[18]},
                    new int[]{ConfigTables.limitsSix5[0]},
                    new int[]{ConfigTables.limitsSix5[1]},
                    new boolean[]{ResourceKeys.boolFlags[1]},
                    new boolean[]{ResourceKeys.boolFlags[1]}, this)) {

                requestOtp(StringTables.encodedTable017[3]);
            } else {
                FieldClearer.focusOtpView(otpInput, this);
            }
        } catch (Exception error) {
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Sets otpType first so accept can tell the reply apart. Token and device info go in every
     * request; the code goes in only for the verification type. The value under decodedTable53[4]
     * is copied from the intent under the same key.
     */
    public final void requestOtp(String type) {
        try {
            otpType = type;
            requestParams = requestBuilder.fetchSync(this, otpType);
            requestParams.put(StringTables2.decodedTable44[7], sessionToken);
            requestParams.put(StringTables2.decodedTable40[4], deviceInfo);
            if (otpType.equalsIgnoreCase(StringTables.encodedTable017[3])) {
                requestParams.put(StringTables2.decodedTable17[0], otpValue);
            }
            requestParams.put(StringTables2.decodedTable53[4], DialogUtils.getExtraString(this, StringTables2.decodedTable53[4]));
            // The activity and callback are set before execute, because the reply is delivered to
            // accept through them. Without a usable network, nothing is sent, the resend view is
            // set with boolFlags[0] and a network error is shown.
            if (DialogUtils.isNetworkUsable(this)) {
                loadingDialog = new NetworkTask(1);
                loadingDialog.activity = this;
                loadingDialog.callback = this;
                loadingDialog.execute(JsonObject.toJsonString(requestParams));
            } else {
                FieldClearer.focusOtpView(otpInput, this);
                setResendEnabled(resendCodeView, ResourceKeys.boolFlags[0]);
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * The parameter shadows the field: a non-empty, digits-only value replaces
     * this.timeoutSeconds, otherwise the stored value is used. For example, "30" gives 30000 ms. A
     * value that Long.valueOf cannot parse throws, and no timer starts.
     */
    public final void startCountdown(String timeoutSeconds) {
        try {
            if (!timeoutSeconds.isEmpty() && TextUtils.isDigitsOnly(timeoutSeconds)) {
                this.timeoutSeconds = timeoutSeconds;
            }
            timeoutMillis = Long.valueOf(this.timeoutSeconds) * 1000;
            try {
                countDownTimer = new OtpCountdownTimer(this, timeoutMillis, 7);
                countDownTimer.start();
            } catch (Exception error) {
                try {
                    String primaryKey = AppConstants2.primaryKey;
                } catch (Exception ignored) {
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Cancels the countdown when countdownCancelFlag is set, so the timer does not keep ticking
     * after the activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        try {
            if (AppConstants2.countdownCancelFlag)
                countDownTimer.cancel();
            super.onDestroy();
        } catch (Exception error) {
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * DialogUtils.initializeApp runs before super.onCreate, and the layout is set outside the try,
     * so a layout failure is not swallowed. Inside the try, views and listeners are set up first,
     * then texts from the intent, and the countdown starts last. An exception at any step skips
     * the rest, including the countdown.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonotpverifylay);


        try {
            headerBackIcon = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            headerLogOutIcon = findViewById(R.id.hdrLogOut);
            confirmTitle = findViewById(R.id.cnfTitle);
            confirmMessage = findViewById(R.id.cnfMsg);
            confirmMessageDesc = findViewById(R.id.cnfMsgDesc);
            otpInput = findViewById(R.id.edtOtp);

            Button numpadZero = findViewById(R.id.btnNumZero);

            Button bioButton = findViewById(R.id.btnBio);
            Button deleteButton = findViewById(R.id.btnDelete);

            submitButton = findViewById(R.id.btnSub);
            LinearLayout timerLayout = findViewById(R.id.timerLay);
            expireLabel = findViewById(R.id.cdExpire);
            timeValue = findViewById(R.id.timeValue);
            notReceivedText = findViewById(R.id.notReceived);
            resendCodeView = findViewById(R.id.reSentCode);
            TextView callOtpView = findViewById(R.id.tvCallOtp);
            backLabel = findViewById(R.id.tvBack);
            // Only these five views get this activity as click listener; onClick handles them by
            // id.
            findViewById(R.id.hdrLogOut).setOnClickListener(this);
            findViewById(R.id.reSentCode).setOnClickListener(this);
            findViewById(R.id.btnDelete).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
            findViewById(R.id.tvBack).setOnClickListener(this);




            Typeface extraBoldTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[1]);
            regularTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[2]);
            Typeface lightTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[5]);
 boldTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[7]);
            Typeface mediumTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[6]);
            headerTitle.setText(getResources().getString(R.string.resetImei));
            headerTitle.setTypeface(boldTypeface);
            // Hides the back icon and shows the log-out icon.
            headerBackIcon.setVisibility(View.INVISIBLE);
            headerLogOutIcon.setVisibility(View.VISIBLE);
            confirmTitle.setTypeface(boldTypeface);
            confirmMessage.setTypeface(regularTypeface);
            confirmMessageDesc.setTypeface(regularTypeface);

            otpInput.setTypeface(regularTypeface);

            expireLabel.setTypeface(regularTypeface);
            notReceivedText.setTypeface(regularTypeface);
            timeValue.setTypeface(regularTypeface);
            resendCodeView.setTypeface(regularTypeface);
            backLabel.setTypeface(boldTypeface);
            backLabel.setText(getResources().getString(R.string.logOut));
            submitButton.setTypeface(boldTypeface);
            submitButton.setText(getResources().getString(R.string.proceed));
            // Kept as a field with nulls turned into empty text so the message view never receives
            // null.
            confirmMessageText = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.confirmMessageKey));

            confirmTitle.setText(DialogUtils.getExtraString(this, ResourceKeys.confirmTitleKey));
            confirmMessage.setText(confirmMessageText);
            confirmMessage.setVisibility(View.VISIBLE);
            confirmMessageDesc.setText(DialogUtils.getExtraString(this, ResourceKeys.confirmDescKey));
            ViewAnimator.secureOtpView(otpInput, this);
            otpInput.setOtpCompletionListener(this);
            String mobileNumber = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, StringTables2.decodedTable40[0]));
            // Stored for requestOtp, which sends both with every request.
            deviceInfo = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, StringTables2.decodedTable40[4]));
            sessionToken = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, StringTables2.decodedTable44[7]));
            resendTimeoutText = DialogUtils.getExtraString(this, ResourceKeys.resendTimeoutKey);
            maxRetriesText = DialogUtils.getExtraString(this, ResourceKeys.maxRetriesKey);
            // A non-numeric value makes Integer.valueOf throw, which ends the try block before
            // startCountdown runs.
            if (!maxRetriesText.isEmpty()) {
                int maxRetries = Integer.valueOf(maxRetriesText);
                int maxAllowed = Integer.valueOf(maxRetriesText);
            }
            String packageId = AppConstants2.primaryKey;
            // Starts the countdown with the timeout from the intent; an empty or non-digit value
            // falls back to the stored timeoutSeconds.
            startCountdown(resendTimeoutText);



        } catch (Exception error) {
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }
}
