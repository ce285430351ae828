/*
 * Executor that routes each task by a fixed mode set in its constructor. Mode 0 owns a
 * single-thread executor, mode 1 wraps a caller's executor service and wraps each task in a
 * SerialTask, and mode 2 passes tasks to the task executor of an AnalyticsEvents owner. A lazily
 * made shared mode 0 instance is kept in a volatile field.
 */
package app.core;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ModeExecutor implements Executor {
    public final int mode;
    public final Object delegate;
    /**
     * Volatile so that a thread reading it without the lock sees a fully built instance.
     */
    public static volatile ModeExecutor defaultInstance;

    // The shared mode 0 instance, made on first use (moved here from SingletonFactory; nothing calls it).
    public static final ModeExecutor getTaskQueueInstance() {
        ModeExecutor factory;
        ModeExecutor existing = ModeExecutor.defaultInstance;
        if(existing != null) {
            return existing;
        }
        // The field is checked again under the lock, so two racing threads still create only one
        // instance.
        synchronized(ModeExecutor.class) {
            factory = ModeExecutor.defaultInstance;
            if(factory == null) {
                factory = new ModeExecutor();
                ModeExecutor.defaultInstance = factory;
            }
            return factory;
        }
    }

    // Mode 0: Single thread executor
    public ModeExecutor() {
        mode = 0;
        delegate = Executors.newSingleThreadExecutor(new ThreadPolicy(2));
    }

    // Mode 1: Wrap provided executor
    public ModeExecutor(ExecutorService executor) {
        mode = 1;
        delegate = executor;
    }

    public ModeExecutor(AnalyticsEvents consentManager) {
        mode = 2;
        // A null manager fails here at construction, not later when the first task arrives.
        Objects.requireNonNull(consentManager);
        delegate = consentManager;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            // Tasks run one at a time, in submission order, on the single worker thread.
            case 0:
                ((ExecutorService) delegate).execute(runnable);
                break;
            case 1:
                SerialTask task = new SerialTask(runnable, 1);
                ((ExecutorService) delegate).execute(task);
                break;
            default:
                // Mode 2: hand the runnable to the owner's task executor
                AnalyticsEvents consentManager = (AnalyticsEvents) delegate;
                // The owner is cast to AppServices on every call, and checkReady runs before each
                // enqueue.
                TaskExecutor2 session = ((AppServices) consentManager.owner).taskExecutor;
                AppServices.checkReady(session);
                session.enqueue(runnable);
                break;
        }
    }
}
