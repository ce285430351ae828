package app.core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

/**
 * JVM dynamic-proxy invocation handler that routes method calls
 * through cached MethodEntry objects.
 *
 * <p>On the first invocation of a given Method, a MethodEntry is
 * lazily created and cached in the owner's ConcurrentHashMap.
 * Subsequent calls hit the fast path: a single ConcurrentHashMap.get().
 */
public final class ProxyInvocationHandler implements InvocationHandler {

    public final ContainingDeclaration owner;
    public final Object[] noArgs;

    public ProxyInvocationHandler(ContainingDeclaration owner) {
        this.owner = owner;
        this.noArgs = new Object[0];
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args)
            throws Throwable {

        // Object-level methods (equals, hashCode, toString) — dispatch
        // directly, no caching needed.
        if (method.getDeclaringClass() == Object.class) {
            // Object methods run against this handler, not the proxy, so equals, hashCode and
            // toString reflect the handler instance.
            return method.invoke(this, args);
        }

        // The platform passes null for methods without parameters, so a shared empty array is used
        // to keep params non-null from here on.
        Object[] params = args == null ? noArgs : args;

        // Default interface methods — delegate to the platform.
        Decoder dr = ProxyDefaults.defaultResolver;
        if (dr.isDefaultMethod(method)) {
            return dr.invokeDefault(proxy, method, params);
        }

        // The loop repeats only when another thread's creation failed and its placeholder lock was
        // removed.
        while (true) {
            // Fast-path: cache hit.
            Object existing = ((ConcurrentHashMap) owner.methodCache).get(method);
            MethodEntry me;
            resolve: {
                if (existing instanceof MethodEntry) {
                    me = (MethodEntry) existing;
                } else {
                    // Slow path: the thread whose lock gets registered first
                    // creates the entry while holding that lock.
                    if (existing == null) {
                        // The new lock is held before it is published with putIfAbsent, so any
                        // thread that finds it blocks until this thread has put the entry or
                        // removed the lock.
                        final Object lock = new Object();
                        synchronized (lock) {
                            existing = ((ConcurrentHashMap) owner.methodCache).putIfAbsent(method, lock);
                            if (existing == null) {
                                try {
                                    me = MethodEntry.create(owner, method);
                                } catch (Throwable t) {
                                    ((ConcurrentHashMap) owner.methodCache).remove(method);
                                    throw t;
                                }
                                ((ConcurrentHashMap) owner.methodCache).put(method, me);
                                break resolve;
                            }
                        }
                    }
                    // Another thread is creating the entry; wait on its lock.
                    synchronized (existing) {
                        // This read happens after the creating thread releases its lock, when the
                        // entry has been put or the placeholder removed.
                        Object r2 = ((ConcurrentHashMap) owner.methodCache).get(method);
                        if (r2 == null) {
                            // The other thread failed to create it; try again.
                            continue;
                        }
                        me = (MethodEntry) r2;
                    }
                }
            }

            // Build the per-call request marker and transformer hint.
            Marker39 ks = me.marker;
            Transformer4 rh = me.transformer;

            // Build the invocation context.
            ServiceMethod ctx = me.serviceMethod;
            InvocationRequest req =
                    new InvocationRequest(ctx, proxy, params, ks, rh);

            // params is never null here.
            return me.invoke(req, params);
        }
    }
}
