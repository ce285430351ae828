package app.core;

/**
 * Immutable holder that keeps one MenuCache as session.
 */
public final class SessionHolder {
    public SessionHolder(MenuCache menuCache) {
        this.session = menuCache;
    }

    public final MenuCache session;
}
