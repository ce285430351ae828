/*
 * Declares a single operation that turns a byte range into a new byte array.
 */
package app.core;

public interface ByteTransform {
    byte[] transform(byte[] bytes, int offset, int length);
}
