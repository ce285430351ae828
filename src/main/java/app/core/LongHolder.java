package app.core;

/**
 * A long that a callback updates in place (Zip64ExtraParser: a zip entry's sizes and header offset, replaced by
 * the zip64 field's values when they hold the 0xFFFFFFFF marker).
 */
public final class LongHolder {
    public long value;
}
