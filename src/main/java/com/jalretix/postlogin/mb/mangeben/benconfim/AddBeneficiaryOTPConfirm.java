/*
 * Runs the OTP step that confirms adding a beneficiary. onCreate reads the title, reference and
 * countdown extras, maps the reference to a request type and starts a countdown timer. When the
 * OtpView reports completion, run checks the length, then submitOtp validates the code and
 * sendOtpRequest builds the request from the data store and runs a NetworkTask with this activity
 * as its callback. accept parses the reply with ConfigLoader and picks a dialog from its status
 * values. The static AppConstants2.featureFlag14 is shared state: a resend click sets it true, so
 * the same request and reply paths take their resend branches, and every other entry point resets
 * it to false.
 */
package com.jalretix.postlogin.mb.mangeben.benconfim;

import app.core.AppConstants;
import app.core.AppConstants2;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.FieldClearer;
import app.core.FormValidator;
import app.core.ViewAnimator;
import app.core.NetworkTask;
import app.core.OtpCountdownTimer;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.SessionFactory;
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
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.otp.OtpView;

import java.util.concurrent.TimeUnit;

public class AddBeneficiaryOTPConfirm extends TimedActivity implements StringCallback, Task, View.OnClickListener {

    public TextView resendButton, headerTitle, confirmTitle, messageView, timeValue;

    /**
     * The String fields start from decoded defaults and are overwritten in onCreate, or by user
     * input, before they are used.
     */
    public String headerText = StringDecoder.decode(-229406872870593L);
    public Typeface headerTypeface;
    public Typeface bodyTypeface;
    public String otpValue = StringDecoder.decode(-229393987968705L);
    /**
     * Keeps its decoded default unless the reference extra matches one of the four table entries
     * checked in onCreate.
     */
    public String requestType = StringDecoder.decode(-229424052739777L);
    /**
     * accept dismisses this task's progressDialog first, so it relies on sendOtpRequest having
     * created the task; if it is null, accept falls into its catch and shows the server error
     * dialog.
     */
    public NetworkTask apiRequest;
    /**
     * Holds the last formatted time, so formatRemaining returns the previous value when formatting
     * fails.
     */
    public String timeText = StringDecoder.decode(-229411167837889L);
    public String maxAttempts = StringDecoder.decode(-229415462805185L);
    public ConfigLoader response;
    public CountDownTimer resendTimer;
    /**
     * Fallback countdown used when the countdown extra is empty; startCountdown only replaces it
     * with a non-empty value.
     */
    public String countdownSeconds = StringDecoder.decode(-229428347707073L);
    public String configuredCountdown = StringDecoder.decode(-229436937641665L);
    public RequestParams requestParams = new RequestParams();
    public OtpView otpView;
    public long timeoutMillis;
    public final RemoteMessageData dataStore = SessionFactory.createDataStore();
    public String accountType = StringDecoder.decode(-229419757772481L);


