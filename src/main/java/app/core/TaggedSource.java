/*
 * Immutable record of a parcelable source with a string tag and a long timestamp.
 */
package app.core;

public final class TaggedSource {
    public final String tag;
    public final long timestamp;
    public final AbstractParcelable source;

    public TaggedSource(AbstractParcelable source, String tag, long timestamp) {
        this.tag = tag;
        this.source = source;
        this.timestamp = timestamp;
    }
}
