/*
 * Serves as the shared IO executor and dispatcher, handing every task to a parallelism-limited
 * view of MainDispatchers that is built once at class load.
 */
package app.core;

import java.util.concurrent.Executor;

public final class IoDispatcher extends BaseKeyCloseable implements Executor {
    public static final IoDispatcher INSTANCE;
    public static final CoroutineDispatcher dispatcher;

    static {
        MainDispatchers targetDispatcher = MainDispatchers.INSTANCE;
        int cpuCount = ProcessorInfo.CORE_COUNT;
        // The floor is the larger of 64 and the core count: 8 cores gives 64, 96 cores gives 96.
        int minLimit = 64;
        if (minLimit < cpuCount) {
            minLimit = cpuCount;
        }
        String propertyKey = "kotlinx.coroutines.io.parallelism";
        // The floor and the system property name are passed to SystemProperty.getIntProperty, and
        // its result sets the limit.
        int parallelism = SystemProperty.getIntProperty(minLimit, 12, propertyKey);
        CoroutineDispatcher limited = targetDispatcher.limitedParallelism(parallelism);
        IoDispatcher ioInstance = new IoDispatcher();
        INSTANCE = ioInstance;
        dispatcher = limited;
    }

    @Override
    public final void close() {
        // The instance is shared by the whole process, so closing it is refused outright.
        throw new IllegalStateException("Cannot be invoked on Dispatchers.IO");
    }

    @Override
    public final void dispatch(Transformer context, Runnable block) {
        dispatcher.dispatch(context, block);
        return;
    }

    @Override
    public final void execute(Runnable command) {
        // Executor callers supply no context, so EmptyContext stands in before the task reaches
        // the limited dispatcher.
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        dispatch(emptyContext, command);
        return;
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int parallelism) {
        // The new view is built from MainDispatchers rather than from the IO-limited dispatcher,
        // so its limit is not nested inside the IO limit.
        MainDispatchers mainDispatcher = MainDispatchers.INSTANCE;
        return mainDispatcher.limitedParallelism(parallelism);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
