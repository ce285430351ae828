package app.core;

/**
 * AndroidX's versioned parcel base: a reader/writer of id-tagged fields that hands its three caches
 * on to the nested writers it creates (ParcelWriter).
 */
public abstract class ParcelWriterBase {
    public final LruCache keyCollection;
    public final LruCache valueCollection;
    public final LruCache entryCollection;

    public ParcelWriterBase(LruCache keyCollection, LruCache valueCollection,
                            LruCache entryCollection) {
        this.keyCollection = keyCollection;
        this.valueCollection = valueCollection;
        this.entryCollection = entryCollection;
    }

    /** A writer for a nested object, starting where this one stands. */
    public abstract ParcelWriterBase createIndented();

    /** Moves to the field with the given id; false when the parcel has none. */
    public abstract boolean findTag(int fieldId);

    /** Starts writing the field with the given id. */
    public abstract void beginField(int fieldId);
}
