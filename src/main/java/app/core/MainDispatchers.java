package app.core;

import java.util.concurrent.Executor;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

/**
 * The coroutine copy's unlimited IO scheduler, which IoDispatcher limits: each block runs on a thread of the
 * served kotlinx Dispatchers.IO pool.
 */
public final class MainDispatchers extends CoroutineDispatcher {
    public static final MainDispatchers INSTANCE = new MainDispatchers();

    private static final Executor IO = ExecutorsKt.asExecutor(Dispatchers.getIO());

    @Override
    public void dispatch(Transformer context, Runnable block) {
        IO.execute(block);
    }
}
