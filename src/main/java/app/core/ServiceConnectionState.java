/*
 * Tracks one service component: whether it is bound, its queued requests, a retry count and its
 * binder. It starts unbound with an empty queue and zero retries, and binder stays null until
 * assigned.
 */
package app.core;

import android.content.ComponentName;
import android.support.v4.app.INotificationSideChannel;

import java.util.ArrayDeque;

public final class ServiceConnectionState {
    public final ComponentName componentName;
    public boolean bound;
    public final ArrayDeque pendingRequests;
    public int retryCount;
    public INotificationSideChannel binder;

    public ServiceConnectionState(ComponentName componentName) {
        this.bound = false;
        this.pendingRequests = new ArrayDeque();
        this.retryCount = 0;
        this.componentName = componentName;
    }
}
