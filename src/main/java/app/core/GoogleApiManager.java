/*
 * A single process-wide instance runs Google Play services API client work on one background
 * HandlerThread. Callers post messages, and handleMessage dispatches on message.what. It registers
 * ClientRecords keyed by CacheKey2, queues calls, fails calls after sign-out or connection errors,
 * times out idle or resuming connections, and batches telemetry method invocations. Most state
 * changes (clients, pendingKeys, pendingBatch, reconnectDelay) happen inside handleMessage, and
 * ClientRecord paths check they run on this handler's thread. getInstance creates the thread and
 * the instance under a static lock. The constructor posts message 6, so foreground tracking is set
 * up on that thread ahead of later messages.
 */
package app.core;

import android.app.ActivityManager;
import com.google.android.gms.common.wrappers.InstantApps;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.SparseIntArray;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLogging;
import com.google.android.gms.common.internal.TelemetryLoggingClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class GoogleApiManager implements Handler.Callback {
    public static GoogleApiManager instance;
    public final Context appContext;
    public final AvailabilityHelper availability;
    public final SafeHandler handler;
    /**
     * Maps each CacheKey2 to its ClientRecord; concurrency level 1 suits a single writer thread.
     */
    public final ConcurrentHashMap clients;

    public final ArraySet apiKeyRequests;
    /**
     * Keys of clients that require sign-in; message 10 shuts these clients down and empties the
     * set.
     */
    public final ArraySet pendingKeys;

    /**
     * Set false in the constructor on automotive devices.
     */
    public volatile boolean available;


    /**
     * Its primary map is read as a SparseIntArray by isPlayServicesUpToDate.
     */
    public final StateHolder2 clientMaps;
    public final AtomicInteger nextRequestId;
    /**
     * Compared with the count captured in each ApiCallMessage to detect a sign-out between enqueue
     * and dispatch.
     */
    public final AtomicInteger signOutCount;

    public static final Status signOutStatus = new Status(4, "Sign-out occurred while this API call was in progress.");
    public static final Status signedOutStatus = new Status(4, "The user must be signed in to make this API call.");

    /**
     * Delay before an idle-timeout check (message 12). Message 1 sets it to 10 s or 300 s, and
     * message 6 may raise it to 300 s.
     */
    public long reconnectDelay = 10000L;
    public static final Object lock = new Object();
    private static final int GOOGLE_API_AVAILABILITY_MIN_VERSION_FOR_THROTTLING = 203400000;

    /**
     * While true, isPlayServicesUpToDate returns false; message 19 clears it.
     */
    public boolean retryPending = false;
    /**
     * Created lazily the first time a telemetry batch is sent.
     */
    public TelemetryLoggingClient batchSender;
    /**
     * At most one open telemetry batch. Message 17 sends and clears it, or message 18 flushes it
     * when a new invocation does not fit.
     */
    public ListParcelable pendingBatch;

    public GoogleApiManager(Context context, Looper looper) {
        AvailabilityHelper availabilityHelper = AvailabilityHelper.INSTANCE;
        nextRequestId = new AtomicInteger(1);
        signOutCount = new AtomicInteger(0);
        clients = new ConcurrentHashMap(5, 0.75f, 1);
        apiKeyRequests = new ArraySet(0);
        pendingKeys = new ArraySet(0);
        available = true;
        appContext = context;
        SafeHandler safeHandler = new SafeHandler(looper, this);
        Looper.getMainLooper();
        handler = safeHandler;
        availability = availabilityHelper;
        clientMaps = new StateHolder2(26);
        PackageManager packageManager = context.getPackageManager();
        // The automotive flag is cached statically, so the feature lookup runs once per process.
        if (AutomotiveCheck.isAutomotive == null) {
            AutomotiveCheck.isAutomotive = packageManager.hasSystemFeature("android.hardware.type.automotive");
        }
        if (AutomotiveCheck.isAutomotive) {
            available = false;
        }
        // Foreground-listener setup is deferred to the handler thread by message 6.
        handler.sendMessage(handler.obtainMessage(6));
    }

    /**
     * Builds status code 17 naming the API and carrying the connection result's resolution, so
     * callers can still start it.
     */
    public static Status createErrorStatus(CacheKey2 cacheKey, ConnectionResult connectionResult) {
        return new Status(
                17,
                "API: " + cacheKey.firstPart.zad() + " is not available on this device. Connection failed with: " + connectionResult,
                connectionResult.getResolution()
        );
    }

    /**
     * Returns true only when a resolution exists and an error notification was posted. Instant
     * apps always get false. An existing resolution counts only for a non-zero error code;
     * otherwise one is built from the helper's intent.
     */
    public final boolean tryResolveWithIntent(ConnectionResult connectionResult, int i) {
        AvailabilityHelper availabilityHelper = this.availability;
        availabilityHelper.getClass();
        Context context = this.appContext;
        // Instant apps skip every branch and fall through to false.
        if (!InstantApps.isInstantApp(context)) {
            int i2 = connectionResult.getErrorCode();
            PendingIntent pendingIntent = connectionResult.getResolution();
            // Error code 0 with a resolution is not treated as resolvable, so the helper is asked
            // to build an intent instead.
            boolean hasResolution = (i2 != 0 && pendingIntent != null);
            Intent intent = hasResolution ? null : availabilityHelper.getResolutionIntent(i2, context, null);
            PendingIntent resolution = hasResolution
                    ? pendingIntent
                    : (intent == null ? null : PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            if (resolution != null) {
                int i3 = GoogleApiActivity.o000oOoO;
                // The notification opens GoogleApiActivity, which receives the resolution and the
                // failing client id rather than launching the resolution directly.
                Intent intent2 = new Intent(context, GoogleApiActivity.class);
                intent2.putExtra("pending_intent", resolution);
                intent2.putExtra("failing_client_id", i);
                intent2.putExtra("notify_manager", true);
                availabilityHelper.showErrorNotification(context, i2, PendingIntent.getActivity(context, 0, intent2, PendingFlags.immutableFlag | PendingIntent.FLAG_UPDATE_CURRENT));
                return true;
            }
        }
        return false;
    }

    /**
     * Reuses the record for the request's key or creates and stores one. It adds sign-in clients
     * to pendingKeys, and it calls connect on every call, even for an existing record.
     */
    public final ClientRecord registerClient(ApiRequest apiRequest) {
        ConcurrentHashMap concurrentHashMap = this.clients;
        CacheKey2 cacheKey = apiRequest.key;
        ClientRecord clientRecord = (ClientRecord) concurrentHashMap.get(cacheKey);
        if (clientRecord == null) {
            clientRecord = new ClientRecord(this, apiRequest);
            concurrentHashMap.put(cacheKey, clientRecord);
        }
        ArraySet arraySet = clientRecord.client.requiresSignIn()
                ? this.pendingKeys
                : null;
        if (arraySet != null) {
            arraySet.add(cacheKey);
        }
        clientRecord.connect();
        return clientRecord;
    }

    /**
     * When no error notification was posted, message 5 fails that client's queued calls on the
     * handler thread, with the client id in arg1.
     */
    public final void onConnectionFailed(ConnectionResult connectionResult, int i) {
        SafeHandler safeHandler = this.handler;
        if (!tryResolveWithIntent(connectionResult, i)) {
            safeHandler.sendMessage(safeHandler.obtainMessage(5, i, 0, connectionResult));
        }
    }

    /**
     * True only when no retry is pending and the config is absent or enabled, and the
     * SparseIntArray holds -1 (missing) or 0 for that key. For example, a stored value of 2 gives
     * false.
     */
    public final boolean isPlayServicesUpToDate() {
        if (!this.retryPending) {
            ParcelableConfig config = (ParcelableConfig) ConnectionManager.getInstance().target;
            if (config == null || config.enabled) {
                int availability = ((SparseIntArray) this.clientMaps.primary)
                        .get(GOOGLE_API_AVAILABILITY_MIN_VERSION_FOR_THROTTLING, -1);
                if (availability == -1 || availability == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 1: {
                // The payload Boolean picks the delay: true gives 10000 ms and false gives 300000
                // ms.
                if (true == ((Boolean) message.obj).booleanValue()) {
                    this.reconnectDelay = 10000L;
                } else {
                    this.reconnectDelay = 300000L;
                }
                // Pending timeouts are removed first, so each client ends with one timeout at the
                // new delay.
                this.handler.removeMessages(12);
                Iterator it = ((Map) this.clients).keySet().iterator();
                while (it.hasNext()) {
                    this.handler.sendMessageDelayed(this.handler.obtainMessage(12, (CacheKey2) it.next()), this.reconnectDelay);
                }
                break;
            }
            // Codes 2 and 14 are not handled; they throw whatever Errors.castFailure builds from
            // the payload.
            case 2:
                throw Errors.castFailure(message.obj);
            case 3:
                // Clears each client's last failure and reconnects it.
                for (ClientRecord cr : (Collection<ClientRecord>) ((Map) this.clients).values()) {
                    Preconditions4.checkOnHandlerThread(cr.manager.handler);
                    cr.lastFailure = null;
                    cr.connect();
                }
                break;
            // Codes 4, 8 and 13 carry an ApiCallMessage; the target client is registered on first
            // use.
            case 4:
            case 8:
            case 13: {
                ApiCallMessage callMessage = (ApiCallMessage) message.obj;
                ClientRecord clientRecord = (ClientRecord) this.clients.get(callMessage.request.key);
                if (clientRecord == null) {
                    clientRecord = registerClient(callMessage.request);
                }
                boolean requiresSignIn = clientRecord.client.requiresSignIn();
                ApiCall call = callMessage.call;
                // A sign-out since the call was built fails it. For example, if the call captured
                // count 0 and the counter is now 1, the call gets signOutStatus and the client
                // shuts down.
                if (requiresSignIn && this.signOutCount.get() != callMessage.signOutCount) {
                    call.fail(signOutStatus);
                    clientRecord.shutdown();
                    return true;
                }
                clientRecord.enqueue(call);
                return true;
            }
            case 5: {
                // Clients are found by a linear search on instanceId against arg1.
                int i2 = message.arg1;
                ConnectionResult connectionResult = (ConnectionResult) message.obj;
                Iterator it2 = ((Map) this.clients).values().iterator();
                ClientRecord clientRecord = null;
                while (it2.hasNext()) {
                    ClientRecord next = (ClientRecord) it2.next();
                    if (next.instanceId == i2) {
                        clientRecord = next;
                        break;
                    }
                }
                if (clientRecord != null) {
                    int i3 = connectionResult.getErrorCode();
                    // Error 13 gets a message saying the user canceled resolution; other errors
                    // use createErrorStatus. Both use status 17.
                    if (i3 == 13) {
                        this.availability.getClass();
                        int i4 = ErrorCodes.versionCode;
                        StringBuilder sb = SessionFactory.startBuilder("Error resolution was canceled by the user, original error message: ", com.google.android.gms.common.GoogleApiAvailability.getInstance().getErrorString(i3), ": ");
                        sb.append(connectionResult.getErrorMessage());
                        clientRecord.failAll(new Status(17, sb.toString()));
                    } else {
                        clientRecord.failAll(createErrorStatus(clientRecord.apiKey, connectionResult));
                    }
                    return true;
                }
                // No matching client only logs; no call is failed.
                Log.wtf("GoogleApiManager", SessionFactory.joinAround("Could not find API instance ", i2, " while trying to fail enqueued calls."), new Exception());
                return true;
            }
            case 6: {
                Context context = this.appContext;
                // Tracking needs an Application context; otherwise delay settings stay unchanged.
                if (context.getApplicationContext() instanceof Application) {
                    ForegroundTracker.init((Application) context.getApplicationContext());
                    ForegroundTracker foregroundTracker = ForegroundTracker.INSTANCE;
                    BackgroundStateListener listener = new BackgroundStateListener(this);
                    foregroundTracker.getClass();
                    synchronized (foregroundTracker) {
                        foregroundTracker.listeners.add(listener);
                    }
                    boolean z = foregroundTracker.checked.get();
                    AtomicBoolean atomicBoolean = foregroundTracker.inBackground;
                    boolean z2 = false;
                    // On the tracker's first check the state is computed; later checks read the
                    // stored background flag.
                    if (!z) {
                        Boolean bool = ProcessUtils.isMainProcess;
                        if (bool == null) {
                            // API 28 and later call Process.isIsolated directly; older releases
                            // use reflection, where a reflection failure counts as false and a
                            // null result throws CodedException.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                bool = android.os.Process.isIsolated();
                            } else {
                                try {
                                    Object result = android.os.Process.class.getDeclaredMethod("isIsolated", (Class<?>[]) null)
                                            .invoke(null, (Object[]) null);
                                    Object[] args = new Object[0];
                                    if (result == null) {
                                        String text = MessageFormatter.format("expected a non-null reference", args);
                                        throw new CodedException(text, 16);
                                    }
                                    bool = (Boolean) result;
                                } catch (ReflectiveOperationException unused) {
                                    bool = Boolean.FALSE;
                                }
                            }
                            ProcessUtils.isMainProcess = bool;
                        }
                        // An isolated process counts as true without reading memory state.
                        if (bool.booleanValue()) {
                            z2 = true;
                        } else {
                            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
                            ActivityManager.getMyMemoryState(runningAppProcessInfo);
                            // getAndSet lets only the first check record the state. Importance
                            // above 100 (IMPORTANCE_FOREGROUND) marks the process as in the
                            // background.
                            if (!foregroundTracker.checked.getAndSet(true) && runningAppProcessInfo.importance > 100) {
                                atomicBoolean.set(true);
                            }
                            z2 = atomicBoolean.get();
                        }
                    } else {
                        z2 = atomicBoolean.get();
                    }
                    // When the computed flag is false, idle checks wait 300000 ms.
                    if (!z2) {
                        this.reconnectDelay = 300000L;
                    }
                }
                break;
            }
            case 7:
                registerClient((ApiRequest) message.obj);
                return true;
            // Reconnects only a client that is still resuming.
            case 9:
                if (this.clients.containsKey(message.obj)) {
                    ClientRecord clientRecord = (ClientRecord) this.clients.get(message.obj);
                    Preconditions4.checkOnHandlerThread(clientRecord.manager.handler);
                    if (clientRecord.resuming) {
                        clientRecord.connect();
                        return true;
                    }
                }
                break;
            // Removes and shuts down every sign-in client, then clears the key set so the next
            // sign-in starts empty.
            case 10: {
                ArraySet keys = this.pendingKeys;
                keys.getClass();
                ArraySetIterator iterator = new ArraySetIterator(keys);
                while (iterator.hasNext()) {
                    ClientRecord clientRecord = (ClientRecord) this.clients.remove((CacheKey2) iterator.next());
                    if (clientRecord != null) {
                        clientRecord.shutdown();
                    }
                }
                keys.clear();
                return true;
            }
            // Resuming timeout: pending 11 and 9 messages for this key are removed and resuming is
            // cleared. Queued calls fail with code 21 when the availability check returns 18, or
            // with code 22 otherwise, and then the client disconnects.
            case 11:
                if (this.clients.containsKey(message.obj)) {
                    ClientRecord clientRecord = (ClientRecord) this.clients.get(message.obj);
                    GoogleApiManager manager = clientRecord.manager;
                    Preconditions4.checkOnHandlerThread(manager.handler);
                    boolean resuming = clientRecord.resuming;
                    if (resuming) {
                        if (resuming) {
                            GoogleApiManager owner = clientRecord.manager;
                            Handler ownerHandler = owner.handler;
                            CacheKey2 apiKey = clientRecord.apiKey;
                            ownerHandler.removeMessages(11, apiKey);
                            owner.handler.removeMessages(9, apiKey);
                            clientRecord.resuming = false;
                        }
                        int versionCode = PlayServicesInfo.versionCode;
                        Context context = manager.appContext;
                        clientRecord.failAll(manager.availability.checkAvailability(context, versionCode) == 18
                                ? new Status(21, "Connection timed out waiting for Google Play services update to complete.")
                                : new Status(22, "API failed to connect while resuming due to an unknown error."));
                        clientRecord.client.disconnect("Timing out connection while resuming.");
                        return true;
                    }
                }
                break;
            // Idle timeout: a connected client disconnects only when it has no callbacks and both
            // listener maps are empty. If listeners remain, another timeout is scheduled; a
            // disconnected client or one with callbacks is left alone.
            case 12:
                if (this.clients.containsKey(message.obj)) {
                    ClientRecord clientRecord = (ClientRecord) this.clients.get(message.obj);
                    Preconditions4.checkOnHandlerThread(clientRecord.manager.handler);
                    ApiClient client = clientRecord.client;
                    if (client.isConnected() && clientRecord.callbacks.isEmpty()) {
                        StateHolder2 listenerStore = clientRecord.listenerStore;
                        if (((Map) listenerStore.primary).isEmpty() && ((Map) listenerStore.secondary).isEmpty()) {
                            client.disconnect("Timing out service connection.");
                            return true;
                        }
                        clientRecord.scheduleIdleTimeout();
                    }
                    return true;
                }
                break;
            case 14:
                throw Errors.castFailure(message.obj);
            // Acts only while the feature request is still registered and the client is not
            // resuming: it connects a disconnected client or flushes the queue of a connected one.
            case 15: {
                FeatureRequest request = (FeatureRequest) message.obj;
                if (this.clients.containsKey(request.apiKey)) {
                    ClientRecord clientRecord = (ClientRecord) this.clients.get(request.apiKey);
                    if (!clientRecord.featureRequests.contains(request) || clientRecord.resuming) {
                        break;
                    }
                    if (!clientRecord.client.isConnected()) {
                        clientRecord.connect();
                        return true;
                    }
                    clientRecord.flushQueue();
                    return true;
                }
                break;
            }
            // Removes the feature request and cancels its pending 15 and 16 messages. It then
            // fails every queued FeatureAwareCall that lists this feature with
            // UnsupportedFeatureException.
            case 16: {
                FeatureRequest request = (FeatureRequest) message.obj;
                if (this.clients.containsKey(request.apiKey)) {
                    ClientRecord clientRecord = (ClientRecord) this.clients.get(request.apiKey);
                    if (clientRecord.featureRequests.remove(request)) {
                        GoogleApiManager manager = clientRecord.manager;
                        manager.handler.removeMessages(15, request);
                        manager.handler.removeMessages(16, request);
                        LinkedList queue = clientRecord.queue;
                        int size = queue.size();
                        // Matches are collected first and removed in a second pass, so the queue
                        // is not changed while it is being iterated.
                        ArrayList unsupported = new ArrayList(size);
                        Iterator it = queue.iterator();
                        FeatureDescriptor feature;
                        while (true) {
                            boolean hasNext = it.hasNext();
                            feature = request.feature;
                            if (!hasNext) {
                                break;
                            }
                            ApiCall call = (ApiCall) it.next();
                            if (call instanceof FeatureAwareCall) {
                                FeatureDescriptor[] required = ((FeatureAwareCall) call).requiredFeatures(clientRecord);
                                if (required != null) {
                                    int length = required.length;
                                    for (int index = 0; index < length; index++) {
                                        if (Equality.areEqual(required[index], feature)) {
                                            if (index >= 0) {
                                                unsupported.add(call);
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        int count = unsupported.size();
                        for (int i = 0; i < count; i++) {
                            ApiCall call = (ApiCall) unsupported.get(i);
                            queue.remove(call);
                            call.failWith(new UnsupportedFeatureException(feature));
                        }
                    }
                }
                break;
            }
            // The batch is sent only when its version is above 0 or Play services counts as up to
            // date, and it is cleared either way.
            case 17: {
                ListParcelable batch = this.pendingBatch;
                if (batch != null) {
                    if (batch.version > 0 || isPlayServicesUpToDate()) {
                        if (this.batchSender == null) {
                            this.batchSender = TelemetryLogging.getClient(this.appContext);
                        }
                        this.batchSender.log(new TelemetryData(batch.version, batch.items));
                    }
                    this.pendingBatch = null;
                    return true;
                }
                break;
            }
            case 18: {
                TelemetryRequest request = (TelemetryRequest) message.obj;
                long delay = request.delayMillis;
                MethodInvocation invocation = (MethodInvocation) request.invocation;
                int batchId = request.batchId;
                // A zero delay sends the invocation at once as a one-item batch and leaves
                // pendingBatch untouched.
                if (delay == 0L) {
                    List list = Arrays.asList(new MethodInvocation[]{invocation});
                    ListParcelable batch = new ListParcelable(batchId, list);
                    if (this.batchSender == null) {
                        this.batchSender = TelemetryLogging.getClient(this.appContext);
                    }
                    this.batchSender.log(new TelemetryData(batch.version, batch.items));
                    return true;
                }
                ListParcelable current = this.pendingBatch;
                if (current != null) {
                    List entries = current.items;
                    // An invocation joins the open batch only if the batch ids match and the batch
                    // holds fewer than maxBatchSize items. For example, with maxBatchSize 3, a
                    // batch of 3 is flushed and a new one starts with this invocation.
                    if (current.version == batchId && (entries == null || entries.size() < request.maxBatchSize)) {
                        ListParcelable pending = this.pendingBatch;
                        if (pending.items == null) {
                            pending.items = new ArrayList();
                        }
                        pending.items.add(invocation);
                    } else {
                        // The old batch's flush timer is canceled before the batch is sent early.
                        this.handler.removeMessages(17);
                        ListParcelable pending = this.pendingBatch;
                        if (pending != null) {
                            if (pending.version > 0 || isPlayServicesUpToDate()) {
                                if (this.batchSender == null) {
                                    this.batchSender = TelemetryLogging.getClient(this.appContext);
                                }
                                this.batchSender.log(new TelemetryData(pending.version, pending.items));
                            }
                            this.pendingBatch = null;
                        }
                    }
                }
                // A new batch schedules its own flush after delayMillis. Appended invocations ride
                // on the timer set when the batch was opened.
                if (this.pendingBatch == null) {
                    ArrayList list = new ArrayList();
                    list.add(invocation);
                    this.pendingBatch = new ListParcelable(batchId, list);
                    this.handler.sendMessageDelayed(this.handler.obtainMessage(17), request.delayMillis);
                    return true;
                }
                break;
            }
            case 19:
                this.retryPending = false;
                return true;
            // Unknown codes return false so the Handler can treat the message as unhandled.
            default:
                return false;
        }
        return true;
    }

    /**
     * Nested locks create the shared "GoogleApiHandler" thread and the instance once. The
     * application context is stored so the instance outlives any single Activity.
     */
    public static final GoogleApiManager getInstance(Context context) {
        GoogleApiManager manager;
        synchronized (lock) {
            if (instance == null) {
                HandlerThread handlerThread;
                synchronized (HandlerThreadHolder.lock) {
                    handlerThread = HandlerThreadHolder.thread;
                    if (handlerThread == null) {
                        HandlerThreadHolder.thread = new HandlerThread("GoogleApiHandler", 9);
                        HandlerThreadHolder.thread.start();
                        handlerThread = HandlerThreadHolder.thread;
                    }
                }
                Looper looper = handlerThread.getLooper();
                Context applicationContext = context.getApplicationContext();
                Object availabilityLock = AvailabilityHelper.LOCK;

                instance = new GoogleApiManager(applicationContext, looper);
            }
            manager = instance;
        }
        return manager;
    }
}
