/*
 * Handles one extra-field entry of a zip record and is called with the entry's header id and data
 * size. Only the zip64 entry, id 1, is read. It may appear once per record, tracked by the shared
 * seen flag, and must be at least minLength bytes long. For each of uncompressed size, compressed
 * size and local header offset that holds the 0xFFFFFFFF marker, an 8-byte little-endian value is
 * read from the source. Other entries return at once, and this function reads none of their bytes.
 */
package app.core;

import java.io.IOException;

import okio.BufferedSource;

public final class Zip64ExtraParser extends LazyBase implements Function2 {
    public final ExtraRecord extra;
    public final long minLength;
    public final LongHolder uncompressedSize;
    public final BufferedSource reader;
    public final LongHolder compressedSize;
    public final LongHolder localHeaderOffset;

    public Zip64ExtraParser(ExtraRecord extra, long minLength, LongHolder uncompressedSize, BufferedSource reader, LongHolder compressedSize, LongHolder localHeaderOffset) {
        // The 2 matches the two arguments that invoke takes.
        super(2);
        this.extra = extra;
        this.minLength = minLength;
        this.uncompressedSize = uncompressedSize;
        this.reader = reader;
        this.compressedSize = compressedSize;
        this.localHeaderOffset = localHeaderOffset;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        try {
            int headerId = ((Number) first).intValue();
            long dataSize = ((Number) second).longValue();
            if (headerId == 1) {
                ExtraRecord record = this.extra;
                // The flag is set before the length check, so a second zip64 entry fails as
                // repeated even when the first one was too short.
                if (record.seen) {
                    throw new IOException("bad zip: zip64 extra repeated");
                }

                record.seen = true;
                // Checked before any read, so a short entry fails without consuming bytes from the
                // source.
                if (dataSize < this.minLength) {
                    throw new IOException("bad zip: zip64 extra too short");
                }

                // 0xFFFFFFFF marks a value that is stored in the zip64 extra field.
                long size = this.uncompressedSize.value;
                BufferedSource source = this.reader;
                long value = size;
                if (size == 4294967295L) {
                    value = source.readLongLe();
                }

                this.uncompressedSize.value = value;
                // Values are read in a fixed order, and only for marked fields. For example, if
                // only the compressed size holds 0xFFFFFFFF, the first 8 bytes read become the
                // compressed size and the other two values stay unchanged.
                value = this.compressedSize.value;
                if (value == 4294967295L) {
                    value = source.readLongLe();
                }

                this.compressedSize.value = value;
                value = this.localHeaderOffset.value;
                if (value == 4294967295L) {
                    value = source.readLongLe();
                }

                this.localHeaderOffset.value = value;
            }

            return UnitSingleton.INSTANCE;
        } catch (Throwable thrown) {
            // Every Throwable passes through unchanged, including the IOExceptions above, read
            // failures, and a ClassCastException from a non-Number argument.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
