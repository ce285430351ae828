/*
 * Shows the outcome of a bill payment and keeps it current. onCreate reads the stored result text
 * and pending flag and passes them to showResult. showResult picks the background, clears and
 * refills the detail views through TransactionResultViews, and starts a periodic timer through
 * restartTimer when the result is still refreshing. Replies delivered to accept dismiss the
 * progress dialog, are sorted by response code, status and error code, and either redraw through
 * showResult or show an error. Download and share taps go through handleReceiptAction, which
 * stores the tapped id in pendingActionId and either acts at once or asks for storage permission,
 * and onRequestPermissionsResult finishes the action under request code 100.
 */
package com.jalretix.postlogin.mb.bpay.bpayresult;

import app.core.AppConfig;
import app.core.AppConstants;
import app.core.AppUtils;
import app.core.JsonObject;
import app.core.ContactPermissions;
import app.core.Defaults;
import app.core.FileTreeUtils;
import app.core.HandlerScheduler;
import app.core.InteractionTracker;
import app.core.LifecycleCallback;
import app.core.LocaleHelper;
import app.core.MainScheduler;
import app.core.MappedSubscriber;
import app.core.Navigator;
import app.core.NullChecks;
import app.core.PermissionHelper;
import app.core.ProgressDialog2;
import app.core.ReactiveStream;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.BackPressCallback;
import app.core.TransactionResultObserver;
import app.core.RemoteMessageData;
import app.core.ScheduledStream;
import app.core.SchedulerProvider;
import app.core.StringDecoder;
import app.core.TextUtil;
import app.core.TimedActivity;
import app.core.TransactionResultViews;

import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalretix.gblkenya.ui.R;

import java.util.concurrent.TimeUnit;

public class BillPaySuccess extends TimedActivity implements ResponseListener, LifecycleCallback, View.OnClickListener {
    public static final int DEFAULT_MODE = 0;
    public LinearLayout resultLayout;
    public ViewGroup detailsHeaderLayout;
    public ViewGroup detailsLayout;
    public RelativeLayout footerLayout;
    public Button primaryButton;
    public Button secondaryButton;
    public LinearLayout footerServiceLayout;
    public LinearLayout downloadLayout;
    public Typeface boldFont;
    public Typeface regularFont;
    public Typeface semiBoldFont;
    public Typeface mediumFont;
    public RelativeLayout screenLayout;
    public JsonObject helper;
    /**
     * Rebuilt from each reply in accept; the message, response code, status, error code and data
     * that drive the branching are all read from it.
     */
    public ResponseParser responseParser;
    /**
     * The single live refresh subscription: restartTimer replaces it and stopRefresh disposes it,
     * and both test for null and isDisposed first, so a missing or finished observer is left
     * alone.
     */
    public TransactionResultObserver timerObserver;
    public ProgressDialog2 progressHelper;
    /**
     * View id of the last download or share tap, -1 until one happens; onRequestPermissionsResult
     * reads it after the prompt returns, so it must be set before permissions are requested.
     */
    public int pendingActionId = -1;
    /**
     * Chooses the layout branch in showResult; seeded here from FLAGS[1], then overwritten in
     * onCreate from the stored KEY_PENDING value before the first showResult.
     */
    public boolean isPending;
    public final RemoteMessageData disposables;

