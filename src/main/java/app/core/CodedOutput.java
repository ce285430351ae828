package app.core;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.logging.Level;
import java.util.logging.Logger;

// Encodes and writes protocol message fields.
public final class CodedOutput extends ByteOutput {
    public static final Logger logger = Logger.getLogger(CodedOutput.class.getName());
    /**
     * Read once at class load. Both write paths then produce the same bytes.
     */
    public static final boolean useUnsafe = UnsafeMemory.unsafeArraysSupported;
    public ProtoWriter serializer;
    public int position;
    public final byte[] buffer;
    public final int limit;
    public final OutputStreamAdapter output;

    public CodedOutput(OutputStreamAdapter output, int bufferSize) {
        if (bufferSize < 0) {
            throw new IllegalArgumentException("bufferSize must be >= 0");
        }
        // The buffer has at least 20 bytes, so the largest single reservation (20) always fits
        // after one flush.
        bufferSize = Math.max(bufferSize, 20);
        this.buffer = new byte[bufferSize];
        this.limit = bufferSize;
        this.output = output;
    }

    /** Compute the number of bytes that would be needed to encode a {@code bytes} field. */
    public static int computeBytesSize(final int fieldNumber, final LiteralByteString value) {
        return computeTagSize(fieldNumber) + computeBytesSizeNoTag(value);
    }

    /** Computes the number of bytes that would be needed to encode a {@code bytes} value without its tag. */
    public static int computeBytesSizeNoTag(final LiteralByteString value) {
        int size = value.size();
        return computeUInt32SizeNoTag(size) + size;
    }

    /**
     * Compute the number of bytes that would be needed to encode a {@code string} value, with the given
     * string, without its tag.
     */
    public static int computeStringSizeNoTag(final String value) {
        int length;
        try {
            length = Utf8.encodedLength(value);
        } catch (EncodeException e) {
            length = value.getBytes(StandardCharsets.UTF_8).length;
        }
        return computeUInt32SizeNoTag(length) + length;
    }

    /** Returns the number of bytes needed to encode the value as a varint. */
    public static int computeUInt32SizeNoTag(final int value) {
        // Worked values: 0 gives (352-288)>>>6 = 1 byte, 128 gives (352-216)>>>6 = 2, and any
        // negative int gives 352>>>6 = 5.
        return (352 - Integer.numberOfLeadingZeros(value) * 9) >>> 6;
    }

    /** Returns the size of the tag of a field with the given field number. */
    public static int computeTagSize(final int fieldNumber) {
        // The wire type fills the low 3 bits and does not change the size. Field 15 needs 1 byte,
        // field 16 needs 2.
        return computeUInt32SizeNoTag(fieldNumber << 3);
    }

    /** Returns the buffer size required to encode the given value using Varint64. */
    public static int computeUInt64SizeNoTag(long value) {
        // 0 needs 1 byte and any negative long needs 640>>>6 = 10 bytes.
        return (640 - Long.numberOfLeadingZeros(value) * 9) >>> 6;
    }

    /**
     * No bounds check, so callers must reserve up to 10 bytes. Each byte carries 7 bits, least
     * significant first, with the high bit set on all but the last. For example, 300 becomes 0xAC
     * 0x02.
     */
    public final void writeUInt64NoTag(long value) {
        if (useUnsafe) {
            while (true) {
                if ((value & ~0x7FL) == 0) {
                    break;
                } else {
                    UnsafeMemory.putByte(this.buffer, this.position++, (byte) (((int) value & 0x7F) | 0x80));
                    // The unsigned shift makes negative values end after exactly 10 bytes.
                    value >>>= 7;
                }
            }
            UnsafeMemory.putByte(this.buffer, this.position++, (byte) value);
        } else {
            while (true) {
                if ((value & ~0x7FL) == 0) {
                    break;
                } else {
                    this.buffer[this.position++] = (byte) (((int) value & 0x7F) | 0x80);
                    value >>>= 7;
                }
            }
            this.buffer[this.position++] = (byte) value;
        }
    }

    /** Write raw bytes. */
    @Override
    public final void writeBytes(byte[] value, int offset, int length) throws IOException {
        writeRawBytes(value, offset, length);
    }

    /** Writes a little-endian 64-bit value into the buffer without checking for space. */
    public final void writeFixed64NoTag(long value) {
        // Least significant byte first. Callers must have reserved 8 bytes.
        byte[] buf = this.buffer;
        int pos = this.position;
        buf[pos++] = (byte) (value & 255);
        buf[pos++] = (byte) ((value >> 8) & 255);
        buf[pos++] = (byte) ((value >> 16) & 255);
        buf[pos++] = (byte) ((value >> 24) & 255);
        buf[pos++] = (byte) (255 & (value >> 32));
        buf[pos++] = (byte) (255 & (value >> 40));
        buf[pos++] = (byte) (255 & (value >> 48));
        buf[pos++] = (byte) (255 & (value >> 56));
        this.position = pos;
    }

