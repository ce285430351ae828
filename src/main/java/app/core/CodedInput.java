package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads protocol-buffer wire data (varints, tags, length-delimited fields) from a stream, with
 * nested limits for embedded messages.
 */
public final class CodedInput {

    private static final int RECURSION_LIMIT = 64;
    private static final int BUFFER_SIZE = 4096;

    private final InputStream input;
    private final byte[] buffer = new byte[BUFFER_SIZE];
    private int bufferSize;
    private int bufferPos;
    /** Bytes read before the current buffer. */
    private int totalBytesRetired;
    /** Absolute position where the current limit ends; MAX_VALUE when none. */
    private int currentLimit = Integer.MAX_VALUE;
    private int lastTag;

    /** How many embedded messages are open; parsers check it against 64. */
    public int recursionDepth;

    public CodedInput(InputStream input) {
        this.input = input;
    }

    /** The next field's tag, or 0 at the end of the input or of the current limit. */
    public int readTag() throws IOException {
        if (isAtEnd()) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        if ((lastTag >>> 3) == 0) {
            throw new InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).");
        }
        return lastTag;
    }

    /** Throws unless the last tag read was the given one; 0 means the end of the input. */
    public void checkLastTagWas(int value) throws InvalidProtocolBufferException {
        if (lastTag != value) {
            throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
        }
    }

    /**
     * Skips the field with the given tag, copying its tag and data to output. Returns false for
     * an end-group tag, which ends the enclosing group.
     */
    public boolean skipField(int tag, CodedOutput2 output) throws IOException {
        switch (tag & 7) {
            case 0: {
                long value = readRawVarint64();
                output.writeRawVarint32(tag);
                output.writeRawVarint(value);
                return true;
            }
            case 1: {
                byte[] bytes = readRawBytes(8);
                output.writeRawVarint32(tag);
                output.writeRawBytes(bytes);
                return true;
            }
            case 2: {
                int length = readRawVarint32();
                byte[] bytes = readRawBytes(length);
                output.writeRawVarint32(tag);
                output.writeRawVarint32(length);
                output.writeRawBytes(bytes);
                return true;
            }
            case 3: {
                output.writeRawVarint32(tag);
                int next;
                do {
                    next = readTag();
                } while (next != 0 && skipField(next, output));
                int endTag = ((tag >>> 3) << 3) | 4;
                checkLastTagWas(endTag);
                output.writeRawVarint32(endTag);
                return true;
            }
            case 4:
                return false;
            case 5: {
                byte[] bytes = readRawBytes(4);
                output.writeRawVarint32(tag);
                output.writeRawBytes(bytes);
                return true;
            }
            default:
                throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
        }
    }

    public int readInt32() throws IOException {
        return readRawVarint32();
    }

    public int readEnum() throws IOException {
        return readRawVarint32();
    }

    /** A length-delimited field's bytes. */
    public LiteralByteString readBytes() throws IOException {
        return new LiteralByteString(readRawBytes(readRawVarint32()));
    }

    /** Reads a length-delimited embedded message with the given parser. */
    public Object readMessage(RequestHandler parser, ExtensionRegistry2 extensionRegistry) throws IOException {
        int length = readRawVarint32();
        if (recursionDepth >= RECURSION_LIMIT) {
            throw new InvalidProtocolBufferException("Protocol message had too many levels of nesting.");
        }
        int oldLimit = pushLimit(length);
        recursionDepth++;
        Object result = parser.handle(this, extensionRegistry);
        checkLastTagWas(0);
        recursionDepth--;
        popLimit(oldLimit);
        return result;
    }

    /** A fixed-width 32-bit value, least significant byte first (fixed32, sfixed32, float). */
    public int readRawLittleEndian32() throws IOException {
        byte[] b = readRawBytes(4);
        return (b[0] & 0xFF) | (b[1] & 0xFF) << 8 | (b[2] & 0xFF) << 16 | (b[3] & 0xFF) << 24;
    }

    /** A fixed-width 64-bit value, least significant byte first (fixed64, sfixed64, double). */
    public long readRawLittleEndian64() throws IOException {
        byte[] b = readRawBytes(8);
        long value = 0;
        for (int i = 7; i >= 0; i--) {
            value = value << 8 | (b[i] & 0xFF);
        }
        return value;
    }

    public int readRawVarint32() throws IOException {
        long value = readRawVarint64();
        return (int) value;
    }

    public long readRawVarint64() throws IOException {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }

    /** Limits reading to the next byteLimit bytes; returns the old limit for popLimit. */
    public int pushLimit(int byteLimit) throws InvalidProtocolBufferException {
        if (byteLimit < 0) {
            throw new InvalidProtocolBufferException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        int limit = byteLimit + totalBytesRetired + bufferPos;
        int oldLimit = currentLimit;
        if (limit > oldLimit) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        currentLimit = limit;
        return oldLimit;
    }

    public void popLimit(int oldLimit) {
        currentLimit = oldLimit;
    }

    /** Bytes left before the current limit, or -1 when there is none. */
    public int getBytesUntilLimit() {
        if (currentLimit == Integer.MAX_VALUE) {
            return -1;
        }
        return currentLimit - (totalBytesRetired + bufferPos);
    }

    private boolean isAtEnd() throws IOException {
        if (totalBytesRetired + bufferPos == currentLimit) {
            return true;
        }
        return bufferPos == bufferSize && !refill();
    }

    /** Reads more input into the buffer; false at the end of the stream. */
    private boolean refill() throws IOException {
        totalBytesRetired += bufferSize;
        bufferPos = 0;
        int n = input.read(buffer, 0, buffer.length);
        bufferSize = Math.max(n, 0);
        return n > 0;
    }

    private byte readRawByte() throws IOException {
        if (totalBytesRetired + bufferPos >= currentLimit) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        if (bufferPos == bufferSize && !refill()) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        return buffer[bufferPos++];
    }

    private byte[] readRawBytes(int size) throws IOException {
        if (size < 0) {
            throw new InvalidProtocolBufferException("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
        }
        if (size > currentLimit - (totalBytesRetired + bufferPos)) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        if (size > BUFFER_SIZE) {
            ByteArrayOutputStream out = new ByteArrayOutputStream(BUFFER_SIZE);
            for (int i = 0; i < size; i++) {
                out.write(readRawByte());
            }
            return out.toByteArray();
        }
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = readRawByte();
        }
        return bytes;
    }
}
