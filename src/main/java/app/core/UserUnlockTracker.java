/*
 * Starts background preference work only while the device user is unlocked. It checks UserManager
 * on each call and runs a BackgroundTask on the given executor.
 */
package app.core;

import android.content.Context;
import android.os.UserManager;

import java.util.Set;
import java.util.concurrent.Executor;

public final class UserUnlockTracker implements MarkerInterface, Releasable {
    public final LazyValue2 store;
    public final Set preferenceKeys;
    public final Executor executor;
    public final ValueProvider5 eventLogger;
    public final Context context;

    public UserUnlockTracker(Context context, String storeName, Set preferenceKeys, ValueProvider5 eventLogger, Executor executor) {
        this.store = new LazyValue2(new UserStoreFactory(context, 1, storeName));
        this.preferenceKeys = preferenceKeys;
        this.executor = executor;
        this.eventLogger = eventLogger;
        this.context = context;
    }

    public final Task2 loadIfUnlocked() {
        // A locked user gets an already completed task instead, so callers can wait on the result
        // either way.
        if (!this.context.getSystemService(UserManager.class).isUserUnlocked()) {
            return Tasks.forResult("");
        }
        return Tasks.runAsync(this.executor, new BackgroundTask(0, this));
    }

    public final void preloadIfUnlocked() {
        // No work starts when the key set is empty or the user is locked, and the completed tasks
        // made in those branches are not returned.
        if (this.preferenceKeys.size() <= 0) {
            Tasks.forResult(null);
        } else if (!this.context.getSystemService(UserManager.class).isUserUnlocked()) {
            Tasks.forResult(null);
        } else {
            Tasks.runAsync(this.executor, new BackgroundTask(1, this));
        }
    }
}