    public BillPaySuccess() {
        StringDecoder.decode(-196052156849857L);
        StringDecoder.decode(-196056451817153L);
        this.isPending = AppConstants.FLAGS[1];
        StringDecoder.decode(-196060746784449L);
        this.disposables = new RemoteMessageData();
        StringDecoder.decode(-196065041751745L);
        StringDecoder.decode(-196069336719041L);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        AppUtils.applyWindowSettings(this);
        super.onCreate(bundle);
        setContentView(R.layout.commontrxresultdeflay);
        // If a lookup throws, the catch drops the error and the later fields stay null;
        // showResult's outer catch then absorbs the failures they cause.
        try {
            this.screenLayout = findViewById(R.id.resScreenLay);
            this.resultLayout = findViewById(R.id.resLay);
            this.detailsHeaderLayout = findViewById(R.id.resDetailsHdrLay);
            this.detailsLayout = findViewById(R.id.resDetailsLay);
            this.footerLayout = findViewById(R.id.ftrLay);
            this.primaryButton = findViewById(R.id.resBtn);
            this.secondaryButton = findViewById(R.id.resBtnOne);
            this.footerServiceLayout = findViewById(R.id.ftrServLay);
            this.downloadLayout = findViewById(R.id.resDownLay);
            findViewById(R.id.resHomeLay).setOnClickListener(this);
            findViewById(R.id.resBtn).setOnClickListener(this);
            findViewById(R.id.resShareLay).setOnClickListener(this);
            findViewById(R.id.resDownLay).setOnClickListener(this);
        } catch (final Exception e2) {
            final String[] messages = AppUtils.ERROR_MESSAGES;
            try {
                final String tag = AppConfig.LOG_TAG;
            } catch (final Exception ex) {
            }
        }
        try {
            // Indices 1, 2, 5 and 7 fill the regular, bold, medium and semi-bold fonts, and every
            // TransactionResultViews call here receives them in the order regular, medium, bold,
            // semi-bold.
            final String[] fontPaths = AppConstants.FONT_PATHS;
            this.regularFont = AppUtils.loadTypeface(this, fontPaths[1]);
            this.boldFont = AppUtils.loadTypeface(this, fontPaths[2]);
            this.mediumFont = AppUtils.loadTypeface(this, fontPaths[5]);
            this.semiBoldFont = AppUtils.loadTypeface(this, fontPaths[7]);
            AppUtils.loadTypeface(this, fontPaths[6]);
            // The stored language is applied before showResult builds any views.
            LocaleHelper.applyLanguage(this, TextUtil.orEmpty(AppUtils.getStoredString(this, AppConstants.KEY_LANGUAGE)));
            this.isPending = AppUtils.getStoredBoolean(this, AppConstants.KEY_PENDING);
            final String resultData = TextUtil.orEmpty(AppUtils.getStoredString(this, AppConstants.KEY_RESULT));
            final String tag = AppConfig.LOG_TAG;
            // The stored pending flag is passed as keepRefreshing, so a stored pending result
            // starts the refresh timer at once, while FLAGS[0] is passed as pendingStatus.
            this.showResult(resultData, this.isPending, AppConstants.FLAGS[0]);
        } catch (final Exception ex2) {
            final String[] messages = AppUtils.ERROR_MESSAGES;
            try {
                final String tag = AppConfig.LOG_TAG;
            } catch (final Exception ex3) {
            }
        }
        // Back handling goes through BackPressCallback with mode 0; the failure screen passes 1.
        this.getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(0, true));
    }

    /**
     * Within this class, onClick calls this for the primary button before going to the dashboard.
     */
    @Override
    public final void stopRefresh() {
        try {
            final TransactionResultObserver observer = this.timerObserver;
            if (observer != null && !observer.isDisposed()) {
                this.timerObserver.dispose();
                return;
            }
        } catch (Exception ex) {
            final String[] messages = AppUtils.ERROR_MESSAGES;
            try {
                final String tag = AppConfig.LOG_TAG;
            } catch (final Exception ex2) {
            }
        }
    }

    /**
     * Checks run in a fixed order and the first match returns: empty reply, the NO_RESPONSE
     * marker, a reply with neither message nor code, session expiry, a status with no error code,
     * an ERROR_ALERT error code, and finally any other error, which shows the server message.
     */
    @Override
    public final void accept(final String response) {
        try {
            // The dialog is dismissed before any branching, so every outcome below leaves it
            // closed. If progressHelper is null this throws, and the catch shows the generic error.
            this.progressHelper.dialog.dismiss();
            // A reply that is empty after TextUtil.orEmpty skips every branch and reaches the
            // generic error at the end.
            if (!TextUtil.orEmpty(response).isEmpty() && TextUtil.orEmpty(response).length() != 0) {
                if (response.equalsIgnoreCase(ResponseCodes.NO_RESPONSE)) {
                    AppUtils.showConnectionError(this);
                    return;
                }
                // Parsing happens only after the NO_RESPONSE check, so that marker is never passed
                // to ResponseParser.
                this.responseParser = new ResponseParser(this, response);
                if (TextUtil.orEmpty(this.responseParser.getMessage()).length() == 0 && TextUtil.orEmpty(this.responseParser.getResponseCode()).length() == 0) {
                    AppUtils.showGenericError(this);
                    return;
                }
                if (this.responseParser.getResponseCode().equalsIgnoreCase(ResponseCodes.SESSION_EXPIRED)) {
                    AppUtils.showSessionExpired(this, this.responseParser.getMessage());
                    return;
                }
                // A success-type reply has a status and an empty error code. Its payload comes
                // from getData, and an empty payload is treated as a generic error.
                if (this.responseParser.getStatus().length() != 0 && this.responseParser.getErrorCode().length() == 0) {
                    if (this.responseParser.getData().length() != 0) {
                        // The two redraws differ only in keepRefreshing: FLAGS[1] for a pending
                        // status and FLAGS[0] for a completed one. Whether the timer restarts
                        // therefore follows from those flag values.
                        if (this.responseParser.getStatus().equals(ResponseCodes.STATUS_PENDING)) {
                            final boolean flag = AppConstants.FLAGS[1];
                            this.showResult(this.responseParser.getData(), flag, flag);
                            return;
                        }
                        if (this.responseParser.getStatus().equals(ResponseCodes.STATUS_COMPLETED)) {
                            this.showResult(this.responseParser.getData(), AppConstants.FLAGS[0], AppConstants.FLAGS[1]);
                            return;
                        }
                        // Any other status with data shows the data text itself as the error
                        // message.
                        AppUtils.showErrorMessage(this, this.responseParser.getData());
                        return;
                    } else {
                        AppUtils.showGenericError(this);
                        return;
                    }
                }
                // The remaining replies carry an error code: ERROR_ALERT gets an alert and every
                // other code gets the server message.
                if (this.responseParser.getErrorCode().equalsIgnoreCase(ResponseCodes.ERROR_ALERT)) {
                    AppUtils.showAlert(this, this.responseParser.getMessage());
                    return;
                }
                AppUtils.showErrorMessage(this, this.responseParser.getMessage());
                return;
            }
            AppUtils.showGenericError(this);
        } catch (final Exception ex) {
            ex.getStackTrace();
            AppUtils.showGenericError(this);
        }
    }

    /**
     * Request code 100 ties the permission prompt to onRequestPermissionsResult, which repeats the
     * same FileTreeUtils call with the stored pendingActionId once every permission is granted.
     */
    public final void handleReceiptAction(final int actionId) {
        try {
            this.pendingActionId = actionId;
            if (ContactPermissions.hasMediaPermission(this)) {
                // Both the direct path and the post-permission path pass RECEIPT_NAMES[1], the
                // result and footer layouts and the secondary button.
                FileTreeUtils.showLayoutActionWithButton(this.pendingActionId, AppConstants.RECEIPT_NAMES[1], this.resultLayout, this.footerLayout, this.secondaryButton, this);
            } else {
                this.requestPermissions(ContactPermissions.getStoragePermissions(), 100);
            }
        } catch (final Exception ex) {
            final String[] messages = AppUtils.ERROR_MESSAGES;
            try {
                final String tag = AppConfig.LOG_TAG;
            } catch (final Exception ex2) {
            }
        }
    }

    /**
     * keepRefreshing and pendingStatus choose the look, and the isPending field chooses the
     * layout. With keepRefreshing true the timer restarts, and pendingStatus adds the pending
     * background and orange secondary text. With both false the success background is used. With
     * keepRefreshing false and pendingStatus true, the background is left as it was.
     */
    public final void showResult(final String data, final boolean keepRefreshing, final boolean pendingStatus) {
        try {
            if (keepRefreshing) {
                if (pendingStatus) {
                    this.screenLayout.setBackgroundResource(R.drawable.respendingbg);
                    this.secondaryButton.setTextColor(getColor(R.color.lightOrangeClr));
                }
                try {
                    this.restartTimer();
                } catch (Exception ex) {
                    final String[] messages = AppUtils.ERROR_MESSAGES;
                    try {
                        final String tag = AppConfig.LOG_TAG;
                    } catch (final Exception ex2) {
                    }
                }
            } else if (!pendingStatus) {
                this.screenLayout.setBackgroundResource(R.drawable.ressuccessbg);
                this.secondaryButton.setTextColor(getColor(R.color.resBtnTextClr));
            }
            // Both containers are emptied before each redraw, so repeated calls replace the
            // details rather than stacking them.
            this.detailsHeaderLayout.removeAllViews();
            this.detailsLayout.removeAllViews();
            if (!this.isPending) {
                // Not pending but with pendingStatus true: the header and details are filled by
                // showResultWithActions, which receives no data string.
                if (pendingStatus) {
                    final ViewGroup[] groups = {this.detailsHeaderLayout, this.detailsLayout};
                    final LinearLayout[] layouts = {this.footerServiceLayout, this.downloadLayout};
                    this.getResources().getString(R.string.done);
                    TransactionResultViews.showResultWithActions(groups, layouts, this.primaryButton, this.secondaryButton, new Typeface[]{this.regularFont, this.mediumFont, this.boldFont, this.semiBoldFont}, AppConstants.FLAGS[0], this);
                    return;
                }
                // Otherwise only detailsLayout gets a card built from data with the receipt label.
                // bindActions then wires the footer buttons, with this activity passed for both
                // listener arguments.
                final ViewGroup[] groups = {this.detailsLayout};
                final LinearLayout[] layouts = {this.footerServiceLayout, this.downloadLayout};
                this.getResources().getString(R.string.done);
                final String receipt = this.getResources().getString(R.string.receipt);
                final Typeface[] typefaces = {this.regularFont, this.mediumFont, this.boldFont, this.semiBoldFont};
                final boolean firstFlag = AppConstants.FLAGS[0];
                final boolean secondFlag = AppConstants.FLAGS[1];
                try {
                    // Both calls share one try, so if showDetailsCard throws, bindActions is
                    // skipped and the buttons stay unbound.
                    TransactionResultViews.showDetailsCard(groups, typefaces, receipt, keepRefreshing, data, this);
                    TransactionResultViews.bindActions(data, layouts, this.primaryButton, this.secondaryButton, typefaces, firstFlag, secondFlag, this, this);
                } catch (final Exception ex3) {
                    final String[] messages = AppUtils.ERROR_MESSAGES;
                    final String tag = AppConfig.LOG_TAG;
                }
            } else {
                // This branch calls restartTimer again, so with keepRefreshing also true the timer
                // restarts twice in one call. restartTimer disposes the first observer, which
                // leaves one live observer.
                final ViewGroup[] groups = {this.detailsHeaderLayout, this.detailsLayout};
                final LinearLayout[] layouts = {this.footerServiceLayout, this.downloadLayout};
                this.getResources().getString(R.string.done);
                TransactionResultViews.showResultWithCallback(groups, layouts, this.primaryButton, this.secondaryButton, new Typeface[]{this.regularFont, this.mediumFont, this.boldFont, this.semiBoldFont}, data, AppConstants.FLAGS[0], this.isPending, this, this);
                try {
                    this.restartTimer();
                } catch (Exception ex5) {
                    final String[] messages = AppUtils.ERROR_MESSAGES;
                    final String tag = AppConfig.LOG_TAG;
                }
            }
        } catch (Exception ex6) {
        }
    }

    // Cancels any running timer and starts a new periodic one delivered on the main thread.
    public final void restartTimer() {
        try {
            final TransactionResultObserver observer = this.timerObserver;
            if (observer != null && !observer.isDisposed()) {
                this.timerObserver.dispose();
            }
            // The new observer is stored before it subscribes, so stopRefresh and the next
            // restartTimer can dispose it.
            this.timerObserver = new TransactionResultObserver(this, 0);
            final long initialDelay = AppConstants.REFRESH_INITIAL_DELAY;
            final long interval = AppConstants.REFRESH_INTERVAL;
            final TimeUnit unit = TimeUnit.SECONDS;
            final ReactiveStream ticks = ReactiveStream.timer(initialDelay, interval);
            final HandlerScheduler mainScheduler = SchedulerProvider.mainThread;
            // A null main scheduler throws here and the catch below swallows it. No ticks start,
            // although timerObserver already holds the new observer.
            if (mainScheduler == null) {
                throw new NullPointerException("scheduler == null");
            }
            final MappedSubscriber observed = ticks.withBuffer(mainScheduler);
            final MainScheduler backgroundScheduler = Defaults.DEFAULT;
            NullChecks.requireNonNull(backgroundScheduler, "scheduler is null");
            new ScheduledStream(observed, backgroundScheduler).subscribe(this.timerObserver);
        } catch (Exception ex) {}
    }

    /**
     * Taps on resHomeLay are recorded by InteractionTracker but otherwise do nothing here. Taps
     * rejected by isDoubleClick are recorded and go no further.
     */
    @Override
    public void onClick(final View view) {
        try {
            InteractionTracker.record(this);
            if (!AppUtils.isDoubleClick() && view.getId() != R.id.resHomeLay) {
                if (view.getId() == R.id.resBtn) {
                    // The refresh timer is disposed before navigating to the dashboard.
                    this.stopRefresh();
                    Navigator.goToDashboard(this);
                } else if (view.getId() == R.id.resDownLay) {
                    // The clicked view id is passed on, and FileTreeUtils uses it to tell
                    // download from share.
                    this.handleReceiptAction(this.pendingActionId = view.getId());
                } else if (view.getId() == R.id.resShareLay) {
                    this.handleReceiptAction(this.pendingActionId = view.getId());
                }
            }
        } catch (Exception ex) {
            final String[] messages = AppUtils.ERROR_MESSAGES;
            try {
                final String tag = AppConfig.LOG_TAG;
            } catch (final Exception ex2) {
            }
        }
    }

    /**
     * Each time this callback fires, the timer restarts; restartTimer drops any running observer
     * first, so repeated calls do not stack subscriptions.
     */
    @Override
    public final void onStart2() {
        this.restartTimer();
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // An empty grantResults, as from an interrupted request, leaves allGranted false, so
            // that case goes to the denial check.
            boolean allGranted = grantResults.length > 0;
            for (final int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            if (!allGranted) {
                boolean denied = false;
                for (final String permission : permissions) {
                    // If any permission passes shouldShowRationale, the message below is shown.
                    if (PermissionHelper.shouldShowRationale(this, permission)) {
                        denied = true;
                        break;
                    }
                    // Without a rationale, a permission that is still not granted also marks
                    // denial, but the loop keeps checking the later permissions.
                    if (PermissionHelper.checkPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                        denied = true;
                    }
                }
                // A refusal only produces the storage-permission message; nothing is exported.
                if (denied) {
                    AppUtils.showMessage(this, this.getResources().getString(R.string.storagePermission));
                }
            } else if (requestCode == 100) {
                FileTreeUtils.showLayoutActionWithButton(this.pendingActionId, AppConstants.RECEIPT_NAMES[1], this.resultLayout, this.footerLayout, this.secondaryButton, this);
            }
        } catch (final Exception ex) {
            final String[] messages = AppUtils.ERROR_MESSAGES;
            try {
                final String tag = AppConfig.LOG_TAG;
            } catch (final Exception ex2) {
            }
        }
    }
}
