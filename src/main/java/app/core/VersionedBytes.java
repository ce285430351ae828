/*
 * Pairs an int code with a byte array, stored without copying.
 */
package app.core;

public final class VersionedBytes {
    public final int code;
    public final byte[] payload;

    public VersionedBytes(int code, byte[] payload) {
        this.code = code;
        this.payload = payload;
    }
}
