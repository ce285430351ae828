package app.core;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The camera's own thread: every camera operation (start, stop, orientation updates) runs on it,
 * one after another, in the order it was handed in.
 */
public final class CameraExecutor {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Queues the operation's function; the returned future gives its result. */
    public Future submit(Operation operation) {
        ValueProvider3 function = (ValueProvider3) operation.function;
        return executor.submit(function::getValue5);
    }

    /** Queues the operation's function without waiting for it; a failure is logged. */
    public void execute(Operation operation) {
        ValueProvider3 function = (ValueProvider3) operation.function;
        executor.execute(() -> {
            try {
                function.getValue5();
            } catch (RuntimeException e) {
                Log.e("CameraExecutor", "Camera operation failed", e);
            }
        });
    }
}
