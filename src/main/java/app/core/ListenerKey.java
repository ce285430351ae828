/*
 * Pairs a ConnectionHolder with an Executor. Equality and hash use only the holder, so two keys
 * for the same holder but different executors count as equal in sets and maps.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ListenerKey {
    public final ConnectionHolder key;
    public final Executor executor;

    public ListenerKey(ConnectionHolder key, Executor executor) {
        this.key = key;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ListenerKey) {
            return this.key.equals(((ListenerKey) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
