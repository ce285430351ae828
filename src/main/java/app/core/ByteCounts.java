/*
 * Plain mutable holder for three int values, with no behaviour of its own.
 */
package app.core;

public final class ByteCounts {
    public int flags;
    public int sizeBytes;
    public int offset;
}
