/*
 * Reacts to Android memory callbacks for the owner held through a weak reference. On a trim
 * request it trims the owner's cache and may clear its config holder. When the owner has been
 * collected, the first callback that notices stops the monitor. A network monitor is also chosen
 * at construction, and its first connectivity reading is kept in connected. shutdown unregisters
 * these callbacks and stops the network monitor exactly once, however many callbacks or threads
 * call it.
 */
package app.core;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MemoryPressureMonitor implements ComponentCallbacks2 {

    public final Context context;
    public volatile boolean connected;
    /**
     * Weak, so this monitor does not keep the owner alive; a cleared reference is the signal to
     * shut down.
     */
    public final WeakReference<CoroutineState> owner;
    public final AtomicBoolean shutdownFlag;
    public final NetworkMonitor networkMonitor;

    public MemoryPressureMonitor(CoroutineState owner, Context context, boolean trackNetwork) {
        this.context = context;
        this.owner = new WeakReference<>(owner);
        NetworkMonitor monitor;
        // Real network tracking needs the request flag, a ConnectivityManager and
        // ACCESS_NETWORK_STATE. Without one of these, or when building the tracker throws, a
        // ComponentFactory(16) is used instead.
        if (trackNetwork) {
            ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
            if (connectivity == null || PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") != PackageManager.PERMISSION_GRANTED) {
                monitor = new ComponentFactory(16);
            } else {
                try {
                    monitor = new Completion(connectivity, this);
                } catch (Exception e) {
                    monitor = new ComponentFactory(16);
                }
            }
        } else {
            monitor = new ComponentFactory(16);
        }
        this.networkMonitor = monitor;
        // Takes the starting connectivity from whichever monitor was chosen.
        this.connected = monitor.isConnected();
        this.shutdownFlag = new AtomicBoolean(false);
    }

    public final void shutdown() {
        // getAndSet makes only the first caller do the unregister and shutdown; later calls return
        // at once.
        if (this.shutdownFlag.getAndSet(true)) {
            return;
        }
        context.unregisterComponentCallbacks(this);
        networkMonitor.shutdown();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        if (((CoroutineState) owner.get()) == null) {
            shutdown();
        }
    }

    @Override
    public final void onLowMemory() {
        // Treats low memory as trim level 80, the highest ComponentCallbacks2 level, so the cache
        // is trimmed and the config holder cleared.
        onTrimMemory(80);
    }

    @Override
    public final void onTrimMemory(int level) {
        CoroutineState state = (CoroutineState) owner.get();
        UnitSingleton result = null;
        if (state != null) {
            HostState holder = (HostState) state.lazyHostState.getValue();

            if (holder != null) {
                CacheManager cache = holder.cache;
                cache.trimMemory(level);

                ConfigHolder2 configHolder = holder.configHolder;
                ConfigHolder2 lock = configHolder;
                synchronized (lock) {
                    // Clears config at TRIM_MEMORY_RUNNING_LOW (10) and above, except
                    // TRIM_MEMORY_UI_HIDDEN (20). At 20 only the cache is trimmed above, while 5
                    // leaves config in place and 40 clears it.
                    if (level >= 10 && level != 20) {
                        configHolder.clear();
                    }
                }
            }
            // Set whenever the owner is still reachable, even when its host state is null, so
            // shutdown happens only after the owner is gone.
            result = UnitSingleton.INSTANCE;
        }
        // The owner is gone, so nothing is left to monitor.
        if (result == null) {
            shutdown();
        }
    }
}
