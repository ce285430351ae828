/*
 * Session listener whose behavior is chosen by kind. Kind 0 reacts to a connection by running a
 * RunnableTask on the main-handler executor. Kind 1 stores each incoming message in a LazyCache
 * keyed by its timestamp. Kind 2 rebroadcasts each message to every listener of every subscribed
 * topic's channel. Every other pairing of kind and callback does nothing.
 */
package app.core;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;

public final class SessionListener extends EventListener {
    public final int kind;

    public final Object state;

    public SessionListener(int kind, Object state) {
        super();
        this.kind = kind;
        this.state = state;
    }

    @Override
    public void onConnected(int handle) {
        switch (this.kind) {
            case 0:
                Executor executor = IoExecutor.getMainHandlerExecutor();
                RunnableTask task = new RunnableTask(25, this);
                executor.execute(task);
                return;
            default:
        }
    }

    @Override
    public void onEvent(int handle, SessionMessage msg) {
        switch (this.kind) {
            case 1:
                LazyCache lazyCache = (LazyCache) this.state;
                // Holding the lock makes the closed check, the put and the refresh one step, so
                // nothing is cached once the cache reports closed.
                synchronized (lazyCache.lock) {
                    if (!lazyCache.closed) {
                        lazyCache.cache.put(msg.getTimestamp(), new CacheEntry(msg));
                        lazyCache.refresh();
                    }
                }
                return;
            case 2:
                SubscriptionSet set = (SubscriptionSet) this.state;
                for (Subscription it : (HashSet<Subscription>) set.subscriptions) {
                    Topic topic = it.topic;
                    for (EventListener listener : (List<EventListener>) topic.channel.listeners) {
                        // A new ErrorEvent carrying the channel's session id and -1 is built for
                        // each listener, and the incoming handle is passed on unchanged.
                        listener.onEvent(handle, new ErrorEvent(msg, topic.channel.sessionId, -1L));
                    }
                }
                return;
            default:
        }
    }
}
