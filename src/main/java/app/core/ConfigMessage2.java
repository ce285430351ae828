/*
 * Holds a message with five optional nested fields: the first is an IntPairMessage and the other
 * four are ProtoIntPair values. Their presence is tracked by bits 1, 2, 4, 8 and 16 of bitField.
 * The stream constructor reads tagged fields, merges a repeated occurrence into the value already
 * held, and keeps unrecognised fields as raw bytes in unknownFields. getSerializedSize computes
 * and caches the encoded length. writeTo calls it first, then emits the set fields in field-number
 * order, followed by the unknown bytes.
 */
package app.core;

import java.io.IOException;

public final class ConfigMessage2 extends TypeBinding2 {
    /**
     * The static block fills this instance's nested fields with their own default instances, so
     * reading them gives default messages rather than null.
     */
    public static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
    public static final MessageParserFactory PARSER = new MessageParserFactory(2);
    public int bitField;
    public IntPairMessage first_;
    public ProtoIntPair second_;
    public ProtoIntPair third_;
    public ProtoIntPair fourth_;
    public ProtoIntPair fifth_;
    public final ByteString unknownFields;
    /**
     * -1 means not yet checked; isInitialized sets it to 1, and nothing here stores any other
     * value.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Cached result of getSerializedSize, -1 until first computed; nothing here resets it, so
     * later changes to the public fields leave the cached size as it was.
     */
    public int memoizedSerializedSize = -1;

    static {
        DEFAULT_INSTANCE.first_ = IntPairMessage.DEFAULT_INSTANCE;
        ProtoIntPair protoIntPair = ProtoIntPair.DEFAULT_INSTANCE;
        DEFAULT_INSTANCE.second_ = protoIntPair;
        DEFAULT_INSTANCE.third_ = protoIntPair;
        DEFAULT_INSTANCE.fourth_ = protoIntPair;
        DEFAULT_INSTANCE.fifth_ = protoIntPair;
    }

    /**
     * Only unknownFields is taken from the builder; the nested fields and bitField keep Java
     * defaults (null and 0) unless the caller assigns them.
     */
    public ConfigMessage2(ValueSetBuilder builder) {
        this.unknownFields = builder.unknownFields;
    }

    public ConfigMessage2() {
        this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Presets all five fields to their defaults, so fields absent from the input read as default
     * messages with their presence bits clear.
     */
    public ConfigMessage2(CodedInput input, ExtensionRegistry2 extensionRegistry) throws InvalidProtocolException {
        this.first_ = IntPairMessage.DEFAULT_INSTANCE;
        ProtoIntPair protoIntPair = ProtoIntPair.DEFAULT_INSTANCE;
        this.second_ = protoIntPair;
        this.third_ = protoIntPair;
        this.fourth_ = protoIntPair;
        this.fifth_ = protoIntPair;
        ChunkedByteOutput chunkedByteOutput = new ChunkedByteOutput();
        // Fields this parser skips are copied into this output, so writeTo can emit them again
        // unchanged.
        CodedOutput2 unknownFieldsOutput = CodedOutput2.newInstance(chunkedByteOutput, 1);
        boolean done = false;
        while (!done) {
            try {
                try {
                    // Tag 0 marks end of input; each tag is the field number shifted left by 3
                    // plus wire type 2, so 10, 18, 26, 34 and 42 are fields 1 to 5.
                    int readTag = input.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 10) {
                        VariantBuilder variantBuilder = null;
                        // If field 1 was already read, a later occurrence is merged into the
                        // earlier value instead of replacing it, following the protobuf rule for
                        // singular message fields.
                        if ((this.bitField & 1) == 1) {
                            IntPairMessage current = this.first_;
                            variantBuilder = new VariantBuilder(0);
                            variantBuilder.mergeFirst(current);
                        }
                        IntPairMessage parsed = (IntPairMessage) input.readMessage(IntPairMessage.PARSER, extensionRegistry);
                        this.first_ = parsed;
                        if (variantBuilder != null) {
                            variantBuilder.mergeFirst(parsed);
                            this.first_ = variantBuilder.buildFirst();
                        }
                        this.bitField |= 1;
                    } else if (readTag == 18) {
                        VariantBuilder variantBuilder = null;
                        // Same merge pattern as field 1, built through ProtoIntPair.toBuilder and
                        // mergeSecond/buildSecond; fields 3 to 5 repeat it with their own bits.
                        if ((this.bitField & 2) == 2) {
                            ProtoIntPair current = this.second_;
                            variantBuilder = ProtoIntPair.toBuilder(current);
                        }
                        ProtoIntPair parsed = (ProtoIntPair) input.readMessage(ProtoIntPair.PARSER, extensionRegistry);
                        this.second_ = parsed;
                        if (variantBuilder != null) {
                            variantBuilder.mergeSecond(parsed);
                            this.second_ = variantBuilder.buildSecond();
                        }
                        this.bitField |= 2;
                    } else if (readTag == 26) {
                        VariantBuilder variantBuilder = null;
                        if ((this.bitField & 4) == 4) {
                            ProtoIntPair current = this.third_;
                            variantBuilder = ProtoIntPair.toBuilder(current);
                        }
                        ProtoIntPair parsed = (ProtoIntPair) input.readMessage(ProtoIntPair.PARSER, extensionRegistry);
                        this.third_ = parsed;
                        if (variantBuilder != null) {
                            variantBuilder.mergeSecond(parsed);
                            this.third_ = variantBuilder.buildSecond();
                        }
                        this.bitField |= 4;
                    } else if (readTag == 34) {
                        VariantBuilder variantBuilder = null;
                        if ((this.bitField & 8) == 8) {
                            ProtoIntPair current = this.fourth_;
                            variantBuilder = ProtoIntPair.toBuilder(current);
                        }
                        ProtoIntPair parsed = (ProtoIntPair) input.readMessage(ProtoIntPair.PARSER, extensionRegistry);
                        this.fourth_ = parsed;
                        if (variantBuilder != null) {
                            variantBuilder.mergeSecond(parsed);
                            this.fourth_ = variantBuilder.buildSecond();
                        }
                        this.bitField |= 8;
                    } else if (readTag == 42) {
                        VariantBuilder variantBuilder = null;
                        if ((this.bitField & 16) == 16) {
                            ProtoIntPair current = this.fifth_;
                            variantBuilder = ProtoIntPair.toBuilder(current);
                        }
                        ProtoIntPair parsed = (ProtoIntPair) input.readMessage(ProtoIntPair.PARSER, extensionRegistry);
                        this.fifth_ = parsed;
                        if (variantBuilder != null) {
                            variantBuilder.mergeSecond(parsed);
                            this.fifth_ = variantBuilder.buildSecond();
                        }
                        this.bitField |= 16;
                    } else if (!input.skipField(readTag, unknownFieldsOutput)) {
                        done = true;
                    }
                } catch (InvalidProtocolException e) {
                    // Attaches the partly parsed message so a caller can inspect what was read
                    // before the error.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e) {
                    // Plain I/O errors are rewrapped, so callers only ever see
                    // InvalidProtocolException, and it too carries the partial message.
                    InvalidProtocolException invalidProtocolException = new InvalidProtocolException(e.getMessage());
                    invalidProtocolException.unfinishedMessage = this;
                    throw invalidProtocolException;
                }
            } catch (Throwable throwable) {
                // On any failure the unknown bytes gathered so far are still stored before
                // rethrowing, so the partial message keeps them.
                try {
                    unknownFieldsOutput.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = chunkedByteOutput.toByteString();
                }
                throw throwable;
            }
        }
        try {
            // Flushing moves buffered unknown bytes into chunkedByteOutput; a flush error is
            // ignored and the finally block still stores whatever was collected.
            unknownFieldsOutput.flush();
        } catch (IOException ignored) {
        } finally {
            this.unknownFields = chunkedByteOutput.toByteString();
        }
    }

