/*
 * Runs one of five lookups on the host's measurement service, chosen by an integer type, and
 * passes the listener to that call so the service can answer it. GuardedTask supplies the control
 * flow: run() calls execute() unless the host has stopped, and calls onSkipped() when it has
 * stopped or when execute throws. In those cases the listener gets a null bundle instead of never
 * hearing back.
 */
package app.core;

public final class AnalyticsQueryTask extends GuardedTask {
    public final int queryType;

    public final UserPropertyInfo listener;

    public final ScionContext host;

    public AnalyticsQueryTask(final ScionContext host, final UserPropertyInfo userPropertyInfo, final int n) {
        // Passing true makes GuardedTask report a failure of execute() with its notify flag set.
        super(host, true);
        this.queryType = n;
        this.listener = userPropertyInfo;
        this.host = host;
    }

    // Each query type forwards the listener to a different service call.
    @Override
    public final void execute() {
        // Types 0 to 3 pick fixed calls, and any other value, including negatives, falls to the
        // screen-class query. For example, 3 asks for the current screen name and 7 asks for the
        // screen class.
        switch (this.queryType) {
            case 0: {
                final MeasurementService service = this.host.service;
                // Any exception thrown by this check or by the service call is caught in
                // GuardedTask.run(), which reports it and then calls onSkipped().
                Preconditions4.checkNotNull(service);
                service.getGmpAppId(this.listener);
                return;
            }
            case 1: {
                final MeasurementService service = this.host.service;
                Preconditions4.checkNotNull(service);
                service.getCachedAppInstanceId(this.listener);
                return;
            }
            case 2: {
                final MeasurementService service = this.host.service;
                Preconditions4.checkNotNull(service);
                service.generateEventId(this.listener);
                return;
            }
            case 3: {
                final MeasurementService service = this.host.service;
                Preconditions4.checkNotNull(service);
                service.getCurrentScreenName(this.listener);
                return;
            }
            default: {
                final MeasurementService service = this.host.service;
                Preconditions4.checkNotNull(service);
                service.getCurrentScreenClass(this.listener);
                return;
            }
        }
    }

    // Every query type answers the listener with an empty result.
    @Override
    public final void onSkipped() {
        // All branches are identical, so the type never changes the reply and null is the only
        // answer given.
        switch (this.queryType) {
            case 0: {
                this.listener.onBundleReceived(null);
                return;
            }
            case 1: {
                this.listener.onBundleReceived(null);
                return;
            }
            case 2: {
                this.listener.onBundleReceived(null);
                return;
            }
            case 3: {
                this.listener.onBundleReceived(null);
                return;
            }
            default: {
                this.listener.onBundleReceived(null);
                return;
            }
        }
    }
}
