/*
 * Keeps a full byte array, handing the superclass a copy of its first 25 bytes, zero-padded when
 * shorter.
 */
package app.core;

import java.util.Arrays;

public final class ByteArrayHolder extends CertificateData {
    public final byte[] bytes;

    public ByteArrayHolder(byte[] data) {
        super(Arrays.copyOfRange(data, 0, 25));
        this.bytes = data;
    }

    @Override
    public final byte[] getBytes() {
        return this.bytes;
    }
}
