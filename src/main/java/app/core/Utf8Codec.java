/*
 * Converts between UTF-8 bytes and Java strings in two variants chosen by the constructor's int.
 * Variant 0 walks byte and char arrays by index; any other value decodes through the String
 * constructor and encodes through UnsafeMemory.putByte. Each decoder throws
 * InvalidProtocolBufferException on malformed input. Each encoder writes from offset and returns
 * the position just past its last byte, throwing EncodeException for an unpaired surrogate or
 * ArrayIndexOutOfBoundsException when the range is too short. readIntArray separately reads a
 * length-prefixed list of ints into a NumericVersion.
 */
package app.core;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;

public final class Utf8Codec {
    public final int variant;

    public Utf8Codec(int n) {
        this.variant = n;
    }

    /** Reads a count followed by that many ints. */
    public static NumericVersion readIntArray(InputStream inputStream) throws IOException {
        // DataInputStream reads each int as four big-endian bytes and throws EOFException if the
        // stream ends early.
        DataInputStream dataStream = new DataInputStream(inputStream);
        // The progression runs from 1 to the leading count, so a count of 3 reads three more ints
        // and a count of 0 or below reads none.
        IntProgression progression = new IntProgression(1, dataStream.readInt(), 1);
        ArrayList list = new ArrayList<>(ListUtils2.capacityOf(progression));
        Iterator iterator = progression.iterator();
        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            list.add(Integer.valueOf(dataStream.readInt()));
        }
        int[] values = new int[list.size()];
        Iterator listIterator = list.iterator();
        int index = 0;
        while (listIterator.hasNext()) {
            values[index] = ((Number) listIterator.next()).intValue();
            index++;
        }
        // NumericVersion gets a separate copy of the unboxed values.
        int[] copy = Arrays.copyOf(values, values.length);
        return new NumericVersion(copy);
    }

    public final String decodeUtf8(byte[] bytes, int index, int size) throws InvalidProtocolBufferException {
        switch (this.variant) {
            case 0: {
                // ORing the three values is negative exactly when one of them is, so one test
                // catches a bad index, a bad size or a range running past the end. E.g. length 10,
                // index 4 and size 8 give 10-4-8 = -2, which throws.
                if ((index | size | bytes.length - index - size) < 0) {
                    throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d",
                            Integer.valueOf(bytes.length), Integer.valueOf(index), Integer.valueOf(size)));
                }
                int limit = index + size;
                // size chars always suffice, because one- to three-byte sequences yield one char
                // each and four-byte sequences yield two.
                char[] chars = new char[size];
                int charCount = 0;
                // ASCII prefix
                while (index < limit) {
                    byte first = bytes[index];
                    // A negative byte has its high bit set, so it begins or continues a multi-byte
                    // sequence and ends the fast copy.
                    if (first < 0) {
                        break;
                    }
                    index++;
                    chars[charCount] = (char) first;
                    charCount++;
                }
                while (index < limit) {
                    int next = index + 1;
                    byte first = bytes[index];
                    // An ASCII byte met later starts a run that the inner loop copies without
                    // going back through the sequence checks.
                    if (first >= 0) {
                        int nextChar = charCount + 1;
                        chars[charCount] = (char) first;
                        while (next < limit) {
                            byte ascii = bytes[next];
                            if (ascii < 0) {
                                break;
                            }
                            next++;
                            chars[nextChar] = (char) ascii;
                            nextChar++;
                        }
                        charCount = nextChar;
                        index = next;
                        continue;
                    }
                    // two-byte sequence
                    if (first < -32) {
                        // The test first < -32 selects lead bytes 0x80 to 0xDF, and one more byte
                        // must lie inside the range.
                        if (next >= limit) {
                            throw InvalidProtocolBufferException.malformedInput();
                        }
                        index += 2;
                        byte second = bytes[next];
                        int nextChar = charCount + 1;
                        // Leads below -62 (0x80 to 0xC1) are continuation bytes or overlong forms,
                        // so they are rejected. E.g. C3 A9 gives 0x29 | 3 << 6 = 0xE9.
                        if (first < -62 || CoroutineStarter.isNotContinuationByte(second)) {
                            throw InvalidProtocolBufferException.malformedInput();
                        }
                        chars[charCount] = (char) (second & 0x3f | (first & 0x1f) << 6);
                        charCount = nextChar;
                        continue;
                    }
                    // three-byte sequence
                    if (first < -16) {
                        // Leads 0xE0 to 0xEF need two further bytes, so next must stay below limit
                        // - 1.
                        if (next >= limit - 1) {
                            throw InvalidProtocolBufferException.malformedInput();
                        }
                        int thirdIndex = index + 2;
                        byte second = bytes[next];
                        index += 3;
                        byte third = bytes[thirdIndex];
                        int nextChar = charCount + 1;
                        // Lead 0xE0 with a second byte below 0xA0 would be overlong, and lead 0xED
                        // with one at 0xA0 or above would encode a surrogate, so both are
                        // rejected.
                        if (CoroutineStarter.isNotContinuationByte(second) || first == -32 && second < -96
                                || first == -19 && second >= -96 || CoroutineStarter.isNotContinuationByte(third)) {
                            throw InvalidProtocolBufferException.malformedInput();
                        }
                        // E.g. E2 82 AC gives 2 << 12 | 0x02 << 6 | 0x2C = 0x20AC.
                        chars[charCount] = (char) ((second & 0x3f) << 6 | (first & 0xf) << 12 | third & 0x3f);
                        charCount = nextChar;
                        continue;
                    }
                    // four-byte sequence, written as a surrogate pair
                    if (next >= limit - 2) {
                        throw InvalidProtocolBufferException.malformedInput();
                    }
                    byte second = bytes[next];
                    int fourthIndex = index + 3;
                    byte third = bytes[index + 2];
                    index += 4;
                    byte fourth = bytes[fourthIndex];
                    int lowIndex = charCount + 1;
                    // The shift test folds the lead-byte and second-byte range checks into one.
                    // For lead F0, a second byte of 0x80 gives (-128 + 112 + 0) >> 30 = -1, an
                    // overlong form. For lead F4, a second byte of 0x90 gives (-112 + 112 + 2^30)
                    // >> 30 = 1, which is past U+10FFFF. Leads above F4 also give a non-zero
                    // result.
                    if (CoroutineStarter.isNotContinuationByte(second) || second + 112 + (first << 28) >> 30 != 0
                            || CoroutineStarter.isNotContinuationByte(third) || CoroutineStarter.isNotContinuationByte(fourth)) {
                        throw InvalidProtocolBufferException.malformedInput();
                    }
                    int codePoint = (second & 0x3f) << 12 | (first & 7) << 18 | (third & 0x3f) << 6 | fourth & 0x3f;
                    // The code point is split into a high and a low surrogate: 55232 is 0xD800
                    // minus 0x40, which absorbs the 0x10000 offset, and 56320 is 0xDC00. E.g.
                    // U+1F600 gives 0x7D + 0xD7C0 = 0xD83D and 0x200 + 0xDC00 = 0xDE00.
                    chars[charCount] = (char) ((codePoint >>> 10) + 55232);
                    chars[lowIndex] = (char) ((codePoint & 0x3ff) + 56320);
                    charCount += 2;
                }
                return new String(chars, 0, charCount);
            }
            default: {
                Charset charset;
                String string = new String(bytes, index, size, charset = Encodings.UTF_8);
                // The String constructor turns malformed bytes into U+FFFD (65533) instead of
                // failing. When one appears, re-encoding and comparing with the source separates a
                // genuine encoded U+FFFD, which round-trips, from an inserted replacement, which
                // does not.
                if (string.indexOf(65533) >= 0 && !Arrays.equals(string.getBytes(charset), Arrays.copyOfRange(bytes, index, size + index))) {
                    throw InvalidProtocolBufferException.malformedInput();
                }
                return string;
            }
        }
    }

    public final int encodeUtf8(String string, byte[] bytes, int offset, int length) {
        switch (this.variant) {
            case 0: {
                int textLength = string.length();
                int limit = length + offset;
                int charIndex;
                // ASCII prefix
                for (charIndex = 0; charIndex < textLength; charIndex++) {
                    int position = charIndex + offset;
                    // The fast path stops at the first non-ASCII char or when the range is full,
                    // and the general loop handles the rest.
                    if (position >= limit) {
                        break;
                    }
                    char c = string.charAt(charIndex);
                    if (c >= '\u0080') {
                        break;
                    }
                    bytes[position] = (byte) c;
                }
                int position;
                // The end position follows directly from the string length only when every char
                // was ASCII and fitted.
                if (charIndex == textLength) {
                    position = offset + textLength;
                } else {
                    position = offset + charIndex;
                    for (; charIndex < textLength; charIndex++) {
                        char c = string.charAt(charIndex);
                        // Each branch first checks that there is room for its own byte count, so a
                        // char that does not fit falls through to the error handling below.
                        if (c < '\u0080' && position < limit) {
                            bytes[position] = (byte) c;
                            position++;
                        } else if (c < '\u0800' && position <= limit - 2) {
                            int secondIndex = position + 1;
                            // Casting to byte drops the upper bits of 0x3c0, leaving 0xC0 | c >>>
                            // 6; e.g. 0xE9 becomes C3 A9.
                            bytes[position] = (byte) (c >>> 6 | 0x3c0);
                            position += 2;
                            bytes[secondIndex] = (byte) (c & 0x3f | 0x80);
                        } else {
                            // Surrogates come here, and so does any char when fewer than three
                            // bytes remain; other chars up to 0xFFFF take the three-byte form
                            // below.
                            if (c >= '\ud800' && '\udfff' >= c || position > limit - 3) {
                                // With four bytes of room the char must be a surrogate, since a
                                // non-surrogate only gets here when fewer than three bytes remain.
                                // A valid pair is written as four bytes and both chars are
                                // consumed; anything else throws EncodeException.
                                if (position <= limit - 4) {
                                    int lowIndex = charIndex + 1;
                                    if (lowIndex != string.length()) {
                                        char low = string.charAt(lowIndex);
                                        if (Character.isSurrogatePair(c, low)) {
                                            int codePoint = Character.toCodePoint(c, low);
                                            bytes[position] = (byte) (codePoint >>> 18 | 0xf0);
                                            bytes[position + 1] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                                            int fourthIndex = position + 3;
                                            bytes[position + 2] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                                            position += 4;
                                            bytes[fourthIndex] = (byte) (codePoint & 0x3f | 0x80);
                                            charIndex = lowIndex;
                                            continue;
                                        }
                                        charIndex = lowIndex;
                                    }
                                    throw new EncodeException(--charIndex, textLength);
                                }
                                // Without enough room, an unpaired surrogate is still reported as
                                // EncodeException; otherwise the failure is reported as a lack of
                                // space.
                                if ('\ud800' <= c && c <= '\udfff') {
                                    int lowIndex = charIndex + 1;
                                    if (lowIndex == string.length() || !Character.isSurrogatePair(c, string.charAt(lowIndex))) {
                                        throw new EncodeException(charIndex, textLength);
                                    }
                                }
                                throw new ArrayIndexOutOfBoundsException("Failed writing " + c + " at index "
                                        + position);
                            }
                            // Casting drops the upper bits of 0x1e0, leaving 0xE0 | c >>> 12; e.g.
                            // 0x20AC becomes E2 82 AC.
                            bytes[position] = (byte) (c >>> 12 | 0x1e0);
                            int thirdIndex = position + 2;
                            bytes[position + 1] = (byte) (c >>> 6 & 0x3f | 0x80);
                            position += 3;
                            bytes[thirdIndex] = (byte) (c & 0x3f | 0x80);
                        }
                    }
                }
                // E.g. "héllo" written at offset 0 with enough room returns 6.
                return position;
            }
            default: {
                long address = offset;
                long limit = length + address;
                int textLength = string.length();
                // Every char needs at least one byte, so more chars than length bytes cannot fit.
                // A range ending past the array is also refused before any write.
                if (textLength > length || bytes.length - length < offset) {
                    throw new ArrayIndexOutOfBoundsException("Failed writing " + string.charAt(--textLength) + " at index "
                            + (offset + length));
                }
                int charIndex = 0;
                // ASCII prefix
                while (charIndex < textLength) {
                    char c = string.charAt(charIndex);
                    if (c >= '\u0080') {
                        break;
                    }
                    UnsafeMemory.putByte(bytes, address, (byte) c);
                    charIndex++;
                    address = 1L + address;
                }
                int end;
                if (charIndex == textLength) {
                    end = (int) address;
                } else {
                    while (charIndex < textLength) {
                        char c = string.charAt(charIndex);
                        long nextAddress;
                        // The four-byte branch leaves through break write, so the shared
                        // charIndex++ below also steps past the low surrogate it consumed.
                        write: {
                            if (c < '\u0080' && address < limit) {
                                UnsafeMemory.putByte(bytes, address, (byte) c);
                                nextAddress = address + 1L;
                            } else if (c < '\u0800' && address <= limit - 2L) {
                                UnsafeMemory.putByte(bytes, address, (byte) (c >>> 6 | 0x3c0));
                                UnsafeMemory.putByte(bytes, address + 1L, (byte) (c & 0x3f | 0x80));
                                nextAddress = address + 2L;
                            } else {
                                if (c >= '\ud800' && '\udfff' >= c || address > limit - 3L) {
                                    if (address <= limit - 4L) {
                                        int lowIndex = charIndex + 1;
                                        if (lowIndex != textLength) {
                                            char low = string.charAt(lowIndex);
                                            if (Character.isSurrogatePair(c, low)) {
                                                int codePoint = Character.toCodePoint(c, low);
                                                UnsafeMemory.putByte(bytes, address, (byte) (codePoint >>> 18 | 0xf0));
                                                UnsafeMemory.putByte(bytes, address + 1L, (byte) (codePoint >>> 12 & 0x3f | 0x80));
                                                UnsafeMemory.putByte(bytes, address + 2L, (byte) (codePoint >>> 6 & 0x3f | 0x80));
                                                UnsafeMemory.putByte(bytes, address + 3L, (byte) (codePoint & 0x3f | 0x80));
                                                nextAddress = address + 4L;
                                                charIndex = lowIndex;
                                                break write;
                                            }
                                            charIndex = lowIndex;
                                        }
                                        throw new EncodeException(--charIndex, textLength);
                                    }
                                    if ('\ud800' <= c && c <= '\udfff') {
                                        int lowIndex = charIndex + 1;
                                        if (lowIndex == textLength || !Character.isSurrogatePair(c, string.charAt(lowIndex))) {
                                            throw new EncodeException(charIndex, textLength);
                                        }
                                    }
                                    throw new ArrayIndexOutOfBoundsException("Failed writing " + c
                                            + " at index " + address);
                                }
                                UnsafeMemory.putByte(bytes, address, (byte) (c >>> 12 | 0x1e0));
                                UnsafeMemory.putByte(bytes, address + 1L, (byte) (c >>> 6 & 0x3f | 0x80));
                                nextAddress = address + 3L;
                                UnsafeMemory.putByte(bytes, address + 2L, (byte) (c & 0x3f | 0x80));
                            }
                        }
                        charIndex++;
                        address = nextAddress;
                    }
                    end = (int) address;
                }
                // address began at offset, so the result is offset plus the number of bytes
                // written.
                return end;
            }
        }
    }
}
