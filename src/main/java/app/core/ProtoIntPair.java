/*
 * Protocol-buffer-style message with two optional int32 fields plus any unrecognised bytes, which
 * are kept for re-serialisation. The stream constructor reads tags, records which fields were
 * present in bitField0 and copies skipped fields into unknownFields. getSerializedSize and writeTo
 * consult the same bits, so only fields that were set are emitted. Builders come from
 * VariantBuilder with mode 1.
 */
package app.core;

import java.io.IOException;

public final class ProtoIntPair extends TypeBinding2 {
    public static final MessageParserFactory PARSER = new MessageParserFactory(1);
    public static final ProtoIntPair DEFAULT_INSTANCE = new ProtoIntPair();

    static {
        DEFAULT_INSTANCE.firstValue = 0;
        DEFAULT_INSTANCE.secondValue = 0;
    }

    /**
     * -1 means not yet computed; isInitialized caches 1 here and getSerializedSize caches the size
     * in the next field.
     */
    public byte memoizedIsInitialized = -1;
    public int memoizedSerializedSize = -1;
    public final ByteString unknownFields;
    public int firstValue;
    public int secondValue;
    /**
     * Bit 1 marks firstValue as present and bit 2 marks secondValue.
     */
    public int bitField0;

    public ProtoIntPair() {
        this.unknownFields = ByteString.EMPTY;
    }

    public ProtoIntPair(CodedInput cis) throws InvalidProtocolException {
        try {
            boolean done = false;
            firstValue = 0;
            secondValue = 0;
            ChunkedByteOutput chunkedByteOutput = new ChunkedByteOutput();
            // Bytes of skipped fields are copied through cos into chunkedByteOutput, so they
            // survive a round trip.
            CodedOutput2 cos = CodedOutput2.newInstance(chunkedByteOutput, 1);
            try {
                while (!done) {
                    try {
                        int tag = cis.readTag();
                        if (tag != 0) {
                            // Tag 8 is field 1 with varint wire type (1<<3 | 0); tag 16 is field 2
                            // (2<<3 | 0).
                            if (tag == 8) {
                                bitField0 |= 1;
                                firstValue = cis.readInt32();
                                continue;
                            }
                            if (tag == 16) {
                                bitField0 |= 2;
                                secondValue = cis.readInt32();
                                continue;
                            }
                            // Parsing stops when the tag is 0 or when skipField returns false.
                            if (cis.skipField(tag, cos)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolException exception) {
                        // The partly filled message is attached to the exception so a caller can
                        // still use what was read.
                        exception.unfinishedMessage = this;
                        throw exception;
                    } catch (IOException ioEx) {
                        InvalidProtocolException invalidEx = new InvalidProtocolException(ioEx.getMessage());
                        invalidEx.unfinishedMessage = this;
                        throw invalidEx;
                    }
                }
            } finally {
                try {
                    cos.flush();
                } catch (IOException ex) {
                } finally {
                    // unknownFields is assigned in finally, so the final field is set even when
                    // parsing throws.
                    this.unknownFields = chunkedByteOutput.toByteString();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ProtoIntPair(VariantBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    public static VariantBuilder toBuilder(ProtoIntPair protoIntPair) {
        VariantBuilder builder = new VariantBuilder(1);
        builder.mergeSecond(protoIntPair);
        return builder;
    }

    @Override
    public final boolean isInitialized() {
        // Both branches return true; the first call caches 1.
        byte isInited = this.memoizedIsInitialized;
        if (isInited == 1) {
            return true;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        int size1;
        if (size != -1) {
            return size;
        } else {
            // Example: with only bit 1 set and firstValue 5, the size is 1 tag byte plus 1 varint
            // byte, or 2, plus the unknown bytes.
            size1 = 0;
            if ((this.bitField0 & 1) == 1) {
                size1 = CodedOutput2.computeInt32Size(1, this.firstValue);
            }
            if ((this.bitField0 & 2) == 2) {
                size1 += CodedOutput2.computeInt32Size(2, this.secondValue);
            }
            size = this.unknownFields.size() + size1;
            this.memoizedSerializedSize = size;
            return size;
        }
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return new VariantBuilder(1);
    }

    @Override
    public final void writeTo(CodedOutput2 coded) {
        // Fills the size cache before anything is written.
        getSerializedSize();
        if ((this.bitField0 & 1) == 1) {
            coded.writeInt32(1, this.firstValue);
        }
        if ((this.bitField0 & 2) == 2) {
            coded.writeInt32(2, this.secondValue);
        }
        // Unknown bytes follow the known fields, so they are preserved on re-serialisation.
        coded.writeRawBytes(this.unknownFields);
    }

    @Override
    public final MessageBuilder toBuilder() {
        return toBuilder(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
