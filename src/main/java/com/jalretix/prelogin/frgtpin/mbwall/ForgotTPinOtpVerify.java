/*
 * An OTP entry screen for the forgot-TPIN flow. onCreate reads the message, the expiry, the
 * session id and the reference from the launching intent, then starts a countdown. The resend
 * button and verifyOtp both go through requestOtp, which records the request type, sends the
 * request on a NetworkTask and gets the reply in accept. accept uses the recorded type to decide
 * what a success means: a resend restarts the timer, and a verification opens ForgotTPinSetTPin
 * with the reference and session id. The back button, onBackPressed, onDestroy and the error
 * dialog each cancel the shared countDownTimer, after a null check.
 */
package com.jalretix.prelogin.frgtpin.mbwall;

import app.core.BaseActivity;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.Defaults;
import app.core.DialogUtils;
import app.core.FieldValidator;
import app.core.ViewAnimator;
import app.core.InputFields;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.OtpCountdownTimer;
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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.otp.OtpView;

import java.util.concurrent.TimeUnit;

/**
 * StringCallback makes this activity the receiver of NetworkTask replies through accept.
 * View.OnClickListener handles the back and resend views, and Task supplies run, which checks
 * whether to verify on its own.
 */
public class ForgotTPinOtpVerify extends BaseActivity implements StringCallback, Task, View.OnClickListener{
    public Typeface regularTypeface;
    public Typeface titleTypeface;
    public TextView headerTitle,notReceivedLabel,confirmMessage,confirmTitle;
    public TextView timeValue;
    /**
     * This field is null until startCountdown builds a timer, so most places check for null before
     * they cancel it.
     */
    public CountDownTimer countDownTimer;
    public TextView expireLabel, resendButton;
    public OtpView otpView;
    /**
     * A new parser is built from each server reply in accept.
     */
    public ConfigLoader responseParser;
    /**
     * This holds the most recent request, and accept dismisses its progress dialog.
     */
    public NetworkTask requestTask;
    /**
     * This is expirySeconds converted to milliseconds; for example, "90" becomes 90000.
     */
    public long  countdownMillis;
    /**
     * sessionId and otpReference come from intent extras. They go with every request and are
     * passed on to the next screen. enteredOtp is refilled from the OTP view before each
     * verification.
     */
    public String enteredOtp = StringDecoder.decode(-256881778663105L),sessionId = StringDecoder.decode(-256886073630401L),
            otpReference = StringDecoder.decode(-256890368597697L), formattedTime,timeoutSeconds;
    public JsonObject requestParams;
    /**
     * This object supplies the base parameters for each request type and is fetched once per
     * instance.
     */
    public final RemoteMessageData requestBuilder;
    /**
     * currentRequestType holds the last type sent, and accept reads it to tell a resend from a
     * verification. expirySeconds is the last timer length in seconds, and initialExpirySeconds is
     * read from the intent.
     */
    public String currentRequestType, expirySeconds,initialExpirySeconds;

