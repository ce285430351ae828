package app.core;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

public abstract class DefaultPvFactory {
    public static CompletableDeferred create() {
        // Every call returns a new deferred with no parent job.
        return CompletableDeferredKt.CompletableDeferred(null);
    }
}
