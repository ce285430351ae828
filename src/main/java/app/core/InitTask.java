/*
 * Runnable whose action is fixed by an int kind. Kinds 0 and 3 do nothing, 1 loads EmojiCompat
 * inside a trace section, 2 purges executors registered in RxSchedulerPurge, and 4 or any other
 * kind increments Flag4.counter. The static constants each hold one shared instance, and
 * COUNTER_TASK_ALT's kind 5 takes the default branch.
 */
package app.core;

import android.os.Trace;

import androidx.emoji2.text.EmojiCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class InitTask implements Runnable {
    public static final InitTask NO_OP = new InitTask(0);
    public static final InitTask COUNTER_TASK = new InitTask(4);
    public static final InitTask COUNTER_TASK_ALT = new InitTask(5);

    public final int kind;

    public InitTask(int kind)
    {
        this.kind = kind;
    }

    private void noOp() {}

    private void idle() {}

    @Override
    public void run()
    {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                try {
                    // endSection is in finally, so the section closes even when load throws; load
                    // is reached only when EmojiCompat is configured, because get() throws
                    // otherwise.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (EmojiCompat.isConfigured()) {
                        EmojiCompat.get().load();
                    }
                } finally {
                    Trace.endSection();
                }
                return;
            case 2:
                try {
                    // The keys are copied first, so removing shut-down executors does not disturb
                    // the loop. Live executors have their cancelled tasks purged, and any
                    // throwable goes to CrashReporter instead of escaping run.
                    List<ScheduledThreadPoolExecutor> leaked = new ArrayList<>(RxSchedulerPurge.registry.keySet());
                    for (ScheduledThreadPoolExecutor executor : leaked) {
                        if (executor.isShutdown()) {
                            RxSchedulerPurge.registry.remove(executor);
                        } else {
                            executor.purge();
                        }
                    }
                } catch (Throwable t) {
                    CrashReporter.report(t);
                }
                break;
            case 3:
                break;
            case 4:
                Flag4.counter.incrementAndGet();
                break;
            default:
                Flag4.counter.incrementAndGet();
        }
    }
}
