package app.core;

import java.util.HashSet;

/**
 * Holds a camera capture callback, and the result predicates that wait for a matching capture
 * result (each is dropped once a result passes it).
 */
public final class CallbackHolder {
    public final Object callback;
    public final HashSet predicates = new HashSet<>();

    public CallbackHolder(Object callback) {
        this.callback = callback;
    }
}
