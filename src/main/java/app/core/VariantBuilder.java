/*
 * Serves as the builder for two messages that each hold two optional ints: mode 0 builds
 * IntPairMessage and any other mode builds ProtoIntPair. Each override switches on mode and calls
 * the matching merge or build method. Both paths record set fields in bitField and copy it to the
 * message's presence bits on build. mergeFromStream parses a message from the stream and merges
 * it, and on a parse error it merges the partial message before rethrowing.
 */
package app.core;

public final class VariantBuilder extends MessageBuilder implements TaskSource {
    /**
     * Fixed at construction; clone turns any non-zero mode into 1, which selects the same
     * ProtoIntPair path.
     */
    public final int mode;
    /**
     * Bit 1 marks firstValue as set and bit 2 marks secondValue.
     */
    public int bitField;
    public int firstValue;
    public int secondValue;

    public VariantBuilder(int mode) {
        super();
        this.mode = mode;
    }

    /** No field of either message is required, so a builder is always ready to build. */
    @Override
    public final boolean isReady() {
        return true;
    }

    /** The default instance of the message this builder's mode builds. */
    @Override
    public final TaskInfo getTask() {
        return this.mode == 0 ? IntPairMessage.DEFAULT_INSTANCE : ProtoIntPair.DEFAULT_INSTANCE;
    }

    @Override
    public final Object clone() {
        // Copies by building a message from this builder and merging it into a new builder of the
        // same kind.
        switch (this.mode) {
            case 0:
                VariantBuilder variantBuilder = new VariantBuilder(0);
                variantBuilder.mergeFirst(buildFirst());
                return variantBuilder;
            default:
                VariantBuilder variantBuilder2 = new VariantBuilder(1);
                variantBuilder2.mergeSecond(buildSecond());
                return variantBuilder2;
        }
    }

    @Override
    public final MessageBuilder mergeFrom(TypeBinding2 typeBinding2) {
        switch (this.mode) {
            case 0:
                // The cast throws ClassCastException if the message type does not match the mode.
                mergeFirst((IntPairMessage) typeBinding2);
                return this;
            default:
                mergeSecond((ProtoIntPair) typeBinding2);
                return this;
        }
    }

    @Override
    public final MessageBuilder mergeFromStream(CodedInput codedInput, ExtensionRegistry2 extensionRegistry2) throws InvalidProtocolException {
        switch (this.mode) {
            case 0:
                IntPairMessage intPairMessage = null;
                try {
                    try {
                        mergeFirst(new IntPairMessage(codedInput));
                        return this;
                    } catch (InvalidProtocolException e) {
                        intPairMessage = (IntPairMessage) e.unfinishedMessage;
                        throw e;
                    }
                } finally {
                    if (intPairMessage != null) {
                        mergeFirst(intPairMessage);
                    }
                }
            default:
                ProtoIntPair protoIntPair = null;
                try {
                    try {
                        mergeSecond(new ProtoIntPair(codedInput));
                        return this;
                    } catch (InvalidProtocolException e2) {
                        protoIntPair = (ProtoIntPair) e2.unfinishedMessage;
                        throw e2;
                    }
                } finally {
                    if (protoIntPair != null) {
                        mergeSecond(protoIntPair);
                    }
                }
        }
    }

    @Override
    public final MessageLite build() {
        switch (this.mode) {
            case 0:
                IntPairMessage buildFirst = buildFirst();
                buildFirst.isInitialized();
                return buildFirst;
            default:
                ProtoIntPair buildSecond = buildSecond();
                buildSecond.isInitialized();
                return buildSecond;
        }
    }

    public void mergeFirst(IntPairMessage intPairMessage) {
        // Only fields whose presence bit is set overwrite this builder, so merging a message with
        // only first set (bit 1) keeps an earlier secondValue.
        if (intPairMessage == IntPairMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((intPairMessage.bitField0_ & 1) == 1) {
            int first = intPairMessage.first_;
            this.bitField |= 1;
            this.firstValue = first;
        }
        if ((intPairMessage.bitField0_ & 2) == 2) {
            int second = intPairMessage.second_;
            this.bitField |= 2;
            this.secondValue = second;
        }
        // Unknown fields accumulate: the incoming ones are appended and never replace the existing
        // ones.
        this.unknownFields = this.unknownFields.concat(intPairMessage.unknownFields);
    }

    public void mergeSecond(ProtoIntPair protoIntPair) {
        if (protoIntPair == ProtoIntPair.DEFAULT_INSTANCE) {
            return;
        }
        if ((protoIntPair.bitField0 & 1) == 1) {
            int first = protoIntPair.firstValue;
            this.bitField |= 1;
            this.firstValue = first;
        }
        if ((protoIntPair.bitField0 & 2) == 2) {
            int second = protoIntPair.secondValue;
            this.bitField |= 2;
            this.secondValue = second;
        }
        this.unknownFields = this.unknownFields.concat(protoIntPair.unknownFields);
    }

    public IntPairMessage buildFirst() {
        IntPairMessage message = new IntPairMessage(this);
        int builderBits = this.bitField;
        // Presence bits copy the builder bits one to one. For example bitField 2 gives presence 2,
        // marking only second as set, although firstValue (0 unless merged) is still copied.
        int presenceBits = (builderBits & 1) != 1 ? 0 : 1;
        message.first_ = this.firstValue;
        if ((builderBits & 2) == 2) {
            presenceBits |= 2;
        }
        message.second_ = this.secondValue;
        message.bitField0_ = presenceBits;
        return message;
    }

    public ProtoIntPair buildSecond() {
        ProtoIntPair message = new ProtoIntPair(this);
        int builderBits = this.bitField;
        // Same mapping as buildFirst, written to ProtoIntPair's own fields.
        int presenceBits = (builderBits & 1) != 1 ? 0 : 1;
        message.firstValue = this.firstValue;
        if ((builderBits & 2) == 2) {
            presenceBits |= 2;
        }
        message.secondValue = this.secondValue;
        message.bitField0 = presenceBits;
        return message;
    }
}
