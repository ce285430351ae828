/*
 * Walks a Parcel laid out as fields, each starting with an int size and an int tag. findTag reads
 * forward through these headers, and beginField writes them, back-filling the previous field's
 * size once the next field starts. createIndented opens a nested writer that shares the parcel and
 * caches, bounded by where this writer stands.
 */
package app.core;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelWriter extends ParcelWriterBase {
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public final String indent;
    public final SparseIntArray offsets = new SparseIntArray();

    public int currentKey = -1;
    public int currentTag = -1;
    /**
     * Offset of the next unread field header; it starts at startPosition.
     */
    public int position;

    public ParcelWriter(Parcel parcel, int startPosition, int endPosition, String indent,
                  LruCache knownObjects, LruCache knownMaps, LruCache knownStrings) {
        super(knownObjects, knownMaps, knownStrings);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.indent = indent;
    }

    public ParcelWriter(Parcel parcel) {
        // Spans from the parcel's current position to its data size, with an empty indent and
        // fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new LruCache(0), new LruCache(0), new LruCache(0));
    }

    @Override
    public final ParcelWriter createIndented() {
        int startPosition = this.parcel.dataPosition();
        // If this writer has not moved yet, the child inherits the outer end; otherwise the child
        // ends where this writer's read position stands.
        int endPosition = (this.position == this.startPosition) ? this.endPosition : this.position;
        String indent = ClassRegistry2.appendAll(
                new StringBuilder(),
                this.indent,
                "  "
        );
        LruCache objectCache = this.keyCollection;
        LruCache stringCache = this.valueCollection;
        LruCache otherCache = this.entryCollection;
        return new ParcelWriter(this.parcel, startPosition, endPosition, indent, objectCache, stringCache, otherCache);
    }

    // Skips forward field by field until the wanted id or a later one is reached
    @Override
    public final boolean findTag(int targetTag) {
        while (this.position < this.endPosition) {
            int compareResult;
            if (this.currentTag == targetTag) {
                return true;
            }
            // Tags compare as text, not numbers. Tag 10 against target 9 compares "10" with "9",
            // which is negative, so scanning continues. The starting tag -1 always sorts before
            // digits.
            compareResult = String.valueOf(this.currentTag).compareTo(String.valueOf(targetTag));
            if (compareResult > 0) {
                return false;
            }
            int pos = this.position;
            Parcel parcel = this.parcel;
            parcel.setDataPosition(pos);
            int size = parcel.readInt();
            int tag = parcel.readInt();
            this.currentTag = tag;
            // The size includes the 8-byte header, so this lands on the next field's header.
            this.position += size;
        }
        return this.currentTag == targetTag;
    }

    // Writes the size of the previous field, then a header for the new one
    @Override
    public final void beginField(int fieldNumber) {
        SparseIntArray offsets = this.offsets;
        Parcel parcel = this.parcel;
        // With a header at 100 and the parcel now at 120, 20 is written at 100. The newest field's
        // size stays 0 until the next beginField call.
        if (this.currentKey >= 0) {
            int startPos = offsets.get(this.currentKey);
            int currentPos = parcel.dataPosition();
            parcel.setDataPosition(startPos);
            parcel.writeInt(currentPos - startPos);
            parcel.setDataPosition(currentPos);
        }
        this.currentKey = fieldNumber;
        offsets.put(fieldNumber, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(fieldNumber);
    }
}
