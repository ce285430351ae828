/*
 * Runs the OTP verification step of the forgot-PIN flow. onCreate reads the message, customer,
 * account, branch and timer extras and starts a countdown; submitOtp validates the entered code
 * and sendRequest builds a verify or resend request that ProgressDialog2 executes, handing the
 * reply to accept. The action field records which request was last sent, and accept uses it to
 * either restart the countdown after a resend or open the new-PIN screen after a verification.
 * countDownTimer is shared by startCountdown, setResendEnabled, showMessageDialog and onDestroy.
 */
package com.jalretix.prelogin.frgmpinpwd;

import app.core.AppConstants2;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.Constants5;
import app.core.BaseActivity;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.ViewAnimator;
import app.core.InputFields;
import app.core.OtpCountdownTimer;
import app.core.OtpTextWatcher;
import app.core.ParseUtils;
import app.core.PreLoginNavigator2;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.ResponseCodes;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.Task;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.otp.OtpView;

import java.util.concurrent.TimeUnit;

/**
 * StringCallback supplies accept, which receives each server reply; Task supplies run, which the
 * OTP view calls when entry completes; OnClickListener handles the four tappable views.
 */
public class ForgotPinOtpVerify extends BaseActivity implements StringCallback, Task, View.OnClickListener {
    public ProgressDialog2 loader;
    public ConfigLoader response;
    public OtpView otpView;
    public TextView title, confirmTitle, message, messageDesc, timeValue, backText, countdownExpireText, notReceivedText, resendText;
    public Button submitButton;

    /**
     * These fields start from decoded defaults. onCreate overwrites the message, customer, account
     * and branch values from the intent, and each submit or auto-submit replaces enteredOtp.
     */
    public String enteredOtp = StringDecoder.decode(-256405037293249L), customerId = StringDecoder.decode(-256409332260545L), accountNo = StringDecoder.decode(-256413627227841L), branchCode = StringDecoder.decode(-256417922195137L), otpMessage = StringDecoder.decode(-256422217162433L), timerText = StringDecoder.decode(-256426512129729L), resendDelay = StringDecoder.decode(-256430807097025L);
    /**
     * timerSeconds holds the fallback countdown length in seconds; startCountdown keeps it
     * whenever it is given an empty string.
     */
    public String timerSeconds;
    public String initialSeconds;
    public CountDownTimer countDownTimer;
    public long timeoutMillis;

    public Typeface titleTypeface, bodyTypeface;
    public RequestParams requestParams = new RequestParams();
    public final RequestBuilder2 requestBuilder;
    /**
     * Set by sendRequest before the request goes out, so accept compares it with the resend action
     * to choose the follow-up.
     */
    public String action;

    public ForgotPinOtpVerify() {
        Object defaults = Constants5.defaults;
        requestBuilder = new RequestBuilder2();
        action = StringDecoder.decode(-256435102064321L);
        StringDecoder.decode(-256439397031617L);
        StringDecoder.decode(-256443691998913L);
        StringDecoder.decode(-256447986966209L);
        timerSeconds = StringDecoder.decode(-256452281933505L);
        initialSeconds = StringDecoder.decode(-256460871868097L);
    }

