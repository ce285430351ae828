package app.core;

import java.security.MessageDigest;

public final class DigestHasher implements Poolable {
    public final MessageDigest digest;
    public final StateVerifier result;

    /**
     * result is created once per instance; getVerifier returns that same object on every call.
     */
    public DigestHasher(MessageDigest messageDigest) {
        result = new StateVerifier();
        digest = messageDigest;
    }

    @Override
    public final StateVerifier getVerifier() {
        return result;
    }
}
