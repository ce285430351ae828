/*
 * Builds a ConfigMessage2 from five message-valued fields, with bits 1, 2, 4, 8 and 16 of bitField
 * marking which are present. buildPartial copies the five references and those bits into a new
 * message. mergeFromPartial merges each present incoming field into an existing non-default value
 * or replaces it. mergeFrom parses from CodedInput and merges whatever was read even when parsing
 * fails.
 */
package app.core;

public final class ValueSetBuilder extends MessageBuilder implements TaskSource {
    public IntPairMessage rangesA;
    public ProtoIntPair rangesB;
    public ProtoIntPair rangesC;
    public ProtoIntPair rangesD;
    public ProtoIntPair rangesE;
    public int bitField;

    /**
     * All five fields start as their type's default instance and bitField starts at 0.
     */
    public static ValueSetBuilder newBuilder() {
        ValueSetBuilder instance = new ValueSetBuilder();
        ValueSetBuilder builder = instance;
        instance.rangesA = IntPairMessage.DEFAULT_INSTANCE;
        builder.rangesB = ProtoIntPair.DEFAULT_INSTANCE;
        builder.rangesC = ProtoIntPair.DEFAULT_INSTANCE;
        builder.rangesD = ProtoIntPair.DEFAULT_INSTANCE;
        builder.rangesE = ProtoIntPair.DEFAULT_INSTANCE;
        return builder;
    }

    @Override
    public final MessageLite build() {
        ConfigMessage2 message = this.buildPartial();
        // The isInitialized result is not checked here; build returns the message from
        // buildPartial in every case.
        message.isInitialized();
        return message;
    }

    @Override
    public final MessageBuilder mergeFrom(TypeBinding2 message) {
        this.mergeFromPartial((ConfigMessage2)message);
        return this;
    }

    @Override
    public final MessageBuilder mergeFrom(CodedInput input, ExtensionRegistry2 extensionRegistry) throws InvalidProtocolException {
        ConfigMessage2 partial = null;
        ConfigMessage2 parsed;
        try {
            partial = null;
            // getClass only checks that PARSER is not null; the constructor does the parsing.
            ConfigMessage2.PARSER.getClass();

            parsed = new ConfigMessage2(input, extensionRegistry);
        } catch (InvalidProtocolException ex) {
            // The partly parsed message is merged in the finally block before the exception
            // propagates, so fields read before the failure are kept.
            partial = (ConfigMessage2)ex.unfinishedMessage;
            throw ex;
        } finally {
            if (partial != null) {
                mergeFromPartial(partial);
            }
        }

        mergeFromPartial(parsed);
        return this;
    }

    /**
     * Each presence bit is copied to the same position, and the builder's own bitField is left
     * unchanged. Example: bitField 18 (16+2) gives message.bitField 18, marking second_ and fifth_
     * present while the others still hold whatever the builder has.
     */
    public final ConfigMessage2 buildPartial() {
        ConfigMessage2 message = new ConfigMessage2(this);
        int mask = this.bitField;
        // Starting at 1 and clearing it when bit 1 is absent has the same effect as copying bit 1.
        int localMask = 1;

        if (!((mask & 1) == 1)) {
            localMask = 0;
        }

        message.first_ = this.rangesA;
        if ((mask & 2) == 2) localMask |= 2;

        message.second_ = this.rangesB;
        if ((mask & 4) == 4) localMask |= 4;

        message.third_ = this.rangesC;
        if ((mask & 8) == 8) localMask |= 8;

        message.fourth_ = this.rangesD;
        if ((mask & 16) == 16) localMask |= 16;

        message.fifth_ = this.rangesE;
        message.bitField = localMask;
        return message;
    }

    public final void mergeFromPartial(ConfigMessage2 message) {
        // Merging the default instance changes nothing, unknown fields included.
        if (message != ConfigMessage2.DEFAULT_INSTANCE) {
            VariantBuilder builder;
            VariantBuilder builder1;
            if ((message.bitField & 1) == 1) {
                IntPairMessage incoming = message.first_;

                // rangesA holds an IntPairMessage, so it merges through VariantBuilder mode 0. The other
                // four fields use ProtoIntPair's builder. In each case an existing non-default
                // value is merged and anything else is replaced.
                if ((this.bitField & 1) == 1 && this.rangesA != IntPairMessage.DEFAULT_INSTANCE) {
                    builder1 = new VariantBuilder(0);
                    builder1.mergeFirst(this.rangesA);
                    builder1.mergeFirst(incoming);
                    this.rangesA = builder1.buildFirst();
                } else {
                    this.rangesA = incoming;
                }

                this.bitField |= 1;
            }

            if ((message.bitField & 2) == 2) {
                ProtoIntPair incoming = message.second_;

                // Example: with bit 2 set and a non-default rangesB, the old value is turned into
                // a builder, merged with second_ and rebuilt; bit 2 then stays set.
                if ((this.bitField & 2) == 2 && this.rangesB != ProtoIntPair.DEFAULT_INSTANCE) {
                    builder = ProtoIntPair.toBuilder(this.rangesB);
                    builder.mergeSecond(incoming);
                    this.rangesB = builder.buildSecond();
                } else {
                    this.rangesB = incoming;
                }

                this.bitField |= 2;
            }

            if ((message.bitField & 4) == 4) {
                ProtoIntPair incoming = message.third_;

                if ((this.bitField & 4) == 4 && this.rangesC != ProtoIntPair.DEFAULT_INSTANCE) {
                    builder = ProtoIntPair.toBuilder(this.rangesC);
                    builder.mergeSecond(incoming);
                    this.rangesC = builder.buildSecond();
                } else {
                    this.rangesC = incoming;
                }

                this.bitField |= 4;
            }

            if ((message.bitField & 8) == 8) {
                ProtoIntPair incoming = message.fourth_;

                if ((this.bitField & 8) == 8 && this.rangesD != ProtoIntPair.DEFAULT_INSTANCE) {
                    builder = ProtoIntPair.toBuilder(this.rangesD);
                    builder.mergeSecond(incoming);
                    this.rangesD = builder.buildSecond();
                } else {
                    this.rangesD = incoming;
                }

                this.bitField |= 8;
            }

            if ((message.bitField & 16) == 16) {
                ProtoIntPair incoming = message.fifth_;

                if ((this.bitField & 16) == 16 && this.rangesE != ProtoIntPair.DEFAULT_INSTANCE) {
                    builder = ProtoIntPair.toBuilder(this.rangesE);
                    builder.mergeSecond(incoming);
                    this.rangesE = builder.buildSecond();
                } else {
                    this.rangesE = incoming;
                }

                this.bitField |= 16;
            }

            // Unknown fields from the merged message are added after the builder's own.
            this.unknownFields = this.unknownFields.concat(message.unknownFields);
        }
    }

    /** ConfigMessage2 has no required field, so the builder is always ready to build. */
    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final TaskInfo getTask() {
        // Returns the shared default instance whatever the builder holds.
        return ConfigMessage2.DEFAULT_INSTANCE;
    }

    @Override
    public final Object clone() {
        // The fresh builder has no presence bits, so each field marked present takes the replace
        // branch and the clone holds the same field objects by reference; unmarked fields keep the
        // default instance.
        ValueSetBuilder builder = newBuilder();
        builder.mergeFromPartial(this.buildPartial());
        return builder;
    }
}
