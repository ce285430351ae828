/*
 * Message with an int32 field 1 stored in bitField0 and a ValueMessage field 2, whose presence is
 * tracked in bits (1 for the int, 2 for the value). The parsing constructor fills them from a
 * CodedInput, merging repeated field-2 records and keeping skipped data as unknownFields. writeTo
 * and getSerializedSize emit only present fields and cache the size. isInitialized requires both
 * fields, making them required in effect.
 */
package app.core;

import java.io.IOException;

public final class ProtoMessage6 extends TypeBinding2 {
    public static final MessageParserFactory PARSER = new MessageParserFactory(6);
    public static final ProtoMessage6 DEFAULT_INSTANCE = new ProtoMessage6();
    /**
     * -1 not yet computed, 0 false, 1 true.
     */
    public byte memoizedIsInitialized = -1;
    public int memoizedSerializedSize = -1;
    public final ByteString unknownFields;
    /**
     * Holds the field-1 integer value, not presence flags; presence lives in bits.
     */
    public int bitField0;
    public ValueMessage value;
    /**
     * Presence bits: 1 means field 1 is set, 2 means value is set.
     */
    public int bits;

    static {
        // The default instance has value 0, a default sub-message and no presence bits.
        DEFAULT_INSTANCE.bitField0 = 0;
        DEFAULT_INSTANCE.value = ValueMessage.DEFAULT_INSTANCE;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final MessageBase newBuilderForType() {
        // New builders start with the default ValueMessage rather than null.
        MessageBuilder6 builder = new MessageBuilder6(2);
        builder.value = ValueMessage.DEFAULT_INSTANCE;
        return builder;
    }

    @Override
    public final MessageBase toBuilder() {
        // Same seeding as newBuilderForType, then this message's contents are merged in.
        MessageBuilder6 builder = new MessageBuilder6(2);
        builder.value = ValueMessage.DEFAULT_INSTANCE;
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutput2 codedOutput) {
        // Fills the size cache before writing.
        getSerializedSize();
        if ((this.bits & 1) == 1) {
            // Field 1 is written only when bit 1 is set, so an explicitly set zero is still
            // emitted.
            codedOutput.writeInt32(1, this.bitField0);
        }
        if ((this.bits & 2) == 2) {
            codedOutput.writeMessage(2, this.value);
        }
        codedOutput.writeRawBytes(this.unknownFields);
    }

    public ProtoMessage6(MessageBuilder6 messageBuilder6) {
        this.unknownFields = messageBuilder6.unknownFields;
    }

    public ProtoMessage6() {
        this.unknownFields = ByteString.EMPTY;
    }

    public ProtoMessage6(CodedInput codedInput, ExtensionRegistry2 extensionRegistry) {
        try {
            // Start from defaults so absent fields read as 0 and the default sub-message.
            this.bitField0 = 0;
            this.value = ValueMessage.DEFAULT_INSTANCE;
            ChunkedByteOutput byteOutputBuffer = new ChunkedByteOutput();
            CodedOutput2 codedOutput = CodedOutput2.newInstance(byteOutputBuffer, 1);
            boolean done = false;
            try {
                while (!done) {
                    try {
                        // Tag 0 marks end of input; tag 8 is field 1 as a varint (1*8+0); tag 18
                        // is field 2, length-delimited (2*8+2).
                        int tag = codedInput.readTag();
                        if (tag != 0) {
                            if (tag != 8) {
                                if (tag == 18) {
                                    ValueMessageBuilder builder;
                                    // An earlier field-2 record is merged with the new one through
                                    // a builder instead of being replaced.
                                    if ((this.bits & 2) == 2) {
                                        builder = ValueMessageBuilder.newBuilder();
                                        builder.mergeFrom(this.value);
                                    } else {
                                        builder = null;
                                    }
                                    ValueMessage parsed = (ValueMessage) codedInput.readMessage(ValueMessage.PARSER, extensionRegistry);
                                    this.value = parsed;
                                    if (builder != null) {
                                        builder.mergeFrom(parsed);
                                        this.value = builder.buildPartial();
                                    }
                                    this.bits |= 2;
                                } else if (!codedInput.skipField(tag, codedOutput)) {
                                    done = true;
                                }
                            } else {
                                this.bits |= 1;
                                // A repeated field 1 overwrites the earlier one, so the last value
                                // wins.
                                this.bitField0 = codedInput.readInt32();
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The error carries the partly parsed message.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e2) {
                        // Plain I/O errors are wrapped in the protocol exception type.
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw invalidProtocolBufferException;
                    }
                }
            } finally {
                try {
                    // Flush failures are ignored; unknownFields is set regardless.
                    codedOutput.flush();
                } catch (IOException e) {
                } finally {
                    this.unknownFields = byteOutputBuffer.toByteString();
                }
            }
        } catch (Throwable undeclared) {
            // Checked exceptions pass through unwrapped.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Field 1 must be present, then field 2 must be present and itself initialized. For
        // example, bits 1 alone fails, bits 2 alone fails, and bits 3 passes only if value passes.
        if ((this.bits & 1) == 1) {
            if ((this.bits & 2) != 2) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else if (!this.value.isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            } else {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
        }
        this.memoizedIsInitialized = (byte) 0;
        return false;
    }

    @Override
    public final int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        // Example: bitField0 = 150 with bit 1 set costs 1 tag byte + 2 varint bytes = 3.
        int fieldsSize = (this.bits & 1) == 1 ? CodedOutput2.computeInt32Size(1, this.bitField0) : 0;
        if ((this.bits & 2) == 2) {
            fieldsSize += CodedOutput2.computeMessageSize(2, this.value);
        }
        // Unknown bytes are included so the cached size matches what writeTo emits.
        int size = fieldsSize + this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }
}
