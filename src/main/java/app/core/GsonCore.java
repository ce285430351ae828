package app.core;

import androidx.camera.view.PreviewView;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import androidx.camera.core.impl.CameraInternal;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

/**
 * One class that fills several roles, chosen by kind. Kind 0 is the adapter registry (its
 * constructor, which nothing calls, is GsonFactoryRegistry now), kind 1 tracks a session state,
 * kind 2 owns zoom state and kind 3 relays connection outcomes. The untyped fields are cast
 * differently per kind, so each method works only on the kind whose constructor filled those
 * fields.
 */
public final class GsonCore implements Listener2, EventCallback {

    public final int kind;

    public final Object source;
    public final Object holder;
    public Object factories;
    public Object state;
    public Object delegate;
    public boolean busy;

    /**
     * Kind 3: factories holds the API manager, source holds the callbacks and holder holds the
     * client key.
     */
    public GsonCore(GoogleApiManager gap, Callbacks callbacks, CacheKey2 key) {
        kind = 3;
        this.factories = gap;
        this.state = null;
        this.delegate = null;
        this.busy = false;
        this.source = callbacks;
        this.holder = key;
    }

    /**
     * Kind 1: the initial state is read from the live data under this lock. updateState calls
     * equals on it, so the live data must already hold a value.
     */
    public GsonCore(DataSource dataSource, MainThreadLiveData liveData, BasePreview preview) {
        kind = 1;
        busy = false;
        source = dataSource;
        holder = liveData;
        delegate = preview;
        synchronized (this) {
            Object value = liveData.getValue();
            state = (PreviewView.StreamState) value;
        }
    }

    /**
     * Kind 2: factories holds the zoom control, state holds the zoom state at ratio 1.0 and
     * delegate holds the published live data. The listener is attached only after every field is
     * assigned.
     */
    public GsonCore(CaptureController controller, CameraCharacteristicsCompat characteristics, SerialExecutor2 executor) {
        kind = 2;
        busy = false;
        CaptureResultForwarder zoomObserver = new CaptureResultForwarder(this);
        source = controller;
        holder = executor;
        Object zoomControlObj = createZoomControl(characteristics);
        factories = zoomControlObj;

        ZoomControl zoomControl = (ZoomControl) zoomControlObj;
        float maxZoom = zoomControl.getMaxZoomRatio();
        float minZoom = zoomControl.getMinZoomRatio();
        // Takes the maximum first, then the minimum.
        ZoomState zoomState = new ZoomState(maxZoom, minZoom);
        state = zoomState;
        zoomState.setZoomRatio(1.0F);

        Result successResult = Result.success(zoomState);
        Object liveDataResult = new MainThreadLiveData(successResult);
        delegate = liveDataResult;

        controller.addListener(zoomObserver);
    }

    /**
     * Rejects NaN and both infinities, which JSON cannot represent. Any finite value passes.
     */
    public static void validateDouble(double v) {
        if (Double.isNaN(v) || Double.isInfinite(v)) {
            throw new IllegalArgumentException(v
                    + " is not a valid double value as per JSON specification. To override this"
                    + " behavior, use GsonBuilder.serializeSpecialFloatingPointValues() method.");
        }
    }

    /**
     * Uses ZoomController only on API 30 or later and only when CONTROL_ZOOM_RATIO_RANGE is
     * reported. An AssertionError while reading it counts as absent and falls back to
     * ZoomControlLite.
     */
    public static ZoomControl createZoomControl(CameraCharacteristicsCompat characteristicsHolder) {
        if (Build.VERSION.SDK_INT >= 30) {
            Range<Float> zoomRatioRange = null;

            try {
                zoomRatioRange = (Range<Float>) characteristicsHolder.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
            } catch (AssertionError e) {
                LogUtil.isLoggable("ZoomControl", 5);
            }

            if (zoomRatioRange != null) {
                return new ZoomController(characteristicsHolder);
            }
        }

        return new ZoomControlLite(characteristicsHolder);
    }

    /**
     * Posts instead of handling inline, so the outcome is processed on the manager's handler
     * thread.
     */
    @Override
    public void onEvent(ConnectionOutcome event) {
        Handler handler = ((GoogleApiManager) this.factories).handler;
        Runnable dispatchRunnable = new DispatchRunnable(this, event, 12, false);
        handler.post(dispatchRunnable);
    }

    /**
     * Returns the adapter for type. It checks the shared cache first, then this thread's
     * in-progress map, then the factories in order. A type no factory handles throws
     * IllegalArgumentException.
     */
    public BaseTypeAdapter getAdapter(TypeToken type) {
        Object cache = this.holder;
        ConcurrentHashMap concurrentCache = (ConcurrentHashMap) cache;
        BaseTypeAdapter cachedAdapter = (BaseTypeAdapter) concurrentCache.get(type);
        if (cachedAdapter != null) {
            return cachedAdapter;
        }

        ThreadLocal threadLocal = (ThreadLocal) this.source;
        Map callSpecific = (Map) threadLocal.get();

        boolean requiresThreadLocalCleanUp = false;
        if (callSpecific == null) {
            callSpecific = new HashMap();
            threadLocal.set(callSpecific);
            requiresThreadLocalCleanUp = true;
        } else {
            // A nested request for a type still being built, such as a class containing itself,
            // gets the placeholder instead of starting again.
            BaseTypeAdapter ongoingCall = (BaseTypeAdapter) callSpecific.get(type);
            if (ongoingCall != null) {
                return ongoingCall;
            }
        }

        BaseTypeAdapter candidate = null;
        try {
            // The placeholder is registered before any factory runs, so recursive lookups of the
            // same type find it instead of looping.
            DelegatingTypeAdapter call = new DelegatingTypeAdapter();
            call.delegate = null;
            callSpecific.put(type, call);

            for (ResultFactory factory : (List<ResultFactory>) this.factories) {
                candidate = factory.create(this, type);
                if (candidate != null) {
                    if (call.delegate != null) {
                        throw new AssertionError("Delegate is already set");
                    }

                    call.delegate = candidate;
                    callSpecific.put(type, candidate);
                    break;
                }
            }
        } finally {
            // Only the outermost call created the thread-local map, so only it removes it, even
            // when a factory throws.
            if (requiresThreadLocalCleanUp) {
                threadLocal.remove();
            }
        }

        if (candidate == null) {
            String errorMsg = "GSON (2.10.1) cannot handle " + type;
            throw new IllegalArgumentException(errorMsg);
        } else {
            // Only the outermost call publishes, and it publishes every adapter built in nested
            // calls at once. Nested results stay thread-local until the whole graph is resolved.
            if (requiresThreadLocalCleanUp) {
                concurrentCache.putAll(callSpecific);
            }

            return candidate;
        }
    }

