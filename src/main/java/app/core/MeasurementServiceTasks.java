package app.core;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.Objects;

/**
 * Two measurement-service runnables of DispatchRunnable, moved here unchanged with their
 * constructors: type 16 posts the app-instance-id request of AppMeasurementDynamiteService (it
 * reads the served service's obfuscated private field OooO0O0) and type 18 adds or removes a
 * trigger request of the measurement clock. Nothing in the tree constructs either (DispatchRunnable's
 * (AppMeasurementDynamiteService, ResultCallbackHolder) and (RequestProcessor, CompositeRequest)
 * constructors had no caller), and the names they use for the measurement classes (QueuedRequest,
 * RequestProcessor) hold Kotlin-reflection copies in this tree, so this class stays out of the
 * build; moving it took the reflection block off LoginScreen's path.
 */
public final class MeasurementServiceTasks implements Runnable {
    public final int type;
    public final Object target;
    public Object argument;

    public MeasurementServiceTasks(RequestProcessor requestProcessor, CompositeRequest request) {
        this.type = 18;
        this.argument = request;
        Objects.requireNonNull(requestProcessor);
        this.target = requestProcessor;
    }

    public MeasurementServiceTasks(AppMeasurementDynamiteService service, ResultCallbackHolder resultCallbackHolder) {
        this.type = 16;
        this.argument = resultCallbackHolder;
        Objects.requireNonNull(service);
        this.target = service;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 16:
                ConnectionManager connectionManager = ((AppMeasurementDynamiteService) this.target).OooO0O0.getConnections();
                connectionManager.assertInitialized();
                connectionManager.assertRunning();
                ServiceOptions options = connectionManager.resolveOptions(false);
                connectionManager.post(new QueuedRequest(connectionManager, options, (ResultCallbackHolder) this.argument, 11));
                return;
            case 18:
                RequestProcessor requestProcessor = (RequestProcessor) this.target;
                requestProcessor.clock.tick();
                CompositeRequest request = (CompositeRequest) this.argument;
                Object propertyValue = request.property.getValue();
                Clock clock = requestProcessor.clock;
                // A null property value removes the request and a non-null one adds it; with
                // no options for the app id nothing happens.
                if (propertyValue == null) {
                    String appId = request.appId;
                    // A null app id throws here, before any lookup.
                    Preconditions4.checkNotNull(appId);
                    ServiceOptions lookup = clock.lookup(appId);
                    if (lookup != null) {
                        clock.removeRequest(request, lookup);
                        return;
                    }
                    return;
                }
                String appId2 = request.appId;
                Preconditions4.checkNotNull(appId2);
                ServiceOptions lookup2 = clock.lookup(appId2);
                if (lookup2 != null) {
                    clock.addRequest(request, lookup2);
                    return;
                }
                return;
        }
    }
}
