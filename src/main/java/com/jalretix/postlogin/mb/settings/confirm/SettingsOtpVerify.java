/*
 * Verifies a one-time code for a settings action: it shows the reference and mobile details passed
 * in, runs an expiry countdown, and lets the user resend the code or submit it. Resend and submit
 * both go through requestOtp, which records the request type in currentType, adds the code only
 * for the verification type and runs a NetworkTask back to this activity. accept parses the reply
 * and uses currentType to tell a resend reply, which restarts the countdown, from a verification
 * reply, which moves on to the next screen or shows a dialog. The countdown, the resend link and
 * the error dialog share the countDownTimer, timeValueText and resendText fields, and
 * showErrorDialog and onDestroy stop the timer.
 */
package com.jalretix.postlogin.mb.settings.confirm;

import app.core.ActivityNavigator;
import app.core.AppConstants;
import app.core.AppConstants2;
import app.core.ConfigLoader;
import app.core.DefaultValues;
import app.core.DialogUtils;
import app.core.ErrorMessages;
import app.core.FieldValidator;
import app.core.FlavorResolver;
import app.core.ViewAnimator;
import app.core.InputFields;
import app.core.NetworkTask;
import app.core.OtpCountdownTimer;
import app.core.OtpTextWatcher;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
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
 * Serves as click listener, NetworkTask callback and OTP completion listener, so user actions,
 * server replies and OTP input all reach this instance.
 */
public class SettingsOtpVerify extends TimedActivity implements StringCallback, Task, View.OnClickListener {

    public TextView headerTitleText, confirmTitleText, confirmMsgText,
            confirmMsgDescText, countdownText, timeValueText, notReceivedText,
            resendText, backToEditText;

    public Button submitButton;
    public OtpView otpView;

    public Typeface headerTypeface, bodyTypeface, titleTypeface;

    /**
     * Replaced by each startCountdown call and cancelled by showErrorDialog, onDestroy and the
     * navigation branch of accept.
     */
    public CountDownTimer countDownTimer;
    /**
     * Countdown length in milliseconds, always timeoutSeconds multiplied by 1000.
     */
    public long timeoutMillis;
    /**
     * Holds the entered code; requestOtp sends it only when the request type equals flavorValue.
     */
    public String otpCode;

    public NetworkTask networkTask;
    public String confirmMsg;
    public String formattedTime;

    /**
     * timeoutSeconds is the countdown fallback, kept when a new timeout value is empty or not all
     * digits.
     */
    public String retryCount, timeoutSeconds, timeoutValue;
    public RequestParams requestParams;
    public ConfigLoader configLoader;
    public final RemoteMessageData remoteData;

    /**
     * flavorValue is the verification request type and resendType the resend type; currentType
     * records which of them was sent last, and otpAction is added to every request.
     */
    public String flavorValue;
    public String resendType;
    public String currentType;
    public String otpAction;


