package app.core;

/** ExecutorSupplier: written from what its callers use. */
public interface ExecutorSupplier {
    static ExecutorSupplier getInstance() { return null; }
    Object executors = null;
}
