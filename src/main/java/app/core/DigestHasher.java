package app.core;

import java.security.MessageDigest;

public final class DigestHasher implements DigestResultProvider {
    public final MessageDigest digest;
    public final DigestResult result;

    /**
     * result is created once per instance; getResult returns that same object on every call.
     */
    public DigestHasher(MessageDigest messageDigest) {
        result = new DigestResult();
        digest = messageDigest;
    }

    @Override
    public final DigestResult getResult() {
        return result;
    }
}