    /**
     * A state equal to the current one is ignored, so observers see only changes. The comparison
     * and assignment are locked; posting happens outside the lock.
     */
    public void updateState(PreviewView.StreamState newState) {
        synchronized (this) {
            Object stateObj = this.state;
            if (stateObj.equals(newState)) {
                return;
            }
            this.state = newState;
        }

        String stateName = Objects.toString(newState);
        LogUtil.isLoggable("StreamStateObserver", 3);
        Object holderValue = this.holder;
        ((MainThreadLiveData) holderValue).postValue(newState);
    }

    /**
     * Sets synchronously on the main looper and posts from any other thread, including threads
     * without a looper.
     */
    public void dispatchUpdate(Result value) {
        Object liveData = this.delegate;
        Looper currentLooper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        if (currentLooper == mainLooper) {
            ((MainThreadLiveData) liveData).setValue(value);
        } else {
            ((MainThreadLiveData) liveData).postValue(value);
        }
    }

    /**
     * No-op when no client is registered under this key.
     */
    public void unregisterListener(ConnectionOutcome event) {
        Object clientsTable = ((GoogleApiManager) this.factories).clients;
        CacheKey2 key = (CacheKey2) this.holder;
        ClientRecord clientRecord = (ClientRecord) ((Map) clientsTable).get(key);
        if (clientRecord != null) {
            clientRecord.notifyFailed(event);
        }
    }

    /**
     * Closing, closed, releasing or released events go idle and cancel the pending chain. Opening,
     * open or pending-open events start the chain once, because busy stays true until a close
     * event. Other events are ignored.
     */
    @Override
    public void onSuccess(Object obj) {
        CameraInternal.State event = (CameraInternal.State) obj;
        if (event != CameraInternal.State.CLOSING && event != CameraInternal.State.CLOSED && event != CameraInternal.State.RELEASING && event != CameraInternal.State.RELEASED) {
            if (event == CameraInternal.State.OPENING || event == CameraInternal.State.OPEN || event == CameraInternal.State.PENDING_OPEN) {
                boolean alreadyRunning = this.busy;
                if (!alreadyRunning) {
                    updateState(PreviewView.StreamState.IDLE);
                    ArrayList addedConfigs = new ArrayList();
                    final DataSource ds = (DataSource) this.source;
                    AbstractFuture failedRecovery = AbstractFuture.create(ViewDragCallback.create(new Disposable2(this, ds, addedConfigs, 4)));
                    StreamingModeHandler onSuccessRecovery = new StreamingModeHandler(this);
                    Executors2 executor = SingletonFactory.getExecutor();
                    ChainedFuture stage = FutureUtils2.transform(failedRecovery, onSuccessRecovery, executor);
                    StreamingModeHandler identity = new StreamingModeHandler(this);
                    Executors2 executor2 = SingletonFactory.getExecutor();
                    Mapper2 successMapper = new Mapper2(29, identity);
                    AbstractFuture successfulStage = FutureUtils2.transform(stage, successMapper, executor2);
                    // The future is kept so a later close event or error can cancel it.
                    this.factories = successfulStage;
                    Completion completion = new Completion(this, addedConfigs, ds);
                    Executors2 executor3 = SingletonFactory.getExecutor();
                    MeasurementTask callback = new MeasurementTask(successfulStage, 0, completion);
                    successfulStage.addListener(callback, executor3);
                    this.busy = true;
                }
            }
        } else {
            updateState(PreviewView.StreamState.IDLE);
            boolean remPending = this.busy;
            if (remPending) {
                this.busy = false;
                Future futureToCancel = (AbstractFuture) this.factories;
                if (futureToCancel != null) {
                    // cancel(false) lets a stage that is already running finish instead of
                    // interrupting it.
                    futureToCancel.cancel(false);
                    this.factories = null;
                }
            }
        }
    }

    /**
     * Cancels pending work and goes idle. busy is left unchanged, so an open event does not start
     * a new chain until a close event clears it.
     */
    @Override
    public void onError(Throwable t) {
        Future futureToCancel = (AbstractFuture) this.factories;
        if (futureToCancel != null) {
            futureToCancel.cancel(false);
            this.factories = null;
        }

        updateState(PreviewView.StreamState.IDLE);
    }

    @Override
    public String toString() {
        // Only the registry kind has a custom form; the other kinds use Object's.
        switch (this.kind) {
            case 0: {
                String result = "{serializeNulls:false" + ",factories:" + this.factories + ",instanceCreators:" +
                        this.state + "}";
                return result;
            }

            default:
                return super.toString();
        }
    }

}
