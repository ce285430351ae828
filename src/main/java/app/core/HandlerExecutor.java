package app.core;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    // both variants post to the handler the same way
    public final int variant;
    public final Handler handler;

    public HandlerExecutor(Handler handler, int variant) {
        this.variant = variant;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.variant) {
            case 0:
                // Handler.post returns false when its looper is quitting. The task is then
                // rejected, never dropped silently.
                if (!this.handler.post(runnable)) {
                    throw new RejectedExecutionException(this.handler + " is shutting down");
                }
                return;
            default:
                if (!this.handler.post(runnable)) {
                    throw new RejectedExecutionException(this.handler + " is shutting down");
                }
                return;
        }
    }
}
