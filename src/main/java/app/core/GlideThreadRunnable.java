package app.core;

import android.os.StrictMode;
import android.util.Log;

/**
 * The runnable of a thread that NamedThreadFactory2 (Glide's executor thread factory) creates:
 * runs the task under the factory's thread policy. Moved unchanged from DispatchRunnableLibraryRoles
 * (kind 6), where NamedThreadFactory2 built it.
 */
public final class GlideThreadRunnable implements Runnable {
    public final Object target;
    public Object argument;

    public GlideThreadRunnable(NamedThreadFactory2 target, Runnable argument) {
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        NamedThreadFactory2 namedThreadFactory2 = (NamedThreadFactory2) this.target;
        if (namedThreadFactory2.daemon) {
            // Threads from a daemon factory get a policy that kills the process on any
            // network access from that thread.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
        }
        // Any throwable from the task is caught here and not rethrown.
        try {
            ((Runnable) this.argument).run();
            return;
        } catch (Throwable e) {
            Log.isLoggable("GlideExecutor", 6);
            return;
        }
    }
}
