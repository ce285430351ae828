/*
 * Resolves a TypeToken to an adapter by asking an ordered factory list. Results go into a shared
 * concurrent cache, and a per-thread map of lookups still in progress lets recursive requests for
 * the same type return a placeholder instead of looping. The same object can also act as a
 * connection-outcome callback: the constructor shown fills that role, putting the manager in
 * factories, the callbacks in source and the client key in holder. Each method casts these untyped
 * fields for its own role, so calling a method meant for another role fails with a
 * ClassCastException.
 */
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
 * constructor, which nothing calls, is GsonFactoryRegistry now) and kind 3 relays connection
 * outcomes; kinds 1 and 2, the camera's stream state and zoom state, are PreviewStreamStateObserver
 * and ZoomStateControl now. The untyped fields are cast differently per kind, so each method works
 * only on the kind whose constructor filled those fields.
 */
public final class GsonCore implements EventCallback {

    /**
     * toString checks this value; only 0 gets the custom summary, and the constructor shown sets
     * 3.
     */
    public final int kind;

    public final Object source;
    public final Object holder;
    /**
     * Holds the factory list for adapter lookup or, for the callback role, the GoogleApiManager
     * whose handler and clients map are used.
     */
    public Object factories;
    public Object state;
    public Object delegate;
    public boolean busy;

    public GsonCore(GoogleApiManager gap, Client2 callbacks, CacheKey2 key) {
        kind = 3;
        this.factories = gap;
        this.state = null;
        this.delegate = null;
        this.busy = false;
        this.source = callbacks;
        this.holder = key;
    }

    /**
     * Rejects NaN and both infinities with an IllegalArgumentException; every finite value passes
     * silently.
     */
    public static void validateDouble(double v) {
        if (Double.isNaN(v) || Double.isInfinite(v)) {
            throw new IllegalArgumentException(v
                    + " is not a valid double value as per JSON specification. To override this"
                    + " behavior, use GsonBuilder.serializeSpecialFloatingPointValues() method.");
        }
    }

    @Override
    public void onEvent(ConnectionOutcome event) {
        // The event is not handled on the calling thread. It is wrapped with this object and
        // posted to the manager's handler, so the work runs on that handler's looper.
        Handler handler = ((GoogleApiManager) this.factories).handler;
        Runnable dispatchRunnable = new DispatchRunnableLibraryRoles(this, event, 12, false);
        handler.post(dispatchRunnable);
    }

    /**
     * Checks the shared cache first, then the in-progress map for this thread, and only then asks
     * the factories in list order.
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
        // A missing map marks this as the outermost lookup on the thread, so this call owns
        // creating the map, removing it later and publishing results to the shared cache.
        if (callSpecific == null) {
            callSpecific = new HashMap();
            threadLocal.set(callSpecific);
            requiresThreadLocalCleanUp = true;
        } else {
            BaseTypeAdapter ongoingCall = (BaseTypeAdapter) callSpecific.get(type);
            if (ongoingCall != null) {
                return ongoingCall;
            }
        }

        BaseTypeAdapter candidate = null;
        try {
            // The placeholder is registered before any factory runs. A factory that requests this
            // same type while being built then receives the placeholder from the in-progress map,
            // and the placeholder's delegate is filled in once a factory succeeds.
            DelegatingTypeAdapter call = new DelegatingTypeAdapter();
            call.delegate = null;
            callSpecific.put(type, call);

            // The first factory that returns non-null wins, so list order decides priority between
            // factories that could both handle a type.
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
            // Runs even when a factory throws, so a failed lookup never leaves a stale in-progress
            // map on the thread.
            if (requiresThreadLocalCleanUp) {
                threadLocal.remove();
            }
        }

        // No factory matched, so the type is reported in an IllegalArgumentException.
        if (candidate == null) {
            String errorMsg = "GSON (2.10.1) cannot handle " + type;
            throw new IllegalArgumentException(errorMsg);
        } else {
            // The local reference still holds the map after the thread-local was cleared. The
            // outermost call therefore copies every adapter resolved during this lookup, nested
            // ones included, into the shared cache at once.
            if (requiresThreadLocalCleanUp) {
                concurrentCache.putAll(callSpecific);
            }

            return candidate;
        }
    }

    /**
     * Finds the client record stored under this object's key in the manager's clients map and
     * passes it the outcome; if no record exists, nothing happens.
     */
    public void unregisterListener(ConnectionOutcome event) {
        Object clientsTable = ((GoogleApiManager) this.factories).clients;
        CacheKey2 key = (CacheKey2) this.holder;
        ClientRecord clientRecord = (ClientRecord) ((Map) clientsTable).get(key);
        if (clientRecord != null) {
            clientRecord.notifyFailed(event);
        }
    }

    @Override
    public String toString() {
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
