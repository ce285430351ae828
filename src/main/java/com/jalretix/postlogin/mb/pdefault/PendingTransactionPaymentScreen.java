/*
 * Shows the result screen for a payment that is still pending and keeps checking its status until
 * a final answer arrives. onCreate reads the intent extras and writes timer settings into the
 * static Constants fields initialDelay, period and maxCount. It then draws the details and may
 * start the countdown. startCountdown and onStart2 subscribe a PendingPaymentObserver to a timer
 * stream built from those shared values. startStatusRequest sends a status query whose reply comes
 * back through accept. There, error and final states stop both timers, while a processing status
 * leaves them running. Download and share pass through a permission check that
 * onRequestPermissionsResult resumes using lastActionId.
 */
package com.jalretix.postlogin.mb.pdefault;

import static app.core.BeneficiaryLabels.getOwnAccountLabel;
import static app.core.FontLoader.getBooleanExtraValue;
import static app.core.FontLoader.getExtraString;
import static app.core.StringUtils.nullToEmpty;

import app.core.AccountDataHelper;
import app.core.BackPressCallback;
import app.core.Preconditions5;
import app.core.Constants;
import app.core.DateFormat3;
import app.core.Defaults;
import app.core.DisposableSubscriber;
import app.core.FileTreeUtils;
import app.core.FontLoader;
import app.core.HandlerScheduler;
import app.core.LifecycleCallback;
import app.core.MainScheduler;
import app.core.MappedSubscriber;
import app.core.Navigator;
import app.core.NetworkTask;
import app.core.OtpCountdownTimer;
import app.core.PendingPaymentObserver;
import app.core.PermissionHelper;
import app.core.PermissionUtils;
import app.core.ReactiveStream;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseParser;
import app.core.ScheduledStream;
import app.core.SchedulerProvider;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.TimedActivity;
import app.core.TransactionResultViews;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

import java.util.concurrent.TimeUnit;

public class PendingTransactionPaymentScreen extends TimedActivity implements StringCallback, LifecycleCallback, View.OnClickListener {

