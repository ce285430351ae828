package app.core;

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
 * One class that fills several roles, chosen by kind. Kind 0 is the adapter registry built by the
 * no-argument constructor, kind 1 tracks a session state, kind 2 owns zoom state and kind 3 relays
 * connection outcomes. The untyped fields are cast differently per kind, so each method works only
 * on the kind whose constructor filled those fields.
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
     * Builds the registry. getAdapter asks the factories in list order and the first non-null
     * result wins, so position is precedence: specific types come early and the reflective
     * fallbacks come last.
     */
    public GsonCore() {
        kind = 0;
        ScopeHolder emptyScope = ScopeHolder.EMPTY;
        Map reflect = Collections.emptyMap();
        List old = Collections.emptyList();
        // Holds, per thread, the adapters still under construction. getAdapter uses it to stop
        // endless recursion on types that refer to themselves.
        this.source = new ThreadLocal<>();
        // Shared cache of finished adapters, read by getAdapter before any per-thread work.
        this.holder = new ConcurrentHashMap<>();

        InstanceFactory objectConstructor = new InstanceFactory(14);
        this.state = objectConstructor;
        this.busy = true;

        List factories = new ArrayList<>();

        factories.add(TypeAdapters.JSON_ELEMENT_ADAPTER);
        factories.add(ReflectionFactory.OBJECT_FACTORY);
        factories.add(emptyScope);
        factories.addAll(old);
        factories.add(TypeAdapters.STRING_ADAPTER);
        factories.add(TypeAdapters.BOOLEAN_ADAPTER);
        factories.add(TypeAdapters.BYTE_ADAPTER);
        factories.add(TypeAdapters.SHORT_ADAPTER);

        factories.add(TypeAdapters.INTEGER_ADAPTER);
        PrimitiveAdapter primitiveAdapter = TypeAdapters.LONG_ADAPTER;
        // Long, Double and Float each get one factory covering both the primitive and the boxed
        // class, so long and Long fields share an adapter.
        factories.add(new SingleTypeAdapterFactory(Long.TYPE, Long.class, primitiveAdapter));
        PrimitiveAdapter doublePrim = new PrimitiveAdapter(1);
        factories.add(new SingleTypeAdapterFactory(Double.TYPE, Double.class, doublePrim));
        PrimitiveAdapter floatPrim = new PrimitiveAdapter(2);
        factories.add(new SingleTypeAdapterFactory(Float.TYPE, Float.class, floatPrim));
        factories.add(PrimitiveAdapter.DEFAULT);

        factories.add(TypeAdapters.NUMBER_ADAPTER);
        factories.add(TypeAdapters.CHARACTER_ADAPTER);
        // AtomicLong and AtomicLongArray wrap the same long adapter, so changing primitiveAdapter
        // also changes how these are written.
        SqlAtomicTypeAdapter atomicLongAdapter = new SqlAtomicTypeAdapter(new SqlAtomicTypeAdapter(primitiveAdapter, 1), 3);
        factories.add(new ElementTypeInfo(AtomicLong.class, atomicLongAdapter, 0));

        SqlAtomicTypeAdapter atomicLongArrayAdapter = new SqlAtomicTypeAdapter(new SqlAtomicTypeAdapter(primitiveAdapter, 2), 3);

        factories.add(new ElementTypeInfo(AtomicLongArray.class, atomicLongArrayAdapter, 0));
        factories.add(TypeAdapters.STRING_BUILDER_ADAPTER);
        factories.add(TypeAdapters.STRING_BUFFER_ADAPTER);
        factories.add(TypeAdapters.URL_ADAPTER);
        factories.add(TypeAdapters.URI_ADAPTER);
        PrimitiveAdapter bigDecimalAdapter = TypeAdapters.BIG_DECIMAL_ADAPTER;
        factories.add(new ElementTypeInfo(BigDecimal.class, bigDecimalAdapter, 0));
        PrimitiveAdapter bigIntegerAdapter = TypeAdapters.BIG_INTEGER_ADAPTER;
        factories.add(new ElementTypeInfo(BigInteger.class, bigIntegerAdapter, 0));
        PrimitiveAdapter lazyNumberAdapter = TypeAdapters.LAZY_NUMBER_ADAPTER;
        factories.add(new ElementTypeInfo(LazyNumber.class, lazyNumberAdapter, 0));
        factories.add(TypeAdapters.LOCALE_ADAPTER);
        factories.add(TypeAdapters.INET_ADDRESS_ADAPTER);
        factories.add(TypeAdapters.UUID_ADAPTER);

        factories.add(TypeAdapters.CURRENCY_ADAPTER);
        factories.add(TypeAdapters.CALENDAR_ADAPTER);
        factories.add(TypeAdapters.CLASS_ADAPTER);
        factories.add(TypeAdapters.BITSET_ADAPTER);
        factories.add(MapAdapter.FACTORY);
        factories.add(TypeAdapters.ENUM_ADAPTER);

        // Date, timestamp and time factories exist only when FeatureFlags.ENABLED is set.
        // Otherwise those types fall through to later factories.
        if (FeatureFlags.ENABLED) {
            factories.add(FeatureFlags.DATE_FACTORY);
            factories.add(FeatureFlags.TIMESTAMP_FACTORY);
            factories.add(FeatureFlags.TIME_FACTORY);
        }

        factories.add(ArrayTypeAdapter.FACTORY);
        factories.add(TypeAdapters.CHAR_ADAPTER);

        factories.add(new ObjectAdapter(objectConstructor, 0));
        factories.add(new ObjectAdapter(objectConstructor, 2));

        // The reflective factory is also kept in delegate, so it can be reached outside the lookup
        // order.
        ObjectAdapter reflectiveTypeAdapterFactory = new ObjectAdapter(objectConstructor, 1);
        this.delegate = reflectiveTypeAdapterFactory;
        factories.add(reflectiveTypeAdapterFactory);

        factories.add(TypeAdapters.OBJECT_ADAPTER);
        // Added last, so it is asked only after every other factory has returned null.
        factories.add(new ElementTypeInfo(objectConstructor, emptyScope, reflectiveTypeAdapterFactory));

        // Frozen so the lookup order cannot change after construction.
        this.factories = Collections.unmodifiableList(factories);
    }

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
            state = (SessionState) value;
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
    public void updateState(SessionState newState) {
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
                    updateState(SessionState.IDLE);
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
            updateState(SessionState.IDLE);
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

        updateState(SessionState.IDLE);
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
