/*
 * Base for context elements that intercept continuations and run blocks through dispatch, which
 * subclasses supply. It answers context lookups and removals for the interceptor key and for any
 * DispatcherKey tied to its own key. limitedParallelism wraps this dispatcher in a
 * LimitedParallelismDispatcher.
 */
package app.core;

public abstract class CoroutineDispatcher extends AbstractContextElement implements ContinuationInterceptor {

    public static final DispatcherKey Key = new DispatcherKey(Decoder.INTERCEPTOR,
            new KeyFactory(0));

    public CoroutineDispatcher() {
        super(Decoder.INTERCEPTOR);
    }

    public abstract void dispatch(Transformer context, Runnable block);

    @Override
    public final ContextElement get(ConfigMarker key) {
        Preconditions2.checkParameterIsNotNull(key, "key");
        if (key instanceof DispatcherKey) {
            DispatcherKey dispatcherKey = (DispatcherKey) key;
            ConfigMarker ownKey = this.key;
            // A DispatcherKey matches when it is this element's key or when its topLevelKey is.
            // The match counts only if safeCast accepts this object; otherwise null is returned.
            if (ownKey == dispatcherKey || dispatcherKey.topLevelKey == ownKey) {
                ContextElement element = (ContextElement) dispatcherKey.safeCast.invoke(this);
                if (element != null) {
                    return element;
                }
            }
        } else {
            if (Decoder.INTERCEPTOR == key) {
                return this;
            }
        }
        return null;
    }

    public CoroutineDispatcher limitedParallelism(int parallelism) {
        // checkPositive validates parallelism before any wrapper is built.
        ParallelismChecks.checkPositive(parallelism);
        return new LimitedParallelismDispatcher(this, parallelism);
    }

    @Override
    public final Transformer minusKey(ConfigMarker key) {
        Preconditions2.checkParameterIsNotNull(key, "key");
        boolean isDispatcherKey = key instanceof DispatcherKey;
        EmptyContext empty = EmptyContext.INSTANCE;
        if (isDispatcherKey) {
            DispatcherKey dispatcherKey = (DispatcherKey) key;
            ConfigMarker ownKey = this.key;
            if (ownKey == dispatcherKey || dispatcherKey.topLevelKey == ownKey) {
                // Removal yields the empty context only when the key matches and safeCast accepts
                // this object; otherwise the context stays unchanged.
                return ((ContextElement) dispatcherKey.safeCast.invoke(this)) != null ? empty
                        : this;
            }
        } else {
            if (Decoder.INTERCEPTOR == key) {
                return empty;
            }
        }
        return this;
    }

    public boolean isDispatchNeeded(Transformer context) {
        // Instances of ConstantsBase report that no dispatch is needed, and all others report
        // true.
        return !(this instanceof ConstantsBase);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + DebugUtils.hexIdentity(this);
    }
}
