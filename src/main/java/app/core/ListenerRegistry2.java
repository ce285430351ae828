package app.core;

import java.util.concurrent.Executor;

/**
 * Contract for adding a callback run on a given executor, and removing it.
 */
public interface ListenerRegistry2 {
    void addListener(Executor executor, ResultCallback6 callback);
    void removeListener(ResultCallback6 callback);
}
