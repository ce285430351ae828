package app.core;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.common.ConnectionResult;

import io.fotoapparat.view.CameraView;
import kotlin.ResultKt;

import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Level;

import org.json.JSONObject;

/**
 * The kinds of DispatchRunnable that nothing in the tree constructs, moved here unchanged with
 * their constructors: GMS measurement tasks (consent, DMA settings, session ids, screen and
 * event logging, the AnalyticsEvents constructors), the GMS Messenger IPC client's connection
 * and request timeout, ML Kit task and barcode-session runnables, AndroidX and Firebase helpers.
 * Kinds 12, 14 and 27 are built only by copies that nothing constructs (GsonCore,
 * CallbackDispatcher3, ScreenTracker), which now build this class. DispatchRunnable
 * keeps the kinds that are built (2, 3, 6, 10). These copy the libraries' internals (the served GMS, ML Kit and AndroidX
 * libraries do this work), and the copies they reach are incomplete, so this class stays out of
 * the build.
 */
public final class DispatchRunnableLibraryRoles implements Runnable {
    public final int type;
    public final Object target;
    public Object argument;

    public DispatchRunnableLibraryRoles(Object target, Object argument, int type, boolean flag) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    public DispatchRunnableLibraryRoles(ConnectionManager connectionManager, TimedEntry2 timedEntry2) {
        this.type = 27;
        this.argument = timedEntry2;
        Objects.requireNonNull(connectionManager);
        this.target = connectionManager;
    }

    /**
     * argument starts null; drainQueue stores the task currently running there.
     */
    public DispatchRunnableLibraryRoles(AnalyticsEvents analyticsEvents, DmaConsentSettings dmaConsentSettings) {
        this.type = 22;
        this.argument = dmaConsentSettings;
        Objects.requireNonNull(analyticsEvents);
        this.target = analyticsEvents;
    }

    public DispatchRunnableLibraryRoles(AnalyticsEvents analyticsEvents, ResultCallbackHolder resultCallbackHolder) {
        this.type = 21;
        this.argument = resultCallbackHolder;
        Objects.requireNonNull(analyticsEvents);
        this.target = analyticsEvents;
    }

    public DispatchRunnableLibraryRoles(AnalyticsEvents analyticsEvents, Bundle bundle) {
        this.type = 20;
        this.argument = bundle;
        Objects.requireNonNull(analyticsEvents);
        this.target = analyticsEvents;
    }

    private final void handleServiceConnected() {
        MessengerIpcClient client = (MessengerIpcClient) this.argument;
        IBinder binder = (IBinder) this.target;
        // All client state changes happen under the client lock, the same lock the timeout branch
        // uses.
        synchronized (client) {
            if (binder != null) {
                try {
                    // Building the wrapper from the binder can throw RemoteException; the client
                    // is then disconnected and state is not set to 2.
                    client.messenger = new FieldTypePair(binder);
                } catch (RemoteException e) {
                    client.disconnect(e.getMessage());
                    return;
                }
                client.state = 2;
                ((ScheduledExecutorService) client.owner.executor).execute(new ClientRunnable(client, 0));
                return;
            }
            // A null binder is treated as a failed connection, not ignored.
            client.disconnect("Null service connection");
        }
    }