    public SettingsOtpVerify() {

        otpCode = StringDecoder.decodeString(-254163064364737L);
        confirmMsg = StringDecoder.decodeString(-254167359332033L);
        StringDecoder.decodeString(-254171654299329L);
        StringDecoder.decodeString(-254175949266625L);
        formattedTime = StringDecoder.decodeString(-254180244233921L);
        retryCount = StringDecoder.decodeString(-254184539201217L);
        timeoutSeconds = StringDecoder.decodeString(-254188834168513L);
        timeoutValue = StringDecoder.decodeString(-254197424103105L);

        // Placeholder only; requestOtp replaces it with parameters built from remoteData.
        requestParams = new RequestParams();
        Object object = DefaultValues.defaultValue;

        remoteData = new RemoteMessageData();

        flavorValue = StringDecoder.decodeString(-254201719070401L);
        resendType = StringDecoder.decodeString(-254206014037697L);
        currentType = StringDecoder.decodeString(-254210309004993L);
        otpAction = StringDecoder.decodeString(-254214603972289L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        DialogUtils.initializeApp(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.commonotpverifylay);

        try {

            ImageView headerBackButton = findViewById(R.id.hdrBack);
            headerTitleText = findViewById(R.id.hdrTitle);
            confirmTitleText = findViewById(R.id.cnfTitle);
            confirmMsgText = findViewById(R.id.cnfMsg);
            confirmMsgDescText = findViewById(R.id.cnfMsgDesc);

            otpView = findViewById(R.id.edtOtp);
            submitButton = findViewById(R.id.btnSub);

            backToEditText = findViewById(R.id.tvBack);
            LinearLayout timerLayout = findViewById(R.id.timerLay);
            countdownText = findViewById(R.id.cdExpire);
            timeValueText = findViewById(R.id.timeValue);
            notReceivedText = findViewById(R.id.notReceived);
            resendText = findViewById(R.id.reSentCode);

            // Only the submit button, the back text and the resend text get listeners here.
            findViewById(R.id.btnSub).setOnClickListener(this);
            findViewById(R.id.tvBack).setOnClickListener(this);
            findViewById(R.id.reSentCode).setOnClickListener(this);


        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            headerTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[1]);
            bodyTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[2]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[5]);
            titleTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[6]);

            DialogUtils.getExtraString(this, ResourceKeys.headerKey);
            flavorValue = DialogUtils.getExtraString(this, ResourceKeys.configKey);
            resendType = DialogUtils.getExtraString(this, ResourceKeys.tokenKeyA);
            otpAction = DialogUtils.getExtraString(this, ResourceKeys.tokenKeyB);

            FlavorResolver.resolveFlavor(flavorValue);

            //set resources
            headerTitleText.setText(getResources().getString(R.string.otpVerify));
            headerTitleText.setTypeface(headerTypeface);

            confirmTitleText.setTypeface(titleTypeface);
            confirmMsgText.setTypeface(bodyTypeface);
            confirmMsgDescText.setTypeface(bodyTypeface);
            otpView.setTypeface(bodyTypeface);

            countdownText.setTypeface(bodyTypeface);
            notReceivedText.setTypeface(bodyTypeface);
            timeValueText.setTypeface(bodyTypeface);
            resendText.setTypeface(bodyTypeface);

