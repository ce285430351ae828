package app.core;

import java.util.concurrent.ThreadFactory;

/**
 * Adds nothing to NewThreadWorker. It only passes hostView on.
 */
public final class BaseHolder extends NewThreadWorker {
    public BaseHolder(ThreadFactory hostView) {
        super(hostView);
    }
}
