/*
 * Runs one maintenance pass on a DiskCache as a coroutine body, holding the cache's lock the whole
 * time. It flushes the journal, and it rebuilds the journal once 2000 or more operations have been
 * counted. Failures are recorded as flags on the cache instead of being thrown.
 */
package app.core;

import java.io.IOException;

public final class FlushTask extends SuspendLambda implements BooleanSuspendFunction {
    public final DiskCache cache;

    public FlushTask(DiskCache diskCache, Continuation continuation) {
        super(2, continuation);
        this.cache = diskCache;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope2 coroutineScope = (CoroutineScope2) obj;
        // Each call builds a fresh task bound to the same cache and runs its body at once.
        return ((FlushTask) create((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new FlushTask(this.cache, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DiskCache diskCache = this.cache;
        synchronized (diskCache) {
            // A cache that is not open, or is already closed, is left untouched.
            if (!diskCache.open || diskCache.closed) {
                return Unit.INSTANCE;
            }
            try {
                if (false) {
                    throw (IOException) null;
                }
                diskCache.flushJournal();
            } catch (IOException unused) {
                // A failed flush only sets journalFailed, and the rebuild step still runs
                // afterwards.
                diskCache.journalFailed = true;
            }
            try {
                if (false) {
                    throw (IOException) null;
                }
                // The rebuild is triggered at 2000 operations, so 1999 skips it and 2000 rebuilds.
                if (diskCache.operationCount >= 2000) {
                    diskCache.rebuildJournal();
                }
            } catch (IOException unused2) {
                diskCache.rebuildFailed = true;
                // After a failed rebuild, writes go to a wrapped DiscardSink, so later journal
                // output is thrown away.
                diskCache.sink = SinkHelper.wrap(new DiscardSink());
            }
        }
        return Unit.INSTANCE;
    }
}
