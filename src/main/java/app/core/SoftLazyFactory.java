package app.core;

/** Lazily computed values held behind a soft reference (kotlin-reflect's ReflectProperties). */
public final class SoftLazyFactory {

    private SoftLazyFactory() {
    }

    /** A value computed by initializer on first read and again after the collector clears it; initialValue, if given, is used first. */
    public static SoftLazyValue lazySoft(CopyableDescriptor initialValue, ValueProvider3 initializer) {
        return new SoftLazyValue(initialValue, initializer);
    }
}
