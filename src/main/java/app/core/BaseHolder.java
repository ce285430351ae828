package app.core;

import java.util.concurrent.ThreadFactory;

/**
 * Adds nothing to rd1. It only passes hostView on.
 */
public final class BaseHolder extends rd1 {
    public BaseHolder(ThreadFactory hostView) {
        super(hostView);
    }
}
