package app.core;

/** ThreadPools: written from what its callers use. */
public interface ThreadPools {
    Object serialExecutor = null;
}
