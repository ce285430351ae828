package app.core;

import java.util.Arrays;

/**
 * What the in-memory token registry keeps of an encrypted request: its namespace, id and salt.
 */
public final class TokenMetadata {
    public final String namespace;
    public final String id;
    public final byte[] salt;

    public TokenMetadata(String namespace, String id, byte[] salt) {
        this.namespace = namespace;
        this.id = id;
        this.salt = Arrays.copyOf(salt, salt.length);
    }
}
