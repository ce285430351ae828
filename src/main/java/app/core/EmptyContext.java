/*
 * Empty Chain that acts as an identity: combining with it yields the other chain, lookups find
 * nothing, folds return their seed and removal leaves it unchanged. One shared INSTANCE serves
 * every use.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class EmptyContext implements Chain, Serializable {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final Chain combine(Chain context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context;
    }

    @Override
    public final ContextElement transform(ConfigMarker key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    @Override
    public final Object apply(Object initial, Function2 operation) {
        // The operation is never called, since there are no elements to fold.
        return initial;
    }

    @Override
    public final Chain visit(ConfigMarker key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
