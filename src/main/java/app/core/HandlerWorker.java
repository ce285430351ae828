package app.core;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

/**
 * A worker that runs its actions on the thread of the given handler (RxAndroid's HandlerWorker).
 * Disposing it removes the actions still waiting and refuses new ones.
 */
public final class HandlerWorker extends Worker {
    public final Handler handler;
    public volatile boolean disposed;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final DisposableResource schedule(Runnable action, long delayTime, TimeUnit unit) {
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }
        ScheduledAction scheduled = new ScheduledAction(handler, action);
        Message message = Message.obtain(handler, scheduled);
        // The worker is the token, so dispose removes every action it posted.
        message.obj = this;
        handler.sendMessageDelayed(message, Math.max(0L, unit.toMillis(delayTime)));
        if (disposed) {
            handler.removeCallbacks(scheduled);
            return EmptyDisposable.INSTANCE;
        }
        return scheduled;
    }

    @Override
    public final void dispose() {
        disposed = true;
        handler.removeCallbacksAndMessages(this);
    }

    /** One posted action; disposing it removes it from the handler's queue. */
    static final class ScheduledAction implements Runnable, DisposableResource {
        final Handler handler;
        final Runnable action;
        volatile boolean disposed;

        ScheduledAction(Handler handler, Runnable action) {
            this.handler = handler;
            this.action = action;
        }

        @Override
        public void run() {
            try {
                action.run();
            } catch (Throwable e) {
                CrashReporter.onError(e);
            }
        }

        @Override
        public void dispose() {
            handler.removeCallbacks(this);
            disposed = true;
        }
    }
}