    /**
     * Each string field starts from a decoded constant until onCreate or a request replaces it.
     */
    public ForgotTPinOtpVerify() {
        StringDecoder.decode(-256894663564993L);
        formattedTime = StringDecoder.decode(-256898958532289L);
        timeoutSeconds = StringDecoder.decode(-256903253499585L);
        requestParams = new JsonObject();
        requestBuilder = SessionFactory.getRequestBuilder();
        currentRequestType = StringDecoder.decode(-256907548466881L);
        StringDecoder.decode(-256911843434177L);
        StringDecoder.decode(-256916138401473L);
        StringDecoder.decode(-256920433368769L);
        expirySeconds = StringDecoder.decode(-256924728336065L);
        initialExpirySeconds = StringDecoder.decode(-256933318270657L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonotpverifylay);
        // Each block has its own catch, so a failed view lookup does not stop the next block from
        // being attempted.
        try {
            ImageView backButton = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            confirmTitle = findViewById(R.id.cnfTitle);
            confirmMessage = findViewById(R.id.cnfMsg);
            otpView = findViewById(R.id.edtOtp);
            LinearLayout timerLayout = findViewById(R.id.timerLay);
            expireLabel = findViewById(R.id.cdExpire);
            timeValue = findViewById(R.id.timeValue);
            notReceivedLabel = findViewById(R.id.notReceived);
            resendButton = findViewById(R.id.reSentCode);
            // Both the header back view and the resend view are sent to onClick.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.reSentCode).setOnClickListener(this);
        } catch (Exception e) {
            String[] table = DialogUtils.textTable;
            try {
                String sUserId = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
        try {
            // Only the typefaces at indexes 2 and 7 are kept in fields and applied to the views.
            String path = ResourceKeys.fontPaths[1];
            DialogUtils.loadTypeface(this, path);
            regularTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[2]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[5]);
            titleTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[6]);

            headerTitle.setText(getResources().getString(R.string.verify));
            headerTitle.setTypeface(regularTypeface);

            confirmTitle.setTypeface(titleTypeface);
            confirmTitle.setText(getResources().getString(R.string.otp));
            // The title stays hidden, and the message line below carries the text instead.
            confirmTitle.setVisibility(View.GONE);

            confirmMessage.setTypeface(regularTypeface);
            otpView.setTypeface(regularTypeface);
            expireLabel.setTypeface(regularTypeface);
            timeValue.setTypeface(regularTypeface);
            notReceivedLabel.setTypeface(regularTypeface);
            resendButton.setTypeface(regularTypeface);

            // The message comes from the intent; a missing extra becomes an empty string, so
            // setText never receives null.
            String extractedLabel =  DialogUtils.getExtraString(this,ResourceKeys.keyGuid);
            String label = ParseUtils.nullToEmpty(extractedLabel);
            confirmMessage.setText(label);
            confirmMessage.setVisibility(View.VISIBLE);

            ViewAnimator.secureOtpView(otpView,this);
            otpView.setOtpCompletionListener(this);

            // If this extra is missing, isEmpty in startCountdown throws on null and its catch
            // leaves the timer unstarted.
            initialExpirySeconds = DialogUtils.getExtraString(this,ResourceKeys.keyInnerType);
            timeoutSeconds= DialogUtils.getExtraString(this,ResourceKeys.keyOtpMessage);
            sessionId = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,StringTables2.decodedTable40[0]));
            otpReference = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,StringTables2.decodedTable40[4]));
            // A timeout that is not numeric throws here, which skips the startCountdown call
            // below.
            if (!timeoutSeconds.isEmpty())  {
                Integer.valueOf(timeoutSeconds);
                Integer.valueOf(timeoutSeconds);
            }
            String sHdrLogo = Defaults.primaryKey;
            startCountdown(initialExpirySeconds);
        } catch (Exception e) {
            String[] table = DialogUtils.textTable;
            try {
                String sUserId = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }



    @Override
    public void onClick(View v) {
        try {
            // The interaction is recorded before the clock check, so even a blocked click counts
            // as activity.
            SessionGuard.recordInteraction(this);
            if (DialogUtils.isClockTampered()) {
                return;
            }
            switch (v.getId()) {
                case R.id.hdrBack:
                    try {
                        // Cancelling first keeps the countdown from running on after the screen
                        // closes.
                        if (countDownTimer != null) countDownTimer.cancel();
                        super.onBackPressed();
                    } catch (Exception e) {
                        String[] table = DialogUtils.textTable;
                        try {
                            String sUserId = Defaults.primaryKey;
                        } catch (Exception ignored) {
                        }
                    }
                    break;

                case R.id.reSentCode:
                    // The type sent here is the one accept compares currentRequestType against to
                    // treat a success as a resend.
                    requestOtp(StringTables.encodedTable010[3]);
                    break;
            }
        } catch (Exception e) {
            String[] table = DialogUtils.textTable;
            try {
                String sUserId = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Handles a server reply. An empty result gives a server error and a result matching
     * stringKey1 gives a timeout error. Any other result is parsed, and its primary, secondary,
     * tertiary, default and preferred values choose between an update prompt, error dialogs,
     * success dialogs and the success branch.
     */
    @Override
    public final void accept(String result) {
        try {
            // If accept runs before any request, requestTask is null, and the exception ends in
            // the server error dialog below.
            requestTask.progressDialog.dismiss();

            InputFields.focusOtpView(otpView,this);
            if (ParseUtils.nullToEmpty(result).isEmpty() || ParseUtils.nullToEmpty(result).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
            }
            else if (result.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(this);
            }
            else {
                responseParser = new ConfigLoader(this, result);
                String sPrimaryVal = responseParser.getPrimaryValue();
                String defValue = responseParser.getTertiaryValue();

                // A reply with neither a primary nor a tertiary value is treated as a server
                // failure.
                if (ParseUtils.nullToEmpty(sPrimaryVal).length() == 0 && ParseUtils.nullToEmpty(defValue).length() == 0) {
                    DialogUtils.showServerErrorDialog(this);
                } else if (responseParser.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                    DialogUtils.launchApplicationUpdate(this, responseParser.getPrimaryValue());

                } else if (responseParser.getDefaultValue().length() == 0 && responseParser.getSecondaryValue().length() != 0) {
                    if (responseParser.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey14)) {
                        showErrorDialog(responseParser.getPrimaryValue(), DialogUtils.encodedString38);
                    }
                    else {
                        DialogUtils.showSuccessDialog(this, responseParser.getPrimaryValue());
                    }
                } else if (responseParser.getPreferredValue().length() != 0) {
                    String sCountDownTimer;
                    if (responseParser.getDefaultValue().equals(StringKeys.stringKey4)) {
                        // A resend restarts the timer, a verified OTP moves on to setting the PIN
                        if (currentRequestType.equalsIgnoreCase(StringTables.encodedTable010[3])) {
                            // Two server messages are shown joined by a decoded separator. If the
                            // reply has no timer value, startCountdown gets an empty string and
                            // reuses the previous expirySeconds.
                            DialogUtils.showTypefaceText(this, responseParser.findValue(ResourceKeys.firstMessageKey) + StringDecoder.decode(-256937613237953L) + responseParser.findValue(ResourceKeys.secondMessageKey));
                            sCountDownTimer = responseParser.findAlternative(ResourceKeys.timerKey);
                            startCountdown(sCountDownTimer);
                        } else {
                            // The preferred value from the reply is passed on under messageKey,
                            // together with the reference and session id this screen received.
                            String orderId = otpReference;
                            String sHiddenedMobileNo = sessionId;
                            String newDeviceId = responseParser.getPreferredValue();
                            Intent passwordIntent = PreLoginNavigator2.sharedIntent;
                            passwordIntent.setClass(this, ForgotTPinSetTPin.class);
                            passwordIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            passwordIntent.putExtra(StringTables2.decodedTable40[4], orderId);
                            passwordIntent.putExtra(StringTables2.decodedTable40[0], sHiddenedMobileNo);
                            passwordIntent.putExtra(ResourceKeys.messageKey, newDeviceId);
                            startActivity(passwordIntent);
                            // finishAffinity also closes the earlier activities of this task, so
                            // back cannot return to the OTP or earlier forgot-TPIN screens.
                            finish();
                            finishAffinity();
                        }
                    } else if (responseParser.getDefaultValue().equals(StringKeys.stringKey9)) {
                        showErrorDialog(responseParser.getPreferredValue(), DialogUtils.encodedString38);
                    } else if (responseParser.getDefaultValue().equals(StringKeys.stringKey10)) {
                        showErrorDialog(responseParser.getPreferredValue(), DialogUtils.encodedString37);
                    } else {
                        DialogUtils.showSuccessDialog(this, responseParser.getPreferredValue());
                    }
                } else {
                    DialogUtils.showServerErrorDialog(this);
                }
            }
        }catch(Exception e){
            // Any failure while parsing or acting on the reply ends in the generic server error
            // dialog.
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }


    /**
     * An empty argument keeps the previous expirySeconds. "90" gives 90000 ms and starts a new
     * OtpCountdownTimer. A value that is not numeric throws inside Long.valueOf, and the outer
     * catch swallows it, so no new timer is assigned.
     */
    public final void startCountdown(String remSeconds) {
        try {
            if(!remSeconds.isEmpty()) {
                expirySeconds = remSeconds;
            }
            countdownMillis = Long.valueOf(expirySeconds);
            countdownMillis *= 1000;
            try {
                countDownTimer = new OtpCountdownTimer(this, countdownMillis,2);
                countDownTimer.start();
            }catch (Exception e){
                String[] table = DialogUtils.textTable;
                String sHdrLogo = Defaults.primaryKey;
            }

        }catch (Exception ignored){
        }
    }


    /**
     * The true branch stops the timer, shows the zero time and gives the resend button the first
     * booleanValues flag and the enabled colour. The false branch applies the second flag and the
     * disabled colour, and re-enables and focuses the OTP view. In the true branch a null timer
     * throws, and the catch below swallows it.
     */
    public final void updateResendButton(TextView button, boolean enabledForCticlj) {
        try {
            if (enabledForCticlj) {
                countDownTimer.cancel();
                String coutTime = formatRemaining(0);
                timeValue.setText(coutTime+StringDecoder.decode(-256997742780097L)+getResources().getString(R.string.sec));
                button.setClickable(ResourceKeys.booleanValues[0]);
                button.setEnabled(ResourceKeys.booleanValues[0]);
                button.setTextColor(getResources().getColor(R.color.resendBtnClr));
                String sBundleUtils = Defaults.primaryKey;
            } else {
                otpView.setEnabled(ResourceKeys.booleanValues[0]);
                otpView.requestFocus();
                button.setClickable(ResourceKeys.booleanValues[1]);
                button.setEnabled(ResourceKeys.booleanValues[1]);
                button.setTextColor(getResources().getColor(R.color.resendBtnDisableClr));
            }
        } catch (Exception e) {
            String[] table = DialogUtils.textTable;
            try {
                String sUserId = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Builds the minutes within the hour and the seconds within the minute, then fills the decoded
     * format pattern with them. For 3725000 ms, minutes are 62 - 60 = 2 and seconds are 3725 -
     * 3720 = 5. If formatting throws, the previous formattedTime is returned.
     */
    public final String formatRemaining(long millisUntilFinished) {
        try {
            formattedTime = String.format(StringDecoder.decode(-256946203172545L),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        } catch (Exception e) {
            String[] table = DialogUtils.textTable;
            try {
                String sUserId = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
        return formattedTime;
    }

    /**
     * Stops the timer, shows the zero time and disables the resend button the same way as the
     * false branch of updateResendButton, then shows an info dialog with an OK button.
     */
    public final void showErrorDialog(String title, String message){
        try{
            if (countDownTimer != null) countDownTimer.cancel();
            String coutTime = formatRemaining(0);
            timeValue.setText(coutTime+StringDecoder.decode(-256989152845505L)+getResources().getString(R.string.sec));
            resendButton.setClickable(ResourceKeys.booleanValues[1]);
            resendButton.setEnabled(ResourceKeys.booleanValues[1]);
            resendButton.setTextColor(getResources().getColor(R.color.resendBtnDisableClr));
            String sPUtils = Defaults.primaryKey;
            DialogUtils.showInfoDialog(title,message,getResources().getString(R.string.okStr),this);
        }catch (Exception ignored){
        }
    }

    /**
     * Validates the OTP as one mandatory field, with length limits from limitsSix5[0] and
     * limitsSix5[1]. Only input that passes is sent as the verification type; otherwise focus
     * returns to the OTP view.
     */
    public final void verifyOtp() {
        try{
                // Trimming here means surrounding spaces are never sent or counted against the
                // length limits.
                enteredOtp = otpView.getText().toString().trim();
                String[] arrEditTextValues = {enteredOtp};
                String[] Label = {ConfigTables.stringTable[18]};
                int[] arrEditTextMinLen = {ConfigTables.limitsSix5[0]};
                int[] arrEditTextMaxLen =  {ConfigTables.limitsSix5[1]};
                boolean[] alphaNumeric = {ResourceKeys.booleanValues[1]};
                boolean[] editTextMandatory = {ResourceKeys.booleanValues[1]};

                if (FieldValidator.validateFields(arrEditTextValues,Label,arrEditTextMinLen,arrEditTextMaxLen,editTextMandatory, alphaNumeric,this)) {
                    requestOtp(StringTables.encodedTable010[4]);
                } else {
                    InputFields.focusOtpView(otpView,this);
                }
        }catch(Exception e){
            String[] table = DialogUtils.textTable;
            try {
                String sUserId = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onDestroy() {
        try {
            // The timer is cancelled before super.onDestroy so it does not keep a reference to the
            // destroyed activity.
            if (countDownTimer != null) countDownTimer.cancel();
            super.onDestroy();
        } catch (Exception e) {
            String[] table = DialogUtils.textTable;
            try {
                String sUserId = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // The timer is cancelled before the back navigation, as the header back button does.
            if (countDownTimer != null) countDownTimer.cancel();
            super.onBackPressed();
        } catch (Exception e) {
            String[] table = DialogUtils.textTable;
            try {
                String sUserId = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The untrimmed text must match the maximum length limitsSix5[1] exactly before verifyOtp
     * runs; shorter or longer input does nothing. featureFlag14 is reset to false on every pass
     * while featureFlag5 is set.
     */
    @Override
    public final void run() {
        try {
            // Verifies automatically once the full OTP has been entered
            if(Defaults.featureFlag5) {
                enteredOtp = otpView.getText().toString();
                Defaults.featureFlag14 = false;
                if (enteredOtp.length() == ConfigTables.limitsSix5[1]) {
                    Defaults.featureFlag14 = false;
                    verifyOtp();
                }
            }
        } catch (Exception e) {
            String[] table = DialogUtils.textTable;
            try {
                String sDialogUtils = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * currentRequestType is set first, so accept can read the type even when the request fails.
     * The base parameters come from requestBuilder, and the reference and session id are added to
     * every type. When the network is not usable, focus returns to the OTP view and a network
     * error is shown without sending anything. Any exception is swallowed with no dialog.
     */
    public final void requestOtp(String requestType){
        try{
            currentRequestType = requestType;
            requestParams = requestBuilder.fetchSync(this,requestType);
            // The entered OTP is only sent with the verification request
            if(currentRequestType.equalsIgnoreCase(StringTables.encodedTable010[4])){
                requestParams.put(StringTables2.decodedTable17[0], enteredOtp);
            }
            requestParams.put(StringTables2.decodedTable40[4], otpReference);
            requestParams.put(StringTables2.decodedTable40[0], sessionId);

            if (DialogUtils.isNetworkUsable(this)) {
                // context and callback must be set before execute, so the progress dialog and the
                // reply in accept both reach this activity.
                requestTask = new NetworkTask(1);
                requestTask.context = this;
                requestTask.callback = this;
                requestTask.execute(JsonObject.toJsonString(requestParams));
            } else {
                InputFields.focusOtpView(otpView,this);
                DialogUtils.showNetworkError(this);
            }

        }catch(Exception ignored){
        }
    }
}
