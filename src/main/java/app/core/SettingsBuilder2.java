/*
 * Builder that accumulates Settings2 fields. Each field has a presence bit in bitField: 1 major, 2
 * minor, 4 level, 8 errorCode, 16 importance, 32 languageVersion. mergeFrom copies only the fields
 * whose bit is set in the source. buildPartial turns the builder's state into a message. The
 * stream form of mergeFrom parses a whole Settings2 and merges it in.
 */
package app.core;

public final class SettingsBuilder2 extends MessageBuilder implements TaskSource {
    public int bitField, major, minor, errorCode, importance;
    public DiagnosticSeverity level;
    public LanguageVersion languageVersion;

    /**
     * level ERROR and languageVersion LANGUAGE_VERSION are starting values only; their presence
     * bits stay clear until a field is set or merged.
     */
    public static SettingsBuilder2 create() {
        SettingsBuilder2 builder = new SettingsBuilder2();
        builder.level = DiagnosticSeverity.ERROR;
        builder.languageVersion = LanguageVersion.LANGUAGE_VERSION;
        return builder;
    }

    /** Settings2 has no required field, so the builder is always ready to build. */
    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final TaskInfo getTask() {
        return Settings2.DEFAULT_INSTANCE;
    }

    @Override
    public final Object clone() {
        // Copies by building a message and merging it into a fresh builder, so only fields with
        // set bits carry over with their bits; the other fields keep the create defaults.
        SettingsBuilder2 builder = create();
        builder.mergeFrom(this.buildPartial());
        return builder;
    }

    @Override
    public final MessageBuilder mergeFrom(CodedInput input, ExtensionRegistry2 registry) throws InvalidProtocolBufferException {
        Settings2 unfinished = null;
        Settings2 parsed;
        try {
            try {
                // the constructor throws this exception without declaring it
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                Settings2.PARSER.getClass();
                parsed = new Settings2(input);
            } catch (InvalidProtocolBufferException e) {
                unfinished = (Settings2) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable e) {
            if (unfinished != null) {
                this.mergeFrom(unfinished);
            }
            throw e;
        }
        this.mergeFrom(parsed);
        return this;
    }

    @Override
    public final MessageLite build() {
        Settings2 result = this.buildPartial();
        result.isInitialized();
        return result;
    }

    @Override
    public final MessageBuilder mergeFrom(TypeBinding2 message) {
        this.mergeFrom((Settings2) message);
        return this;
    }

    /**
     * Every value is copied, set or not, but only the set presence bits are carried over; for
     * example, bitField 0b101 yields a message with major and level marked present.
     */
    public final Settings2 buildPartial() {
        Settings2 result = new Settings2(this);
        int from = this.bitField;
        int to = 0;
        if ((from & 1) == 1) {
            to = 1;
        }
        result.major = this.major;
        if ((from & 2) == 2) {
            to |= 2;
        }
        result.minor = this.minor;
        if ((from & 4) == 4) {
            to |= 4;
        }
        result.level = this.level;
        if ((from & 8) == 8) {
            to |= 8;
        }
        result.errorCode = this.errorCode;
        if ((from & 16) == 16) {
            to |= 16;
        }
        result.importance = this.importance;
        if ((from & 32) == 32) {
            to |= 32;
        }
        result.languageVersion = this.languageVersion;
        result.bitField = to;
        return result;
    }

    public final void mergeFrom(Settings2 settings) {
        // The shared default instance adds nothing, so it is skipped by identity.
        if (settings == Settings2.DEFAULT_INSTANCE) {
            return;
        }
        int fromBits = settings.bitField;
        if ((fromBits & 1) == 1) {
            int value = settings.major;
            this.bitField |= 1;
            this.major = value;
        }
        if ((fromBits & 2) == 2) {
            int value = settings.minor;
            this.bitField |= 2;
            this.minor = value;
        }
        if ((fromBits & 4) == 4) {
            DiagnosticSeverity value = settings.level;
            // An enum field marked present but holding null throws NullPointerException here,
            // before its bit is set.
            value.getClass();
            this.bitField |= 4;
            this.level = value;
        }
        if ((fromBits & 8) == 8) {
            int value = settings.errorCode;
            this.bitField |= 8;
            this.errorCode = value;
        }
        if ((fromBits & 16) == 16) {
            int value = settings.importance;
            this.bitField |= 16;
            this.importance = value;
        }
        if ((fromBits & 32) == 32) {
            LanguageVersion value = settings.languageVersion;
            value.getClass();
            this.bitField |= 32;
            this.languageVersion = value;
        }
        this.unknownFields = this.unknownFields.concat(settings.unknownFields);
    }
}
