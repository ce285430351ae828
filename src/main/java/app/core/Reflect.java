package app.core;

import java.security.MessageDigest;

public interface Reflect {
    /**
     * Receives a byte array, an arbitrary object and the MessageDigest to update.
     */
    void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest);
}
