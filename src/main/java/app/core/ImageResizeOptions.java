/*
 * Holds an extendable protobuf-style message with width, height, quality and rotation integers
 * plus original and thumbnail sub-messages, each tracked by a presence bit in bitField0. The
 * parsing constructor reads tags from a coded stream and sets fields and bits. getSerializedSize
 * and writeTo then emit only fields whose bits are set, in field-number order. isInitialized and
 * getSerializedSize cache their results in the memoized fields, and both builder methods start
 * from default sub-messages.
 */
package app.core;

import java.io.IOException;

public final class ImageResizeOptions extends ExtendableMessage {
    public static final ImageResizeOptions DEFAULT_INSTANCE;
    public static final MessageParserFactory PARSER;
    /**
     * Presence bits are 1 width, 2 height, 4 original, 8 quality, 16 thumbnail and 32 rotation;
     * thumbnail (field 4) uses bit 16 while quality (field 5) uses bit 8.
     */
    public int bitField0;
    public int height;
    /**
     * -1 means not yet checked, 0 means cached as false, and 1 means cached as true.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 means the size has not been computed; any other value is returned as is by
     * getSerializedSize.
     */
    public int memoizedSize;
    public RequestMessage original;
    public int quality;
    public int rotation;
    public RequestMessage thumbnail;
    /**
     * Raw bytes of fields this class does not recognize, kept so writeTo can copy them back out
     * unchanged.
     */
    public final ByteString unknownFields;
    public int width;

    static {
        PARSER = new MessageParserFactory(26);
        // The default instance leaves bitField0 at 0, so none of its own fields count as present
        // or get written.
        ImageResizeOptions defaultInstance = new ImageResizeOptions();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.width = 0;
        defaultInstance.height = 0;
        RequestMessage requestMessage = RequestMessage.DEFAULT_INSTANCE;
        defaultInstance.original = requestMessage;
        defaultInstance.quality = 0;
        defaultInstance.thumbnail = requestMessage;
        defaultInstance.rotation = 0;
    }

    public ImageResizeOptions(SettingsBuilder settingsBuilder) {
        super(settingsBuilder);
        // Both caches start at -1 so the first isInitialized and getSerializedSize calls compute
        // their values.
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = settingsBuilder.unknownFields;
    }

