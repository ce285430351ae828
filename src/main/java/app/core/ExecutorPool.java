package app.core;

/** ExecutorPool: written from what its callers use. */
public interface ExecutorPool {
    Object serialIO = null;
}