    // Runs queued tasks until the queue is empty, then restores the thread's interrupt flag if needed.
    @Override
    public final void run() {
        try {
            switch (this.type) {
                case 14:
                    // A cancelled source cancels the target and never calls apply.
                    if (((Task2) this.argument).canceled) {
                        ((CallbackDispatcher3) this.target).target.cancel();
                    } else {
                        Object taskResult;
                        try {
                            taskResult = ((CallbackDispatcher3) this.target).source.apply((Task2) this.argument);
                        } catch (WrapperException wrapperException) {
                            // The wrapper is unwrapped only when its cause is an Exception;
                            // otherwise the wrapper itself is the failure.
                            if (wrapperException.getCause() instanceof Exception) {
                                ((CallbackDispatcher3) this.target).target.setException((Exception) wrapperException.getCause());
                                return;
                            }
                            ((CallbackDispatcher3) this.target).target.setException(wrapperException);
                            return;
                        } catch (Exception e) {
                            ((CallbackDispatcher3) this.target).target.setException(e);
                            return;
                        }
                        ((CallbackDispatcher3) this.target).target.setResult(taskResult);
                    }
                    return;
                case 12:
                    GsonCore gsonCore = (GsonCore) this.target;
                    ClientRecord clientRecord = (ClientRecord) ((GoogleApiManager) gsonCore.factories).clients.get((CacheKey2) gsonCore.holder);
                    if (clientRecord != null) {
                        // Status 0 continues connecting; any other status is passed straight to
                        // the client record.
                        if (((ConnectionResult) this.argument).getErrorCode() == 0) {
                            // busy is set before connecting so the ready path below can reconnect
                            // with the stored interface and scopes.
                            gsonCore.busy = true;
                            Client2 client2 = (Client2) gsonCore.source;
                            if (!client2.isReady()) {
                                try {
                                    client2.connect(null, client2.getScopes());
                                    return;
                                } catch (SecurityException e) {
                                    client2.fail("Failed to get service from broker.");
                                    // A broker SecurityException is reported as a new result with
                                    // status 10 after the client is failed.
                                    clientRecord.notifyResult(new ConnectionResult(10, null, null), null);
                                    return;
                                }
                            } else if (!gsonCore.busy) {
                                return;
                            } else {
                                RemoteInterface2 remoteInterface2 = (RemoteInterface2) gsonCore.state;
                                if (remoteInterface2 == null) {
                                    return;
                                }
                                client2.connect(remoteInterface2, (Set) gsonCore.delegate);
                                return;
                            }
                        }
                        clientRecord.notifyResult((ConnectionResult) this.argument, null);
                        return;
                    }
                    return;
                case 27:
                    ConnectionManager connectionManager2 = (ConnectionManager) this.target;
                    RemoteSessionService remoteSessionService = connectionManager2.session;
                    AppServices appServices7 = (AppServices) connectionManager2.services;
                    if (remoteSessionService == null) {
                        ConnectionLog connectionLog5 = appServices7.diagnostics;
                        AppServices.checkLogger(connectionLog5);
                        connectionLog5.error.logMessage("Failed to send current screen to service");
                        return;
                    }
                    try {
                        TimedEntry2 timedEntry2 = (TimedEntry2) this.argument;
                        // A null entry still sends an event, with timestamp 0 and null key and
                        // value.
                        if (timedEntry2 == null) {
                            remoteSessionService.logEvent(0L, null, null, appServices7.context.getPackageName());
                        } else {
                            remoteSessionService.logEvent(timedEntry2.timestamp, timedEntry2.key, timedEntry2.value, appServices7.context.getPackageName());
                        }
                        // Marked sent only after logEvent returns without RemoteException.
                        connectionManager2.markScreenSent();
                        return;
                    } catch (RemoteException e) {
                        ConnectionLog connectionLog6 = appServices7.diagnostics;
                        AppServices.checkLogger(connectionLog6);
                        connectionLog6.error.log(e, "Failed to send current screen to the service");
                        return;
                    }
                case 0:
                    FieldTypePair fieldTypePair = (FieldTypePair) this.target;
                    Task task = (Task) this.argument;
                    try {
                        // await's ExecutionException is unwrapped so the failure carries the
                        // task's own cause.
                        FutureUtils.await(task);
                    } catch (ExecutionException e) {
                        fieldTypePair.fail(e.getCause());
                        return;
                    } catch (Throwable e) {
                        fieldTypePair.fail(e);
                        return;
                    }
                    AnalyticsEvents analyticsEvents = (AnalyticsEvents) fieldTypePair.argument;
                    analyticsEvents.assertInitialized();
                    // Registration state changes only after the task completes successfully.
                    fieldTypePair.markDone();
                    analyticsEvents.active = false;
                    analyticsEvents.state = 1;
                    ConnectionLog connectionLog = ((AppServices) analyticsEvents.services).diagnostics;
                    AppServices.checkLogger(connectionLog);
                    TriggerRecord trigger = (TriggerRecord) fieldTypePair.target;
                    connectionLog.info.log(trigger.uri, "Successfully registered trigger URI");
                    analyticsEvents.markRegistered();
                    return;
                case 1:
                    ButtonBinding buttonBinding = (ButtonBinding) this.argument;
                    Session2 session2 = (Session2) this.target;
                    JsonCallback jsonCallback = session2.jsonCallback;
                    if (jsonCallback != null) {
                        jsonCallback.onJsonReceived((JSONObject) buttonBinding.json);
                    }
                    session2.finish();
                    return;
                case 4:
                    CameraView cameraView = (CameraView) this.argument;
                    cameraView.previewResolution = (Resolution) this.target;
                    cameraView.requestLayout();
                    return;
                case 5:
                    ConnectionHolder connectionHolder = (ConnectionHolder) this.argument;
                    connectionHolder.lifecycle.start();
                    // Locks are taken as the holder's lock, then the LockHolder; any other code
                    // taking both must use the same order to avoid deadlock.
                    synchronized (connectionHolder.lock) {
                        synchronized (((LockHolder) this.target)) {
                            IterableList iterableList = ((LockHolder) this.target).listeners;
                            ConnectionHolder connectionHolder2 = (ConnectionHolder) this.argument;
                            // Membership is tested with a new ExecutorHolder, so this depends on
                            // ExecutorHolder equality, not identity.
                            if (iterableList.items.contains(new ExecutorHolder(connectionHolder2, DisplayLabel.defaultLabel))) {
                                ((LockHolder) this.target).first.prepare();
                                LockHolder lockHolder = (LockHolder) this.target;
                                ConnectionHolder connectionHolder3 = (ConnectionHolder) this.argument;
                                try {
                                    connectionHolder3.bind(lockHolder.first, lockHolder.second, lockHolder.third);
                                } catch (Throwable e) {
                                    // Any bind failure, checked or not, surfaces as
                                    // CallbackException and skips register and release.
                                    throw new CallbackException(e);
                                }
                                ((LockHolder) this.target).register((ConnectionHolder) this.argument);
                            }
                            ((LockHolder) this.target).release();
                        }
                    }
                    return;
                case 7:
                    SuspendContinuation3 suspendContinuation3 = (SuspendContinuation3) this.argument;
                    CoroutinesKt.intercept(suspendContinuation3).resumeWith(ResultKt.createFailure((Throwable) this.target));
                    return;
                case 8:
                    // Delivers the result only while this task is still the loader's current or cancelling one.
                    MainThreadRunnable mainThreadRunnable = (MainThreadRunnable) this.target;
                    Object result = this.argument;
                    // A cancelled task's result is always dropped; it only clears cancellingTask
                    // and starts the pending task when it is the loader's current cancelling one.
                    if (mainThreadRunnable.cancelled.get()) {
                        TaskLoader loader = mainThreadRunnable.loader;
                        if (loader.cancellingTask == mainThreadRunnable) {
                            SystemClock.uptimeMillis();
                            loader.cancellingTask = null;
                            loader.executePendingTask();
                        }
                    } else {
                        TaskLoader loader = mainThreadRunnable.loader;
                        if (loader.task != mainThreadRunnable) {
                            if (loader.cancellingTask == mainThreadRunnable) {
                                SystemClock.uptimeMillis();
                                loader.cancellingTask = null;
                                loader.executePendingTask();
                            }
                        } else if (!loader.abandoned) {
                            SystemClock.uptimeMillis();
                            loader.task = null;
                            LoadTarget loadTarget = loader.target;
                            if (loadTarget != null) {
                                // setValue only on the main thread; from any other thread the
                                // value goes through postValue.
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    loadTarget.setValue(result);
                                } else {
                                    loadTarget.postValue(result);
                                }
                            }
                        }
                    }
                    // Every path, delivered or dropped, ends with state 3.
                    mainThreadRunnable.state = 3;
                    return;
                case 9:
                    // A failure to lower the thread priority is ignored; the task runs either way.
                    try {
                        ((ThreadPolicy) this.target).getClass();
                        android.os.Process.setThreadPriority(10);
                    } catch (Throwable e) {
                    }
                    ((Runnable) this.argument).run();
                    return;
                case 11:
                    TaskGroup2 taskGroup2 = (TaskGroup2) this.target;
                    taskGroup2.list.remove((Step) this.argument);
                    taskGroup2.index.remove((Step) this.argument);
                    return;
                case 13:
                    ReferenceQueue referenceQueue = (ReferenceQueue) this.argument;
                    // Blocks on the queue until the set is empty; the loop only ends when every
                    // tracked ref has been removed.
                    while (!((Set) this.target).isEmpty()) {
                        try {
                            CleanupRef cleanupRef = (CleanupRef) referenceQueue.remove();
                            // Only refs still in their set are cleared, so a ref seen twice is
                            // handled once.
                            if (cleanupRef.refs.remove(cleanupRef)) {
                                cleanupRef.clear();
                                Objects.requireNonNull(cleanupRef.resource);
                            }
                        } catch (InterruptedException e) {
                        }
                    }
                    return;
                case 15:
                    Callable callable = (Callable) this.argument;
                    Job job = (Job) this.target;
                    Object callResult;
                    try {
                        callResult = callable.call();
                    } catch (ProcessException processException) {
                        job.fail(processException);
                        return;
                    } catch (Exception e) {
                        job.fail(new ProcessException("Internal error has occurred when executing ML Kit tasks", e));
                        return;
                    }
                    job.complete(callResult);
                    return;
                case 17:
                    handleServiceConnected();
                    return;
                case 19:
                    // The delegate is read and called under the lock, so a delegate cleared under
                    // the same lock is never called after that.
                    synchronized (((CallbackDispatcher) this.target).lock) {
                        FailureListener failureListener = (FailureListener) ((CallbackDispatcher) this.target).delegate;
                        if (failureListener != null) {
                            Exception exception = ((Task2) this.argument).getException();
                            // A failure callback requires the task to hold an exception.
                            Preconditions4.checkNotNull(exception);
                            failureListener.onFailure(exception);
                        }
                    }
                    return;
                case 20:
                    AnalyticsEvents analyticsEvents2 = (AnalyticsEvents) this.target;
                    analyticsEvents2.assertInitialized();
                    analyticsEvents2.assertRunning();
                    Bundle bundle = (Bundle) this.argument;
                    String name = bundle.getString("name");
                    String origin = bundle.getString("origin");
                    // name and origin must be non-empty and value non-null, or the property is
                    // rejected before anything is stored.
                    Preconditions4.checkNotEmpty(name);
                    Preconditions4.checkNotEmpty(origin);
                    Preconditions4.checkNotNull(bundle.get("value"));
                    AppServices appServices = (AppServices) analyticsEvents2.services;
                    // With measurement disabled the property is logged and dropped, not queued.
                    if (!appServices.isMeasurementEnabled()) {
                        ConnectionLog connectionLog2 = appServices.diagnostics;
                        AppServices.checkLogger(connectionLog2);
                        connectionLog2.debug.logMessage("Conditional property not set since app measurement is disabled");
                        return;
                    }
                    // Bundle.getLong returns 0 for missing keys, so absent timestamps become 0.
                    TokenInfo2 tokenInfo2 = new TokenInfo2(bundle.getLong("triggered_timestamp"), bundle.get("value"), name, origin);
                    OriginParams triggeredEvent;
                    OriginParams timedOutEvent;
                    OriginParams expiredEvent;
                    try {
                        AnalyticsUtils utils = appServices.analyticsUtils;
                        AppServices.checkInitialized(utils);
                        bundle.getString("app_id");
                        triggeredEvent = utils.buildEvent(bundle.getString("triggered_event_name"), bundle.getBundle("triggered_event_params"), origin, 0L, true);
                        AppServices.checkInitialized(utils);
                        bundle.getString("app_id");
                        timedOutEvent = utils.buildEvent(bundle.getString("timed_out_event_name"), bundle.getBundle("timed_out_event_params"), origin, 0L, true);
                        bundle.getString("app_id");
                        expiredEvent = utils.buildEvent(bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), origin, 0L, true);
                    } catch (IllegalArgumentException e) {
                        return;
                    }
                    CompositeRequest compositeRequest = new CompositeRequest(bundle.getString("app_id"), origin, tokenInfo2, bundle.getLong("creation_timestamp"), false, bundle.getString("trigger_event_name"), timedOutEvent, bundle.getLong("trigger_timeout"), triggeredEvent, bundle.getLong("time_to_live"), expiredEvent);
                    appServices.getConnections().enqueue(compositeRequest);
                    return;
                case 21:
                    AnalyticsEvents analyticsEvents3 = (AnalyticsEvents) this.target;
                    LooperDispatcher dispatcher = ((AppServices) analyticsEvents3.services).dispatcher;
                    AppServices.checkDispatcher(dispatcher);
                    AppServices appServices2 = (AppServices) dispatcher.services;
                    PreferenceSource preferences = appServices2.preferences;
                    AppServices.checkInitialized(preferences);
                    Long sessionId;
                    // No session id is returned when analytics storage consent is denied, when the
                    // session has expired, or when the stored id is 0; 0 means none stored.
                    if (!preferences.getConsentSettings().isGranted(ConsentSignal.ANALYTICS_STORAGE)) {
                        ConnectionLog connectionLog3 = appServices2.diagnostics;
                        AppServices.checkLogger(connectionLog3);
                        connectionLog3.warn.logMessage("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else {
                        PreferenceSource preferences2 = appServices2.preferences;
                        AppServices.checkInitialized(preferences2);
                        if (!preferences2.isSessionExpired(System.currentTimeMillis())) {
                            LongPreference sessionIdStore = preferences2.sessionIdStore;
                            if (sessionIdStore.get() != 0L) {
                                sessionId = sessionIdStore.get();
                            } else {
                                sessionId = null;
                            }
                        } else {
                            sessionId = null;
                        }
                    }
                    AppServices appServices3 = (AppServices) analyticsEvents3.services;
                    ResultCallbackHolder resultCallbackHolder = (ResultCallbackHolder) this.argument;
                    if (sessionId != null) {
                        AnalyticsUtils utils2 = appServices3.analyticsUtils;
                        AppServices.checkInitialized(utils2);
                        utils2.sendLongResult(resultCallbackHolder, sessionId);
                        return;
                    }
                    // A null id is sent through sendSessionId; a RemoteException is only logged.
                    try {
                        resultCallbackHolder.sendSessionId(null);
                        return;
                    } catch (RemoteException e) {
                        ConnectionLog connectionLog4 = appServices3.diagnostics;
                        AppServices.checkLogger(connectionLog4);
                        connectionLog4.error.log(e, "getSessionId failed with exception");
                        return;
                    }
                case 22:
                    AnalyticsEvents analyticsEvents4 = (AnalyticsEvents) this.target;
                    AppServices appServices4 = (AppServices) analyticsEvents4.services;
                    PreferenceSource consentPreferences = appServices4.preferences;
                    AppServices.checkInitialized(consentPreferences);
                    consentPreferences.checkWorkerThread();
                    consentPreferences.checkWorkerThread();
                    // Stored settings come from the no-backup preferences, so they do not travel
                    // with backups.
                    DmaConsentSettings storedSettings = DmaConsentSettings.parse(consentPreferences.getNoBackupPrefs().getString("dma_consent_settings", null));
                    DmaConsentSettings dmaConsentSettings = (DmaConsentSettings) this.argument;
                    // The new settings replace the stored ones only when isHigherPrecedence
                    // returns true; otherwise they are logged and ignored.
                    boolean isHigherPrecedence = ConsentPrecedence.isHigherPrecedence(dmaConsentSettings.precedence, storedSettings.precedence);
                    ConnectionLog consentLog = appServices4.diagnostics;
                    if (isHigherPrecedence) {
                        SharedPreferences.Editor edit = consentPreferences.getNoBackupPrefs().edit();
                        edit.putString("dma_consent_settings", dmaConsentSettings.serialized);
                        // apply() writes asynchronously; the code after it does not wait for the
                        // disk write.
                        edit.apply();
                        AppServices.checkLogger(consentLog);
                        consentLog.debug.log(dmaConsentSettings, "Setting DMA consent(FE)");
                        AppServices appServices5 = (AppServices) analyticsEvents4.services;
                        // When connected the new default is pushed; otherwise consent is posted
                        // only if requests are pending.
                        if (appServices5.getConnections().isConnected()) {
                            ConnectionManager connections = appServices5.getConnections();
                            connections.assertInitialized();
                            connections.assertRunning();
                            connections.post(new SetDefaultTask(connections, 1));
                            return;
                        }
                        ConnectionManager connections2 = appServices5.getConnections();
                        connections2.assertInitialized();
                        connections2.assertRunning();
                        if (connections2.hasPending()) {
                            ServiceOptions options2 = connections2.resolveOptions(false);
                            connections2.post(new AddConsentTask(connections2, options2, 1));
                            return;
                        }
                        return;
                    }
                    AppServices.checkLogger(consentLog);
                    Integer proposedSource = Integer.valueOf(dmaConsentSettings.precedence);
                    consentLog.verbose.log(proposedSource, "Lower precedence consent source ignored, proposed source");
                    return;
                case 23:
                    ScanSession scanSession = (ScanSession) this.argument;
                    Job job2 = (Job) this.target;
                    // Each call releases one pending use; going below 0 fails checkArgument.
                    int decrementAndGet = scanSession.pending.decrementAndGet();
                    Preconditions4.checkArgument(decrementAndGet >= 0);
                    // Only the last release clears the cache, marks the static finished flag, logs
                    // the close event in the background and clears running.
                    if (decrementAndGet == 0) {
                        synchronized (scanSession) {
                            scanSession.cache.clear();
                            ScanSession.finished = true;
                            EventLogger stats = scanSession.stats;
                            ClientSettings clientSettings = new ClientSettings(17, false);
                            clientSettings.deviceType = scanSession.thick ? TypeKind.TYPE_THICK : TypeKind.TYPE_THIN;
                            ComponentContainer container = new ComponentContainer();
                            container.owner = LocaleResolver.resolve(scanSession.context);
                            clientSettings.payload = new ResultHolder(container);
                            JsonParser parser = new JsonParser(clientSettings, 0);
                            EventName eventName = EventName.ON_DEVICE_BARCODE_CLOSE;
                            String sessionKey = stats.getSessionKey();
                            BackgroundExecutor.INSTANCE.execute(new Runnable2(stats, parser, eventName, sessionKey, 10, false));
                        }
                        scanSession.running.set(false);
                    }
                    // These shared caches are cleared and the job completed on every call, not
                    // only the last one.
                    ResourceRegistry.registry.clear();
                    ListenerCache.entries.clear();
                    job2.complete(null);
                    return;
                case 24:
                    AnalyticsEvents analyticsEvents5 = (AnalyticsEvents) this.argument;
                    analyticsEvents5.assertInitialized();
                    // Below SDK 30 this does nothing, not even markRegistered.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        PreferenceSource triggerPreferences = ((AppServices) analyticsEvents5.services).preferences;
                        AppServices.checkInitialized(triggerPreferences);
                        SparseArray array = triggerPreferences.getUriTimestampsBySource();
                        for (TriggerRecord record : (List<TriggerRecord>) this.target) {
                            int recordId = record.id;
                            // A trigger is queued when no timestamp is stored for its id or the
                            // stored one is older than the record's.
                            if (!array.contains(recordId) || ((Long) array.get(recordId)).longValue() < record.timestamp) {
                                analyticsEvents5.getPendingTriggers().add(record);
                            }
                        }
                        analyticsEvents5.markRegistered();
                        return;
                    }
                    return;
                case 25:
                    AppServices appServices6 = (AppServices) ((AnalyticsEvents) this.argument).services;
                    AnalyticsSessionConfig sessionConfig = appServices6.getSessionConfig();
                    String newToken = (String) this.target;
                    String currentToken = sessionConfig.tokenOverride;
                    // Only a change from a non-null token counts; setting the first token, or the
                    // same one, does not reset stitching.
                    boolean changed = currentToken != null && !currentToken.equals(newToken);
                    sessionConfig.tokenOverride = newToken;
                    if (changed) {
                        appServices6.getSessionConfig().resetSessionStitchingToken();
                        return;
                    }
                    return;
                case 26:
                    synchronized (((CallbackDispatcher) this.target).lock) {
                        ValueCallback callback = (ValueCallback) ((CallbackDispatcher) this.target).delegate;
                        if (callback != null) {
                            callback.accept(((Task2) this.argument).getResult());
                        }
                    }
                    return;
                case 28:
                    ((ConnectionOwner) this.target).manager.handleDisconnect((ComponentName) this.argument);
                    return;
                default:
                    MessengerIpcClient client = (MessengerIpcClient) this.argument;
                    int requestId = ((PendingRequest) this.target).id;
                    // The timeout and the response share this lock, so a request is either
                    // answered or failed, never both.
                    synchronized (client) {
                        PendingRequest pendingRequest = (PendingRequest) client.pendingResponses.get(requestId);
                        // No entry means the response already arrived or the request was failed
                        // earlier; the timeout is then a no-op.
                        if (pendingRequest == null) {
                            return;
                        }
                        client.pendingResponses.remove(requestId);
                        pendingRequest.fail(new AppException("Timed out waiting for response", null));
                        // Removing the entry first lets unbindIfIdle see the request as gone.
                        client.unbindIfIdle();
                        return;
                    }
            }
        } catch (Throwable throwable) {
            // run() cannot declare checked exceptions, so any throwable is rethrown unchanged
            // through sneakyThrow rather than wrapped; callers see the original type.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 0:
                Completion completion = new Completion(DispatchRunnable.class.getSimpleName());
                ValueHolder2 valueHolder2 = new ValueHolder2(17);
                ((ValueHolder2) completion.builder).target = valueHolder2;
                completion.builder = valueHolder2;
                valueHolder2.argument = (FieldTypePair) this.target;
                return completion.toString();
            default:
                return super.toString();
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as it is; the
        // return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
