/*
 * Drives the OTP screen shown after login. onCreate reads the mobile number, title, message, timer
 * flag and timeout from the launching intent and styles the views. It then either starts a
 * countdown or sets the resend control at once. A resend tap builds a request in requestOtp and
 * sends it through ProgressDialog2, whose reply comes back to accept because this activity is its
 * listener. accept dismisses the dialog and branches on the parsed codes to force an update, log
 * out, show a message, restart the countdown or hand off to PostLoginNavigator.onOTPVerified, with
 * the static Defaults.resendRequested and Defaults.otpTimerEnabled flags choosing the path.
 */
package com.jalretix.postlogin.mb.pdefault;

import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.ActivityTracker;
import app.core.BillerRegistry;
import app.core.Constants;
import app.core.Defaults;
import app.core.FieldClearer;
import app.core.FontLoader;
import app.core.OtpCountdownTimer;
import app.core.PostLoginNavigator;
import app.core.ConfigLoader;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TimedActivity;
import app.core.ViewAnimator;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.otp.OtpView;

public class LoginOTPVerify extends TimedActivity implements ResponseListener, View.OnClickListener {
    public OtpView otpView;
    public TextView resendCodeTV, timeValueTV, confirmTitleTV, confirmMessageTV, titleTV;
    public ImageView imgBack, imgLogout;
    /**
     * Created by startCountdown; cancelled on time-out handling, resend errors and destroy, and
     * passed on to onOTPVerified after a verified code.
     */
    public CountDownTimer countDownTimer;
    /**
     * Countdown length in milliseconds, derived in startCountdown from otpTimerValue.
     */
    public long timeinMillis;
    public ProgressDialog2 progressDialog;
    /**
     * Parsed form of the latest reply, rebuilt on each call to accept.
     */
    public ConfigLoader responseParser;
    public Typeface titleTypeFace, regularTypeFace;
    public final String OTP_REQUEST_KEY = StringDecoder.decode(-245994036567745L);

    /* Decoded values that are not kept */
    {
        StringDecoder.decode(-245998331535041L);
        StringDecoder.decode(-246002626502337L);
    }

    public String strVerifyPh = StringDecoder.decode(-246006921469633L), defaultStr = StringDecoder.decode(-246011216436929L);
    /**
     * TimeOut defaults to 3 and ctValue to 120; a numeric timeout extra replaces both with the
     * same number, and either one being 0 skips the countdown.
     */
    public int TimeOut = 3;
    public int ctValue = 120;
    public String timeOutValue = StringDecoder.decode(-246015511404225L);
    /**
     * Replaced by instance.fetchSync on each requestOtp call.
     */
    public RequestParams requestParams = new RequestParams();
    public final RequestBuilder2 instance = BillerRegistry.getInstance();

    /* Decoded values that are not kept */
    {
        StringDecoder.decode(-246019806371521L);
        StringDecoder.decode(-246024101338817L);
        StringDecoder.decode(-246028396306113L);
    }

    /**
     * Mobile number from the intent extras; it is sent in resend requests and passed to
     * onOTPVerified.
     */
    public String mobileStr = StringDecoder.decode(-246032691273409L);
    /**
     * Countdown length in seconds as text; startCountdown keeps it unless it is handed a non-empty
     * value.
     */
    public String otpTimerValue = StringDecoder.decode(-246036986240705L);
    public String timerFlag = StringDecoder.decode(-246045576175297L);

