/*
 * Unchecked exception whose message, built by BillerRegistry.describe, reports an unpaired
 * surrogate's index and the length.
 */
package app.core;

public final class EncodeException extends IllegalArgumentException {
    public EncodeException(int index, int length) {
        super(BillerRegistry.describe(index, length, "Unpaired surrogate at index ", " of "));
    }
}
