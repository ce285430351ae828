/*
 * Listener that rebuilds a stream-sharing configuration when a topic arrives, but only while the
 * store has a session. Each time, it uses the stored name, path, camera settings and two
 * key-values. It calls prepare, sets the new config and calls finish, in that order. It then
 * unsubscribes the subscriptions in the store's set, on the main thread.
 */
package app.core;

import java.util.HashSet;

public final class StoreUpdater implements StoreListener {
    public final KeyValue first;
    public final String name;
    public final String path;
    public final KeyValue second;
    public final CameraSettings scope;
    public final StreamSharing store;

    public StoreUpdater(StreamSharing streamSharing, String str, String str2, CameraSettings cameraSettings, KeyValue keyValue, KeyValue keyValue2) {
        this.store = streamSharing;
        this.name = str;
        this.path = str2;
        this.scope = cameraSettings;
        this.first = keyValue;
        this.second = keyValue2;
    }

    @Override
    public final void apply(Topic topic) {
        StreamSharing streamSharing = this.store;
        // Without a session the topic is ignored and nothing is rebuilt.
        if (streamSharing.getSession() != null) {
            streamSharing.prepare();
            streamSharing.setConfig(streamSharing.createConfig(this.name, this.path, this.scope, this.first, this.second));
            streamSharing.finish();
            SubscriptionSet subscriptionSet = streamSharing.subscriptions;
            // getClass acts as a null check on the subscription set.
            subscriptionSet.getClass();
            // Unsubscribing must happen on the main thread; this call checks for that before the
            // loop.
            MainThreadUtil.checkMainThread();
            for (Subscription subscription : (HashSet<Subscription>) subscriptionSet.items) {
                subscriptionSet.unsubscribe(subscription);
            }
        }
    }
}