    public ImageResizeOptions() {
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    public ImageResizeOptions(CodedInput codedInput, ExtensionRegistry2 extensionRegistry2) throws InvalidProtocolException {
        FieldBuilder builder;
        this.memoizedIsInitialized = -1;
        this.memoizedSize = -1;
        // Fields start at their defaults so any field absent from the input reads as zero or the
        // default sub-message.
        this.width = 0;
        this.height = 0;
        this.original = RequestMessage.DEFAULT_INSTANCE;
        this.quality = 0;
        this.thumbnail = RequestMessage.DEFAULT_INSTANCE;
        this.rotation = 0;
        // Unknown fields are written into this buffer during parsing and become unknownFields once
        // parsing ends.
        ChunkedByteOutput newOutput = new ChunkedByteOutput();
        CodedOutput2 newInstance = CodedOutput2.newInstance(newOutput, 1);
        boolean done = false;
        while (!done) {
            try {
                try {
                    // Each tag is the field number shifted left three bits, ORed with the wire
                    // type: 8 is field 1 varint, 16 field 2 varint, 26 field 3 length-delimited,
                    // 34 field 4, 40 field 5 and 48 field 6.
                    int readTag = codedInput.readTag();
                    if (readTag != 0) {
                        if (readTag != 8) {
                            if (readTag != 16) {
                                if (readTag != 26) {
                                    if (readTag != 34) {
                                        if (readTag != 40) {
                                            if (readTag != 48) {
                                                // A false result from parseUnknownField ends the
                                                // loop, just as a zero tag does.
                                                if (!parseUnknownField(codedInput, newInstance, extensionRegistry2, readTag)) {
                                                    done = true;
                                                }
                                            } else {
                                                this.bitField0 |= 32;
                                                this.rotation = codedInput.readInt32();
                                            }
                                        } else {
                                            this.bitField0 |= 8;
                                            this.quality = codedInput.readInt32();
                                        }
                                    } else {
                                        // If a thumbnail was already read, a repeated field 4 is
                                        // merged into the earlier value instead of replacing it.
                                        if ((this.bitField0 & 16) == 16) {
                                            RequestMessage requestMessage = this.thumbnail;
                                            builder = RequestMessage.newBuilderFrom(requestMessage);
                                        } else {
                                            builder = null;
                                        }
                                        RequestMessage requestMessage2 = (RequestMessage) codedInput.readMessage(RequestMessage.PARSER, extensionRegistry2);
                                        this.thumbnail = requestMessage2;
                                        if (builder != null) {
                                            builder.mergeFrom(requestMessage2);
                                            this.thumbnail = builder.buildPartial();
                                        }
                                        this.bitField0 |= 16;
                                    }
                                } else {
                                    // The same merge rule applies to original: a second field 3
                                    // merges into the first.
                                    if ((this.bitField0 & 4) == 4) {
                                        RequestMessage requestMessage3 = this.original;
                                        builder = RequestMessage.newBuilderFrom(requestMessage3);
                                    } else {
                                        builder = null;
                                    }
                                    RequestMessage requestMessage4 = (RequestMessage) codedInput.readMessage(RequestMessage.PARSER, extensionRegistry2);
                                    this.original = requestMessage4;
                                    if (builder != null) {
                                        builder.mergeFrom(requestMessage4);
                                        this.original = builder.buildPartial();
                                    }
                                    this.bitField0 |= 4;
                                }
                            } else {
                                this.bitField0 |= 2;
                                this.height = codedInput.readInt32();
                            }
                        } else {
                            this.bitField0 |= 1;
                            this.width = codedInput.readInt32();
                        }
                    } else {
                        // A zero tag means the input is exhausted.
                        done = true;
                    }
                } catch (InvalidProtocolException e) {
                    // The partly filled message is attached to the exception so callers can see
                    // what was read before the failure.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e2) {
                    // Other I/O errors are rewrapped as InvalidProtocolException with the same
                    // text and the unfinished message.
                    InvalidProtocolException invalidProtocolException = new InvalidProtocolException(e2.getMessage());
                    invalidProtocolException.unfinishedMessage = this;
                    throw invalidProtocolException;
                }
            } catch (Throwable th) {
                // Even on failure, buffered unknown fields are flushed and saved and extensions
                // made immutable before the error is rethrown; an IOException from flush is
                // ignored.
                try {
                    newInstance.flush();
                } catch (IOException unused) {
                } catch (Throwable th2) {
                    this.unknownFields = newOutput.toByteString();
                    throw th2;
                }
                this.unknownFields = newOutput.toByteString();
                makeExtensionsImmutable();
                throw th;
            }
        }
        // On a normal end the buffer is flushed, unknown fields are captured, then extensions are
        // made immutable.
        try {
            newInstance.flush();
        } catch (IOException unused2) {
        } catch (Throwable th3) {
            this.unknownFields = newOutput.toByteString();
            throw th3;
        }
        this.unknownFields = newOutput.toByteString();
        makeExtensionsImmutable();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        byte memoized = this.memoizedIsInitialized;
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        // Height (bit 2) is required: without it the message is never initialized, whatever the
        // other fields hold.
        if ((this.bitField0 & 2) != 2) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        // Sub-messages are checked only when present, so an absent original or thumbnail never
        // fails the check.
        if ((this.bitField0 & 4) == 4 && !this.original.isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        if ((this.bitField0 & 16) != 16 || this.thumbnail.isInitialized()) {
            // Extensions must also be initialized before the true result is cached.
            if (!extensionsAreInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
        this.memoizedIsInitialized = (byte) 0;
        return false;
    }

    @Override
    public final int getSerializedSize() {
        int fieldsSize;
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        // Example: with only width = 100 set, field 1 costs one tag byte plus one varint byte, so
        // fieldsSize is 2 before unknown fields and extensions are added.
        if ((this.bitField0 & 1) == 1) {
            fieldsSize = CodedOutput2.computeInt32Size(1, this.width);
        } else {
            fieldsSize = 0;
        }
        if ((this.bitField0 & 2) == 2) {
            fieldsSize += CodedOutput2.computeInt32Size(2, this.height);
        }
        if ((this.bitField0 & 4) == 4) {
            // Message fields add their tag, length prefix and the sub-message's own serialized
            // size.
            fieldsSize += CodedOutput2.computeMessageSize(3, this.original);
        }
        if ((this.bitField0 & 16) == 16) {
            fieldsSize += CodedOutput2.computeMessageSize(4, this.thumbnail);
        }
        if ((this.bitField0 & 8) == 8) {
            fieldsSize += CodedOutput2.computeInt32Size(5, this.quality);
        }
        if ((this.bitField0 & 32) == 32) {
            fieldsSize += CodedOutput2.computeInt32Size(6, this.rotation);
        }
        // The total is cached in memoizedSize and returned by every later call.
        int size = this.unknownFields.size() + extensionsSerializedSize() + fieldsSize;
        this.memoizedSize = size;
        return size;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        // A fresh builder starts with both sub-messages set to RequestMessage's default instance
        // rather than left null.
        SettingsBuilder settingsBuilder = new SettingsBuilder();
        RequestMessage requestMessage = RequestMessage.DEFAULT_INSTANCE;
        settingsBuilder.original = requestMessage;
        settingsBuilder.thumbnail = requestMessage;
        return settingsBuilder;
    }

    @Override
    public final void writeTo(CodedOutput2 codedOutput2) {
        // The size is computed first so the cached values are in place before any length-prefixed
        // write.
        getSerializedSize();
        ExtensionWriter newExtensionWriter = new ExtensionWriter(this);
        // Fields are written in field-number order, so thumbnail (bit 16) comes before quality
        // (bit 8).
        if ((this.bitField0 & 1) == 1) {
            codedOutput2.writeInt32(1, this.width);
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutput2.writeInt32(2, this.height);
        }
        if ((this.bitField0 & 4) == 4) {
            codedOutput2.writeMessage(3, this.original);
        }
        if ((this.bitField0 & 16) == 16) {
            codedOutput2.writeMessage(4, this.thumbnail);
        }
        if ((this.bitField0 & 8) == 8) {
            codedOutput2.writeInt32(5, this.quality);
        }
        if ((this.bitField0 & 32) == 32) {
            codedOutput2.writeInt32(6, this.rotation);
        }
        // Extension fields go out after fields 1 to 6 through the writer, with 200 as its limit,
        // and the saved unknown bytes are appended last.
        newExtensionWriter.writeUntil(200, codedOutput2);
        codedOutput2.writeRawBytes(this.unknownFields);
    }

    @Override
    public final MessageBuilder toBuilder() {
        SettingsBuilder settingsBuilder = new SettingsBuilder();
        RequestMessage requestMessage = RequestMessage.DEFAULT_INSTANCE;
        settingsBuilder.original = requestMessage;
        settingsBuilder.thumbnail = requestMessage;
        // toBuilder prepares the same defaults, then merges this message into the builder.
        settingsBuilder.mergeFromMessage(this);
        return settingsBuilder;
    }
}
