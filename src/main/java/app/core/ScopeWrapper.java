package app.core;

/**
 * A member scope that wraps another one, its worker scope (Kotlin reflection's scope adapter).
 * unwrap gives the innermost scope that is not itself a wrapper.
 */
public abstract class ScopeWrapper implements Annotations3 {

    public abstract Annotations3 getWorkerScope();

    public final Annotations3 unwrap() {
        Annotations3 workerScope = getWorkerScope();
        return (workerScope instanceof ScopeWrapper) ? ((ScopeWrapper) workerScope).unwrap() : workerScope;
    }
}
