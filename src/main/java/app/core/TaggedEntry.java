/*
 * Immutable entry of code, title, url, timestamp and payload; code and url go through
 * Preconditions4.checkNotNull before assignment, while title and payload are stored unchecked.
 */
package app.core;

public final class TaggedEntry {

    public final long timestamp;
    public final Object payload;
    public final String code;
    public final String title;
    public final String url;

    public TaggedEntry(String code, String title, String url, long timestamp, Object payload) {
        Preconditions4.checkNotNull(code);
        Preconditions4.checkNotNull(url);
        this.code = code;
        this.title = title;
        this.url = url;
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
