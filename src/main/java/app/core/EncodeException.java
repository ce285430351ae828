package app.core;

public final class EncodeException extends IllegalArgumentException {
    /**
     * i is the offending index and i2 the total length, and both appear in the message.
     */
    public EncodeException(int i, int i2) {
        super(BillerRegistry.describe(i, i2, "Unpaired surrogate at index ", " of "));
    }
}
