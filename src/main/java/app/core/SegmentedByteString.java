/*
 * Represents one logical byte string spread over several byte arrays, without joining them. For
 * segment i, the directory holds its cumulative logical end at index i and its start inside
 * segments[i] at index segments.length + i. For example, segments A (start 2, 3 bytes) and B
 * (start 0, 4 bytes) give directory [3, 7, 2, 0]. Equality, hashing, digest and range methods walk
 * this table directly. Search, lowercasing and text forms first flatten through toByteString.
 */
package app.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SegmentedByteString extends ByteString2 {
    public final transient int[] directory;
    public final transient byte[][] segments;

    public SegmentedByteString(byte[][] segments, int[] directory) {
        // The inherited data is the empty string's array; every override here reads segments and
        // directory instead.
        super(ByteString2.EMPTY.data);
        this.segments = segments;
        this.directory = directory;
    }

    public final byte[] copyToByteArray() {
        byte[] result = new byte[size()];
        int segmentCount = this.segments.length;
        int segmentIndex = 0;
        int resultOffset = 0;
        int previousEnd = 0;
        while (segmentIndex < segmentCount) {
            int[] directory = this.directory;
            int segmentPos = directory[segmentCount + segmentIndex];
            int segmentEnd = directory[segmentIndex];
            // A segment's byte count is its end minus the previous end. With the example, this
            // copies A[2..5) to result[0..3), then B[0..4) to result[3..7).
            ArrayCopy.copyInto(resultOffset, segmentPos, segmentPos + (segmentEnd - previousEnd), this.segments[segmentIndex], result);
            resultOffset += segmentEnd - previousEnd;
            segmentIndex++;
            previousEnd = segmentEnd;
        }
        return result;
    }

    public final ByteString2 toByteString() {
        byte[] bytes = copyToByteArray();
        return new ByteString2(bytes);
    }

    @Override
    public final String base64() {
        throw null;
    }

    @Override
    public final ByteString2 digest(String algorithm) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            int segmentCount = this.segments.length;
            int previousEnd = 0;
            for (int segmentIndex = 0; segmentIndex < segmentCount; segmentIndex++) {
                int[] directory = this.directory;
                int segmentPos = directory[segmentCount + segmentIndex];
                int segmentEnd = directory[segmentIndex];
                // Feeding each slice in order gives the same digest as hashing the flattened
                // bytes.
                messageDigest.update(this.segments[segmentIndex], segmentPos, segmentEnd - previousEnd);
                previousEnd = segmentEnd;
            }
            byte[] digestBytes = messageDigest.digest();
            Preconditions2.checkNotNull(digestBytes);
            return new ByteString2(digestBytes);
        } catch (NoSuchAlgorithmException e) {
            // The checked NoSuchAlgorithmException escapes undeclared, so an unknown algorithm
            // name reaches the caller as that exception.
            throw sneakyThrow(e);
        }
    }

    @Override
    public final String decodeUtf8() {
        return toByteString().decodeUtf8();
    }

    @Override
    public final byte getByte(int pos) {
        byte[][] segments = this.segments;
        int lastSegment = segments.length - 1;
        int[] directory = this.directory;
        // Bounds-checks pos against the total size before the segment lookup runs.
        BufferUtil.checkOffsetAndCount(directory[lastSegment], pos, 1L);
        int segment = SegmentIndexSearch.findSegmentIndex(this, pos);
        // Subtracts the segment's logical start and adds its array start. With the example, pos 5
        // falls in segment 1 and reads B[5 - 3 + 0] = B[2].
        return segments[segment][(pos - (segment == 0 ? 0 : directory[segment - 1])) + directory[segments.length + segment]];
    }

    @Override
    public final boolean equals(Object other) {
        // Equal to any ByteString2 with the same size and bytes, whatever its storage layout.
        if (other != this) {
            if (other instanceof ByteString2) {
                ByteString2 byteString = (ByteString2) other;
                if (byteString.size() == size() && rangeEquals(0, byteString, size())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A cached 0 means not yet computed, so content that hashes to 0 is recomputed on every
        // call.
        int cached = this.hash;
        if (cached != 0) {
            return cached;
        }
        int segmentCount = this.segments.length;
        int segmentIndex = 0;
        int result = 1;
        int previousEnd = 0;
        while (segmentIndex < segmentCount) {
            int[] directory = this.directory;
            int pos = directory[segmentCount + segmentIndex];
            int segmentEnd = directory[segmentIndex];
            byte[] data = this.segments[segmentIndex];
            int limit = (segmentEnd - previousEnd) + pos;
            while (pos < limit) {
                // Computes the same 31-based rolling hash, starting at 1, as over one contiguous
                // array, with bytes taken as signed values.
                result = (result * 31) + data[pos];
                pos++;
            }
            segmentIndex++;
            previousEnd = segmentEnd;
        }
        this.hash = result;
        return result;
    }

    @Override
    public final int indexOf(int fromIndex, byte[] other) {
        Preconditions2.checkNotNullParameter(other, "other");
        // Flattens all bytes on each call before searching; lastIndexOf does the same.
        return toByteString().indexOf(fromIndex, other);
    }

    @Override
    public final int lastIndexOf(byte[] other) {
        Preconditions2.checkNotNullParameter(other, "other");
        return toByteString().lastIndexOf(other);
    }

    @Override
    public final boolean rangeEquals(int offset, int otherOffset, int byteCount, byte[] other) {
        Preconditions2.checkNotNullParameter(other, "other");
        // Out-of-range arguments return false rather than throwing.
        if (offset < 0 || offset > size() - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        int endOffset = byteCount + offset;
        int segment = SegmentIndexSearch.findSegmentIndex(this, offset);
        while (offset < endOffset) {
            int[] directory = this.directory;
            int segmentOffset = segment != 0 ? directory[segment - 1] : 0;
            int segmentSize = directory[segment] - segmentOffset;
            byte[][] segments = this.segments;
            // Compares up to the end of the current segment or of the range, whichever comes
            // first. With the example, offset 2 and byteCount 4 compare 1 byte at A[4], then 3
            // bytes from B[0].
            int stepCount = Math.min(endOffset, segmentSize + segmentOffset) - offset;
            if (!BufferUtil.rangeEquals((offset - segmentOffset) + directory[segments.length + segment], otherOffset, stepCount, segments[segment], other)) {
                return false;
            }
            otherOffset += stepCount;
            offset += stepCount;
            segment++;
        }
        return true;
    }

    @Override
    public final int size() {
        // The last cumulative end is the total length, so at least one segment must exist.
        return this.directory[this.segments.length - 1];
    }

    @Override
    public final byte[] toByteArray() {
        return copyToByteArray();
    }

    @Override
    public final ByteString2 toAsciiLowercase() {
        return toByteString().toAsciiLowercase();
    }

    @Override
    public final String toString() {
        return toByteString().toString();
    }

    @Override
    public final boolean rangeEquals(int offset, ByteString2 other, int byteCount) {
        Preconditions2.checkNotNullParameter(other, "other");
        // Only this string's bounds are checked here; other is read from its own index 0 through
        // its byte-array rangeEquals.
        if (offset < 0 || offset > size() - byteCount) {
            return false;
        }
        int endOffset = byteCount + offset;
        int firstSegment = SegmentIndexSearch.findSegmentIndex(this, offset);
        int otherOffset = 0;
        int segment = firstSegment;
        while (offset < endOffset) {
            int[] directory = this.directory;
            int segmentOffset = segment != 0 ? directory[segment - 1] : 0;
            int segmentSize = directory[segment] - segmentOffset;
            byte[][] segments = this.segments;
            int stepCount = Math.min(endOffset, segmentSize + segmentOffset) - offset;
            if (!other.rangeEquals(otherOffset, (offset - segmentOffset) + directory[segments.length + segment], stepCount, segments[segment])) {
                return false;
            }
            otherOffset += stepCount;
            offset += stepCount;
            segment++;
        }
        return true;
    }

    @Override
    public final ByteString2 substring(int beginIndex, int endIndex) {
        // An endIndex equal to this constant is replaced by size(), so the substring runs to the
        // end.
        if (endIndex == -1234567890) {
            endIndex = size();
        }
        if (beginIndex < 0) {
            throw new IllegalArgumentException("beginIndex=" + beginIndex + " < 0");
        }
        if (endIndex > size()) {
            throw new IllegalArgumentException("endIndex=" + endIndex + " > length(" + size() + ')');
        }
        int subLength = endIndex - beginIndex;
        if (subLength < 0) {
            throw new IllegalArgumentException("endIndex=" + endIndex + " < beginIndex=" + beginIndex);
        }
        // A full range returns this and an empty range returns EMPTY, with no new directory built.
        if (beginIndex == 0 && endIndex == size()) {
            return this;
        }
        if (beginIndex == endIndex) {
            return ByteString2.EMPTY;
        }
        int beginSegment = SegmentIndexSearch.findSegmentIndex(this, beginIndex);
        int endSegment = SegmentIndexSearch.findSegmentIndex(this, endIndex - 1);
        byte[][] allSegments = this.segments;
        // Keeps only the segments that overlap the range beginIndex until endIndex.
        byte[][] newSegments = ArrayCopy.copyOfRange(beginSegment, endSegment + 1, allSegments);
        int[] newDirectory = new int[newSegments.length * 2];
        int[] oldDirectory = this.directory;
        if (beginSegment <= endSegment) {
            int segmentIndex = beginSegment;
            int newIndex = 0;
            while (true) {
                // Ends are rebased to beginIndex and capped at the new length, so the last segment
                // stops at endIndex.
                newDirectory[newIndex] = Math.min(oldDirectory[segmentIndex] - beginIndex, subLength);
                int nextIndex = newIndex + 1;
                newDirectory[newIndex + newSegments.length] = oldDirectory[allSegments.length + segmentIndex];
                if (segmentIndex == endSegment) {
                    break;
                }
                segmentIndex++;
                newIndex = nextIndex;
            }
        }
        int segmentStart = beginSegment != 0 ? oldDirectory[beginSegment - 1] : 0;
        int length = newSegments.length;
        // Only the first segment's start moves, by how far beginIndex lies into it. For example,
        // [3, 7, 2, 0] with substring(1, 5) yields [2, 4, 3, 0], that is, A[3..5) then B[0..2).
        newDirectory[length] = (beginIndex - segmentStart) + newDirectory[length];
        return new SegmentedByteString(newSegments, newDirectory);
    }

    @Override
    public final void write(Buffer2 buffer, int byteCount) {
        Preconditions2.checkNotNullParameter(buffer, "buffer");
        int pos = 0;
        // Writes the first byteCount bytes, starting at logical offset 0.
        int segmentIndex = SegmentIndexSearch.findSegmentIndex(this, 0);
        while (pos < byteCount) {
            int[] directory = this.directory;
            int segmentStart = segmentIndex != 0 ? directory[segmentIndex - 1] : 0;
            int segmentSize = directory[segmentIndex] - segmentStart;
            byte[][] segments = this.segments;
            int stepCount = Math.min(byteCount, segmentSize + segmentStart) - pos;
            int offset = (pos - segmentStart) + directory[segments.length + segmentIndex];
            byte[] data = this.segments[segmentIndex];
            // Each Segment covers the slice from offset to offset + stepCount of this segment's
            // array.
            Segment segment = new Segment(data, offset, offset + stepCount, true);
            Segment head = buffer.head;
            // The buffer's segments form a circular list. An empty buffer gets a segment linked to
            // itself; otherwise the new segment is pushed after the tail, head.prev.
            if (head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                Segment tail = head.prev;
                Preconditions2.checkNotNull(tail);
                tail.push(segment);
            }
            pos += stepCount;
            segmentIndex++;
        }
        // Size grows by byteCount once, after all segments are appended.
        buffer.size += byteCount;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