    /**
     * Writes 4 little-endian bytes without a space check. Callers must reserve them first.
     */
    public final void writeFixed32NoTag(final int value) {
        byte[] buf = this.buffer;
        int pos = this.position;
        buf[pos++] = (byte) (value & 255);
        buf[pos++] = (byte) ((value >> 8) & 255);
        buf[pos++] = (byte) ((value >> 16) & 255);
        this.position = pos + 1;
        buf[pos] = (byte) ((value >> 24) & 255);
    }

    public final void writeTag(final int fieldNumber, final int wireType) {
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    // Writes the value as a varint without checking for space.
    public final void writeUInt32NoTag(int value) {
        if (useUnsafe) {
            while (true) {
                if ((value & ~0x7F) == 0) {
                    break;
                } else {
                    // Keeps the low 7 bits and sets the continuation bit.
                    UnsafeMemory.putByte(this.buffer, this.position++, (byte) ((value | 0x80) & 0xFF));
                    // The unsigned shift ends a negative int after 5 bytes.
                    value >>>= 7;
                }
            }
            UnsafeMemory.putByte(this.buffer, this.position++, (byte) value);
        } else {
            while (true) {
                if ((value & ~0x7F) == 0) {
                    break;
                } else {
                    this.buffer[this.position++] = (byte) ((value | 0x80) & 0xFF);
                    value >>>= 7;
                }
            }
            this.buffer[this.position++] = (byte) value;
        }
    }

    public final void flushBuffer() throws IOException {
        // Only the filled part of the buffer is written.
        this.output.write(this.buffer, 0, this.position);
        this.position = 0;
    }

    public final void writeRawByte(final byte value) throws IOException {
        // Flushes only when full, so one byte always fits afterwards.
        if (this.position == this.limit) {
            flushBuffer();
        }
        this.buffer[this.position++] = value;
    }

    public final void requireSpace(final int size) throws IOException {
        // Only flushes. The later unchecked writes fit only if size is at most limit.
        if (this.limit - this.position < size) {
            flushBuffer();
        }
    }

    /** Copies bytes into the buffer, flushing when it fills; a remainder larger than the buffer goes straight to the output. */
    public final void writeRawBytes(byte[] value, int offset, int length) throws IOException {
        // Example with limit 20, position 15 and length 30: 5 bytes fill the buffer, it is
        // flushed, and the other 25 exceed the buffer so they go straight to the output.
        int bytesToCopy = this.limit - this.position;
        if (bytesToCopy >= length) {
            System.arraycopy(value, offset, this.buffer, this.position, length);
            this.position += length;
            return;
        }
        System.arraycopy(value, offset, this.buffer, this.position, bytesToCopy);
        int startOffset = offset + bytesToCopy;
        int remaining = length - bytesToCopy;
        this.position = this.limit;
        flushBuffer();
        // A tail that fits is buffered so that later small writes are combined with it.
        if (remaining <= this.limit) {
            System.arraycopy(value, startOffset, this.buffer, 0, remaining);
            this.position = remaining;
        } else {
            this.output.write(value, startOffset, remaining);
        }
    }

    /** Encode and write a tag. */
    public final void writeFieldTag(final int fieldNumber, final int wireType) throws IOException {
        writeUInt32NoTag2((fieldNumber << 3) | wireType);
    }

    /** Encode and write a little-endian 32-bit value. */
    public final void writeFixed32(final int value) throws IOException {
        requireSpace(4);
        writeFixed32NoTag(value);
    }

    /** Write a {@code bytes} field, including tag, to the stream. */
    public final void writeBytes(final int fieldNumber, final LiteralByteString value) throws IOException {
        writeFieldTag(fieldNumber, 2);
        writeBytesNoTag(value);
    }

    /** Encode and writes a {@code bool} field to the stream. */
    public final void writeBool(final int fieldNumber, final boolean value) throws IOException {
        // Each field writer reserves room for a tag of up to 5 bytes plus its value before writing
        // unchecked.
        requireSpace(11);
        writeTag(fieldNumber, 0);
        this.buffer[this.position++] = (byte) (value ? 1 : 0);
    }

    public final void writeBytesNoTag(final LiteralByteString value) throws IOException {
        writeUInt32NoTag2(value.size());
        writeBytes(value.bytes, value.startOffset(), value.size());
    }

    public final void writeFixed32Field(final int fieldNumber, final int value) throws IOException {
        requireSpace(14);
        writeTag(fieldNumber, 5);
        writeFixed32NoTag(value);
    }

    /** Encode and write a little-endian 64-bit value. */
    public final void writeFixed64(final long value) throws IOException {
        requireSpace(8);
        writeFixed64NoTag(value);
    }

    /** Write a fixed 64-bit field, including tag. */
    public final void writeFixed64Field(final int fieldNumber, final long value) throws IOException {
        requireSpace(18);
        writeTag(fieldNumber, 1);
        writeFixed64NoTag(value);
    }

    public final void writeInt32Field(final int fieldNumber, final int value) throws IOException {
        requireSpace(20);
        writeTag(fieldNumber, 0);
        // Negative int32 values are sign-extended, so -1 takes 10 bytes.
        if (value >= 0) {
            writeUInt32NoTag(value);
        } else {
            writeUInt64NoTag(value);
        }
    }

    /** Write a {@code message}, including tag, to the stream. */
    public final void writeMessage(int fieldNumber, ProtoMessage2 value, MessageCodec schema) throws IOException {
        writeFieldTag(fieldNumber, 2);
        // The length prefix must equal exactly what schema.writeTo then emits through serializer.
        writeUInt32NoTag2(value.getSerializedSize(schema));
        schema.writeTo(value, this.serializer);
    }

    public final void writeInt32NoTag(final int value) throws IOException {
        if (value >= 0) {
            writeUInt32NoTag2(value);
        } else {
            writeUInt64NoTag2(value);
        }
    }

    /** Write a {@code string} field to the stream. */
    public final void writeString(String value, final int fieldNumber) throws IOException {
        writeFieldTag(fieldNumber, 2);
        writeStringNoTag(value);
    }

    /** Writes a length-prefixed UTF-8 string; ill-formed UTF-16 falls back to {@link String#getBytes}. */
    public final void writeStringNoTag(String value) throws IOException {
        try {
            // Upper bound: a UTF-16 char takes at most 3 UTF-8 bytes, and a surrogate pair takes 4
            // bytes for 2 chars.
            int maxLength = value.length() * 3;
            int maxLengthVarIntSize = computeUInt32SizeNoTag(maxLength);
            int maxTotalVarIntStringSize = maxLengthVarIntSize + maxLength;
            // When even the bound exceeds the buffer, the string is encoded to a temporary array
            // first. Its exact length is then known before the prefix is written.
            if (maxTotalVarIntStringSize > this.limit) {
                byte[] encodedBytes = new byte[maxLength];
                int actualLen = Utf8.encoder.encodeUtf8(value, encodedBytes, 0, maxLength);
                writeUInt32NoTag2(actualLen);
                writeRawBytes(encodedBytes, 0, actualLen);
                return;
            }
            // Flushing here lets the worst-case string fit in the buffer.
            if (maxTotalVarIntStringSize > this.limit - this.position) {
                flushBuffer();
            }
            int minLengthVarIntSize = computeUInt32SizeNoTag(value.length());
            int prevPosition = this.position;
            try {
                // With 10 chars both bounds need a 1-byte prefix, so the string is encoded in
                // place and the prefix is filled in afterwards. With 50 chars the bounds need 1
                // and 2 bytes, so the exact length is computed first.
                if (minLengthVarIntSize == maxLengthVarIntSize) {
                    // The length prefix size is known, so encode in place and write the prefix afterwards.
                    int stringStart = prevPosition + minLengthVarIntSize;
                    this.position = stringStart;
                    // encode returns an absolute end index, so the prefix and start are subtracted
                    // to get the byte count.
                    int stringEnd = Utf8.encoder.encodeUtf8(value, this.buffer, stringStart, this.limit - stringStart);
                    this.position = prevPosition;
                    writeUInt32NoTag(stringEnd - prevPosition - minLengthVarIntSize);
                    this.position = stringEnd;
                } else {
                    int length = Utf8.encodedLength(value);
                    writeUInt32NoTag(length);
                    this.position = Utf8.encoder.encodeUtf8(value, this.buffer, this.position, length);
                }
            } catch (EncodeException e) {
                // Position is rewound so the fallback path writes over the partial output.
                this.position = prevPosition;
                throw e;
            } catch (ArrayIndexOutOfBoundsException e) {
                // Overruns from the unchecked writes are reported as WriteSpaceException.
                throw new WriteSpaceException(e);
            }
        } catch (EncodeException e) {
            // Unpaired surrogates fail strict encoding. getBytes replaces them, so the decoded
            // text will differ from the input.
            logger.log(Level.WARNING, "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!", e);
            byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
            try {
                writeUInt32NoTag2(bytes.length);
                writeBytes(bytes, 0, bytes.length);
            } catch (IndexOutOfBoundsException e2) {
                throw new WriteSpaceException(e2);
            }
        }
    }

    /** Write a {@code uint64} field to the stream. */
    public final void writeUInt64Field(final int fieldNumber, long value) throws IOException {
        requireSpace(20);
        writeTag(fieldNumber, 0);
        writeUInt64NoTag(value);
    }

    public final void writeUInt32Field(final int fieldNumber, final int value) throws IOException {
        requireSpace(20);
        writeTag(fieldNumber, 0);
        writeUInt32NoTag(value);
    }

    /**
     * Reserves 5 bytes, the longest 32-bit varint, before the unchecked write.
     */
    public final void writeUInt32NoTag2(final int value) throws IOException {
        requireSpace(5);
        writeUInt32NoTag(value);
    }

    /**
     * Reserves 10 bytes, the longest 64-bit varint.
     */
    public final void writeUInt64NoTag2(long value) throws IOException {
        requireSpace(10);
        writeUInt64NoTag(value);
    }
}
