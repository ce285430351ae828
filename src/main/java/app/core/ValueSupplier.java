package app.core;

/** ValueSupplier: written from what its callers use. */
public interface ValueSupplier {
    default Object get() { return null; }
}