    /**
     * Trims the input and validates it as one field whose minimum and maximum lengths come from
     * limitsSix5[0] and limitsSix5[1]. If validation passes, it sends the verify action
     * (encodedTable012[4]); otherwise focus returns to the OTP view.
     */
    public final void submitOtp() {
        try {
            enteredOtp = otpView.getText().toString().trim();
            String[] values = {enteredOtp};
            String[] fields = {ConfigTables.stringTable[18]};
            int[] lengths = {ConfigTables.limitsSix5[1]};
            int[] mins = {ConfigTables.limitsSix5[0]};
            boolean[] nums = {ResourceKeys.flags[1]};
            boolean[] spaces = {ResourceKeys.flags[1]};
            boolean passed = FormValidator.validateFields(values, fields, mins, lengths, nums, spaces, this);
            if (passed) {
                sendRequest(StringTables.encodedTable012[4]);
            } else {
                InputFields.focusOtpView(otpView, this);
            }
        } catch (Exception e) {
            String[] strings = FontLoader.errorStrings;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Builds and sends either request kind. Verify adds the entered OTP; both kinds carry the
     * account, customer and branch values read in onCreate.
     */
    public final void sendRequest(String newAction) {
        try {
            action = newAction;
            // fetchSync returns a fresh parameter set that replaces the previous one, so a resend
            // never carries an OTP from an earlier verify.
            requestParams = requestBuilder.fetchSync(this, newAction);

            // The OTP itself is only sent when verifying, not when resending
            if (action.equalsIgnoreCase(StringTables.encodedTable012[4])) {
                requestParams.put(StringTables2.decodedTable17[0], enteredOtp);
            }

            requestParams.put(StringTables2.decodedTable40[4], accountNo);
            requestParams.put(StringTables2.decodedTable40[0], customerId);
            requestParams.put(StringTables2.decodedTable44[7], branchCode);
            // The network check runs after the parameters are built. When it fails, no loader is
            // created and accept is never called for this attempt.
            if (!FontLoader.isNetworkUsable(this)) {
                InputFields.focusOtpView(otpView, this);
                FontLoader.showNetworkError(this);
                return;
            }

            // The loader needs both activity and callback set before execute, because the reply
            // reaches accept through callback, and accept dismisses loader.progressDialog.
            loader = new ProgressDialog2(1);
            loader.activity = this;
            loader.callback = this;
            String payload = RequestParams.toJsonString(requestParams);
            loader.execute(payload);
        } catch (Exception e) {
        }
    }

    /**
     * Example: "60" becomes the new timerSeconds, giving 60000 ms. An empty string reuses the
     * previous timerSeconds. A null or non-numeric argument throws before a timer is created, the
     * outer catch swallows it, and no countdown starts.
     */
    public final void startCountdown(String seconds) {
        try {
            if (!seconds.isEmpty()) {
                timerSeconds = seconds;
            }
            timeoutMillis = Long.valueOf(timerSeconds) * 1000L;
            try {
                countDownTimer = new OtpCountdownTimer(this, timeoutMillis, 1);
                countDownTimer.start();
            } catch (Exception e) {
                String[] strings = FontLoader.errorStrings;
                String key = AppConstants2.primaryKey;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds a minutes:seconds style text from millis and drops whole hours. Example: 125000 ms is
     * 2 minutes (2 − 0 hours×60) and 5 seconds (125 − 120). If formatting throws, the previously
     * stored timerText is returned.
     */
    public final String formatTimer(long millis) {
        try {
            timerText = String.format(StringDecoder.decode(-256473756769985L), TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)), TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
        } catch (Exception e) {
            String[] strings = FontLoader.errorStrings;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return timerText;
    }

    /**
     * The enabled branch stops the countdown, shows a zero time and applies flags[0] with the
     * resend colour to the given view. The other branch re-enables and focuses the OTP view and
     * applies flags[1] with the disabled colour.
     */
    public final void setResendEnabled(TextView view, boolean enabled) {
        try {
            if (enabled) {
                countDownTimer.cancel();
                timeValue.setText(formatTimer(0L) + StringDecoder.decode(-256525296377537L) + getResources().getString(R.string.sec));
                view.setClickable(ResourceKeys.flags[0]);
                view.setEnabled(ResourceKeys.flags[0]);
                view.setTextColor(getResources().getColor(R.color.resendBtnClr));
                String key = AppConstants2.primaryKey;
            } else {
                otpView.setEnabled(ResourceKeys.flags[0]);
                otpView.requestFocus();
                view.setClickable(ResourceKeys.flags[1]);
                view.setEnabled(ResourceKeys.flags[1]);
                view.setTextColor(getResources().getColor(R.color.resendBtnDisableClr));
            }
        } catch (Exception e) {
            String[] strings = FontLoader.errorStrings;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Before showing the info dialog, this stops the countdown and puts the resend control in the
     * same state as the disabled branch of setResendEnabled. The null check is needed because the
     * timer may never have started.
     */
    public final void showMessageDialog(String message, String desc) {
        try {
            if (countDownTimer != null) countDownTimer.cancel();
            timeValue.setText(formatTimer(0L) + StringDecoder.decode(-256516706442945L) + getResources().getString(R.string.sec));
            resendText.setClickable(ResourceKeys.flags[1]);
            resendText.setEnabled(ResourceKeys.flags[1]);
            resendText.setTextColor(getResources().getColor(R.color.resendBtnDisableClr));
            String key = AppConstants2.primaryKey;
            FontLoader.showInfoDialog(message, desc, getResources().getString(R.string.okStr), this);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonotpverifylay);

        try {
            ImageView back = findViewById(R.id.hdrBack);
            title = findViewById(R.id.hdrTitle);
            confirmTitle = findViewById(R.id.cnfTitle);
            message = findViewById(R.id.cnfMsg);
            messageDesc = findViewById(R.id.cnfMsgDesc);
            otpView = findViewById(R.id.edtOtp);
            submitButton = (Button) findViewById(R.id.btnSub);
            backText = findViewById(R.id.tvBack);
            LinearLayout timerLay = findViewById(R.id.timerLay);
            countdownExpireText = findViewById(R.id.cdExpire);
            timeValue = findViewById(R.id.timeValue);
            notReceivedText = findViewById(R.id.notReceived);
            resendText = findViewById(R.id.reSentCode);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.reSentCode).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
            findViewById(R.id.tvBack).setOnClickListener(this);
        } catch (Exception e) {
            String[] strings = FontLoader.errorStrings;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }

        try {
            FontLoader.loadTypeface(this, ResourceKeys.fontKeys[1]);
            bodyTypeface = FontLoader.loadTypeface(this, ResourceKeys.fontKeys[2]);
            FontLoader.loadTypeface(this, ResourceKeys.fontKeys[5]);
            titleTypeface = FontLoader.loadTypeface(this, ResourceKeys.fontKeys[7]);
            FontLoader.loadTypeface(this, ResourceKeys.fontKeys[6]);
            title.setText(getResources().getString(R.string.verify));
            title.setTypeface(bodyTypeface);
            confirmTitle.setTypeface(titleTypeface);
            message.setTypeface(bodyTypeface);
            messageDesc.setTypeface(bodyTypeface);
            otpView.setTypeface(bodyTypeface);
            countdownExpireText.setTypeface(bodyTypeface);
            notReceivedText.setTypeface(bodyTypeface);
            timeValue.setTypeface(bodyTypeface);
            resendText.setTypeface(bodyTypeface);
            backText.setTypeface(titleTypeface);
            // Missing message, customer, account and branch extras become empty strings, so
            // requests never carry null for them. initialSeconds and resendDelay are not converted
            // and may be null.
            otpMessage = ParseUtils.nullToEmpty(FontLoader.getExtraString(this, ResourceKeys.keyGuid));
            // The title and description extras are shown without nullToEmpty conversion.
            confirmTitle.setText(FontLoader.getExtraString(this, ResourceKeys.keyActivationCode));
            message.setText(otpMessage);
            message.setVisibility(View.VISIBLE);
            messageDesc.setText(FontLoader.getExtraString(this, ResourceKeys.keyType));
            submitButton.setTypeface(titleTypeface);
            submitButton.setText(getResources().getString(R.string.proceed));
            ViewAnimator.secureOtpView(otpView, this);
            // Registering this activity as the completion listener makes the OTP view call run()
            // once entry completes.
            otpView.setOtpCompletionListener(this);
            initialSeconds = FontLoader.getExtraString(this, ResourceKeys.keyInnerType);
            resendDelay = FontLoader.getExtraString(this, ResourceKeys.messageDescKey);
            customerId = ParseUtils.nullToEmpty(FontLoader.getExtraString(this, StringTables2.decodedTable40[0]));
            accountNo = ParseUtils.nullToEmpty(FontLoader.getExtraString(this, StringTables2.decodedTable40[4]));
            branchCode = ParseUtils.nullToEmpty(FontLoader.getExtraString(this, StringTables2.decodedTable44[7]));
            // The parsed values are discarded, but a resendDelay that is null or not an integer
            // throws here. The catch then skips startCountdown and the text watcher below.
            if (!resendDelay.isEmpty()) {
                Integer.valueOf(resendDelay);
                Integer.valueOf(resendDelay);
            }
            String key = AppConstants2.primaryKey;
            startCountdown(initialSeconds);
            // Installed after the countdown starts; the watcher receives both the OTP view and the
            // submit button.
            otpView.addTextChangedListener(new OtpTextWatcher(otpView, submitButton, this));
        } catch (Exception e) {
            String[] strings = FontLoader.errorStrings;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // The countdown is cancelled before super.onDestroy so it stops ticking once the
            // screen is gone. The null check covers a countdown that never started.
            if (countDownTimer != null) countDownTimer.cancel();
            super.onDestroy();
        } catch (Exception e) {
            String[] strings = FontLoader.errorStrings;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // Back leaves for the forgot-password menus instead of simply finishing this screen.
            PreLoginNavigator2.startForgotPwdMenus(this);
        } catch (Exception e) {
            String[] strings = FontLoader.errorStrings;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void accept(String payload) {
        try {
            // The progress dialog is dismissed first, so it closes whichever branch follows,
            // including the error paths.
            loader.progressDialog.dismiss();
            InputFields.focusOtpView(otpView, this);
            // A null payload counts as empty; either case shows the generic server error.
            if (ParseUtils.nullToEmpty(payload).isEmpty() || ParseUtils.nullToEmpty(payload).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // A payload equal to stringKey1 is shown as a timeout rather than parsed.
            if (payload.equalsIgnoreCase(StringKeys.stringKey1)) {
                FontLoader.showTimeoutError(this);
                return;
            }
            response = new ConfigLoader(this, payload);
            // A reply with neither a primary nor a tertiary value is treated as a server error.
            if (ParseUtils.nullToEmpty(response.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(response.getTertiaryValue()).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // Branches are tried in order: an update notice first (tertiary equals stringKey21),
            // then a reply with only a secondary value, then a reply with a preferred value, and
            // otherwise a server error.
            if (response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                FontLoader.launchApplicationUpdate(this, response.getPrimaryValue());
            } else if (response.getDefaultValue().length() == 0 && response.getSecondaryValue().length() != 0) {
                // stringKey14 goes through showMessageDialog, which also stops the countdown and
                // disables resend; any other secondary value shows a success dialog with the
                // primary value.
                if (response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey14)) {
                    showMessageDialog(response.getPrimaryValue(), FontLoader.encodedString38);
                } else {
                    FontLoader.showSuccessDialog(this, response.getPrimaryValue());
                }
            } else if (response.getPreferredValue().length() != 0) {
                // stringKey9 and stringKey10 both use showMessageDialog but pass different
                // descriptions (encodedString38 and encodedString37); any other default value
                // shows a success dialog with the preferred value.
                if (response.getDefaultValue().equals(StringKeys.stringKey4)) {
                    // A resend restarts the countdown; a verified OTP moves on to setting the new PIN
                    if (action.equalsIgnoreCase(StringTables.encodedTable012[3])) {
                        // Shows the two response values joined by a decoded separator.
                        FontLoader.showTypefaceText(this, response.findValue(ResourceKeys.firstKey) + StringDecoder.decode(-256465166835393L) + response.findValue(ResourceKeys.secondKey));
                        // The new countdown length comes from the reply; an empty value reuses the
                        // previous timerSeconds.
                        startCountdown(response.findAlternative(ResourceKeys.otpKey));
                    } else {
                        // Passes the stored branch, customer and account values plus the preferred
                        // value from the reply to the set-new-PIN screen.
                        PreLoginNavigator2.startForgotPwdSetNewPwd(branchCode, customerId, accountNo, response.getPreferredValue(), this);
                    }
                } else if (response.getDefaultValue().equals(StringKeys.stringKey9)) {
                    showMessageDialog(response.getPreferredValue(), FontLoader.encodedString38);
                } else if (response.getDefaultValue().equals(StringKeys.stringKey10)) {
                    showMessageDialog(response.getPreferredValue(), FontLoader.encodedString37);
                } else {
                    FontLoader.showSuccessDialog(this, response.getPreferredValue());
                }
            } else {
                FontLoader.showServerErrorDialog(this);
            }
        } catch (Exception e) {
            // Any failure while parsing or branching, including a missing loader, ends in the
            // server error dialog.
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }

    // Submits automatically once the full OTP has been entered
    @Override
    public final void run() {
        try {
            // Auto-submit runs only while featureFlag5 is set. Unlike submitOtp, the text is not
            // trimmed here, and the length must equal limitsSix5[1], the same maximum used during
            // validation.
            if (AppConstants2.featureFlag5) {
                enteredOtp = otpView.getText().toString();
                AppConstants2.featureFlag14 = false;
                if (enteredOtp.length() == ConfigTables.limitsSix5[1]) {
                    AppConstants2.featureFlag14 = false;
                    submitOtp();
                }
            }
        } catch (Exception e) {
            String[] strings = FontLoader.errorStrings;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The session check runs on every click, before the isClockTampered gate.
            SessionGuard.checkSession(this);
            if (FontLoader.isClockTampered()) {
                return;
            }
            switch (view.getId()) {
                case R.id.hdrBack:
                    onBackPressed();
                    break;
                case R.id.reSentCode:
                    // The resend action is stored in action by sendRequest, so its reply restarts
                    // the countdown instead of leaving the screen.
                    sendRequest(StringTables.encodedTable012[3]);
                    break;
                case R.id.btnSub:
                    submitOtp();
                    break;
                case R.id.tvBack:
                    // tvBack leads to the same menus as onBackPressed.
                    try {
                        PreLoginNavigator2.startForgotPwdMenus(this);
                        break;
                    } catch (Exception e) {
                        String[] strings = FontLoader.errorStrings;
                        String key = AppConstants2.primaryKey;
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            String[] strings = FontLoader.errorStrings;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }
}
