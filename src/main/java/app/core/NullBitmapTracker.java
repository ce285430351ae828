package app.core;

/**
 * The tracker LruBitmapPool keeps (Glide's null bitmap tracker): it records nothing, and the pool calls nothing on it.
 * LruBitmapPool named it Job2 (kind 20), a name merged with a dozen other roles.
 */
public final class NullBitmapTracker {
}