    @Override
    public final boolean isInitialized() {
        // No check can fail here, so the result is true either way, and the cache only records
        // that it was computed.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int cached = this.memoizedSerializedSize;
        if (cached != -1) {
            return cached;
        }
        int bits = this.bitField;
        // Each present field adds its tag, length prefix and body through computeMessageSize; for
        // example, with only bits 1 and 4 set, the size is field 1 plus field 3 plus
        // unknownFields.size().
        int fieldsSize = (bits & 1) == 1 ? CodedOutput2.computeMessageSize(1, this.first_) + 0 : 0;
        if ((bits & 2) == 2) {
            fieldsSize += CodedOutput2.computeMessageSize(2, this.second_);
        }
        if ((this.bitField & 4) == 4) {
            fieldsSize += CodedOutput2.computeMessageSize(3, this.third_);
        }
        if ((this.bitField & 8) == 8) {
            fieldsSize += CodedOutput2.computeMessageSize(4, this.fourth_);
        }
        if ((this.bitField & 16) == 16) {
            fieldsSize += CodedOutput2.computeMessageSize(5, this.fifth_);
        }
        int size = this.unknownFields.size() + fieldsSize;
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final MessageBuilder getParserForType() {
        // Hands back a new, empty ValueSetBuilder on each call.
        return ValueSetBuilder.newBuilder();
    }

    @Override
    public final void writeTo(CodedOutput2 codedOutput) {
        // Fills memoizedSerializedSize before any bytes are written.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            codedOutput.writeMessage(1, this.first_);
        }
        if ((this.bitField & 2) == 2) {
            codedOutput.writeMessage(2, this.second_);
        }
        if ((this.bitField & 4) == 4) {
            codedOutput.writeMessage(3, this.third_);
        }
        if ((this.bitField & 8) == 8) {
            codedOutput.writeMessage(4, this.fourth_);
        }
        if ((this.bitField & 16) == 16) {
            codedOutput.writeMessage(5, this.fifth_);
        }
        // Unknown bytes always come after the known fields, whatever their position was in the
        // parsed input.
        codedOutput.writeRawBytes(this.unknownFields);
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        // The returned builder already holds this message's contents.
        ValueSetBuilder newBuilder = ValueSetBuilder.newBuilder();
        newBuilder.mergeFrom(this);
        return newBuilder;
    }
}
