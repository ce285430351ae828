package app.core;

import java.util.concurrent.Executor;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

/**
 * The coroutine copy's default dispatcher (kotlinx's Dispatchers.Default, which DefaultInterceptors
 * holds and newCoroutineContext adds to a context without a dispatcher): each block runs on a
 * thread of the served kotlinx Dispatchers.Default pool.
 */
public final class RequestOptions2 extends CoroutineDispatcher {
    public static final RequestOptions2 DEFAULT = new RequestOptions2();

    private static final Executor POOL = ExecutorsKt.asExecutor(Dispatchers.getDefault());

    @Override
    public void dispatch(Transformer context, Runnable block) {
        POOL.execute(block);
    }
}
