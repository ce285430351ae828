/*
 * Timer task with two modes: mode 0 runs once, cancels itself, clears the shared
 * Preconditions3.timer and blocks on a ContextProbe check of its target activity, starting a
 * one-second mode 1 task if the probe reports true; any other mode posts a TaskRunner2 to the
 * activity's UI thread on each tick.
 */
package app.core;

import android.content.Context;
import android.os.AsyncTask;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;

public final class PollingTask extends TimerTask {
    public final int mode;
    public final TimedActivity activity;
    public final Object target;

    public PollingTask(TimedActivity activity, Object target, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void run() {
        TimedActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                // Cancelling first stops this task from firing again if it was scheduled to
                // repeat.
                cancel();
                Preconditions3.timer = null;
                try {
                    TimedActivity context = (TimedActivity) this.target;
                    ContextProbe probe = new ContextProbe();
                    AsyncTask task = probe.execute(new Context[]{context});
                    // get() blocks the calling thread until the probe finishes.
                    boolean available = ((Boolean) task.get()).booleanValue();
                    if (available) {
                        // Mode 1 ticks every second on the new timer, which it holds as its target.
                        Timer timer = new Timer();
                        PollingTask pollingTask = new PollingTask(activity, timer, 1);
                        timer.schedule(pollingTask, 1000L, 1000L);
                    }
                    return;
                } catch (InterruptedException | ExecutionException unused) {
                    return;
                }
            default:
                activity.runOnUiThread(new TaskRunner2(23, this));
                return;
        }
    }
}