            // The note extra goes through nullToEmpty, so the message view gets an empty string
            // rather than null.
            confirmMsg = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.noteKey));

            //set resources
            confirmTitleText.setText(DialogUtils.getExtraString(this, AppConstants.EXTRA_OTP_REFERENCE));
            confirmMsgText.setText(confirmMsg);

            confirmMsgText.setVisibility(View.VISIBLE);

            // set resources
            confirmMsgDescText.setText(DialogUtils.getExtraString(this, AppConstants.EXTRA_OTP_MOBILE));
            backToEditText.setTypeface(titleTypeface);
            backToEditText.setText(getResources().getString(R.string.backToEdit));
            submitButton.setTypeface(titleTypeface);
            submitButton.setText(getResources().getString(R.string.proceed));

            // Secures the OTP view before the completion listener is attached.
            ViewAnimator.secureOtpView(otpView, this);

            otpView.setOtpCompletionListener(this);

            // The countdown length, in seconds, is read from the EXTRA_OTP_ACCOUNT extra.
            timeoutValue = DialogUtils.getExtraString(this, AppConstants.EXTRA_OTP_ACCOUNT);

            retryCount = DialogUtils.getExtraString(this, AppConstants.EXTRA_OTP_CURRENCY);
            // Integer.valueOf throws on non-numeric text, which jumps to the catch and skips both
            // startCountdown and the text watcher setup.
            if (!retryCount.isEmpty()) {
                Integer.valueOf(retryCount);
                Integer.valueOf(retryCount);
            }

            String primaryKey = AppConstants2.primaryKey;
            startCountdown(timeoutValue);

            // Attaches the watcher after the countdown starts, giving it the submit button along
            // with the OTP view.
            otpView.addTextChangedListener(new OtpTextWatcher(otpView, submitButton, this));

        } catch (Exception aa) {

            String primaryKey = AppConstants2.primaryKey;

        }

    }


    @Override
    public void onClick(View v) {

        try {

            // Every click marks the session as active before the click is dispatched.
            SessionGuard.markActive(this);

            // If the clock check reports tampering, no click is handled.
            if (DialogUtils.isClockTampered()) {


            } else if (v.getId() == R.id.reSentCode) {

                // A resend sends the resendType request, which carries no code unless resendType
                // equals flavorValue ignoring case.
                requestOtp(resendType);

            } else if (v.getId() == R.id.btnSub) {


                submitOtp();

            } else if (v.getId() == R.id.tvBack) {
                super.onBackPressed();

            }

        } catch (Exception aa) {

            String primaryKey = AppConstants2.primaryKey;

        }

    }

    @Override
    public final void accept(String response) {

        try {

            // After the progress dialog closes, focus goes back to the OTP field for every reply,
            // including failures.
            networkTask.progressDialog.dismiss();

            InputFields.focusOtpView(otpView, this);

            if (ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
            } else {

                if (response.equalsIgnoreCase(StringKeys.stringKey1)) {

                    DialogUtils.showTimeoutError(this);

                } else {

                    configLoader = new ConfigLoader(this, response);

                    // Uses the same order as the confirmation screen: empty primary and tertiary,
                    // then the update marker, then the secondary-value dialogs, then the
                    // preferred-value outcomes. Here a secondary value matching stringKey14 also
                    // stops the countdown through showErrorDialog.
                    if (ParseUtils.nullToEmpty(configLoader.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(configLoader.getTertiaryValue()).length() == 0) {
                        DialogUtils.showServerErrorDialog(this);
                    } else if (configLoader.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {

                        DialogUtils.launchApplicationUpdate(this, configLoader.getPrimaryValue());

                    } else if (configLoader.getDefaultValue().length() == 0 || configLoader.getSecondaryValue().length() != 0) {

                        if (configLoader.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {

                            DialogUtils.showLogoutDialog(this, configLoader.getPrimaryValue());

                        } else if (configLoader.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey14)) {

                            showErrorDialog(configLoader.getPrimaryValue(), DialogUtils.encodedString16);

                        } else {
                            DialogUtils.showSuccessDialog(this, configLoader.getPrimaryValue());

                        }

                    } else if (configLoader.getPreferredValue().length() != 0) {

                        // The default value is compared case-sensitively here, unlike the
                        // ignore-case checks on the other values.
                        if (configLoader.getDefaultValue().equals(StringKeys.stringKey4)) {

                            // A currentType equal to resendType means this reply answers a resend,
                            // so the screen stays open and only the timer restarts.
                            if (currentType.equalsIgnoreCase(resendType)) {

                                // Builds the notice from the errorKeyA and errorKeyB values joined
                                // by a separator string.
                                String msg = configLoader.findValue(ResourceKeys.errorKeyA) + StringDecoder.decodeString(-254218898939585L) + configLoader.findValue(ResourceKeys.errorKeyB);
                                DialogUtils.showTypefaceText(this, msg);
                                // Restarts the countdown with the reply's timeout value;
                                // startCountdown keeps the previous seconds value if this one is
                                // not all digits.
                                startCountdown(configLoader.findAlternative(ResourceKeys.timeoutKey));

                            } else {

                                // Stops the timer before leaving so it does not keep ticking for a
                                // screen that is no longer shown.
                                if (countDownTimer != null) countDownTimer.cancel();

                                // The verification type decides the next screen:
                                // StringTables.encodedTable046[4] opens the set-PIN screen, and
                                // any other type opens the settings success screen with
                                // flavorValue.
                                if (currentType.equalsIgnoreCase(StringTables.encodedTable046[4])) {

                                    ActivityNavigator.startForgotTPinSetTPin(this);

                                } else {

                                    boolean x = ResourceKeys.flags[0];
                                    ActivityNavigator.startSettingsSuccess(this, configLoader.getPreferredValue(), flavorValue);
                                }
                            }

                        } else if (configLoader.getDefaultValue().equals(StringKeys.stringKey6)) {

                            // stringKey6 and stringKey9 both stop the countdown and show the
                            // preferred message, each with its own dialog type.
                            showErrorDialog(configLoader.getPreferredValue(), DialogUtils.encodedString16);

                        } else if (configLoader.getDefaultValue().equals(StringKeys.stringKey9)) {

                            showErrorDialog(configLoader.getPreferredValue(), DialogUtils.encodedString05);

                        } else {

                            DialogUtils.showSuccessDialog(this, configLoader.getPreferredValue());

                        }

                    } else {
                        DialogUtils.showServerErrorDialog(this);
                    }

                }
            }

        } catch (Exception aa) {
            String primaryKey = AppConstants2.primaryKey;

            DialogUtils.showServerErrorDialog(this);
        }

    }

    @Override
    public final void run() {

        try {

            // Copies the current OTP text into otpCode and compares its length with the upper
            // bound that submitOtp also checks against.
            otpCode = otpView.getText().toString();
            if (otpCode.length() == ErrorMessages.limitsSix5[1]) {

                String primaryKey = AppConstants2.primaryKey;
            }

        } catch (Exception aa) {

            String primaryKey = AppConstants2.primaryKey;

        }
    }

    /**
     * When the flag is true, it stops the timer, shows zero time and applies flags[0] with the
     * active colour to the resend link. When it is false, it refocuses the OTP field and applies
     * flags[1] with the disabled colour.
     */
    public final void setResendEnabled(TextView resendText, boolean defBoolValue) {

        try {

            if (defBoolValue) {

                // Expects startCountdown to have run first; with no timer, the exception ends the
                // method here.
                countDownTimer.cancel();

                timeValueText.setText(formatCountdown(0L) + StringDecoder.decodeString(-254279028481729L) + getResources().getString(R.string.sec));


                resendText.setClickable(ResourceKeys.flags[0]);
                resendText.setEnabled(ResourceKeys.flags[0]);

                resendText.setTextColor(getResources().getColor(R.color.resendBtnClr));

                String primaryKey = AppConstants2.primaryKey;

            } else {

                otpView.requestFocus();

                resendText.setClickable(ResourceKeys.flags[1]);
                resendText.setEnabled(ResourceKeys.flags[1]);

                resendText.setTextColor(getResources().getColor(R.color.resendBtnDisableClr));

            }

        } catch (Exception aa) {

            String primaryKey = AppConstants2.primaryKey;
        }

    }

    /**
     * Returns minutes within the hour and seconds within the minute. For example, 125000 ms gives
     * minutes 2 - 0 = 2 and seconds 125 - 120 = 5. On failure it returns the previously formatted
     * text.
     */
    public final String formatCountdown(long timeMillis) {

        try {

            formattedTime = String.format(StringDecoder.decodeString(-254227488874177L), TimeUnit.MILLISECONDS.toMinutes(timeMillis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeMillis)), TimeUnit.MILLISECONDS.toSeconds(timeMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeMillis)));


        } catch (Exception aa) {

            String primaryKey = AppConstants2.primaryKey;

        }

        return formattedTime;
    }

    /**
     * Stops the countdown, shows zero time and applies flags[1] to the resend link before showing
     * the message dialog with an OK button.
     */
    public final void showErrorDialog(String errorMsg, String msgType) {

        try {

            if (countDownTimer != null) countDownTimer.cancel();
            timeValueText.setText(formatCountdown(0L) + StringDecoder.decodeString(-254270438547137L) + getResources().getString(R.string.sec));

            resendText.setClickable(ResourceKeys.flags[1]);
            resendText.setEnabled(ResourceKeys.flags[1]);

            resendText.setTextColor(getResources().getColor(R.color.resendBtnDisableClr));

            String primaryKey = AppConstants2.primaryKey;

            DialogUtils.showInfoDialog(errorMsg, msgType, getResources().getString(R.string.okStr), this);

        } catch (Exception aa) {

        }
    }

    /**
     * Validates the trimmed code as a single field against the limitsSix5 minimum and maximum. A
     * valid code is sent as the flavorValue request, which carries the code; an invalid one
     * returns focus to the OTP field.
     */
    public final void submitOtp() {

        try {

            otpCode = otpView.getText().toString().trim();
            String[] encryptionKeyArray = new String[]{otpCode};
            String[] messageArray = new String[]{ErrorMessages.stringTable[18]};
            int[] minValueArray = new int[]{ErrorMessages.limitsSix5[0]};
            int[] maxValueArray = new int[]{ErrorMessages.limitsSix5[1]};
            boolean defBoolValue = ResourceKeys.flags[1];


            if (FieldValidator.validateFields(encryptionKeyArray, messageArray, minValueArray, maxValueArray, new boolean[]{defBoolValue}, new boolean[]{defBoolValue}, this)) {
                requestOtp(flavorValue);
            } else {

                InputFields.focusOtpView(otpView, this);
            }

        } catch (Exception aa) {

            String primaryKey = AppConstants2.primaryKey;

        }

    }


    /**
     * Sets currentType before sending so accept can tell which request a reply answers. For
     * example, resend gives currentType = resendType and no code field, while submit gives
     * currentType = flavorValue with the code added.
     */
    public final void requestOtp(String transaction) {

        try {

            currentType = transaction;
            requestParams = remoteData.fetchSync(this, currentType);

            if (currentType.equalsIgnoreCase(flavorValue)) {
                requestParams.put(StringTables2.decodedTable17[0], otpCode);
            }

            // otpAction is added to every request, whether it is a resend or a verification.
            requestParams.put(StringTables2.decodedTable53[4], otpAction);

            if (DialogUtils.isNetworkUsable(this)) {
                networkTask = new NetworkTask(1);
                networkTask.activity = this;
                networkTask.callback = this;
                networkTask.execute(requestParams.toJsonString());
            } else {

                // When offline, it refocuses the field, calls setResendEnabled with flags[0] and
                // shows the network error, without creating a task.
                InputFields.focusOtpView(otpView, this);

                boolean x = ResourceKeys.flags[0];
                setResendEnabled(resendText, x);

                DialogUtils.showNetworkError(this);
            }

        } catch (Exception aa) {

        }
    }

    /**
     * Only a non-empty, digits-only value replaces timeoutSeconds. For example, "120" gives
     * timeoutMillis 120000. If timeoutSeconds is still not numeric, Long.valueOf throws and no
     * timer starts.
     */
    public final void startCountdown(String timeoutValue) {

        try {

            if (!timeoutValue.isEmpty() && TextUtils.isDigitsOnly(timeoutValue))
                this.timeoutSeconds = timeoutValue;

            timeoutMillis = Long.valueOf(timeoutSeconds) * 1000;

            try {

                // The new timer takes this activity, the length in milliseconds and the value 10.
                countDownTimer = new OtpCountdownTimer(this, timeoutMillis, 10);
                countDownTimer.start();

            } catch (Exception aa) {

                String primaryKey = AppConstants2.primaryKey;

            }

        } catch (Exception aa) {

        }

    }

    @Override
    public final void onBackPressed() {

        try {
            super.onBackPressed();

        } catch (Exception aa) {

            String primaryKey = AppConstants2.primaryKey;

        }
    }

    @Override
    public final void onDestroy() {

        try {
            // Cancels the timer before the activity is destroyed so no further tick or finish
            // callbacks reach it.
            if (countDownTimer != null) countDownTimer.cancel();
            super.onDestroy();

        } catch (Exception aa) {

            String primaryKey = AppConstants2.primaryKey;

        }
    }
}
