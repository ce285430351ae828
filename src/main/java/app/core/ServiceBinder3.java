/*
 * Binds to the service named by an Intent and queues work until the binding exists. runWhenBound
 * starts binding on first use, queues tasks while binding is in progress, and runs a task directly
 * once service is non-null. ServiceConnectionImpl is given this binder. If bindService fails, each
 * queued task gets onError and the queue is cleared. getHandler supplies one background
 * HandlerThread per tag, shared by all instances through a static cache.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class ServiceBinder3 {

    public final String tag;
    public final Context context;
    public final ServiceLogger logger;
    public final Intent serviceIntent;
    public final Decoder listener;
    public final WeakReference callbackRef;
    public final ArrayList pendingTasks = new ArrayList<>();
    public final HashSet pendingKeys = new HashSet<>();
    public final Object lock = new Object();
    public final DeathRecipient deathRecipient = new DeathRecipient(this);

    public final AtomicInteger retryCount = new AtomicInteger(0);
    public RemoteInterface3 service;
    public boolean isBinding;
    public ServiceConnectionImpl connection;

    public static final HashMap handlerCache = new HashMap<>();

    public ServiceBinder3(final Context context, final ServiceLogger logger, final Intent intent, final Decoder listener) {
        this.context = context;
        this.logger = logger;
        this.tag = "IntegrityService";
        this.serviceIntent = intent;
        this.listener = listener;
        // callbackRef starts out holding nothing.
        this.callbackRef = new WeakReference<>(null);
    }

    public final Handler getHandler() {
        // Locking the cache means concurrent callers with the same tag get a single thread. tag is
        // fixed in the constructor, so every instance shares one handler thread.
        synchronized (handlerCache) {
            if (!handlerCache.containsKey(tag)) {
                HandlerThread thread = new HandlerThread(tag, Process.THREAD_PRIORITY_BACKGROUND);
                thread.start();

                handlerCache.put(tag, new Handler(thread.getLooper()));
            }

            return (Handler) handlerCache.get(tag);
        }
    }

    public static void runWhenBound(ServiceBinder3 binder, Listener2 task) {
        // The first branch runs when neither bound nor binding and starts a bind. The second
        // queues the task while a bind is pending. The third runs at once because service is set.
        if (binder.service == null && !binder.isBinding) {
            binder.logger.log("Initiate binding to the service.");

            // The task is queued before bindService, so it is in the list whether binding fails or
            // later succeeds.
            binder.pendingTasks.add(task);

            binder.connection = new ServiceConnectionImpl(binder);
            binder.isBinding = true;

            if (!binder.context.bindService(binder.serviceIntent, binder.connection, Context.BIND_AUTO_CREATE)) {
                binder.logger.log("Failed to bind to the service.");

                binder.isBinding = false;

                // Each queued task, including the one just added, is cast to CallbackTask3 and
                // told the bind failed.
                for (CallbackTask3 pendingTask : (ArrayList<CallbackTask3>) binder.pendingTasks) {
                    pendingTask.onError(new AppRuntimeException("Failed to bind to the service."));
                }

                binder.pendingTasks.clear();
            }
        } else if (binder.isBinding) {
            binder.logger.log("Waiting to bind to the service.");

            binder.pendingTasks.add(task);
        } else {
            task.run();
        }
    }
}
