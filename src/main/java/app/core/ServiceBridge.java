/*
 * Pairs an AppMeasurementDynamiteService with a NotificationBinder; the service must be non-null,
 * because Objects.requireNonNull throws NullPointerException, while the binder is stored without a
 * check.
 */
package app.core;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.Objects;

public final class ServiceBridge {
    public final AppMeasurementDynamiteService appService;
    public final NotificationBinder listener;

    public ServiceBridge(AppMeasurementDynamiteService build, NotificationBinder registerListener) {
        Objects.requireNonNull(build);
        this.appService = build;
        this.listener = registerListener;
    }
}
