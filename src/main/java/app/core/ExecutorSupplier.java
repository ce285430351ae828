package app.core;

/** ExecutorSupplier: written from what its callers use. */
public interface ExecutorSupplier {
    static Object getInstance() { return null; }
}
