/*
 * Runs one of several jobs chosen by an integer type. Type 2 stores a result into a callbacks
 * object. Type 3 invokes a reflected recreate method. Type 6 runs a task on a Glide executor
 * thread, with optional StrictMode network checking. Type 10 drains a SerialExecutor's queue one
 * task at a time. Any other type makes run() do nothing. For type 10, the worker and its executor
 * share the queue, runState and runSequence, and each change to them in this class is made while
 * holding the queue's lock.
 */
package app.core;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.common.ConnectionResult;

import io.fotoapparat.view.CameraView;
import kotlin.ResultKt;

import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.logging.Level;

import org.json.JSONObject;

/**
 * One runnable type for many unrelated jobs; type picks the branch in run(), and target and
 * argument must already have the classes that branch casts them to, or run() fails with
 * ClassCastException. The kinds nothing in the tree constructs, or only copies that nothing
 * constructs (GsonCore, ScreenTracker, CallbackDispatcher3), are in DispatchRunnableLibraryRoles
 * (and MeasurementServiceTasks).
 */
public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;
    /**
     * Not final because type 10 overwrites it with each polled task and clears it afterwards.
     */
    public Object argument;

    /**
     * Argument comes first here, unlike the other constructor; swapping the two objects makes each
     * branch cast the wrong one.
     */
    public DispatchRunnable(Object argument, int type, Object target) {
        this.type = type;
        this.argument = argument;
        this.target = target;
    }

    /**
     * The flag is ignored; this overload differs only in parameter order.
     */
    public DispatchRunnable(Object target, Object argument, int type, boolean flag) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Argument starts null, so toString reports the executor state until the first task is polled.
     */
    public DispatchRunnable(SerialExecutor serialExecutor) {
        this.type = 10;
        this.target = serialExecutor;
    }

    /**
     * Runs the executor's queued tasks in FIFO order on the calling thread until the queue is
     * empty.
     */
    public void drainQueue() {
        boolean started = false;
        boolean interrupted = false;
        try {
            while (true) {
                ArrayDeque queue = ((SerialExecutor) this.target).queue;
                synchronized (queue) {
                    // Only on the first pass: if runState is already 4 (RUNNING), another worker
                    // owns the queue and this one exits; otherwise it claims the queue and bumps
                    // runSequence.
                    if (!started) {
                        SerialExecutor serialExecutor = (SerialExecutor) this.target;
                        if (serialExecutor.runState == 4) {
                            return;
                        }
                        serialExecutor.runSequence++;
                        serialExecutor.runState = 4;
                        started = true;
                    }
                    Runnable runnable = ((SerialExecutor) this.target).queue.poll();
                    this.argument = runnable;
                    // On an empty queue the state becomes IDLE (1) before the lock is released, so
                    // a submitter never sees RUNNING with no worker left.
                    if (runnable == null) {
                        ((SerialExecutor) this.target).runState = 1;
                        return;
                    }
                }
                // Clears the interrupt flag before each task so one task's interrupt does not leak
                // into the next; the flag is remembered and restored in the outer finally.
                interrupted |= Thread.interrupted();
                try {
                    ((Runnable) this.argument).run();
                } catch (RuntimeException e) {
                    SerialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + this.argument, e);
                } finally {
                    // Cleared so toString falls back to the executor state between tasks.
                    this.argument = null;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        try {
            switch (this.type) {
                case 2:
                    ((ActivityCallbacks) this.argument).result = this.target;
                    return;
                case 3:
                    try {
                        // Uses the three-argument method when it is non-null, otherwise the
                        // two-argument one; both take the argument object as receiver, with target
                        // and false as parameters.
                        Method method = RecreationHelper.recreateWithAnimation;
                        if (method != null) {
                            method.invoke(this.argument, this.target, Boolean.FALSE, "AppCompat recreation");
                            return;
                        }
                        RecreationHelper.recreate.invoke(this.argument, this.target, Boolean.FALSE);
                        return;
                    } catch (RuntimeException e) {
                        // Only a plain RuntimeException whose message starts with "Unable to stop"
                        // is rethrown; every other failure, reflective ones included, is dropped.
                        if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                            throw e;
                        }
                        return;
                    } catch (Throwable e) {
                        return;
                    }
                case 6:
                    NamedThreadFactory2 namedThreadFactory2 = (NamedThreadFactory2) this.target;
                    // For daemon-flagged factories, any network access on this thread kills the
                    // process through penaltyDeath.
                    if (namedThreadFactory2.daemon) {
                        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                    }
                    try {
                        ((Runnable) this.argument).run();
                        return;
                    } catch (Throwable e) {
                        // Throwables from the task are logged when the tag allows ERROR and then
                        // swallowed, so the thread survives.
                        if (Log.isLoggable("GlideExecutor", Log.ERROR)) {
                            Log.e("GlideExecutor", "Request threw uncaught throwable", e);
                        }
                        return;
                    }
                case 10:
                    try {
                        drainQueue();
                        return;
                    } catch (Error e) {
                        synchronized (((SerialExecutor) this.target).queue) {
                            ((SerialExecutor) this.target).runState = 1;
                            throw e;
                        }
                    }
            }
        } catch (Throwable throwable) {
            // Rethrown without wrapping, so callers see the original throwable type.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public String toString() {
        String valueOf;
        switch (this.type) {
            case 10:
                Runnable runnable = (Runnable) this.argument;
                if (runnable != null) {
                    valueOf = "SequentialExecutorWorker{running=" + runnable + "}";
                } else {
                    String stateName = "null";
                    // Maps runState 1 to 4 to names; any other value prints "null".
                    int state = ((SerialExecutor) this.target).runState;
                    if (state == 1) {
                        stateName = "IDLE";
                    } else if (state == 2) {
                        stateName = "QUEUING";
                    } else if (state == 3) {
                        stateName = "QUEUED";
                    } else if (state == 4) {
                        stateName = "RUNNING";
                    }
                    valueOf = "SequentialExecutorWorker{state=" + stateName + "}";
                }
                return valueOf;
            default:
                return super.toString();
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