    /**
     * DialogUtils.initializeApp runs before super.onCreate, so its setup is in place before the
     * activity is created.
     */
    @Override
    public final void onCreate(Bundle savedState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedState);
        setContentView(R.layout.commonotpverifylay);
        // The view lookups have their own try, so a failure here still lets the second block run;
        // a missing view then throws there and is swallowed.
        try {
            ImageView backImageBtn = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            confirmTitle = findViewById(R.id.cnfTitle);
            messageView = findViewById(R.id.cnfMsg);
            otpView = findViewById(R.id.edtOtp);
            timeValue = findViewById(R.id.timeValue);
            resendButton = findViewById(R.id.reSentCode);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.reSentCode).setOnClickListener(this);

        } catch (Exception error) {
            error.printStackTrace();
        }

        try {
            // Only the first two typefaces are kept; the other three loads are called for their
            // effect and their results are dropped.
            headerTypeface = DialogUtils.loadTypeface(this, ResourceKeys.labelKeys[1]);
            bodyTypeface = DialogUtils.loadTypeface(this, ResourceKeys.labelKeys[2]);
            DialogUtils.loadTypeface(this, ResourceKeys.labelKeys[5]);
            DialogUtils.loadTypeface(this, ResourceKeys.labelKeys[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.labelKeys[6]);
            // Clears resend mode so the first reply on this screen is handled as an OTP
            // confirmation.
            AppConstants2.featureFlag14 = false;
            headerText = DialogUtils.getExtraString(this, ResourceKeys.titleKey);
            accountType = DialogUtils.getExtraString(this, ResourceKeys.referenceKey);

            // The reference is compared with column 1 of four tables and the first match wins. A
            // null reference throws here, and the rest of the setup, including the countdown, is
            // skipped.
            if (accountType.equalsIgnoreCase(StringTables.encodedTable094[1])) {
                requestType = StringTables2.decodedTable64[0];
            } else if (accountType.equalsIgnoreCase(StringTables.encodedTable095[1])) {
                requestType = StringTables2.decodedTable64[1];
            } else if (accountType.equalsIgnoreCase(StringTables.encodedTable096[1])) {
                requestType = StringTables2.decodedTable64[2];
            } else if (accountType.equalsIgnoreCase(StringTables.encodedTable099[1])) {
                requestType = StringTables2.decodedTable64[3];
            }

            headerTitle.setTypeface(headerTypeface);
            headerTitle.setText(headerText);

            confirmTitle.setTypeface(bodyTypeface);
            confirmTitle.setText(getResources().getString(R.string.otp));

            messageView.setTypeface(bodyTypeface);

            otpView.setTypeface(bodyTypeface);

            timeValue.setTypeface(bodyTypeface);

            resendButton.setTypeface(bodyTypeface);


            // Both preference reads discard their results.
            ParseUtils.nullToEmpty(DialogUtils.getStringPref(this, ResourceKeys.prefKey));
            ParseUtils.nullToEmpty(DialogUtils.getStringPref(this, ResourceKeys.prefKey));
            String fetchMsg = DialogUtils.getExtraString(this, AppConstants.EXTRA_ACCOUNT_TYPE);
            String outletTxt = ParseUtils.nullToEmpty(fetchMsg);
            messageView.setText(outletTxt);
            messageView.setVisibility(View.VISIBLE);
            // This activity is registered as the completion listener, so a finished entry calls
            // run.
            ViewAnimator.secureOtpView(otpView, this);
            otpView.setOtpCompletionListener(this);
            configuredCountdown = DialogUtils.getExtraString(this, ResourceKeys.countdownKey);
            maxAttempts = DialogUtils.getExtraString(this, ResourceKeys.maxAttemptsKey);

            // Both extras must be non-null, because isEmpty on null throws and skips the
            // countdown.
            if (!maxAttempts.isEmpty()) {
                // A malformed number throws here and skips starting the countdown
                Integer.valueOf(maxAttempts);
            }

            // Starting the countdown comes last, so any exception earlier in this block means no
            // timer runs.
            startCountdown(configuredCountdown);
        } catch (Exception ignored) {
        }

    }


    /**
     * An empty argument keeps the current countdownSeconds. For example, "120" gives 120 × 1000 =
     * 120000 ms. A non-numeric value throws NumberFormatException, which is caught, and no timer
     * is started.
     */
    public final void startCountdown(String expireSec) {
        try {
            if (!expireSec.isEmpty()) {
                countdownSeconds = expireSec;
            }

            timeoutMillis = Long.valueOf(countdownSeconds) * 1000L;

            try {
                // The timer is given this activity and the full timeout in milliseconds.
                resendTimer = new OtpCountdownTimer(this, timeoutMillis, 0);
                resendTimer.start();
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Passes minutes within the hour and seconds within the minute to the decoded format. For
     * example, 125000 ms gives toMinutes 2 minus 0 hours' minutes = 2, and toSeconds 125 minus 120
     * = 5, so the arguments are 2 and 5. An input of 0 gives 0 and 0.
     */
    public final String formatRemaining(long mills) {
        try {
            String timeFormat = StringDecoder.decode(-229449822543553L);
            timeText = String.format(timeFormat,
                    TimeUnit.MILLISECONDS.toMinutes(mills) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(mills)),
                    TimeUnit.MILLISECONDS.toSeconds(mills) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(mills)));
        } catch (Exception ignored) {
        }
        return timeText;
    }

    /**
     * Checks run in this order: an empty reply, the timeout marker stringKey1, a parsed reply with
     * both primary and tertiary values empty, the update marker stringKey21 in the tertiary value,
     * and then the status branches.
     */
    @Override
    public final void accept(String responseText) {
        try {
            apiRequest.progressDialog.dismiss();
            // Focus returns to the OTP field before any dialog, whatever the outcome.
            FieldClearer.focusOtpView(otpView, this);

            String payload = ParseUtils.nullToEmpty(responseText);

            if (payload.isEmpty() || payload.length() == 0) {
                DialogUtils.showServerErrorDialog(this);
            } else if (responseText.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(this);
            } else {
                // From here on, responseText is parsed, and the null-safe copies are used only for
                // the emptiness check.
                response = new ConfigLoader(this, responseText);

                String status = ParseUtils.nullToEmpty(response.getPrimaryValue());
                String logoutFlag = ParseUtils.nullToEmpty(response.getTertiaryValue());

                if (status.length() == 0 && logoutFlag.length() == 0) {
                    DialogUtils.showServerErrorDialog(this);
                } else if (response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                    DialogUtils.launchApplicationUpdate(this, response.getPrimaryValue());
                } else {
                    // This branch is taken when the default value is non-empty and the secondary
                    // value is empty; it then needs a non-empty preferred value, or else the
                    // server error is shown.
                    if (!(response.getDefaultValue().length() == 0 || response.getSecondaryValue().length() != 0)) {
                        if (response.getPreferredValue().length() != 0) {
                            if (response.getDefaultValue().equals(StringKeys.stringKey4)) {
                                // In resend mode the result is shown as text built from two
                                // looked-up fields and the timer keeps running. Otherwise the
                                // timer stops and the success dialog is shown.
                                if (AppConstants2.featureFlag14) {
                                    String prefix = response.findValue(ResourceKeys.primaryKeyName);
                                    DialogUtils.showTypefaceText(this, prefix);
                                    String suffix = response.findValue(ResourceKeys.primaryKeyName) + StringDecoder.decode(-229441232608961L) + response.findValue(ResourceKeys.secondaryKeyName);
                                    DialogUtils.showTypefaceText(this, suffix);
                                } else {
                                    if (resendTimer != null) resendTimer.cancel();
                                    DialogUtils.showSuccessDialog(this, response.getPreferredValue(), DialogUtils.encodedString19);
                                }
                            } else if (response.getDefaultValue().equals(StringKeys.stringKey9)) {
                                String bodyText = response.getPreferredValue();
                                showResendError(bodyText);
                            } else {
                                DialogUtils.showMessageDialog(this, response.getPreferredValue());
                            }

                        } else {
                            DialogUtils.showServerErrorDialog(this);
                        }
                    } else if (response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                        DialogUtils.showLogoutDialog(this, response.getPrimaryValue());
                    } else if (response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey14)) {
                        String bodyText = response.getPrimaryValue();
                        showResendError(bodyText);
                    } else {
                        DialogUtils.showMessageDialog(this, response.getPrimaryValue());
                    }
                }
            }
        } catch (Exception error) {
            // Any exception while handling the reply, including a null task or null parsed values,
            // ends in the server error dialog.
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * With flag true this cancels the timer, shows a zero time and applies booleanFlags[0] with
     * the normal color. A null timer throws there, is swallowed, and leaves the button as it was.
     * With flag false it refocuses the OTP field and applies booleanFlags[1] with the disabled
     * color.
     */
    public final void setResendEnabled(TextView resend, boolean flag) {
        try {
            if (flag) {
                resendTimer.cancel();
                timeValue.setText(formatRemaining(0L) + StringDecoder.decode(-229501362151105L) + getResources().getString(R.string.sec));
                resend.setClickable(ResourceKeys.booleanFlags[0]);
                resend.setEnabled(ResourceKeys.booleanFlags[0]);
                resend.setTextColor(getResources().getColor(R.color.resendBtnClr));
            } else {
                otpView.requestFocus();
                resend.setClickable(ResourceKeys.booleanFlags[1]);
                resend.setEnabled(ResourceKeys.booleanFlags[1]);
                resend.setTextColor(getResources().getColor(R.color.resendBtnDisableClr));
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Stops the countdown, shows a zero time and gives the resend button the booleanFlags[1] state
     * and disabled color before showing the message in an info dialog.
     */
    public final void showResendError(String message) {
        try {
            if (resendTimer != null) {
                resendTimer.cancel();
            }
            timeValue.setText(formatRemaining(0L) + StringDecoder.decode(-229492772216513L) + getResources().getString(R.string.sec));
            resendButton.setClickable(ResourceKeys.booleanFlags[1]);
            resendButton.setEnabled(ResourceKeys.booleanFlags[1]);
            resendButton.setTextColor(getResources().getColor(R.color.resendBtnDisableClr));
            DialogUtils.showInfoDialog(message, DialogUtils.encodedString19, getResources().getString(R.string.okStr), this);
        } catch (Exception ignored) {

        }
    }

    /**
     * Validates the trimmed code as one field, with its minimum and maximum lengths taken from
     * limitsSix5. Only a passing code is sent; a failing one puts the focus back on the field.
     */
    public final void submitOtp() {
        try {
            otpValue = otpView.getText().toString().trim();
            String[] textFields = new String[]{otpValue};
            String[] fieldLabels = new String[]{ConfigTables.stringTable[18]};
            int[] minLengths = new int[]{ConfigTables.limitsSix5[0]};

            int[] maxLengths = new int[]{ConfigTables.limitsSix5[1]};
            boolean[] numericFlags = new boolean[]{ResourceKeys.booleanFlags[1]};

            boolean[] optionalFlags = new boolean[]{ResourceKeys.booleanFlags[1]};
            if (FormValidator.validateFields(textFields, fieldLabels, minLengths, maxLengths, numericFlags, optionalFlags, this)) {
                sendOtpRequest(accountType, requestType);
            } else {
                FieldClearer.focusOtpView(otpView, this);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * requestParams is reassigned from the data store on each call using the given key. Resend
     * mode adds the request type and a fixed value under table 17 index 1; normal mode adds the
     * entered OTP under table 17 index 0.
     */
    public final void sendOtpRequest(String key, String beneficiaryType) {
        try {
            requestParams = dataStore.fetchSync(this, key);
            if (AppConstants2.featureFlag14) {
                requestParams.put(StringTables2.decodedTable53[1], beneficiaryType);
                requestParams.put(StringTables2.decodedTable17[1], ResourceKeys.stringValue[0]);
            } else {
                requestParams.put(StringTables2.decodedTable17[0], otpValue);
            }
            // When offline, nothing is sent and the resend control is put back into its
            // booleanFlags[0] state so the user can try again.
            if (DialogUtils.isNetworkUsable(this)) {
                apiRequest = new NetworkTask(1);
                apiRequest.activity = this;
                apiRequest.callback = this;
                // The reply arrives later through accept, because this activity is set as the
                // task's callback.
                apiRequest.execute(RequestParams.toJsonString(requestParams));
            } else {
                FieldClearer.focusOtpView(otpView, this);
                setResendEnabled(resendButton, ResourceKeys.booleanFlags[0]);
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception ignored) {
        }
    }

    /**
     * Cancelling the timer before super.onDestroy stops its ticks once the screen is gone.
     */
    @Override
    public final void onDestroy() {
        try {
            if (resendTimer != null) {
                resendTimer.cancel();
            }
            super.onDestroy();
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs when the OtpView reports completion, and only while featureFlag5 is set. Resend mode is
     * cleared so that the request goes out as a confirmation.
     */
    @Override
    public final void run() {
        try {
            if (AppConstants2.featureFlag5) {
                otpValue = otpView.getText().toString();

                AppConstants2.featureFlag14 = false;
                // Submit once the entered OTP reaches its maximum length
                if (otpValue.length() == ConfigTables.limitsSix5[1]) {
                    AppConstants2.featureFlag14 = false;
                    submitOtp();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Every click marks the session as active and clears resend mode before acting.
     */
    @Override
    public void onClick(View view) {
        try {
            SessionGuard.markActive(this);
            AppConstants2.featureFlag14 = false;

            if (view.getId() == R.id.hdrBack) {
                try {
                    super.onBackPressed();
                    return;
                } catch (Exception e) {
                    return;
                }
            }

            // Resend mode is set before the call, so both the request and its reply take the
            // resend branches. The data store key here is a fixed table entry, not the reference
            // extra.
            if (view.getId() == R.id.reSentCode) {
                AppConstants2.featureFlag14 = true;
                sendOtpRequest(StringTables.encodedTable093[2], requestType);
            }
        } catch (Exception ignored) {
        }
    }
}
