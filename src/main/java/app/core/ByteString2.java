package app.core;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;

/** An immutable sequence of bytes (okio ByteString): compared, searched, hashed and decoded. */
public class ByteString2 {

    public static final ByteString2 EMPTY = new ByteString2(new byte[0]);
    /** Read to make sure the class is initialised. */
    public static final ByteString2 INSTANCE = EMPTY;

    public final byte[] data;
    public transient int hash;
    public transient String utf8;

    public ByteString2(byte[] data) {
        this.data = data;
    }

    /** The UTF-8 bytes of s; the string is kept as this byte string's text. */
    public static ByteString2 encodeUtf8(String s) {
        ByteString2 byteString = new ByteString2(s.getBytes(StandardCharsets.UTF_8));
        byteString.utf8 = s;
        return byteString;
    }

    /** The index of other in bytes, searched from 0. */
    public static int indexOf(ByteString2 bytes, ByteString2 other) {
        return bytes.indexOf(0, other.toByteArray());
    }

    /** The bytes from beginIndex; bit 2 of defaultsMask means up to the end. */
    public static ByteString2 substring(ByteString2 bytes, int beginIndex, int endIndex, int defaultsMask) {
        return bytes.substring(beginIndex, (defaultsMask & 2) != 0 ? bytes.size() : endIndex);
    }

    public int size() {
        return data.length;
    }

    /** Appends the first byteCount bytes of this string to the buffer. */
    public void write(Buffer2 buffer, int byteCount) {
        buffer.write(data, 0, byteCount);
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    public final byte byteAt(int pos) {
        return getByte(pos);
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    /** The bytes decoded as UTF-8, cached. */
    public final String utf8() {
        String result = utf8;
        if (result == null) {
            result = decodeUtf8();
            utf8 = result;
        }
        return result;
    }

    public String decodeUtf8() {
        return new String(toByteArray(), StandardCharsets.UTF_8);
    }

    public String base64() {
        return Base64.getEncoder().encodeToString(toByteArray());
    }

    /** The digest of the bytes with the named algorithm, e.g. "SHA-256". */
    public ByteString2 digest(String algorithm) {
        try {
            return new ByteString2(MessageDigest.getInstance(algorithm).digest(toByteArray()));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public int indexOf(int fromIndex, byte[] other) {
        int limit = size() - other.length;
        for (int i = Math.max(fromIndex, 0); i <= limit; i++) {
            if (rangeEquals(i, 0, other.length, other)) {
                return i;
            }
        }
        return -1;
    }

    public int lastIndexOf(byte[] other) {
        for (int i = size() - other.length; i >= 0; i--) {
            if (rangeEquals(i, 0, other.length, other)) {
                return i;
            }
        }
        return -1;
    }

    /** Whether byteCount bytes at offset equal those of other at otherOffset. */
    public boolean rangeEquals(int offset, int otherOffset, int byteCount, byte[] other) {
        if (offset < 0 || offset > size() - byteCount || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }
        for (int i = 0; i < byteCount; i++) {
            if (getByte(offset + i) != other[otherOffset + i]) {
                return false;
            }
        }
        return true;
    }

    /** Whether byteCount bytes at offset equal the first byteCount bytes of other. */
    public boolean rangeEquals(int offset, ByteString2 other, int byteCount) {
        return other.rangeEquals(0, offset, byteCount, toByteArray());
    }

    public ByteString2 substring(int beginIndex, int endIndex) {
        if (beginIndex == 0 && endIndex == size()) {
            return this;
        }
        return new ByteString2(Arrays.copyOfRange(toByteArray(), beginIndex, endIndex));
    }

    /** The bytes with A-Z turned into a-z; this one when there are none. */
    public ByteString2 toAsciiLowercase() {
        byte[] bytes = toByteArray();
        boolean changed = false;
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] >= 'A' && bytes[i] <= 'Z') {
                bytes[i] = (byte) (bytes[i] + ('a' - 'A'));
                changed = true;
            }
        }
        return changed ? new ByteString2(bytes) : this;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || (other instanceof ByteString2 && ((ByteString2) other).size() == size()
                && ((ByteString2) other).rangeEquals(0, 0, size(), toByteArray()));
    }

    @Override
    public int hashCode() {
        int result = hash;
        if (result == 0) {
            result = Arrays.hashCode(toByteArray());
            hash = result;
        }
        return result;
    }

    @Override
    public String toString() {
        return "[size=" + size() + " hex=" + hex() + "]";
    }

    private String hex() {
        StringBuilder sb = new StringBuilder();
        for (byte b : toByteArray()) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
