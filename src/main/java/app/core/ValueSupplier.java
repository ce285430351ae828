package app.core;

/** A supplier of one value (Guava's Supplier / javax Provider shape). */
public interface ValueSupplier {
    Object get();
}
