package app.core;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * Writes protocol-buffer wire data (tags, varints, length-delimited fields) to a stream, buffered.
 * The generated messages write without declaring IOException, so a stream failure while writing
 * surfaces as UncheckedIOException; flush reports it as IOException.
 */
public final class CodedOutput2 {

    private final OutputStream output;
    private final byte[] buffer;
    private int position;

    private CodedOutput2(OutputStream output, byte[] buffer) {
        this.output = output;
        this.buffer = buffer;
    }

    /** A writer with a buffer of the given size (at least one byte). */
    public static CodedOutput2 newInstance(OutputStream output, int bufferSize) {
        return new CodedOutput2(output, new byte[Math.max(bufferSize, 1)]);
    }

    public void writeTag(int fieldNumber, int wireType) {
        writeRawVarint32((fieldNumber << 3) | wireType);
    }

    public void writeInt32(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        writeInt32NoTag(value);
    }

    public void writeEnum(int fieldNumber, int value) {
        writeTag(fieldNumber, 0);
        writeInt32NoTag(value);
    }

    /** An embedded message: tag, length, then the message's own bytes. */
    public void writeMessage(int fieldNumber, MessageLite value) {
        writeTag(fieldNumber, 2);
        writeRawVarint32(value.getSerializedSize());
        try {
            value.writeTo(this);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A negative int32 takes ten bytes, as it is sign-extended to 64 bits. */
    public void writeInt32NoTag(int value) {
        if (value >= 0) {
            writeRawVarint32(value);
        } else {
            writeRawVarint(value);
        }
    }

    public void writeUInt32NoTag(int value) {
        writeRawVarint32(value);
    }

    public void writeBoolNoTag(int value) {
        writeRawByte(value);
    }

    public void writeVarint(int value) {
        writeRawVarint32(value);
    }

    public void writeRawVarint32(int value) {
        while ((value & ~0x7F) != 0) {
            writeRawByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte(value);
    }

    public void writeRawVarint(long value) {
        while ((value & ~0x7FL) != 0) {
            writeRawByte(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public void writeRawBytes(ByteString value) {
        byte[] bytes = new byte[value.size()];
        value.copyTo(0, 0, bytes.length, bytes);
        writeRawBytes(bytes);
    }

    public void writeUnknownFields(ByteString unknownFields) {
        writeRawBytes(unknownFields);
    }

    public void writeRawBytes(byte[] value) {
        for (byte b : value) {
            writeRawByte(b);
        }
    }

    private void writeRawByte(int value) {
        if (position == buffer.length) {
            flushBuffer();
        }
        buffer[position++] = (byte) value;
    }

    /** Writes out a full buffer; a stream failure surfaces as UncheckedIOException. */
    private void flushBuffer() {
        try {
            output.write(buffer, 0, position);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        position = 0;
    }

    /** Writes out what is buffered. */
    public void flush() throws IOException {
        output.write(buffer, 0, position);
        position = 0;
        output.flush();
    }

    public static int computeTagSize(int fieldNumber) {
        return computeRawVarint32Size(fieldNumber << 3);
    }

    public static int computeInt32Size(int fieldNumber, int value) {
        return computeTagSize(fieldNumber) + computeInt32SizeNoTag(value);
    }

    public static int computeEnumSize(int fieldNumber, int value) {
        return computeInt32Size(fieldNumber, value);
    }

    public static int computeInt32SizeNoTag(int value) {
        return value >= 0 ? computeRawVarint32Size(value) : 10;
    }

    public static int computeMessageSize(int fieldNumber, MessageLite value) {
        int size = value.getSerializedSize();
        return computeTagSize(fieldNumber) + computeRawVarint32Size(size) + size;
    }

    public static int computeVarintSize(int value) {
        return computeRawVarint32Size(value);
    }

    public static int computeRawVarint32Size(int value) {
        if ((value & (~0 << 7)) == 0) {
            return 1;
        }
        if ((value & (~0 << 14)) == 0) {
            return 2;
        }
        if ((value & (~0 << 21)) == 0) {
            return 3;
        }
        if ((value & (~0 << 28)) == 0) {
            return 4;
        }
        return 5;
    }
}
