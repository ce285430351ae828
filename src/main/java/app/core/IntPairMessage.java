/*
 * Message with two optional int32 fields, each tracked by a presence bit. The parsing constructor
 * reads tagged values until end of input and copies unrecognised fields into unknownFields.
 * getSerializedSize caches its result, and writeTo calls it before emitting the present fields
 * followed by the unknown bytes.
 */
package app.core;

import java.io.IOException;

public final class IntPairMessage extends TypeBinding2 {

    public static final MessageParserFactory PARSER = new MessageParserFactory(0);
    /**
     * Shared default instance; its fields are zeroed in the static block and it is built with
     * empty unknown fields.
     */
    public static final IntPairMessage DEFAULT_INSTANCE = new IntPairMessage();

    public int first_;
    public int second_;
    /**
     * -1 means not yet checked; isInitialized sets it to 1 and returns true in every case.
     */
    public byte memoizedIsInitialized = -1;
    public final ByteString unknownFields;

    /**
     * -1 means not computed; any other value is returned as is by getSerializedSize.
     */
    public int memoizedSerializedSize = -1;

    /**
     * Bit 0x1 marks first_ as present and bit 0x2 marks second_; the parser sets a bit when it
     * reads that field.
     */
    public int bitField0_;

    @Override
    public final boolean isInitialized() {
        byte byte1 = memoizedIsInitialized;
        if (byte1 == 1) return true;
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        int nextUnsetBytes = 0;
        // Only present fields add to the size, e.g. bitField0_ = 2 counts field 2 alone and
        // bitField0_ = 3 counts both.
        if ((bitField0_ & 0x1) == 1) {
            nextUnsetBytes = CodedOutput2
                    .computeInt32Size(1, first_);
        }
        if ((bitField0_ & 0x2) == 2) {
            nextUnsetBytes += CodedOutput2
                    .computeInt32Size(2, second_);
        }
        // Unknown field bytes are counted so they are written back unchanged.
        nextUnsetBytes = unknownFields.size() + nextUnsetBytes;
        memoizedSerializedSize = nextUnsetBytes;
        return nextUnsetBytes;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return new VariantBuilder(0);
    }

    static {
        DEFAULT_INSTANCE.first_ = 0;
        DEFAULT_INSTANCE.second_ = 0;
    }

    public IntPairMessage() {
        this.unknownFields = ByteString.EMPTY;
    }

    @Override
    public final void writeTo(CodedOutput2 paramCodedOutput2) {
        // Called first so the cached size is filled before any bytes are written.
        getSerializedSize();
        if ((bitField0_ & 0x1) == 1) {
            paramCodedOutput2.writeInt32(1, first_);
        }
        if ((bitField0_ & 0x2) == 2) {
            paramCodedOutput2.writeInt32(2, second_);
        }
        // Unknown bytes follow the known fields in the output.
        paramCodedOutput2.writeRawBytes(unknownFields);
    }

    public IntPairMessage(CodedInput paramCodedInput) throws InvalidProtocolException {
        first_ = 0;
        second_ = 0;
        ChunkedByteOutput localChunkedByteOutput = new ChunkedByteOutput();
        // Skipped unknown fields are copied through this output into the chunked buffer that
        // becomes unknownFields.
        CodedOutput2 localCodedOutput2 = CodedOutput2.newInstance(localChunkedByteOutput, 1);
        boolean bool = false;
        try {
            while (!bool) {
                // A tag is field number shifted left by 3 plus wire type, so 8 is field 1 and 16
                // is field 2, both varint; tag 0 ends the input.
                int j = paramCodedInput.readTag();
                switch (j) {
                    default:
                        // When skipField returns false the loop stops, as for end of input.
                        if (!paramCodedInput.skipField(j, localCodedOutput2)) {
                            bool = true;
                        }
                        break;
                    case 16:
                        bitField0_ |= 0x2;
                        second_ = paramCodedInput.readInt32();
                        break;
                    case 8:
                        bitField0_ |= 0x1;
                        first_ = paramCodedInput.readInt32();
                        break;
                    case 0:
                        bool = true;
                        break;
                }
            }
        } catch (InvalidProtocolException
                localInvalidProtocolException) {
            // The partly parsed message is attached so callers can inspect what was read before
            // the error.
            localInvalidProtocolException.unfinishedMessage = this;
            throw localInvalidProtocolException;
        } catch (IOException localIOException) {
            InvalidProtocolException localInvalidProtocolException2 = new InvalidProtocolException(localIOException.getMessage());
            localInvalidProtocolException2.unfinishedMessage = this;
            throw localInvalidProtocolException2;
        } finally {
            try {
                localCodedOutput2.flush();
            } catch (IOException localIOException2) {
            } finally {
                // Assigned in finally so unknownFields holds whatever was collected even when
                // parsing throws; a flush failure is ignored.
                unknownFields = localChunkedByteOutput.toByteString();
            }
        }
    }

    public IntPairMessage(VariantBuilder builder) {
        // Only unknownFields is taken from the builder; first_, second_ and bitField0_ keep their
        // zero defaults.
        this.unknownFields = builder.unknownFields;
    }

    @Override
    public final MessageBuilder
    toBuilder() {
        // A fresh builder is merged with this message's contents before it is returned.
        VariantBuilder builder = new VariantBuilder(0);
        builder.mergeFirst(this);
        return builder;
    }
}
