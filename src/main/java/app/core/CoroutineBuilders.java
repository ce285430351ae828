package app.core;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.locks.LockSupport;

/**
 * The coroutine builders of the copy (launch, withContext and runBlocking on the copy's own job,
 * dispatcher and event loop classes), moved here from CoroutineStarter so that its UTF-8 helper
 * compiles. Nothing in the app calls them: the camera start that used runBlocking now uses the
 * served kotlinx.coroutines runBlocking. They need the copy's job machinery (AbstractFuture2,
 * KindAwareFuture, EventLoop ...), which isn't written, so this class stays out of the build.
 */
public abstract class CoroutineBuilders {
    /**
     * Starts in DEFAULT mode with an empty added context and returns the future right away.
     */
    public static KindAwareFuture startCoroutine(ContextWrapper2 contextWrapper2, Function2 function2) {
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        CoroutineStartMode startMode = CoroutineStartMode.DEFAULT;
        Chain newContext = ContextUtils.newContext(contextWrapper2, emptyContext);
        KindAwareFuture kindAwareFuture = new KindAwareFuture(newContext, true, 0);
        kindAwareFuture.start(startMode, kindAwareFuture, function2);
        return kindAwareFuture;
    }

    /**
     * i is a mask of defaulted arguments. Bit 1 replaces transformations with the empty context.
     * Bit 2 switches the mode from UNDISPATCHED to DEFAULT.
     */
    public static KindAwareFuture startCoroutineWithContext(CoroutineScope2 coroutineScope2, Transformations transformations, Function2 function2, int i) {
        KindAwareFuture future;
        Chain context = transformations;
        CoroutineStartMode startMode = CoroutineStartMode.UNDISPATCHED;
        if ((i & 1) != 0) {
            context = EmptyContext.INSTANCE;
        }
        if ((i & 2) != 0) {
            startMode = CoroutineStartMode.DEFAULT;
        }
        Chain newContext = ContextUtils.newContext(coroutineScope2, context);
        if (startMode == CoroutineStartMode.LAZY) {
            future = new LazyFuture(newContext, function2);
        } else {
            future = new KindAwareFuture(newContext, true, 1);
        }
        future.start(startMode, future, function2);
        return future;
    }