    /**
     * Supplies the base parameters for each status request in startStatusRequest; it is created
     * once in the constructor and never replaced.
     */
    public final RequestBuilder2 paramFactory;
    public ResponseParser response;
    /**
     * Holds the task of the latest status request; accept dismisses its progress dialog first, so
     * a reply is expected only after startStatusRequest has set this.
     */
    public NetworkTask loader;
    /**
     * Starts at -1 and stores the view id of the last download or share click, so the permission
     * callback can replay the same action.
     */
    public int lastActionId;
    public Button primaryButton, secondaryButton;
    public LinearLayout resultLayout, downloadLayout;
    public LinearLayout footerServiceLayout;
    public ViewGroup detailsHeaderLayout, detailsLayout;
    public TextView timerLabel, timerSecondsLabel, timerSecondsValue;
    public RelativeLayout timerLayout, footerLayout;
    public Typeface regularTypeface, boldTypeface, timerTypeface, timerSecondsTypeface;
    /**
     * A countdown timer that runs separately from timerDisposable; cancelTimers stops both, while
     * stopRefresh stops only the subscription.
     */
    public CountDownTimer countDownTimer;
    public long timeoutMillis;
    public DisposableSubscriber timerDisposable;
    public RequestParams requestParams;
    /**
     * amountText ends up holding the own-account label built in onCreate, and it is passed to the
     * final result screen.
     */
    public String amountText, referenceNumber, transactionId;
    public String maxRetriesText, timeoutText, countdownSecondsText;
    /**
     * timeoutSeconds holds the countdown length in whole seconds as text; it is replaced when the
     * reference data supplies countdown seconds.
     */
    public String timeoutSeconds, pendingAction, remainingTimeText;
    public boolean timerEnabled;
    /**
     * Gives every text field a decoded default, so no field starts as null before onCreate fills
     * it.
     */
    public PendingTransactionPaymentScreen() {
        StringDecoder.decode(-247617534205633L);
        lastActionId = -1;
        StringDecoder.decode(-247621829172929L);
        amountText = StringDecoder.decode(-247626124140225L);
        referenceNumber = StringDecoder.decode(-247630419107521L);
        timeoutText = StringDecoder.decode(-247634714074817L);
        countdownSecondsText = StringDecoder.decode(-247639009042113L);
        maxRetriesText = StringDecoder.decode(-247643304009409L);
        pendingAction = StringDecoder.decode(-247647598976705L);
        timerEnabled = false;
        timeoutSeconds = StringDecoder.decode(-247651893944001L);
        paramFactory = new RequestBuilder2();
        transactionId = StringDecoder.decode(-247660483878593L);
        StringDecoder.decode(-247664778845889L);
        StringDecoder.decode(-247669073813185L);
        remainingTimeText = StringDecoder.decode(-247673368780481L);
    }
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commontrxpendresultdeflay);
        // If any view lookup fails, the catch swallows the error and the remaining view fields
        // stay null.
        try {
            final RelativeLayout screenLayout;
            screenLayout = (RelativeLayout) findViewById(R.id.resScreenLay);
            resultLayout = (LinearLayout) findViewById(R.id.resLay);
            detailsHeaderLayout = (ViewGroup) findViewById(R.id.resDetailsHdrLay);
            timerLayout = (RelativeLayout) findViewById(R.id.timerLay);
            timerLabel = (TextView) findViewById(R.id.tvTimer);
            timerSecondsValue = (TextView) findViewById(R.id.tvTimerSecValue);
            timerSecondsLabel = (TextView) findViewById(R.id.tvTimerSec);
            detailsLayout = (ViewGroup) findViewById(R.id.resDetailsLay);
            footerLayout = (RelativeLayout) findViewById(R.id.ftrLay);
            primaryButton = (Button) findViewById(R.id.resBtn);
            secondaryButton = (Button) findViewById(R.id.resBtnOne);
            footerServiceLayout = (LinearLayout) findViewById(R.id.ftrServLay);
            downloadLayout = (LinearLayout) findViewById(R.id.resDownLay);
            // All four click targets go to onClick, which tells them apart by view id.
            findViewById(R.id.resHomeLay).setOnClickListener(this);
            findViewById(R.id.resBtn).setOnClickListener(this);
            findViewById(R.id.resShareLay).setOnClickListener(this);
            findViewById(R.id.resDownLay).setOnClickListener(this);
        } catch (Exception ex) {
            String[] labels = FontLoader.errorLabels;
            try {
                String timestamp = DateFormat3.utcTimestamp;
            } catch (Exception ignored) {}
        }
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(11, true));
        try {
            regularTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[1]);
            timerTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[2]);
            boldTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[5]);
            timerSecondsTypeface = FontLoader.loadTypeface(this, Constants.fontKeys[7]);
            FontLoader.loadTypeface(this, Constants.fontKeys[6]);
            timerLabel.setTypeface(timerTypeface);
            timerSecondsLabel.setTypeface(timerSecondsTypeface);
            timerSecondsValue.setTypeface(timerSecondsTypeface);
            // nullToEmpty keeps a missing extra from reaching the label lookup as null.
            amountText = getOwnAccountLabel(this,
                    nullToEmpty(getExtraString(this, Constants.ownAccountExtra)));

            timerEnabled =
                    getBooleanExtraValue(this, Constants.timerEnabledExtra);

            referenceNumber = nullToEmpty(getExtraString(this, Constants.referenceExtra));
            // The reference number is used as the lookup key for four settings; each one may come
            // back empty, and the checks below skip empty ones.
            timeoutText = AccountDataHelper.getValueIfPresent(Constants.bankKeys[0], referenceNumber);
            countdownSecondsText = AccountDataHelper.getValueIfPresent(Constants.bankKeys[1], referenceNumber);
            maxRetriesText = AccountDataHelper.getValueIfPresent(Constants.bankKeys[2], referenceNumber);
            pendingAction = AccountDataHelper.getValueIfPresent(Constants.bankKeys[3], referenceNumber);
            // Non-empty countdown text sets both the stream's initial delay and the countdown
            // length. For example, "30" gives initialDelay 30 and timeoutSeconds "30". Text that
            // is not a number makes parseInt throw, and the catch then skips the rest of setup,
            // including showDetailsLayout.
            if (nullToEmpty(countdownSecondsText).length() != 0) {
                Constants.initialDelay =
                        Integer.parseInt(countdownSecondsText);
                timeoutSeconds = String.valueOf(Constants.initialDelay);
            }
            if (nullToEmpty(maxRetriesText).length() != 0) {
                // The period becomes 10 whenever retry text is present, whatever its value.
                Constants.period = 0xA;
            }
            // maxCount caps how many timer events the stream emits, through limit() in
            // startCountdown and onStart2. These Constants fields are static, so the values stay
            // in place for later screens unless they are overwritten.
            if(nullToEmpty(timeoutText).length()!=0) {
                Constants.maxCount = Integer.parseInt(timeoutText);
            }
            String timestamp = DateFormat3.utcTimestamp;
            // The countdown starts only when the extra enables it and pendingAction matches the
            // decoded constant. When enabled but not matching, the timer row is hidden. When
            // disabled, its visibility is left as it is.
            if (timerEnabled) {
                if (pendingAction
                        .equalsIgnoreCase(StringDecoder.decode(-247677663747777L))) {
                    startCountdown();
                } else {
                    timerLayout.setVisibility(View.GONE);
                }
            }
            // The first render uses the same flag pattern that accept uses for a processing
            // status.
            showDetailsLayout(referenceNumber,
                    Constants.flags[1], Constants.flags[0], Constants.flags[1]);
        } catch (Exception exp) {
            String[] labels = FontLoader.errorLabels;
            try {
                String timestamp = DateFormat3.utcTimestamp;
            } catch (Exception ignored) {}
        }
    }
    /**
     * Disposes any earlier subscription first, so only one observer reacts to timer events. It
     * then starts the visible countdown and subscribes mode 1 of the observer to a stream
     * delivered on the main-thread scheduler.
     */
    public final void startCountdown() {
        try {
            if ((timerDisposable != null) &&
                    (!timerDisposable.isDisposed())) {
                timerDisposable.dispose();
            }
            startTimerFromSeconds(timeoutSeconds);
            StringDecoder.decode(-247767858060993L);
            int startValue = Constants.startValue;
            StringDecoder.decode(-247888117145281L);
            timerDisposable = new
                    PendingPaymentObserver(this,
                    1);
            final ReactiveStream timerStream =
                    ReactiveStream.timer(Constants.initialDelay, Constants.period)
                            .limit(Constants.maxCount);
            final HandlerScheduler mainScheduler = SchedulerProvider.mainThread;
            // A missing main-thread scheduler throws here, and the catch below swallows it, so no
            // subscription is made.
            if (mainScheduler == null) {
                throw new NullPointerException("scheduler == null");
            }
            timerStream.withBuffer(mainScheduler)
                    .subscribe(timerDisposable);
        } catch (final Exception exp) {
            String[] labels = FontLoader.errorLabels;
            try {
                String timestamp = DateFormat3.utcTimestamp;
            } catch (Exception ignored) {}
        }
    }
    /**
     * Restarts the visible countdown. Only non-empty, digit-only text replaces timeoutSeconds;
     * anything else keeps the earlier value. For example, "45" gives 45000 ms, while "4a" keeps
     * the earlier seconds. Null text or a non-numeric stored value throws, and no timer is
     * started.
     */
    public final void startTimerFromSeconds(final String secondsText) {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if ((!secondsText.isEmpty()) &&
                    (TextUtils.isDigitsOnly(secondsText))) {
                timeoutSeconds = secondsText;
            }
            timeoutMillis = Long.parseLong(timeoutSeconds) * 1000;
            countDownTimer = new OtpCountdownTimer(this,
                    timeoutMillis, 6);
            countDownTimer.start();
        } catch (Exception exp) {
            String[] labels = FontLoader.errorLabels;
            try {
                String timestamp = DateFormat3.utcTimestamp;
            } catch (Exception ignored) {}
        }
    }
    /**
     * Builds the same timer stream as startCountdown but subscribes observer mode 0. It also wraps
     * the buffered stream in a ScheduledStream on Defaults.DEFAULT. It does not restart the
     * visible countdown.
     */
    @Override public final void onStart2() {
        try {
            if ((timerDisposable != null) && (!timerDisposable.isDisposed())) {
                timerDisposable.dispose();
            }
            timerDisposable =
                    new PendingPaymentObserver(this,
                            0);
            final ReactiveStream timerStream =
                    ReactiveStream.timer(Constants.initialDelay,
                            Constants.period).limit(Constants.maxCount);
            final HandlerScheduler mainScheduler = SchedulerProvider.mainThread;
            if (mainScheduler == null) {
                throw new NullPointerException("scheduler == null");
            }
            final MappedSubscriber bufferedStream = timerStream.withBuffer(mainScheduler);
            final MainScheduler workScheduler = Defaults.DEFAULT;
            Preconditions5.checkNotNull(workScheduler, "scheduler is null");
            new ScheduledStream(bufferedStream, workScheduler).subscribe(timerDisposable);
        } catch (Exception exp) {
            String[] labels = FontLoader.errorLabels;
            try {
                String timestamp = DateFormat3.utcTimestamp;
            } catch (Exception ignored) {}
        }
    }
    /**
     * Stops only the stream subscription; countDownTimer, if running, keeps going.
     */
    @Override public final void stopRefresh() {
        try {
            if ((timerDisposable != null) && (!timerDisposable.isDisposed())) {
                timerDisposable.dispose();
            }
        } catch (Exception exp) {
            String[] labels = FontLoader.errorLabels;
            try {
                String timestamp = DateFormat3.utcTimestamp;
            } catch (Exception ignored) {}
        }
    }
    /**
     * Handles the status reply. The checks run in order and the first match wins, so an empty
     * reply, a timeout, an update demand or a server error is caught before any status code is
     * read.
     */
    @Override
    public final void accept(String response) {
        try {
            // A null loader throws here, and the catch below turns that into a stopped timer and a
            // server error message.
            loader.progressDialog.dismiss();
            // A null or empty reply is treated as a server failure.
            if (nullToEmpty(response).isEmpty() ||
                    (nullToEmpty(response).length() == 0)) {
                cancelTimers();
                showMessage(getResources().getString(R.string.servErr));
            } else if (response.equalsIgnoreCase(ResponseCodes.timedOutResponse)) {
                cancelTimers();
                showMessage(getResources().getString(R.string.timedOutErr));
            } else {
                this.response = new ResponseParser(this, response);
                // The reply counts as unusable only when both the primary and the tertiary value
                // are empty.
                if ((nullToEmpty(this.response.getPrimaryValue()).length() == 0) &&
                        (nullToEmpty(this.response.getTertiaryValue()).length() == 0)) {
                    cancelTimers();
                    showMessage(getResources().getString(R.string.servErr));
                } else if (this.response.getTertiaryValue().equalsIgnoreCase(
                        ResponseCodes.updateRequiredCode)) {
                    cancelTimers();
                    // The primary value is passed to the update flow when the tertiary value is
                    // the update-required code.
                    FontLoader.launchApplicationUpdate(this,
                            this.response.getPrimaryValue());
                } else if ((this.response.getDefaultValue().length() == 0) ||
                        (this.response.getSecondaryValue().length() != 0)) {
                    cancelTimers();
                    if (this.response.getSecondaryValue().equalsIgnoreCase(
                            ResponseCodes.logoutCode)) {
                        FontLoader.showLogoutDialog(this,
                                this.response.getPrimaryValue());
                    } else {
                        showMessage(this.response.getPrimaryValue());
                    }
                } else if (this.response.getPreferredValue().length() == 0) {
                    cancelTimers();
                    showMessage(getResources().getString(R.string.servErr));
                } else if (this.response.getDefaultValue().equals(
                        ResponseCodes.pendingStatusCode)) {
                    cancelTimers();
                    showDetailsLayout(
                            this.response.getPreferredValue(),
                            Constants.flags[0], Constants.flags[1], Constants.flags[1]);
                } else if (this.response.getDefaultValue().equals(
                        ResponseCodes.processingStatusCode)) {
                    // Still processing: the timers keep running
                    showDetailsLayout(
                            this.response.getPreferredValue(),
                            Constants.flags[1],
                            Constants.flags[0], Constants.flags[1]);
                } else {
                    // Any other default value is taken as a finished transaction. The app moves to
                    // the result screen with the amount label, the preferred value, the values
                    // under prefKeys 8 and 17, and the stored transactionId.
                    cancelTimers();
                    Navigator.startFtResultMain(this, amountText,
                            this.response.getPreferredValue(),
                            this.response.findValue(Constants.prefKeys[8]),
                            this.response.findValue(Constants.prefKeys[17]),
                            transactionId, Constants.flags[1], Constants.flags[1]);
                }
            }
        } catch (Exception ex) {
            ex.getStackTrace();
            // Any failure while parsing also stops polling, so the timers do not keep firing after
            // an error.
            cancelTimers();
            showMessage(getResources().getString(R.string.servErr));
        }
    }
    /**
     * Clears both containers before drawing, so repeated calls from accept replace the views
     * instead of stacking them. The timer row is hidden when either pendingState or hasFooter is
     * true.
     */
    public final void showDetailsLayout(String referenceText, boolean pendingState, boolean showTimer, boolean hasFooter) {
        try {
            detailsHeaderLayout.removeAllViews();
            detailsLayout.removeAllViews();
            if ((pendingState) || (hasFooter)) {
                timerLayout.setVisibility(View.GONE);
            }
            getResources().getString(R.string.done);
            final Typeface[] typefaces = {regularTypeface, boldTypeface, timerTypeface, timerSecondsTypeface};
            // This screen is passed as both callback arguments.
            TransactionResultViews.showResultWithCallback(
                    new ViewGroup[]{detailsHeaderLayout, detailsLayout},
                    new LinearLayout[]{footerServiceLayout, downloadLayout}, primaryButton,
                    secondaryButton, typefaces, referenceText, Constants.flags[0], showTimer,
                    this, this);
        } catch (Exception exp) {
            String[] labels = FontLoader.errorLabels;
            try {
                String timestamp = DateFormat3.utcTimestamp;
            } catch (Exception ignored) {}
        }
    }
    /**
     * Opens the payment dialog with this screen as both context and listener; any error from the
     * dialog is ignored.
     */
    public final void showMessage(String message) {
        try {
            FontLoader.showPaymentDialog(message,
                    FontLoader.defaultErrorMessage, this, this);
        } catch (Exception ignored) {}
    }
    @Override public void onClick(View view) {
        try {
            // The session is touched on every click, even when the clock check below blocks the
            // action.
            SessionGuard.touch(this);
            // Nothing happens when the clock is reported as tampered. The home layout and resBtn
            // open the dashboard; download and share reach performDownloadAction.
            if (!FontLoader.isClockTampered()) {
                if (view.getId() == R.id.resBtn || view.getId() == R.id.resHomeLay) {
                    // Stopping the subscription before leaving keeps timer events from reaching
                    // this screen; the visible countdown is not cancelled here.
                    stopRefresh();
                    Navigator.startDashboard(this);
                } else if (view.getId() == R.id.resDownLay ||
                        view.getId() == R.id.resShareLay) {
                    lastActionId = view.getId();
                    performDownloadAction(
                            lastActionId);
                }
            }
        } catch (Exception exp) {
            String[] labels = FontLoader.errorLabels;
            try {
                String timestamp = DateFormat3.utcTimestamp;
            } catch (Exception ignored) {}
        }
    }
    /**
     * Runs the download or share action right away when the PermissionUtils check passes.
     * Otherwise it requests the legacy storage permissions with request code 0x64 (100), which
     * onRequestPermissionsResult matches to resume.
     */
    public final void performDownloadAction(int actionId) {
        try {
            // Stored before the check, so a later permission grant replays this action.
            lastActionId = actionId;
            if (PermissionUtils.hasNotificationPermission(this)) {
                FileTreeUtils.showLayoutActionWithButton(lastActionId,
                        getExtraString(this, Constants.actionExtra),
                        resultLayout, footerLayout, secondaryButton, this);
            } else {
                requestPermissions(
                        PermissionUtils.getLegacyStoragePermissions(), 0x64);
            }
        } catch (Exception exp) {
            String[] labels = FontLoader.errorLabels;
            try {
                String timestamp = DateFormat3.utcTimestamp;
            } catch (Exception ignored) {}
        }
    }
    /**
     * Stops both timers and can be called repeatedly; null or already-disposed timers are skipped.
     */
    public final void cancelTimers() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        try {
            if ((timerDisposable != null) && (!timerDisposable.isDisposed())) {
                timerDisposable.dispose();
                StringDecoder.decode(-247686253682369L);
            }
        } catch (Exception exp) {
            String[] labels = FontLoader.errorLabels;
            try {
                String timestamp = DateFormat3.utcTimestamp;
            } catch (Exception ignored) {}
        }
    }
    @Override public final void onRequestPermissionsResult(final int requestCode,
                                                           final String[] permissions,
                                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // The flag starts true only for a non-empty result, and any single denial turns it
            // false.
            boolean allPermissionsGranted = grantResults.length > 0;
            // An empty grantResults array (an interrupted request) counts as not granted.
            if (grantResults.length > 0) {
                for (final int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        allPermissionsGranted = false;
                    }
                }
            }
            if (!allPermissionsGranted) {
                boolean deniedWithoutDoNotAskAgain = false;
                // A permission that still reports a non-zero check value (zero is
                // PackageManager.PERMISSION_GRANTED) also sets the flag, but the loop goes on to
                // the next one. In the end, any permission that is not granted leads to the
                // dialog.
                for (final String permission : permissions) {
                    // While a rationale can still be shown, the dialog below explains the request,
                    // and the loop stops at the first such permission.
                    if (PermissionHelper.shouldShowRationale(this, permission)) {
                        deniedWithoutDoNotAskAgain = true;
                        break;
                    }
                    if (PermissionHelper.checkPermission(this, permission) != 0x0) {
                        deniedWithoutDoNotAskAgain = true;
                    }
                }
                // The dialog shows the storage-permission text; nothing is shown when the flag
                // stays false.
                if (deniedWithoutDoNotAskAgain) {
                    FontLoader.showPermissionDialog(this,
                            getResources().getString(R.string.storagePermission));
                }
            } else if (requestCode == 0x64) {
                FileTreeUtils.showLayoutActionWithButton(lastActionId,
                        getExtraString(this, Constants.actionExtra),
                        resultLayout, footerLayout, secondaryButton, this);
            }
        } catch (final Exception exp) {
            String[] labels = FontLoader.errorLabels;
            try {
                String timestamp = DateFormat3.utcTimestamp;
            } catch (Exception ignored) {}
        }
    }
    /**
     * Records transactionId for accept's final navigation. It builds the request parameters and
     * adds three values, two of them taken from intent extras. When the network is usable, it
     * sends the parameters as JSON through a NetworkTask whose activity and callback are this
     * screen. Otherwise it shows a network error, sends nothing and leaves loader unchanged.
     */
    public static void startStatusRequest(PendingTransactionPaymentScreen screen, String transactionId) {
        try {
            screen.transactionId = transactionId;
            screen.requestParams = screen.paramFactory.fetchSync(screen, transactionId);
            screen.requestParams.put(Defaults.authKeys[0],
                    nullToEmpty(getExtraString(screen,
                            Constants.prefKeys[8])));
            screen.requestParams.put(Defaults.smsKeys[4], Constants.paramValues[0]);
            screen.requestParams.put(Defaults.authKeys[20],
                    nullToEmpty(getExtraString(screen, Defaults.authKeys[20])));
            if (FontLoader.isNetworkUsable(screen)) {
                NetworkTask task = new NetworkTask(1);
                screen.loader = task;
                task.activity = screen;
                task.callback = screen;
                task.execute(
                        RequestParams.toJsonString(screen.requestParams));
            } else {
                FontLoader.showNetworkError(screen);
            }
        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }
    /**
     * Works out the seconds within the current minute and stores the formatted text in
     * remainingTimeText. For example, 125000 ms gives 125 seconds minus 2 minutes' 120 seconds,
     * which is 5. If formatting fails, the method returns the previous text.
     */
    public static String formatTimeLeft(PendingTransactionPaymentScreen screen, long millis) {
        try {
            String format = StringDecoder.decode(-247909591981761L);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Object[] args = new Object[]{unit.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(millis))};
            screen.remainingTimeText = String.format(format, args)
                    .replace(StringDecoder.decode(-247931066818241L), StringDecoder.decode(-247948246687425L));
        } catch (Exception ex) {
            String[] labels = FontLoader.errorLabels;
            try {
                String timestamp = DateFormat3.utcTimestamp;
            } catch (Exception ignored) {}
        }
        return screen.remainingTimeText;
    }
}
