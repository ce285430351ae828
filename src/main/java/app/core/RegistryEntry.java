package app.core;

/**
 * A token registry entry: the token's metadata and when it was registered.
 */
public final class RegistryEntry {
    public final TokenMetadata metadata;
    public final long createdAt;

    public RegistryEntry(TokenMetadata metadata) {
        this.metadata = metadata;
        this.createdAt = System.currentTimeMillis();
    }
}
