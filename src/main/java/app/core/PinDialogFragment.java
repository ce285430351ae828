/*
 * Shows a bottom sheet where the user types a code sent to a phone number, with a resend
 * countdown. newInstance packs six display strings into the arguments. onAttach requires a host
 * that implements ItemActionListener. onCreateView reads the strings, wires the views and starts
 * the countdown, and under featureFlag5 it requests SMS user consent and registers a local
 * receiver. submitPin validates the code and hands it to listener.onSubmit, while accept reads a
 * server reply and picks a dialog, a new countdown or an error. countDownTimer and
 * receiverRegistered are shared by these paths and released in onDestroy.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.phone.SmsRetriever;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.pin.PinView;

import java.util.concurrent.TimeUnit;

public class PinDialogFragment extends BaseSheetFragment implements ResponseListener {
    public TextView headerText, messageText, resendText, timerText, showPinText;
    public PinView pinView;
    public RelativeLayout backLayout;
    public ImageView closeImage;
    public Button submitButton;
    public ItemActionListener listener;
    public FragmentHost hostActivity;
    public CountDownTimer countDownTimer;
    public String enteredPin = StringDecoder.decodeString(-40999542496961L);
    public String headerTitle = StringDecoder.decodeString(-41003837464257L);
    public String messagePrefix = StringDecoder.decodeString(-41008132431553L);
    public String maskedPhone = StringDecoder.decodeString(-41012427398849L);
    public String subtitle = StringDecoder.decodeString(-41016722366145L);
    /**
     * Holds the last countdown length that startCountdown accepted, in seconds; a non-numeric
     * request falls back to it.
     */
    public String timeoutSeconds = StringDecoder.decodeString(-41021017333441L);
    public String timeoutText = StringDecoder.decodeString(-41029607268033L);
    public String timeText = StringDecoder.decodeString(-41033902235329L);
    public String buttonText = StringDecoder.decodeString(-41038197202625L);
    /**
     * Passed to OtpCountdownTimer as the tick interval of every countdown.
     */
    private static final int RESEND_TIMER_INTERVAL = 5;
    public static RequestBuilder2 sharedLock = new RequestBuilder2();
    /**
     * True only between registration in onCreateView and unregisterSmsReceiver, so the receiver is
     * unregistered at most once.
     */
    public boolean receiverRegistered = false;
    public final boolean[] flag = {false};
    
    public final ReceiverHandle smsReceiver = new ReceiverHandle(1, this);

    /**
     * Length of the current countdown: timeoutSeconds times 1000.
     */
    public long timeoutMillis;
    public Typeface typeface;
    public PinDialogFragment dialogFragment;
    
    /**
     * Shared by all instances. accept dismisses its progress dialog before doing anything else, so
     * a failure there skips the rest of that handler through its catch.
     */
    public static ProgressDialog2 progressHolder;
    public ResponseParser responseInfo;
    public static final RequestParams helper = new RequestParams();
    
    /**
     * registerForActivityResult must be called before the fragment is started, which is why this
     * is a field initializer and not a call inside onCreateView.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PinResultCallback(this));

    static {
        StringDecoder.decodeString(-42288032685761L);
        StringDecoder.decodeString(-42292327653057L);
    }

    /**
     * Stores the six strings in a new Bundle set as the fragment's arguments, which onCreateView
     * reads back.
     */
    public static PinDialogFragment newInstance(String title, String message, String timeout, String number, String subtitle, String button) {
        PinDialogFragment edf = new PinDialogFragment();
        Bundle args = new Bundle();
        args.putString(StringDecoder.decodeString(-41042492169921L), title);
        args.putString(StringDecoder.decodeString(-41085441842881L), message);
        args.putString(StringDecoder.decodeString(-41132686483137L), timeout);
        args.putString(StringDecoder.decodeString(-41158456286913L), number);
        args.putString(StringDecoder.decodeString(-41218585829057L), subtitle);
        args.putString(StringDecoder.decodeString(-41240060665537L), button);


        edf.setArguments(args);

        return edf;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentHost fragmentHost = getFragmentHost();

        // A failed font-scale reset is ignored so the sheet still builds.
        try {
            FontLoader.resetFontScale(fragmentHost);
        } catch (Exception ignored) {
        }

        applyArguments(savedInstanceState);

        View view = inflater.inflate(R.layout.bottomsheetpindialoglay, container, false);

        dialogFragment = this;
        // Each value falls back to a default when its key is missing; with no arguments at all,
        // the field initializers stay in place.
        if (arguments != null) {
            headerTitle = arguments.getString(StringDecoder.decodeString(-41334549946049L), StringDecoder.decodeString(-41377499619009L));
            messagePrefix = arguments.getString(StringDecoder.decodeString(-41381794586305L), StringDecoder.decodeString(-41429039226561L));
            timeoutText = arguments.getString(StringDecoder.decodeString(-41433334193857L), StringDecoder.decodeString(-41459103997633L));
            maskedPhone = arguments.getString(StringDecoder.decodeString(-41463398964929L), StringDecoder.decodeString(-41523528507073L));
            subtitle = arguments.getString(StringDecoder.decodeString(-41527823474369L), StringDecoder.decodeString(-41549298310849L));
            buttonText = arguments.getString(StringDecoder.decodeString(-41553593278145L), StringDecoder.decodeString(-41605132885697L));
        }

        // If any lookup throws, later fields stay null, and the next block then stops at its first
        // use, leaving the sheet without listeners.
        try {
            RecyclerView recyclerview = view.findViewById(R.id.comRecyList);
            backLayout = view.findViewById(R.id.btmSheetBackLay);
            headerText = view.findViewById(R.id.tvCnfHeader);
            messageText = view.findViewById(R.id.tvCnfMessage);
            TextView backTitle = view.findViewById(R.id.hdrBackTitle);
            closeImage = view.findViewById(R.id.closeImage);
            pinView = view.findViewById(R.id.edtPin);
            submitButton = view.findViewById(R.id.btnSub);
            showPinText = view.findViewById(R.id.tvShow);
            resendText = view.findViewById(R.id.tvResend);
            timerText = view.findViewById(R.id.timeValue);

            resendText.setVisibility(View.VISIBLE);
            timerText.setVisibility(View.VISIBLE);
            view.findViewById(R.id.layTimer).setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }

        try {
            Context context = requireContextSafe();
            FragmentHost host = getFragmentHost();
            Typeface typefaceM = FontLoader.loadTypeface(host, Constants.fontNames[1]);
            Typeface typeface1 = FontLoader.loadTypeface(host, Constants.fontNames[7]);

            typeface = FontLoader.loadTypeface(host, Constants.fontNames[2]);

            messageText.setTypeface(typeface);
            headerText.setTypeface(typeface);
            pinView.setTypeface(typeface);
            showPinText.setTypeface(typeface);
            resendText.setTypeface(typeface);
            timerText.setTypeface(typeface);
            submitButton.setTypeface(typeface);

            headerText.setText(headerTitle);
            messageText.setText(messagePrefix + StringDecoder.decodeString(-41609427852993L) + maskedPhone);
            // Starts the countdown from the argument's timeout, or from timeoutSeconds when that
            // text is not all digits.
            startCountdown(timeoutText);

            // Under featureFlag5, an SMS consent request goes out and smsReceiver listens for the
            // local broadcast. Setting receiverRegistered lets unregisterSmsReceiver act only
            // once.
            if (Defaults.featureFlag5) {
                requestOtp(Constants.otpRequestType);

                IntentFilter filter = new IntentFilter(StringDecoder.decodeString(-41618017787585L));
                LocalBroadcastManager.getInstance(context)
                        .registerReceiver(smsReceiver, filter);
                receiverRegistered = true;
            }
            submitButton.setText(context.getResources().getString(R.string.verifybtn));
            pinView.addTextChangedListener(new PinInputWatcher(pinView, submitButton, 6, host));

            // The back area and the close icon both dismiss the sheet through dialogFragment,
            // which was set to this above.
            backLayout.setOnClickListener(v -> dialogFragment.dismissSheet());

            closeImage.setOnClickListener(v -> dialogFragment.dismissSheet());

            submitButton.setOnClickListener(v -> submitPin());

            showPinText.setOnClickListener(new PinVisibilityToggle(this, context, host));

            // Resend hides itself, restarts the countdown and asks again for the SMS, in that
            // order.
            resendText.setOnClickListener(v -> {
                updateResendState(resendText, false);
                startCountdown(timeoutText);
                requestOtp(Constants.otpRequestType);
            });
        } catch (Exception e) {
        }

        // featureFlag9 sets or clears FLAG_SECURE, which keeps the window out of screenshots and
        // non-secure displays. Nothing changes while the dialog or its window is null.
        if (dialogFragment != null) {
            try {
                Dialog dialog = dialogFragment.dialog;

                if (dialog != null && dialog.getWindow() != null) {
                    Window window = dialog.getWindow();

                    if (Defaults.featureFlag9) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    } else {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    }
                }
            } catch (Exception ignored) {
            }
        }


        return view;
    }

    @Override
    public final void onAttach(FragmentHost activity) {
        super.onAttach(activity);
        hostActivity = activity;

        // A host that does not implement ItemActionListener fails at once with a RuntimeException
        // that names the host.
        if (activity instanceof ItemActionListener) {
            listener = (ItemActionListener) activity;
        } else {
            throw new RuntimeException(activity.toString() + StringDecoder.decodeString(-40844923674305L));
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // With both references cleared, a late reply or tap after detach throws inside the
        // callers' catch blocks and never reaches the old host.
        hostActivity = null;
        listener = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // Stops the receiver and the timer so that neither outlives the fragment.
            unregisterSmsReceiver();
            if (countDownTimer != null) countDownTimer.cancel();
        } catch (Exception e) {
        }
    }

    @Override
    public final int getTheme() {
        return R.style.NoBackgroundDialogTheme;
    }

    /**
     * true ends the countdown early: it cancels the timer, shows a zero time and reveals resend.
     * false is the resend-tap path: it focuses the PIN, re-enables it under featureFlag5 and hides
     * resend. With a null timer, the true path stops silently at the cancel.
     */
    public final void updateResendState(TextView resendText, boolean isTimerActive) {
        try {
            if (isTimerActive) {
                countDownTimer.cancel();
                timerText.setText(StringDecoder.decodeString(-41806996348609L) + formatTime(0L) + StringDecoder.decodeString(-41815586283201L) + requireResources().getString(R.string.sec));
                resendText.setVisibility(View.VISIBLE);
                resendText.setTextColor(hostActivity.getColor(R.color.textbluClr));
            } else {
                pinView.requestFocus();

                if (Defaults.featureFlag5) {
                    pinView.setEnabled(true);
                }
                resendText.setVisibility(View.GONE);
                resendText.setTextColor(hostActivity.getResources().getColor(R.color.textbluClr));
                resendText.setBackground(null);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Passes minutes within the hour and seconds within the minute to the format. For example,
     * 3,725,000 ms gives 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds. The result is kept in
     * timeText, so a failing format returns the previous text.
     */
    public final String formatTime(long millis) {
        try {

            timeText = String.format(StringDecoder.decodeString(-41755456741057L),
                    TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
                    TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
            );
        } catch (Exception ignored) {
        }

        return timeText;
    }


    /**
     * Validates the trimmed PIN as one field, using message stringTable[18] and the bounds
     * limitsSix5[0] and [1]. Only a valid PIN reaches listener.onSubmit; under featureFlag5 the
     * receiver and timer are stopped first. The PIN view regains focus either way.
     */
    public final void submitPin() {
        try {
            String pin = pinView.getText().toString().trim();
            enteredPin = pin;
            SessionGuard.recordActivity(requireActivity());
            String[] errorText = {enteredPin};
            String[] errorM = {ErrorMessages.stringTable[18]};
            int[] min = {ErrorMessages.limitsSix5[0]};
            int[] max = {ErrorMessages.limitsSix5[1]};

            boolean required = Constants.flags[1];
            if (FormValidator.validateFields(errorText, errorM, min, max, new boolean[]{required}, new boolean[]{required}, requireActivity())) {
                if (Defaults.featureFlag5) {
                    unregisterSmsReceiver();
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }

                listener.onSubmit(enteredPin);

                FieldClearer.focusPinView(pinView, requireActivity());
            } else {
                FieldClearer.focusPinView(pinView, requireActivity());
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public final void accept(String response) {
        try {
            progressHolder.progressDialog.dismiss();

            FieldClearer.focusPinView(pinView, hostActivity);

            // The first matching check wins. A blank reply shows the server-error dialog,
            // stringKey1 (case ignored) shows a timeout error, and any other reply is parsed.
            if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
                FontLoader.showServerErrorDialog(hostActivity);
            } else if (response.equalsIgnoreCase(app.core.ResponseCodes.stringKey1)) {
                FontLoader.showTimeoutError(GlobalClass.currentActivity);
            } else {
                responseInfo = new ResponseParser(hostActivity, response);

                // Parsed fields are tested in this order: nothing in primary or tertiary; an
                // update code in tertiary; no default value or a non-empty secondary; no preferred
                // value; and last the codes in the default value. Reordering these changes which
                // dialog a reply gets.
                if (StringUtils.nullToEmpty(responseInfo.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(responseInfo.getTertiaryValue()).length() == 0) {
                    FontLoader.showServerErrorDialog(hostActivity);
                } else if (responseInfo.getTertiaryValue().equalsIgnoreCase(app.core.ResponseCodes.stringKey21)) {
                    String message = responseInfo.getPrimaryValue();
                    FontLoader.launchApplicationUpdate(hostActivity, message);
                } else if (responseInfo.getDefaultValue().length() == 0 || responseInfo.getSecondaryValue().length() != 0) {
                    if (responseInfo.getSecondaryValue().equalsIgnoreCase(app.core.ResponseCodes.stringKey19)) {
                        String message = responseInfo.getPrimaryValue();
                        FontLoader.showLogoutDialog(hostActivity, message);
                    } else {
                        String message = responseInfo.getPrimaryValue();
                        FontLoader.showSuccessDialog(hostActivity, message);
                    }
                } else if (responseInfo.getPreferredValue().length() == 0) {
                    FontLoader.showServerErrorDialog(hostActivity);
                } else if (responseInfo.getDefaultValue().equals(app.core.ResponseCodes.stringKey4)) {
                    String seconds = responseInfo.findAlternative(Constants.timeoutValue);
                    startCountdown(seconds);
                } else if (responseInfo.getDefaultValue().equals(app.core.ResponseCodes.stringKey9) || responseInfo.getDefaultValue().equals(app.core.ResponseCodes.stringKey10)) {
                    dialogFragment.dismissSheet();
                    showError(responseInfo.getPreferredValue());
                } else {
                    String message = responseInfo.getPreferredValue();
                    FontLoader.showSuccessDialog(hostActivity, message);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stops the countdown when featureFlag15 is set and shows a zero time. It then sets resend's
     * clickable and enabled state from Constants.flags[1], greys it, and drops the SMS receiver
     * under featureFlag5 before the info dialog.
     */
    public final void showError(String message) {
        try {
            if (Defaults.featureFlag15) {
                countDownTimer.cancel();
            }
            timerText.setText(formatTime(0L) + StringDecoder.decodeString(-41798406414017L) + requireResources().getString(R.string.sec));
            resendText.setClickable(Constants.flags[1]);
            resendText.setEnabled(Constants.flags[1]);
            resendText.setTextColor(requireResources().getColor(R.color.resendBtnDisableClr));
            if (Defaults.featureFlag5) {
                unregisterSmsReceiver();
            }
            FontLoader.showInfoDialog(message, FontLoader.encodedString36, requireResources().getString(R.string.okStr), requireActivity());
        } catch (Exception ignored) {

        }
    }

    /**
     * Asks the SMS Retriever API to start listening (its user-consent form, for the given sender).
     * The result goes to PinResultCallback.
     */
    public final void requestOtp(String clientHash) {
        SmsRetriever.getClient(hostActivity).startSmsUserConsent(clientHash).addOnCompleteListener(new PinResultCallback(this));
    }

    public final void startCountdown(String t) {
        try {
            // An empty t is checked separately because TextUtils.isDigitsOnly returns true for an
            // empty string. For example, "30" gives 30,000 ms, while "abc" or "" keeps the
            // previous timeoutSeconds.
            if (!t.isEmpty() && TextUtils.isDigitsOnly(t)) {
                timeoutSeconds = t;
            }

            // A null t, or digits too long for a long, throws here and is swallowed, so no new
            // timer starts.
            timeoutMillis = Long.valueOf(timeoutSeconds) * 1000;
            try {
                // Cancelling the old timer first keeps at most one countdown running.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                countDownTimer = new OtpCountdownTimer(this, timeoutMillis, RESEND_TIMER_INTERVAL).start();
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {

        }
    }

    public final void unregisterSmsReceiver() {
        try {
            if (receiverRegistered) {
                try {
                    LocalBroadcastManager.getInstance(requireContextSafe())
                            .unregisterReceiver(smsReceiver);
                } catch (Exception ignored) {
                } finally {
                    // The finally clears the flag even when unregistering throws, so later calls
                    // never retry.
                    receiverRegistered = false;
                }
            }
        } catch (Exception ignored) {
        }
    }

}