    /**
     * The status argument picks the branch. True cancels any running countdown when the timer
     * feature is on, shows the not-received text and a timed-out message, then applies
     * resendFlags[0] and the active colour. False focuses the OTP view and applies resendFlags[1]
     * with the disabled colour. onCreate passes one of the resendFlags values as the status.
     */
    public final void disableResend(TextView resendCodeTV, boolean status) {
        try {
            if (status) {
                if (Defaults.otpTimerEnabled) {
                    if (countDownTimer != null)
                        countDownTimer.cancel();
                    timeValueTV.setText(getResources().getString(R.string.notReceivCd));
                  /*When resend button enabled below sow time out error msg*/
                    String otpResendError = getResources().getString(R.string.otpTimedOutErr);
                    try {
                        if (countDownTimer != null) countDownTimer.cancel();
                        FontLoader.showTypefaceText(this, otpResendError);
                    } catch (Exception ignored) {
                    }
                }
                resendCodeTV.setClickable(Constants.resendFlags[0]);
                resendCodeTV.setEnabled(Constants.resendFlags[0]);
                resendCodeTV.setTextColor(getResources().getColor(R.color.resendBtnClr));
            } else {
                otpView.requestFocus();
                resendCodeTV.setClickable(Constants.resendFlags[1]);
                resendCodeTV.setEnabled(Constants.resendFlags[1]);
                resendCodeTV.setTextColor(getResources().getColor(R.color.resendBtnDisableClr));
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Shows a server-supplied resend failure: it stops the countdown when the timer feature is on,
     * applies the disabled resend state and colour, then shows msg in an info dialog with an OK
     * button.
     */
    public final void resendError(String msg) {
        try {
            if (Defaults.otpTimerEnabled) {
                if (countDownTimer != null)
                    countDownTimer.cancel();
                timeValueTV.setText(getResources().getString(R.string.notReceivCd));
            }
            resendCodeTV.setClickable(Constants.resendFlags[1]);
            resendCodeTV.setEnabled(Constants.resendFlags[1]);
            resendCodeTV.setTextColor(getResources().getColor(R.color.resendBtnDisableClr));
            // Adding dialog for error display
            FontLoader.showInfoDialog(msg, FontLoader.infoDialogType, getResources().getString(R.string.okStr), this);

        } catch (Exception e) {

        }
    }

    /**
     * The override is empty, so the back key does nothing on this screen.
     */
    @Override
    public final void onBackPressed() {
        /*Remove the default behavior of pressing Back button*/
    }

    @Override
    public void onClick(View v) {
        try {
            // Every click is tracked first, and nothing else happens when
            // FontLoader.isClockTampered reports true.
            ActivityTracker.track(this);
            if (!FontLoader.isClockTampered()) {
                // Reset on each click, so only a resend tap leaves the flag set for requestOtp and
                // for the reply handled in accept.
                Defaults.resendRequested = false;
                if (v.getId() == R.id.reSentCode) {
                    Defaults.resendRequested = true;
                    requestOtp(ActionNames.otpActions[0]);
                } else if (v.getId() == R.id.hdrLogOut) {
                    FontLoader.showLogoutDialog(this);
                }
            }
        } catch (Exception ignored) {

        }
    }

    /*
    * Builds the OTP request and sends it when the network is usable
    * */
    public final void requestOtp(final String actionCode) {
        try {
            // fetchSync builds fresh params for the action code. When resendRequested is set the
            // mobile number is added, otherwise the fixed OTP request key is added.
            requestParams = instance.fetchSync(this, actionCode);
            if (Defaults.resendRequested) {
                requestParams.put(AccountStrings.userParamKeys[7], mobileStr);
            } else {
                requestParams.put(AccountStrings.otpParamKeys[0], OTP_REQUEST_KEY);
            }
            // Without a usable network no request is sent; the OTP view is refocused and a network
            // error is shown.
            if (FontLoader.isNetworkUsable(this)) {
                // listener and activity are assigned before execute so that the reply is delivered
                // to accept on this screen.
                progressDialog = new ProgressDialog2(1);
                // Adding Callback
                progressDialog.listener = this;
                progressDialog.activity = this;
                progressDialog.execute(RequestParams.toJsonString(requestParams));
            } else {
                FieldClearer.focusOtpView(otpView, this);
                FontLoader.showNetworkError(this);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonotpverifylay);
        try {
            /*Initialize all the variables*/
            imgBack = (ImageView) findViewById(R.id.hdrBack);
            titleTV = (TextView) findViewById(R.id.hdrTitle);
            imgLogout = (ImageView) findViewById(R.id.hdrLogOut);
            confirmTitleTV = findViewById(R.id.cnfTitle);
            confirmMessageTV = findViewById(R.id.cnfMsg);
            otpView = findViewById(R.id.edtOtp);
            timeValueTV = findViewById(R.id.timeValue);
            resendCodeTV = findViewById(R.id.reSentCode);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.hdrLogOut).setOnClickListener(this);
            findViewById(R.id.reSentCode).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            /*Font Family is initialize*/
            titleTypeFace = FontLoader.loadTypeface(this, Constants.fontNames[1]);
            regularTypeFace = FontLoader.loadTypeface(this, Constants.fontNames[2]);
            FontLoader.loadTypeface(this, Constants.fontNames[7]);
            FontLoader.loadTypeface(this, Constants.fontNames[6]);
            // Cleared on create, so accept treats a success code as verification until a resend
            // tap sets the flag.
            Defaults.resendRequested = false;


            /*get title value from resources*/
            strVerifyPh = getResources().getString(R.string.verifyPh);

            // Kept for resend requests and for the hand-off after verification.
            mobileStr = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.mobileKey));

            /*Initialize the features of the layout*/
            titleTV.setTypeface(titleTypeFace);
            titleTV.setText(strVerifyPh);
            imgLogout.setVisibility(View.VISIBLE);
            imgBack.setVisibility(View.INVISIBLE);
            confirmTitleTV.setTypeface(regularTypeFace);
            confirmMessageTV.setTypeface(regularTypeFace);
            otpView.setTypeface(regularTypeFace);
            timeValueTV.setTypeface(regularTypeFace);
            resendCodeTV.setTypeface(regularTypeFace);


            /*Initialize the data for the layout for confirmation*/
            String strForgotPassMsg = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.confirmTitleKey));
            confirmTitleTV.setText(strForgotPassMsg);

            strForgotPassMsg = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.confirmMessageKey));
            confirmMessageTV.setText(strForgotPassMsg);

            confirmMessageTV.setVisibility(View.VISIBLE);
            ViewAnimator.secureOtpView(otpView, this);
            timerFlag = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.timerKey));
            timeOutValue = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.timeoutKey));
            /*When a time out value is given it replaces the default values*/
            if (!timeOutValue.isEmpty() && !timeOutValue.equalsIgnoreCase(StringDecoder.decode(-246049871142593L))) {
                TimeOut = Integer.valueOf(timeOutValue);
                ctValue = Integer.valueOf(timeOutValue);
            }
            // With the timer feature on and both values non-zero, the countdown length comes from
            // the timer extra, not from the timeout; otherwise the resend control is set straight
            // away through disableResend.
            if (Defaults.otpTimerEnabled) {
                if (ctValue != 0 && TimeOut != 0) {
                    startCountdown(timerFlag);
                } else {
                    disableResend(resendCodeTV, Constants.resendFlags[1]);
                }
            } else {
                disableResend(resendCodeTV, Constants.resendFlags[0]);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final void accept(String response) {
        try {

            // The dialog is dismissed and the OTP view refocused before any branching on the
            // reply.
            progressDialog.progressDialog.dismiss();
            FieldClearer.focusOtpView(otpView, this);

            // A null or empty reply is a server error, and the timeout value from ResponseCodes
            // gets its own message.
            if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
                FontLoader.showServerErrorDialog(this);
            } else {
                if (response.equalsIgnoreCase(ResponseCodes.timeoutResponse)) {
                    FontLoader.showTimeoutError(this);
                } else {
                    responseParser = new ConfigLoader(this, response);

                    /*If the response has neither a message nor a status then server error display else take go with response*/
                    if (StringUtils.nullToEmpty(responseParser.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(responseParser.getTertiaryValue()).length() == 0) {
                        FontLoader.showServerErrorDialog(this);
                    } else {

                        /*If the tertiary value asks for it then force user to update their app*/
                        if (responseParser.getTertiaryValue().equalsIgnoreCase(ResponseCodes.forceUpdateCode)) {
                            FontLoader.launchApplicationUpdate(this, responseParser.getPrimaryValue());
                        } else {
                            /*Branch the action according to the OTP screen*/
                            if (responseParser.getDefaultValue().length() == 0 || responseParser.getSecondaryValue().length() != 0) {
                                if (responseParser.getSecondaryValue().equalsIgnoreCase(ResponseCodes.logoutCode)) {
                                    FontLoader.showLogoutDialog(this, responseParser.getPrimaryValue());
                                } else if (responseParser.getSecondaryValue().equalsIgnoreCase(ResponseCodes.resendErrorCode)) {
                                    resendError(responseParser.getPrimaryValue());
                                } else {
                                    FontLoader.showSuccessDialog(this, responseParser.getPrimaryValue());
                                }
                            } else {
                                // An empty preferred value is treated as a server error even when
                                // a default code is present.
                                if (responseParser.getPreferredValue().length() != 0) {
                                    if (responseParser.getDefaultValue().equals(ResponseCodes.successCode)) {
                                        // A successful resend shows the two returned values joined
                                        // by a decoded separator and, with the timer on, restarts
                                        // the countdown from the reply's timer value. A success
                                        // without resend passes the mobile number, the current
                                        // timer and the parsed reply to
                                        // PostLoginNavigator.onOTPVerified.
                                        if (Defaults.resendRequested) {
                                            FontLoader.showTypefaceText(this, responseParser.findValue(Constants.firstKey) + StringDecoder.decode(-246058461077185L) + responseParser.findValue(Constants.secondKey));
                                            if (Defaults.otpTimerEnabled)
                                                startCountdown(responseParser.findAlternative(Constants.timerKey));
                                        } else {
                                            PostLoginNavigator otpRequester = new PostLoginNavigator();
                                            otpRequester.onOTPVerified(mobileStr, countDownTimer, responseParser, this);

                                        }
                                    }
                                    /* Otherwise show the message, or disable resend for the resend codes*/
                                    else if (!responseParser.getDefaultValue().equals(ResponseCodes.resendLimitCode) && !responseParser.getDefaultValue().equals(ResponseCodes.resendBlockedCode)) {
                                        FontLoader.showSuccessDialog(this, responseParser.getPreferredValue());
                                    } else {
                                        // The resend limit and resend blocked codes go to
                                        // resendError; any other non-success code shows the
                                        // preferred message in a dialog.
                                        resendError(responseParser.getPreferredValue());
                                    }
                                } else {
                                    FontLoader.showServerErrorDialog(this);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while dismissing, parsing or branching falls back to the server error
            // dialog.
            FontLoader.showServerErrorDialog(this);
        }
    }

    /*
    * start countdown timer; an empty value keeps the stored one*/
    public final void startCountdown(String otpTimer) {
        try {
            // An empty argument keeps the stored seconds. Example: "90" gives 90 * 1000 = 90000
            // ms. Long.valueOf throws on non-numeric text, and a null argument throws on isEmpty;
            // either way no timer is created.
            if (!otpTimer.isEmpty())
                otpTimerValue = otpTimer;
            timeinMillis = Long.valueOf(otpTimerValue) * 1000;
            try {
                // The new timer replaces the stored reference that later cancel calls use.
                countDownTimer = new OtpCountdownTimer(this, timeinMillis, 4);
                countDownTimer.start();
            } catch (Exception e) {

            }
        } catch (Exception ignored) {

        }

    }

    @Override
    public final void onDestroy() {
        try {
            // Cancelling stops the countdown from calling back into the activity once it is being
            // destroyed.
            if (countDownTimer != null)
                countDownTimer.cancel();
            super.onDestroy();
        } catch (Exception e) {

        }
    }
}
