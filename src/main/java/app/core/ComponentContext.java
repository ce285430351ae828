/*
 * A ContextWrapper around the application context that also carries a component's shared
 * dependencies, such as config, logger, client, store, resolver and interceptors. The disk editor
 * is not stored directly but wrapped in a Lazy, and getComponent casts whatever that Lazy yields
 * to RegistryBundle on each call.
 */
package app.core;

import app.core.es2;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;

public final class ComponentContext extends ContextWrapper {

    /**
     * Shared by all instances. The static block sets its value to
     * DispatcherHolder.DEFAULT_DISPATCHER when the class loads.
     */
    public static final ValueWrapper defaultOptions = new ValueWrapper();

    static {
        defaultOptions.value = DispatcherHolder.DEFAULT_DISPATCHER;
    }

    public final StateHolder config;
    public final SignaturePropagator logger;
    public final Base64Encoder client;
    public final List listeners;
    public final IndexedCollection store;
    public final Resolver resolver;
    public final EmptyButtonsBinding interceptors;
    public final int retryCount;

    public final Lazy lazyComponent;
    public es2 cache;

    /**
     * Parameter names differ from the fields they fill: transformations goes to listeners, base to
     * store, cache to resolver, eventListener to interceptors and httpCacheSize to retryCount.
     */
    public ComponentContext(Context context, StateHolder config, DiskEditor filesystem, SignaturePropagator logger, Base64Encoder client, IndexedCollection base, List transformations, Resolver cache, EmptyButtonsBinding eventListener, int httpCacheSize) {
        // Wrapping the application context rather than the given one keeps this object from
        // holding on to an activity or other short-lived context.
        super(context.getApplicationContext());
        this.config = config;
        this.logger = logger;
        this.client = client;
        this.listeners = transformations;
        this.store = base;
        this.resolver = cache;
        this.interceptors = eventListener;
        this.retryCount = httpCacheSize;
        this.lazyComponent = new Lazy(filesystem);
    }

    public final RegistryBundle getComponent() {
        return (RegistryBundle) this.lazyComponent.get();
    }
}
