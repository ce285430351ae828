package app.core;

/** Adds a value to a key digest, after the key id. */
public interface Reflect {
    void updateDigest(byte[] id, Object value, java.security.MessageDigest messageDigest);
}
