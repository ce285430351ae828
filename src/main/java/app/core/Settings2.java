package app.core;

import java.io.IOException;

/**
 * A version requirement of a declaration: version (1, major) and full version (2, minor), the
 * level of the diagnostic when it is not met (3; WARNING, ERROR or HIDDEN, default ERROR), an error
 * code (4), a message index (5, importance) and which version is meant (6, default the language's).
 * bitField bits: 1 major, 2 minor, 4 level, 8 errorCode, 16 importance, 32 languageVersion.
 */
public final class Settings2 extends TypeBinding2 {
    public static final MessageParserFactory PARSER = new MessageParserFactory(27);
    public static final Settings2 DEFAULT_INSTANCE;

    public int bitField, major, minor, errorCode, importance;
    public DiagnosticSeverity level;
    public LanguageVersion languageVersion;
    public ByteString unknownFields;
    public byte memoizedIsInitialized = -1;
    public int memoizedSize = -1;

    static {
        DEFAULT_INSTANCE = new Settings2();
        DEFAULT_INSTANCE.level = DiagnosticSeverity.ERROR;
        DEFAULT_INSTANCE.languageVersion = LanguageVersion.LANGUAGE_VERSION;
    }

    public Settings2() {
        this.unknownFields = ByteString.EMPTY;
    }

    /** Only unknownFields comes from the builder; buildPartial copies the rest. */
    public Settings2(SettingsBuilder2 builder) {
        this.unknownFields = builder.unknownFields;
    }

    /**
     * Parses until tag 0. An enum value with no constant, and any unknown field, is kept in
     * unknownFields. A failure carries the partly read message as unfinishedMessage.
     */
    public Settings2(CodedInput input) {
        this.level = DiagnosticSeverity.ERROR;
        this.languageVersion = LanguageVersion.LANGUAGE_VERSION;
        ChunkedByteOutput out = new ChunkedByteOutput();
        CodedOutput2 unknown = CodedOutput2.newInstance(out, 1);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8:
                        this.bitField |= 1;
                        this.major = input.readInt32();
                        break;
                    case 16:
                        this.bitField |= 2;
                        this.minor = input.readInt32();
                        break;
                    case 24: {
                        int value = input.readEnum();
                        DiagnosticSeverity[] levels = DiagnosticSeverity.values();
                        if (value >= 0 && value < levels.length) {
                            this.bitField |= 4;
                            this.level = levels[value];
                        } else {
                            unknown.writeRawVarint32(tag);
                            unknown.writeRawVarint32(value);
                        }
                        break;
                    }
                    case 32:
                        this.bitField |= 8;
                        this.errorCode = input.readInt32();
                        break;
                    case 40:
                        this.bitField |= 16;
                        this.importance = input.readInt32();
                        break;
                    case 48: {
                        int value = input.readEnum();
                        LanguageVersion[] kinds = LanguageVersion.values();
                        if (value >= 0 && value < kinds.length) {
                            this.bitField |= 32;
                            this.languageVersion = kinds[value];
                        } else {
                            unknown.writeRawVarint32(tag);
                            unknown.writeRawVarint32(value);
                        }
                        break;
                    }
                    default:
                        if (!input.skipField(tag, unknown)) {
                            done = true;
                        }
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            e.unfinishedMessage = this;
            throw rethrow(e);
        } catch (IOException e) {
            InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
            wrapped.unfinishedMessage = this;
            throw rethrow(wrapped);
        } finally {
            try {
                unknown.flush();
            } catch (IOException ignored) {
            }
            this.unknownFields = out.toByteString();
        }
    }

    @Override
    public final boolean isInitialized() {
        // No field is required.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField & 1) == 1) {
            size += CodedOutput2.computeInt32Size(1, this.major);
        }
        if ((this.bitField & 2) == 2) {
            size += CodedOutput2.computeInt32Size(2, this.minor);
        }
        if ((this.bitField & 4) == 4) {
            size += CodedOutput2.computeEnumSize(3, this.level.ordinal());
        }
        if ((this.bitField & 8) == 8) {
            size += CodedOutput2.computeInt32Size(4, this.errorCode);
        }
        if ((this.bitField & 16) == 16) {
            size += CodedOutput2.computeInt32Size(5, this.importance);
        }
        if ((this.bitField & 32) == 32) {
            size += CodedOutput2.computeEnumSize(6, this.languageVersion.ordinal());
        }
        size += this.unknownFields.size();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutput2 output) {
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            output.writeInt32(1, this.major);
        }
        if ((this.bitField & 2) == 2) {
            output.writeInt32(2, this.minor);
        }
        if ((this.bitField & 4) == 4) {
            output.writeEnum(3, this.level.ordinal());
        }
        if ((this.bitField & 8) == 8) {
            output.writeInt32(4, this.errorCode);
        }
        if ((this.bitField & 16) == 16) {
            output.writeInt32(5, this.importance);
        }
        if ((this.bitField & 32) == 32) {
            output.writeEnum(6, this.languageVersion.ordinal());
        }
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return SettingsBuilder2.create();
    }

    @Override
    public final MessageBuilder toBuilder() {
        SettingsBuilder2 builder = SettingsBuilder2.create();
        builder.mergeFrom(this);
        return builder;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