    public static final Object suspendAndRun(Chain chain, Function2 function2, Continuation continuation) {
        try {
            Chain newContext;
            Chain oldContext = continuation.getContext();
            boolean booleanValue = ((Boolean) chain.fold(Boolean.FALSE, new Accumulator(2))).booleanValue();
            if (booleanValue) {
                newContext = ContextUtils.combineContexts(oldContext, chain, false);
            } else {
                newContext = oldContext.plus(chain);
            }
            // Throws at this point if the combined context is already cancelled, before any work
            // starts.
            ContextChecks.ensureActive(newContext);
            // With an unchanged context, the block runs in place on the caller's continuation,
            // with no dispatch.
            if (newContext == oldContext) {
                ScopedCollector scopedCollector = new ScopedCollector(continuation, newContext);
                return CoroutineRunner.runUndispatched(scopedCollector, scopedCollector, function2);
            } else if (Intrinsics.areEqual(newContext.get(Decoder.KEY), oldContext.get(Decoder.KEY))) {
                UndispatchedRunner undispatchedRunner = new UndispatchedRunner(continuation, newContext);
                Chain context = undispatchedRunner.context;
                Object oldValue = Dispatchers.updateThreadContext(context, null);
                try {
                    return CoroutineRunner.runUndispatched(undispatchedRunner, undispatchedRunner, function2);
                } finally {
                    Dispatchers.restoreThreadContext(context, oldValue);
                }
            } else {
                DispatchingCoroutine dispatchingCoroutine = new DispatchingCoroutine(continuation, newContext);
                try {
                    PreferenceUtil.resumeCancellable(CoroutinesKt.intercepted(((CoroutineImpl) function2).create(dispatchingCoroutine, dispatchingCoroutine)), UnitSingleton.INSTANCE);
                } catch (Throwable th) {
                    // The coroutine is completed with the failure before rethrowing, so it does
                    // not stay pending.
                    dispatchingCoroutine.resumeWith(ResultKt.createFailure(th));
                    throw th;
                }
                // 0: undecided, 1: suspended, 2: resumed
                while (true) {
                    AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = DispatchingCoroutine.DECISION;
                    int decision = atomicIntegerFieldUpdater.get(dispatchingCoroutine);
                    if (decision == 0) {
                        // Winning 0→1 means the block has not finished yet, so the caller
                        // suspends. Losing means the block resumed concurrently, so the loop
                        // re-reads.
                        if (atomicIntegerFieldUpdater.compareAndSet(dispatchingCoroutine, 0, 1)) {
                            return CoroutineSingletons.COROUTINE_SUSPENDED;
                        }
                    } else if (decision != 2) {
                        throw new IllegalStateException("Already suspended");
                    } else {
                        // Decision 2 means the block already finished. Its result is returned
                        // synchronously, and a failure is rethrown.
                        Object result = StateSupport.unbox(AbstractFuture2.STATE.get(dispatchingCoroutine));
                        if (result instanceof HandledThrowable) {
                            throw ((HandledThrowable) result).exception;
                        }
                        return result;
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }


    /**
     * Runs function2 on the current thread and blocks until it completes.
     */
    public static final Object runBlocking(Chain chain, Function2 function2) {
        try {
            Thread currentThread = Thread.currentThread();
            Decoder key = Decoder.KEY;
            ContextElement contextElement = (ContextElement) chain.get(key);
            EmptyContext emptyContext = EmptyContext.INSTANCE;
            EventLoop eventLoop;
            Chain context;
            // Without an element under Decoder.KEY, the thread's event loop is added to the
            // context. Otherwise the loop held by localHolder is used, which may be null.
            if (contextElement == null) {
                eventLoop = ThreadLocalHolder.current();
                context = ContextUtils.combineContexts(emptyContext, chain.plus(eventLoop), true);
                RequestOptions2 defaultValue = Constants.DEFAULT_VALUE;
                // DEFAULT_VALUE is added only when the combined context still has no element under
                // the key.
                if (context != defaultValue && context.get(key) == null) {
                    context = context.plus(defaultValue);
                }
            } else {
                eventLoop = (EventLoop) ThreadLocalHolder.localHolder.get();
                context = ContextUtils.combineContexts(emptyContext, chain, true);
                RequestOptions2 defaultValue = Constants.DEFAULT_VALUE;
                if (context != defaultValue && context.get(key) == null) {
                    context = context.plus(defaultValue);
                }
            }
            ThreadResumer threadResumer = new ThreadResumer(context, currentThread, eventLoop);
            threadResumer.start(CoroutineStartMode.DEFAULT, threadResumer, function2);
            EventLoop resumerLoop = threadResumer.continuation;
            if (resumerLoop != null) {
                // The increment is paired with the decrement in the finally below, so the loop's
                // use count balances even on interrupt.
                resumerLoop.incrementUseCount(false);
            }
            // Park the thread until the coroutine completes or the thread is interrupted.
            parking:
            {
                try {
                    // Thread.interrupted clears the flag. With no event loop, parkNanos waits with
                    // no deadline until an unpark arrives.
                    while (!Thread.interrupted()) {
                        long nextTime = resumerLoop != null ? resumerLoop.getNextTime() : Long.MAX_VALUE;
                        if (threadResumer.isCompleted()) {
                            break parking;
                        }
                        LockSupport.parkNanos(threadResumer, nextTime);
                    }
                    InterruptedException interruptedException = new InterruptedException();
                    // On interrupt the coroutine is cancelled and InterruptedException escapes. No
                    // result is returned.
                    threadResumer.cancelCoroutine(interruptedException);
                    throw interruptedException;
                } finally {
                    if (resumerLoop != null) {
                        resumerLoop.decrementUseCount(false);
                    }
                }
            }
            Object state = StateSupport.unbox(AbstractFuture2.STATE.get(threadResumer));
            HandledThrowable handledThrowable = state instanceof HandledThrowable ? (HandledThrowable) state : null;
            if (handledThrowable != null) {
                throw handledThrowable.exception;
            }
            return state;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
