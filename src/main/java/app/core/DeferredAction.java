package app.core;

import android.text.InputFilter;

import com.jalretix.otp.OtpView;
import com.jalretix.pin.PinView;

import java.util.Objects;

/**
 * A single Runnable serves several targets, chosen by kind: 0 and 1 blink a cursor, 2 pushes done
 * into a CacheEditor, and 3 sets default data collection.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public boolean flag;

    /**
     * Constructor for kinds 0 and 1. The flag starts false, so the cursor keeps blinking until
     * something sets it.
     */
    public DeferredAction(EditTarget editTarget, int kind) {
        this.kind = kind;
        this.target = editTarget;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // While flag is set, the run does nothing and is not reposted, which ends the
                // blink loop.
                if (!this.flag) {
                    OtpView otpView = (OtpView) this.target;
                    // Removing earlier posts first keeps a single blink callback pending, so
                    // repeated runs do not stack up.
                    otpView.removeCallbacks(this);
                    InputFilter[] otpFilters = OtpView.NO_FILTERS;
                    // Toggle the cursor and schedule the next blink while it is visible and focused.
                    if (otpView.cursorVisible && otpView.isFocused()) {
                        otpView.setCursorShown(!otpView.cursorShown);
                        otpView.postDelayed(this, 500L);
                    }
                }
                break;
            case 1:
                if (!this.flag) {
                    PinView pinView = (PinView) this.target;
                    pinView.removeCallbacks(this);
                    InputFilter[] pinFilters = PinView.NO_FILTERS;
                    if (pinView.cursorVisible && pinView.isFocused()) {
                        pinView.setCursorShown(!pinView.cursorShown);
                        pinView.postDelayed(this, 500L);
                    }
                }
                break;
            case 2:
                NetworkCallbackAdapter networkCallbackAdapter = (NetworkCallbackAdapter) this.target;
                // This must run on the main thread. The listener is told only when done actually
                // changes.
                ThreadChecks.assertMainThread();
                CacheEditor cacheEditor = (CacheEditor) networkCallbackAdapter.target;
                boolean wasDone = cacheEditor.done;
                boolean done = this.flag;
                cacheEditor.done = done;
                if (wasDone != done) {
                    ((Listener) cacheEditor.source).onStateChanged(done);
                }
                break;
            default:
                AnalyticsEvents analyticsEvents = (AnalyticsEvents) this.target;
                AppServices appServices = (AppServices) analyticsEvents.services;
                boolean wasEnabled = appServices.isCollectionEnabled();
                // A null default counts as false.
                boolean wasDefaultEnabled = appServices.defaultCollectionEnabled != null && appServices.defaultCollectionEnabled.booleanValue();
                boolean enabled = this.flag;
                appServices.defaultCollectionEnabled = Boolean.valueOf(enabled);
                // Setting the same default again is only logged at debug level; the new value is
                // stored either way.
                if (wasDefaultEnabled == enabled) {
                    ConnectionLog connectionLog = appServices.log;
                    AppServices.checkInitialized(connectionLog);
                    connectionLog.debugLog.logArg(enabled, "Default data collection state already set to");
                }
                // Warns when the actual state did not change, or when it does not match the stored
                // default.
                if (appServices.isCollectionEnabled() == wasEnabled || appServices.isCollectionEnabled() != (appServices.defaultCollectionEnabled != null && appServices.defaultCollectionEnabled.booleanValue())) {
                    ConnectionLog connectionLog = appServices.log;
                    AppServices.checkInitialized(connectionLog);
                    connectionLog.warnLog.logArgs(enabled, wasEnabled, "Default data collection is different than actual status");
                }
                analyticsEvents.applyCollectionState();
                break;
        }
    }

    /**
     * Kind 3 is handled by the default branch of run.
     */
    public DeferredAction(AnalyticsEvents analyticsEvents, boolean flag) {
        this.kind = 3;
        this.flag = flag;
        Objects.requireNonNull(analyticsEvents);
        this.target = analyticsEvents;
    }

    public DeferredAction(NetworkCallbackAdapter networkCallbackAdapter, boolean flag) {
        this.kind = 2;
        this.target = networkCallbackAdapter;
        this.flag = flag;
    }
}
