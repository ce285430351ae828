/*
 * Singleton digest part that writes no bytes, so a MessageDigest it updates is left unchanged.
 */
package app.core;

import java.security.MessageDigest;

public final class EmptySignature implements DigestUpdater2 {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
