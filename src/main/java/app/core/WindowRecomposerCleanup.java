/*
 * Coroutine body whose finally block removes a lifecycle observer from the owner's Lifecycle.
 * create copies the captured owner and observer into a fresh instance and stores its second
 * argument, the scope, in L$0. invoke builds such an instance and runs invokeSuspend on it with
 * Unit. invokeSuspend passes the resume value to ResultHandler.throwOnFailure before reading the
 * scope back from L$0.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;

import androidx.compose.ui.platform.WindowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2;

public final class WindowRecomposerCleanup extends SuspendLambda implements Function2 {

    /**
     * Set only by create; invokeSuspend casts it back to CoroutineScope2.
     */
    public Object L$0;
    public final LifecycleOwner $this_createLifecycleAwareWindowRecomposer;
    public final WindowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2 $observer;

    public WindowRecomposerCleanup(LifecycleOwner lifecycleOwner, WindowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2 windowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2, Continuation continuation) {
        super(2, continuation);
        this.$this_createLifecycleAwareWindowRecomposer = lifecycleOwner;
        this.$observer = windowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) obj;
        // create takes the continuation first and the scope second, so the scope is what lands in
        // L$0 of the new instance.
        WindowRecomposerCleanup windowRecomposerCleanup = (WindowRecomposerCleanup) create((Continuation) obj2, coroutineScope2);
        Unit unit = Unit.INSTANCE;
        windowRecomposerCleanup.invokeSuspend(unit);
        // Unit is returned whatever invokeSuspend itself yields.
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Each call makes a new instance, so L$0 belongs to that invocation rather than to this
        // one.
        WindowRecomposerCleanup windowRecomposerCleanup = new WindowRecomposerCleanup(this.$this_createLifecycleAwareWindowRecomposer, this.$observer, continuation);
        windowRecomposerCleanup.L$0 = obj;
        return windowRecomposerCleanup;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LifecycleOwner lifecycleOwner = this.$this_createLifecycleAwareWindowRecomposer;
        WindowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2 observer = this.$observer;
        ResultHandler.throwOnFailure(obj);
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.L$0;
        try {
            throw null;
        } finally {
            // The observer is removed however the coroutine ends
            lifecycleOwner.getLifecycle().removeObserver(observer);
        }
    }
}
