/*
 * Builds a request for a fragment under a unique key and publishes it through a shared
 * AtomicReference. The caller reads resultRef after execute has run.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class FragmentRequestTask extends RequestTask {
    public final BaseFragment request;
    public final TaskDispatcher2 factory;
    public final AtomicReference resultRef;
    public final RequestConfig config;
    public final ActivityResultListener callback;

    public FragmentRequestTask(BaseFragment baseFragment, TaskDispatcher2 taskDispatcher2, AtomicReference atomicReference, RequestConfig requestConfig, ActivityResultListener activityResultListener) {
        this.request = baseFragment;
        this.factory = taskDispatcher2;
        this.resultRef = atomicReference;
        this.config = requestConfig;
        this.callback = activityResultListener;
    }

    @Override
    public final void execute() {
        BaseFragment baseFragment = this.request;
        // The key joins the fragment id with a per-fragment counter read through getAndIncrement,
        // so repeated calls never reuse a number. For example, id "f1" with the counter at 0 gives
        // "fragment_f1_rq#0" and leaves the counter at 1.
        String str = "fragment_" + baseFragment.fragmentId + "_rq#" + baseFragment.requestCounter.getAndIncrement();
        // factory.apply(null) must return a RequestFactory. Otherwise the cast throws
        // ClassCastException before anything is stored.
        FragmentRequest create = ((RequestFactory) this.factory.apply(null)).create(str, this.request, this.config, this.callback);
        this.resultRef.set(create);
    }
}
