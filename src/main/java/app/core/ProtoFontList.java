/*
 * Protocol-buffer style message holding an optional bytes-list family, a style, a spec, a repeated
 * list of font messages, and extension fields. The parsing constructor reads tagged fields from a
 * CodedInput and merges repeated occurrences of singular message fields. It collects unrecognized
 * data into unknownFields and freezes the list when done. bitField0 records which of the three
 * singular fields are present, and writeTo, getSerializedSize and isInitialized all consult it.
 * Size and initialization results are cached after the first computation, so a built message is
 * treated as unchanging.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoFontList extends ExtendableMessage {
    public static final MessageParserFactory PARSER = new MessageParserFactory(16);
    public static final ProtoFontList DEFAULT_INSTANCE = new ProtoFontList();
    /**
     * Cache for isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * Cache for getSerializedSize; -1 means not yet computed.
     */
    public int memoizedSerializedSize = -1;
    public final ByteString unknownFields;
    public BytesListMessage fontFamily;
    public FontStyleMessage fontStyle;
    public FontSpecMessage fontSpec;
    public List fonts;
    /**
     * Presence bits: 1 fontFamily, 2 fontStyle, 4 fontSpec; the repeated list has no bit.
     */
    public int bitField0;

    static {
        // The default instance gets default sub-messages and an empty list, so its fields are not
        // null.
        DEFAULT_INSTANCE.fontFamily = BytesListMessage.DEFAULT_INSTANCE;
        DEFAULT_INSTANCE.fontStyle = FontStyleMessage.DEFAULT_INSTANCE;
        DEFAULT_INSTANCE.fontSpec = FontSpecMessage.DEFAULT_INSTANCE;
        DEFAULT_INSTANCE.fonts = Collections.emptyList();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * The sub-message fields stay null here; the static block fills them in for DEFAULT_INSTANCE.
     */
    public ProtoFontList() {
        this.unknownFields = ByteString.EMPTY;
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final MessageBase newBuilderForType() {
        return FontListBuilder.newBuilder();
    }

    @Override
    public final MessageBase toBuilder() {
        // Seeds a fresh builder with this message's contents through mergeFrom.
        FontListBuilder builder = FontListBuilder.newBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final void writeTo(CodedOutput2 codedOutput) {
        // Called for its side effect of filling the size cache before anything is written.
        getSerializedSize();
        ExtensionWriter decoderHolder = new ExtensionWriter(this);
        if ((this.bitField0 & 1) == 1) {
            codedOutput.writeMessage(1, this.fontFamily);
        }
        if ((this.bitField0 & 2) == 2) {
            codedOutput.writeMessage(2, this.fontStyle);
        }
        if ((this.bitField0 & 4) == 4) {
            codedOutput.writeMessage(3, this.fontSpec);
        }
        // Each list element becomes its own field-4 record, in list order; an empty list writes
        // nothing.
        for (int i = 0; i < this.fonts.size(); i++) {
            codedOutput.writeMessage(4, (MessageLite) this.fonts.get(i));
        }
        // Extensions are emitted after regular fields 1 to 4, with 200 passed as the field-number
        // bound.
        decoderHolder.writeUntil(200, codedOutput);
        // Unknown bytes kept from parsing are written back verbatim, so they survive a
        // parse-and-write round trip.
        codedOutput.writeRawBytes(this.unknownFields);
    }

    @Override
    public final boolean isInitialized() {
        // Returns the cached answer when there is one; -1 falls through to the full check.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // fontFamily is not checked; only a present style and spec, each list entry and the
        // extensions must be initialized.
        if ((this.bitField0 & 2) == 2 && !this.fontStyle.isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        if ((this.bitField0 & 4) == 4 && !this.fontSpec.isInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        // Any uninitialized font entry fails the whole message, and the false result is cached
        // too.
        for (int i = 0; i < this.fonts.size(); i++) {
            if (!((FontMessage) this.fonts.get(i)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        if (!extensionsAreInitialized()) {
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        // Nothing in this class resets the cache, so fields must not change after the first call.
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        int fieldsSize;
        if ((this.bitField0 & 1) == 1) {
            fieldsSize = CodedOutput2.computeMessageSize(1, this.fontFamily);
        } else {
            fieldsSize = 0;
        }
        if ((this.bitField0 & 2) == 2) {
            fieldsSize += CodedOutput2.computeMessageSize(2, this.fontStyle);
        }
        if ((this.bitField0 & 4) == 4) {
            fieldsSize += CodedOutput2.computeMessageSize(3, this.fontSpec);
        }
        for (int j = 0; j < this.fonts.size(); j++) {
            fieldsSize += CodedOutput2.computeMessageSize(4, (MessageLite) this.fonts.get(j));
        }
        // Total is regular fields plus extensions plus retained unknown bytes. For example, a lone
        // fontFamily whose own size is 5 costs 1 tag byte + 1 length byte + 5 = 7.
        int withExtensions = extensionsSerializedSize() + fieldsSize;
        int size = this.unknownFields.size() + withExtensions;
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Builder path: the parent constructor receives the builder, and unknown fields are taken from
     * it.
     */
    public ProtoFontList(FontListBuilder fontListBuilder) {
        super(fontListBuilder);
        this.unknownFields = fontListBuilder.unknownFields;
    }

    /**
     * Parsing constructor: starts from defaults and reads fields until tag 0 or until
     * parseUnknownField declines a tag.
     */
    public ProtoFontList(CodedInput codedInput, ExtensionRegistry2 extensionRegistry) {
        try {
            this.fontFamily = BytesListMessage.DEFAULT_INSTANCE;
            this.fontStyle = FontStyleMessage.DEFAULT_INSTANCE;
            this.fontSpec = FontSpecMessage.DEFAULT_INSTANCE;
            this.fonts = Collections.emptyList();
            // Unknown fields are re-encoded into this buffer and become unknownFields at the end.
            ChunkedByteOutput byteOutputBuffer = new ChunkedByteOutput();
            CodedOutput2 codedOutput = CodedOutput2.newInstance(byteOutputBuffer, 1);
            boolean done = false;
            // Bit 8 is set once the repeated list has been made mutable.
            int listBits = 0;
            try {
                while (!done) {
                    try {
                        // A tag is field number times 8 plus wire type; 0 signals end of input.
                        int tag = codedInput.readTag();
                        if (tag != 0) {
                            FontSpecBuilder specBuilder = null;
                            ListMessageBuilder listBuilder = null;
                            // Tag 10 is field 1 with wire type 2 (1*8+2), a length-delimited
                            // message.
                            if (tag == 10) {
                                // If the family was already seen, a builder is seeded with the old
                                // value so the new record merges into it rather than replacing it.
                                if ((this.bitField0 & 1) == 1) {
                                    listBuilder = new ListMessageBuilder(3);
                                    listBuilder.items = StringList.EMPTY;
                                    listBuilder.mergeBytesList(this.fontFamily);
                                }
                                BytesListMessage parsed = (BytesListMessage) codedInput.readMessage(BytesListMessage.PARSER, extensionRegistry);
                                this.fontFamily = parsed;
                                // For a repeated occurrence, the later message's data is combined
                                // with the earlier value.
                                if (listBuilder != null) {
                                    listBuilder.mergeBytesList(parsed);
                                    this.fontFamily = listBuilder.buildBytesList();
                                }
                                this.bitField0 |= 1;
                                continue;
                            }
                            // Tag 18 is field 2 (2*8+2); repeated occurrences merge the same way.
                            if (tag == 18) {
                                if ((this.bitField0 & 2) == 2) {
                                    listBuilder = new ListMessageBuilder(1);
                                    listBuilder.items = Collections.EMPTY_LIST;
                                    listBuilder.mergeFontStyle(this.fontStyle);
                                }
                                FontStyleMessage parsed = (FontStyleMessage) codedInput.readMessage(FontStyleMessage.PARSER, extensionRegistry);
                                this.fontStyle = parsed;
                                if (listBuilder != null) {
                                    listBuilder.mergeFontStyle(parsed);
                                    this.fontStyle = listBuilder.buildFontStyle();
                                }
                                this.bitField0 |= 2;
                                continue;
                            }
                            // Tag 26 is field 3 (3*8+2); an existing spec is merged through a
                            // FontSpecBuilder.
                            if (tag == 26) {
                                if ((this.bitField0 & 4) == 4) {
                                    specBuilder = FontSpecBuilder.newBuilder();
                                    specBuilder.mergeFrom(this.fontSpec);
                                }
                                FontSpecMessage parsed = (FontSpecMessage) codedInput.readMessage(FontSpecMessage.PARSER, extensionRegistry);
                                this.fontSpec = parsed;
                                if (specBuilder != null) {
                                    specBuilder.mergeFrom(parsed);
                                    this.fontSpec = specBuilder.buildPartial();
                                }
                                this.bitField0 |= 4;
                                continue;
                            }
                            // Tag 34 is field 4 (4*8+2); each occurrence appends one font to the
                            // list.
                            if (tag == 34) {
                                // The first font replaces the shared empty list with a new
                                // ArrayList; bit 8 of listBits makes this happen once.
                                if ((listBits & 8) != 8) {
                                    this.fonts = new ArrayList<>();
                                    listBits = 8;
                                }
                                this.fonts.add(codedInput.readMessage(FontMessage.PARSER, extensionRegistry));
                                continue;
                            }
                            // Other tags, extensions included, go to parseUnknownField; a false
                            // result ends the loop just as tag 0 does.
                            if (parseUnknownField(codedInput, codedOutput, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors carry the partly built message, so callers can see what was
                        // read.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e2) {
                        // Plain I/O errors are wrapped in the protocol exception type with the
                        // same message.
                        InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(e2.getMessage());
                        invalidProtocolBufferException.unfinishedMessage = this;
                        throw invalidProtocolBufferException;
                    }
                }
            } finally {
                // Runs even on failure: only a list created during parsing is wrapped read-only,
                // since the default empty list is already immutable.
                if ((listBits & 8) == 8) {
                    this.fonts = Collections.unmodifiableList(this.fonts);
                }
                try {
                    // A flush failure is ignored; unknownFields is still set from whatever the
                    // buffer holds.
                    codedOutput.flush();
                } catch (IOException e) {
                } finally {
                    this.unknownFields = byteOutputBuffer.toByteString();
                }
                // Extensions are frozen last, after the unknown fields are captured.
                makeExtensionsImmutable();
            }
        } catch (Throwable undeclared) {
            // Rethrows checked exceptions unchanged and unwrapped, though the constructor declares
            // none.
            throw rethrow(undeclared);
        }
    }
}
