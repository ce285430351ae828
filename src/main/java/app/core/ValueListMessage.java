/*
 * Encodes an extendable message with required start and end ints, an optional flag and Direction
 * enum, repeated RequestMessage items and a packed repeated int list. Presence of the scalar
 * fields is tracked in bitField. The stream constructor fills both lists as private ArrayLists,
 * then wraps them as unmodifiable lists whether parsing ends normally or fails. getSerializedSize
 * caches the total size in sizeCache and the packed payload length in memoizedSerializedSize.
 * writeTo reuses that payload length as the length prefix, so getSerializedSize must run before
 * the numbers are written.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ValueListMessage extends ExtendableMessage {
    public static final ValueListMessage DEFAULT_INSTANCE;
    public static final MessageParserFactory PARSER;
    public int bitField;
    public int start_;
    public Direction direction_;
    public int end_;
    public boolean flag_;
    public List items_;
    public List numbers_;
    /**
     * Despite its name, this holds only the byte length of the packed numbers body;
     * getSerializedSize sets it and writeTo reads it.
     */
    public int memoizedSerializedSize = -1;
    public byte memoizedIsInitialized = -1;
    /**
     * Total encoded size including extensions and unknown bytes, -1 until first computed.
     */
    public int sizeCache = -1;
    public final ByteString unknownFields;

    static {
        // Both lists of the default instance share the immutable empty list; its default direction
        // is INV, not the 0-valued IN.
        List list = Collections.EMPTY_LIST;
        PARSER = new MessageParserFactory(24);
        ValueListMessage valueListMessage = new ValueListMessage();
        DEFAULT_INSTANCE = valueListMessage;
        valueListMessage.start_ = 0;
        valueListMessage.end_ = 0;
        valueListMessage.flag_ = false;
        valueListMessage.direction_ = Direction.INV;
        valueListMessage.items_ = list;
        valueListMessage.numbers_ = list;
    }

    public ValueListMessage(ProtoIntPairBuilder protoIntPairBuilder) {
        super(protoIntPairBuilder);
        this.unknownFields = protoIntPairBuilder.unknownFields;
    }

    public ValueListMessage() {
        this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Lists start as the shared empty list and are replaced by fresh ArrayLists only when a first
     * element arrives.
     */
    public ValueListMessage(CodedInput input, ExtensionRegistry2 extensionRegistry) throws InvalidProtocolException {
        this.start_ = 0;
        this.end_ = 0;
        this.flag_ = false;
        this.direction_ = Direction.INV;
        List list = Collections.EMPTY_LIST;
        this.items_ = list;
        this.numbers_ = list;
        ChunkedByteOutput chunkedByteOutput = new ChunkedByteOutput();
        CodedOutput2 unknownFieldsOutput = CodedOutput2.newInstance(chunkedByteOutput, 1);
        // Marks which lists were replaced during this parse (16 for items, 32 for numbers); this
        // is separate from bitField, which records scalar presence.
        int mutableBitField = 0;
        boolean done = false;
        while (!done) {
            try {
                try {
                    int readTag = input.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 8) {
                        this.bitField |= 1;
                        this.start_ = input.readRawVarint32();
                    } else if (readTag == 16) {
                        this.bitField |= 2;
                        this.end_ = input.readRawVarint32();
                    } else if (readTag == 24) {
                        this.bitField |= 4;
                        // Any nonzero varint counts as true.
                        this.flag_ = input.readRawVarint64() != 0L;
                    } else if (readTag == 32) {
                        int readRawVarint32 = input.readRawVarint32();
                        Direction direction;
                        // Known values map 0 to IN, 1 to OUT and 2 to INV; an unknown value such
                        // as 7 is written back as tag 32 plus 7 into the unknown fields, leaving
                        // direction_ and bit 8 unchanged.
                        if (readRawVarint32 == 0) {
                            direction = Direction.IN;
                        } else if (readRawVarint32 == 1) {
                            direction = Direction.OUT;
                        } else if (readRawVarint32 == 2) {
                            direction = Direction.INV;
                        } else {
                            direction = null;
                        }
                        if (direction == null) {
                            unknownFieldsOutput.writeRawVarint32(readTag);
                            unknownFieldsOutput.writeRawVarint32(readRawVarint32);
                        } else {
                            this.bitField |= 8;
                            this.direction_ = direction;
                        }
                    } else if (readTag == 42) {
                        // The first item swaps the shared empty list for a new ArrayList; bit 16
                        // stops later items from resetting it.
                        if ((mutableBitField & 16) != 16) {
                            this.items_ = new ArrayList();
                            mutableBitField |= 16;
                        }
                        this.items_.add(input.readMessage(RequestMessage.PARSER, extensionRegistry));
                    } else if (readTag == 48) {
                        if ((mutableBitField & 32) != 32) {
                            this.numbers_ = new ArrayList();
                            mutableBitField |= 32;
                        }
                        this.numbers_.add(Integer.valueOf(input.readRawVarint32()));
                    } else if (readTag == 50) {
                        // The length prefix becomes a limit, so the inner loop reads varints until
                        // exactly that many bytes are consumed; popLimit then restores the outer
                        // limit. Packed and unpacked forms both append to the same list.
                        int pushLimit = input.pushLimit(input.readRawVarint32());
                        // A zero-length packed block creates no list, leaving numbers_ as the
                        // empty default.
                        if ((mutableBitField & 32) != 32 && input.getBytesUntilLimit() > 0) {
                            this.numbers_ = new ArrayList();
                            mutableBitField |= 32;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            this.numbers_.add(Integer.valueOf(input.readRawVarint32()));
                        }
                        input.popLimit(pushLimit);
                    } else if (!parseUnknownField(input, unknownFieldsOutput, extensionRegistry, readTag)) {
                        done = true;
                    }
                } catch (InvalidProtocolException e) {
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e) {
                    InvalidProtocolException invalidProtocolException = new InvalidProtocolException(e.getMessage());
                    invalidProtocolException.unfinishedMessage = this;
                    throw invalidProtocolException;
                }
            } catch (Throwable throwable) {
                // Lists are wrapped even on failure, so the partial message attached to the
                // exception exposes no modifiable list.
                if ((mutableBitField & 16) == 16) {
                    this.items_ = Collections.unmodifiableList(this.items_);
                }
                if ((mutableBitField & 32) == 32) {
                    this.numbers_ = Collections.unmodifiableList(this.numbers_);
                }
                try {
                    unknownFieldsOutput.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = chunkedByteOutput.toByteString();
                }
                clearExtensions();
                throw throwable;
            }
        }
        // The same wrapping on normal completion; lists that never received an element stay the
        // shared empty list.
        if ((mutableBitField & 16) == 16) {
            this.items_ = Collections.unmodifiableList(this.items_);
        }
        if ((mutableBitField & 32) == 32) {
            this.numbers_ = Collections.unmodifiableList(this.numbers_);
        }
        try {
            unknownFieldsOutput.flush();
        } catch (IOException ignored) {
        } finally {
            this.unknownFields = chunkedByteOutput.toByteString();
        }
        clearExtensions();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        // The cache uses -1 for unknown, 0 for false and 1 for true, and results are stored both
        // ways.
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Start (bit 1) and end (bit 2) must both be present; for example, a message with only end
        // set fails here and caches 0.
        if ((this.bitField & 1) != 1) {
            this.memoizedIsInitialized = 0;
            return false;
        } else if ((this.bitField & 2) != 2) {
            this.memoizedIsInitialized = 0;
            return false;
        } else {
            // Every nested item must itself be initialized before extensions are checked.
            for (int i = 0; i < this.items_.size(); i++) {
                if (!((RequestMessage) this.items_.get(i)).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            if (extensionsAreInitialized()) {
                this.memoizedIsInitialized = 1;
                return true;
            }
            this.memoizedIsInitialized = 0;
            return false;
        }
    }

    @Override
    public final int getSerializedSize() {
        int cached = this.sizeCache;
        if (cached != -1) {
            return cached;
        }
        int fieldsSize = (this.bitField & 1) == 1 ? CodedOutput2.computeInt32Size(1, this.start_) + 0 : 0;
        if ((this.bitField & 2) == 2) {
            fieldsSize += CodedOutput2.computeInt32Size(2, this.end_);
        }
        if ((this.bitField & 4) == 4) {
            // A bool body is always one byte after the tag.
            fieldsSize += CodedOutput2.computeTagSize(3) + 1;
        }
        if ((this.bitField & 8) == 8) {
            fieldsSize += CodedOutput2.computeEnumSize(4, this.direction_.number);
        }
        for (int i = 0; i < this.items_.size(); i++) {
            fieldsSize += CodedOutput2.computeMessageSize(5, (MessageLite) this.items_.get(i));
        }
        // Sums the varint sizes of the values without tags; for example, values 1 and 300 give 1 +
        // 2 = 3 bytes.
        int numbersSize = 0;
        for (int i = 0; i < this.numbers_.size(); i++) {
            numbersSize += CodedOutput2.computeInt32SizeNoTag(((Integer) this.numbers_.get(i)).intValue());
        }
        int size = fieldsSize + numbersSize;
        // A non-empty list adds 1 byte for tag 50 plus the varint length of numbersSize, so
        // numbersSize 3 makes the field 5 bytes; an empty list adds nothing.
        if (!this.numbers_.isEmpty()) {
            size = size + 1 + CodedOutput2.computeInt32SizeNoTag(numbersSize);
        }
        // Kept for writeTo, which writes it as the packed length prefix.
        this.memoizedSerializedSize = numbersSize;
        int extensionsSerializedSize = extensionsSerializedSize() + size;
        int totalSize = this.unknownFields.size() + extensionsSerializedSize;
        this.sizeCache = totalSize;
        return totalSize;
    }

    @Override
    public final MessageBuilder getParserForType() {
        // Hands back a new ProtoIntPairBuilder on each call.
        return ProtoIntPairBuilder.create();
    }

    @Override
    public final void writeTo(CodedOutput2 output) {
        // Required first: without it, a message never sized would write -1 as the packed length
        // below.
        getSerializedSize();
        // Extensions are written through writeUntil(1000), after the regular fields and before the
        // unknown bytes.
        ExtensionWriter extensionWriter = new ExtensionWriter(this);
        if ((this.bitField & 1) == 1) {
            output.writeInt32(1, this.start_);
        }
        if ((this.bitField & 2) == 2) {
            output.writeInt32(2, this.end_);
        }
        if ((this.bitField & 4) == 4) {
            boolean flag = this.flag_;
            // Wire type 0, then a single byte of 1 or 0.
            output.writeTag(3, 0);
            output.writeBoolNoTag(flag ? 1 : 0);
        }
        if ((this.bitField & 8) == 8) {
            output.writeEnum(4, this.direction_.number);
        }
        for (int i = 0; i < this.items_.size(); i++) {
            output.writeMessage(5, (MessageLite) this.items_.get(i));
        }
        if (this.numbers_.size() > 0) {
            // Tag 50 marks field 6 in packed form, followed by the cached payload length; the
            // values after it carry no tags.
            output.writeRawVarint32(50);
            output.writeRawVarint32(this.memoizedSerializedSize);
        }
        for (int i = 0; i < this.numbers_.size(); i++) {
            output.writeInt32NoTag(((Integer) this.numbers_.get(i)).intValue());
        }
        extensionWriter.writeUntil(1000, output);
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        // The returned builder already holds this message's contents.
        ProtoIntPairBuilder create = ProtoIntPairBuilder.create();
        create.mergeFrom(this);
        return create;
    }
}
