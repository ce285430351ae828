/*
 * Finds the 'meta' table of a big-endian font file held in a mapped buffer and returns a
 * MetadataList positioned on its emoji data. It reads through a duplicate, so the caller's buffer
 * position and byte order stay untouched. It walks the table directory for the 'meta' tag, then
 * walks that table's entries for an 'Emji' or 'emji' tag. If either search fails, it throws
 * IOException.
 */
package app.core;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

public abstract class BufferMetadataParser {
    public static MetadataList parseMetadata(MappedByteBuffer buffer) throws IOException {
        long tableOffset;
        ByteBuffer byteBuffer = buffer.duplicate();
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        // Skips the 4-byte version field that comes before the 16-bit table count.
        byteBuffer.position(byteBuffer.position() + 4);
        int tableCount = byteBuffer.getShort() & 0xFFFF;
        // Table counts above 100 are rejected before the directory is walked.
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        // Skips the rest of the 12-byte header, so each loop pass reads one 16-byte directory
        // record: tag, checksum, offset and length.
        byteBuffer.position(byteBuffer.position() + 6);
        int tableIndex = 0;
        do {
            tableOffset = -1L;
            if (tableIndex >= tableCount) break;
            int tag = byteBuffer.getInt();
            byteBuffer.position(byteBuffer.position() + 4);
            tableOffset = (long)byteBuffer.getInt() & 0xFFFFFFFFL;
            byteBuffer.position(byteBuffer.position() + 4);
            // font table tag 'meta'
            if (1835365473 == tag) break;
            ++tableIndex;
        } while (true);
        if (tableOffset != -1L) {
            // Moves to the table's absolute offset, which is read as unsigned 32 bits and then
            // cast to int.
            int skip = (int)tableOffset - byteBuffer.position();
            byteBuffer.position(byteBuffer.position() + skip);
            // Skips 12 bytes of the meta header (version, flags, reserved) to reach the count of
            // data entries.
            byteBuffer.position(byteBuffer.position() + 12);
            long entryCount = (long)byteBuffer.getInt() & 0xFFFFFFFFL;
            int entryIndex = 0;
            while ((long)entryIndex < entryCount) {
                int tag = byteBuffer.getInt();
                int rawOffset = byteBuffer.getInt();
                byteBuffer.getInt();
                long entryOffset = (long)rawOffset & 0xFFFFFFFFL;
                // entry tags 'Emji' and 'emji'
                if (1164798569 != tag && 1701669481 != tag) {
                    ++entryIndex;
                    continue;
                }
                // Entry offsets are relative to the start of the meta table, which is why
                // tableOffset is added.
                byteBuffer.position((int)(entryOffset + tableOffset));
                MetadataList metadataList = new MetadataList();
                // The emoji data is little-endian, unlike the font headers. Its first int is a
                // forward offset to the root: with position 1000 and a stored 8, start is 1008.
                // offset is start minus the int stored at start, and size is the short read at
                // offset.
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
                int rootOffset = byteBuffer.getInt(byteBuffer.position());
                int rootPosition = byteBuffer.position() + rootOffset;
                metadataList.buffer = byteBuffer;
                metadataList.start = rootPosition;
                metadataList.offset = metadataList.start - byteBuffer.getInt(metadataList.start);
                metadataList.size = byteBuffer.getShort(metadataList.offset);
                return metadataList;
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
