package app.core;

import java.util.Objects;

/**
 * Library kinds that stood under the name DeferredAction in the first commit: 2 pushes a
 * connectivity monitor's done flag into its CacheEditor (NetworkCallbackAdapter), 3 sets the
 * analytics default data collection. Moved here, unchanged but for the class name, so that the
 * cursor blink of DeferredAction compiles; it stays out of the build while the library copies it
 * reaches are missing.
 */
public final class DeferredActionLibraryRoles implements Runnable {
    public final int kind;
    public final Object target;
    public boolean flag;

    @Override
    public final void run() {
        switch (this.kind) {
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
    public DeferredActionLibraryRoles(AnalyticsEvents analyticsEvents, boolean flag) {
        this.kind = 3;
        this.flag = flag;
        Objects.requireNonNull(analyticsEvents);
        this.target = analyticsEvents;
    }

    public DeferredActionLibraryRoles(NetworkCallbackAdapter networkCallbackAdapter, boolean flag) {
        this.kind = 2;
        this.target = networkCallbackAdapter;
        this.flag = flag;
    }
}
