/*
 * Holds one request record with thirteen optional scalar and sub-message fields, a repeated
 * Parameter2 list and extensions, and converts it to and from the protocol buffer wire format. The
 * parsing constructor reads tags until end of input and sets one bit in bitField0 for each
 * optional field it sees. writeTo, getSerializedSize and isInitialized check those bits, so only
 * present fields are written, sized or checked. Sub-messages of the same type are read through
 * PARSER, so nesting recurses. The initialised check and the serialized size are cached after
 * first use.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestMessage extends ExtendableMessage
{
    public static final MessageParserFactory PARSER;
    public static final RequestMessage DEFAULT_INSTANCE;
    /**
     * Presence bits, one per optional field: enabled 0x1, type 0x2, child 0x4, offset 0x8, id
     * 0x10, length 0x20, size 0x40, mode 0x80, nestedA 0x100, count_ 0x200, nestedB 0x400, flags
     * 0x800, requestId 0x1000. Bit order differs from field-number order, so check this map before
     * adding a field.
     */
    public int bitField0;
    public int count_;
    /**
     * Repeated field 2. It holds Collections.EMPTY_LIST after initFields and an unmodifiable list
     * once parsed, so it is never changed in place.
     */
    public List items;
    public RequestMessage child;
    /**
     * Raw bytes of fields this class does not recognise, kept so that writeTo can emit them again
     * unchanged.
     */
    public final ByteString unknownFields;
    public boolean enabled;
    public int type;
    public int flags;
    public int id;
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
     */
    public byte memoizedIsInitialized;
    public int length;
    /**
     * Cached result of getSerializedSize; -1 means not yet computed.
     */
    public int memoizedSerializedSize;
    public int mode;
    public RequestMessage nestedA;
    public RequestMessage nestedB;
    public int offset;
    public int requestId;
    public int size;
    
    static {
        // Kind 21 makes MessageParserFactory.handle construct a RequestMessage.
        PARSER = new MessageParserFactory(21);
        DEFAULT_INSTANCE = new RequestMessage();
        // initFields runs after DEFAULT_INSTANCE is assigned, so the default's child, nestedA and
        // nestedB all refer to the default itself, not to null.
        RequestMessage.DEFAULT_INSTANCE.initFields();
    }
    
    {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
    }
    
    /**
     * Leaves items and the sub-message fields null until initFields is called; the default
     * instance relies on that later call.
     */
    public RequestMessage() {
        this.unknownFields = ByteString.EMPTY;
    }
    
    /**
     * Parses one message from the stream, passing extensionRegistryLite to nested reads and
     * unknown-field handling. Protocol and stream errors leave as InvalidProtocolBufferException
     * with this partly filled message attached.
     */
    public RequestMessage(final CodedInput codedInputStream, final ExtensionRegistry2 extensionRegistryLite) {
        try {
            // Defaults come first, so fields absent from the input read as zero, false, empty or
            // DEFAULT_INSTANCE.
            this.initFields();
            // Unknown fields are written into this in-memory output and captured as bytes in the
            // finally block.
            final ChunkedByteOutput bytesOutput = new ChunkedByteOutput();
            final CodedOutput2 unknownFieldsOutput = CodedOutput2.newInstance(bytesOutput, 1);
            // j ends the read loop. n records whether items was replaced by a mutable list that
            // must be frozen afterwards.
            int j = 0;
            int n = 0;
            try {
                while (j == 0) {
                    // Each tag is the field number times 8 plus the wire type. For example, 8 is
                    // field 1 as a varint, and 42 is 5 times 8 plus 2, field 5 length-delimited,
                    // which selects child.
                    final int tag = codedInputStream.readTag();
                    switch (tag) {
                        case 8: {
                            this.bitField0 |= 0x1000;
                            this.requestId = codedInputStream.readInt32();
                            continue;
                        }
                        case 18: {
                            // The first occurrence swaps the shared empty list for an ArrayList;
                            // every occurrence appends one Parameter2.
                            if (n != 1) {
                                this.items = new ArrayList();
                                n = 1;
                            }
                            this.items.add(codedInputStream.readMessage(Parameter2.PARSER, extensionRegistryLite));
                            continue;
                        }
                        case 24: {
                            this.bitField0 |= 0x1;
                            // Any non-zero varint reads as true.
                            this.enabled = (codedInputStream.readRawVarint64() != 0L);
                            continue;
                        }
                        case 32: {
                            this.bitField0 |= 0x2;
                            this.type = codedInputStream.readInt32();
                            continue;
                        }
                        case 42: {
                            Object o = null;
                            // A repeated occurrence of field 5 is merged into the child already
                            // read instead of replacing it. The builder copy is taken before the
                            // new read overwrites this.child.
                            if ((this.bitField0 & 0x4) == 0x4) {
                                final RequestMessage requestMessage = this.child;
                                // getClass throws NullPointerException if the bit is set but child
                                // is null.
                                requestMessage.getClass();
                                o = newBuilderFrom(requestMessage);
                            }
                            this.child = (RequestMessage)codedInputStream.readMessage(RequestMessage.PARSER, extensionRegistryLite);
                            if (o != null) {
                                ((FieldBuilder)o).mergeFrom(this.child);
                                this.child = ((FieldBuilder)o).buildPartial();
                            }
                            this.bitField0 |= 0x4;
                            continue;
                        }
                        case 88: {
                            this.bitField0 |= 0x200;
                            this.count_ = codedInputStream.readInt32();
                            continue;
                        }
                        case 96: {
                            this.bitField0 |= 0x80;
                            this.mode = codedInputStream.readInt32();
                            continue;
                        }
                        case 112: {
                            this.bitField0 |= 0x800;
                            this.flags = codedInputStream.readInt32();
                            continue;
                        }
                        case 106: {
                            Object o2 = null;
                            // Same merge rule as field 5, applied to field 13 and nestedB.
                            if ((this.bitField0 & 0x400) == 0x400) {
                                final RequestMessage requestMessage2 = this.nestedB;
                                requestMessage2.getClass();
                                o2 = newBuilderFrom(requestMessage2);
                            }
                            this.nestedB = (RequestMessage)codedInputStream.readMessage(RequestMessage.PARSER, extensionRegistryLite);
                            if (o2 != null) {
                                ((FieldBuilder)o2).mergeFrom(this.nestedB);
                                this.nestedB = ((FieldBuilder)o2).buildPartial();
                            }
                            this.bitField0 |= 0x400;
                            continue;
                        }
                        case 82: {
                            Object o3 = null;
                            // Same merge rule as field 5, applied to field 10 and nestedA.
                            if ((this.bitField0 & 0x100) == 0x100) {
                                final RequestMessage requestMessage3 = this.nestedA;
                                requestMessage3.getClass();
                                o3 = newBuilderFrom(requestMessage3);
                            }
                            this.nestedA = (RequestMessage)codedInputStream.readMessage(RequestMessage.PARSER, extensionRegistryLite);
                            if (o3 != null) {
                                ((FieldBuilder)o3).mergeFrom(this.nestedA);
                                this.nestedA = ((FieldBuilder)o3).buildPartial();
                            }
                            this.bitField0 |= 0x100;
                            continue;
                        }
                        case 72: {
                            this.bitField0 |= 0x40;
                            this.size = codedInputStream.readInt32();
                            continue;
                        }
                        case 64: {
                            this.bitField0 |= 0x8;
                            this.offset = codedInputStream.readInt32();
                            continue;
                        }
                        case 56: {
                            this.bitField0 |= 0x20;
                            this.length = codedInputStream.readInt32();
                            continue;
                        }
                        case 48: {
                            this.bitField0 |= 0x10;
                            this.id = codedInputStream.readInt32();
                            continue;
                        }
                        // Tag 0 marks the end of input and stops the loop.
                        case 0: {
                            j = 1;
                            continue;
                        }
                        default: {
                            // Unrecognised tags are passed to parseUnknownField together with
                            // unknownFieldsOutput. A false return ends the loop, just as tag 0
                            // does.
                            if (!this.parseUnknownField(codedInputStream, unknownFieldsOutput, extensionRegistryLite, tag)) {
                                j = 1;
                                continue;
                            }
                            continue;
                        }
                    }
                }
            }
            catch (final InvalidProtocolBufferException e) {
                // Attaches the partial message so callers can see what was read before the
                // failure.
                e.unfinishedMessage = this;
                throw e;
            }
            catch (final IOException cause) {
                // Stream errors are wrapped so callers see a single exception type, again with the
                // partial message attached.
                final InvalidProtocolBufferException invalidProtocolBufferException = new InvalidProtocolBufferException(cause.getMessage());
                invalidProtocolBufferException.unfinishedMessage = this;
                throw invalidProtocolBufferException;
            }
            finally {
                // The finally block runs on success and failure alike. Even a partial message
                // attached to an exception gets a frozen items list, captured unknown fields and
                // immutable extensions.
                if (n == 1) {
                    this.items = Collections.unmodifiableList((List<?>)this.items);
                }
                try {
                    unknownFieldsOutput.flush();
                }
                catch (final IOException ex) {}
                finally {
                    // Assigned even if flush fails, so unknownFields is always set.
                    this.unknownFields = bytesOutput.toByteString();
                }
                this.makeExtensionsImmutable();
            }
        }
        catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }
    
    /**
     * Copies the builder's unknownFields. Both caches start at -1, so the size and the initialised
     * check are computed fresh.
     */
    public RequestMessage(final app.core.FieldBuilder fieldBuilder) {
        super(fieldBuilder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = fieldBuilder.unknownFields;
    }
    
    /**
     * Returns a fresh builder preloaded with requestMessage's fields. toBuilder uses it, and so
     * does the parser when it merges repeated occurrences of a sub-message field.
     */
    public static FieldBuilder newBuilderFrom(final RequestMessage requestMessage) {
        final FieldBuilder builder = FieldBuilder.create();
        builder.mergeFrom(requestMessage);
        return builder;
    }
    
    @Override
    public final MessageLite getDefaultInstanceForType() {
        return RequestMessage.DEFAULT_INSTANCE;
    }
    
    @Override
    public final boolean isInitialized() {
        // Answers from the cache when it is set. Otherwise it checks every Parameter2 in items,
        // then each present sub-message, then extensions. It caches 0 at the first failure, or 1
        // once all checks pass.
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        for (int i = 0; i < this.items.size(); ++i) {
            if (!((Parameter2)this.items.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        // Sub-messages are checked only when their presence bit is set.
        if ((this.bitField0 & 0x4) == 0x4 && !this.child.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if ((this.bitField0 & 0x100) == 0x100 && !this.nestedA.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if ((this.bitField0 & 0x400) == 0x400 && !this.nestedB.isInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    @Override
    public final MessageBuilder newBuilderForType() {
        return FieldBuilder.create();
    }
    
    @Override
    public final FieldBuilder toBuilder() {
        return newBuilderFrom(this);
    }
    
    @Override
    public final void writeTo(final CodedOutput2 codedOutput2) {
        // Called first so that sizes, nested ones included, are computed and cached before
        // anything is written.
        this.getSerializedSize();
        final ExtensionWriter decoderHolder = new ExtensionWriter(this);
        // Fields are written in field-number order, 1 to 14, not in bit order. For example, id,
        // length and offset, with bits 0x10, 0x20 and 0x8, come out as fields 6, 7 and 8.
        if ((this.bitField0 & 0x1000) == 0x1000) {
            codedOutput2.writeInt32(1, this.requestId);
        }
        for (int i = 0; i < this.items.size(); ++i) {
            codedOutput2.writeMessage(2, (MessageLite)this.items.get(i));
        }
        if ((this.bitField0 & 0x1) == 0x1) {
            final boolean b = this.enabled;
            // The boolean is written as tag 3 with wire type 0, followed by one varint byte, 1 or
            // 0.
            codedOutput2.writeTag(3, 0);
            codedOutput2.writeRawVarint32(b ? 1 : 0);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            codedOutput2.writeInt32(4, this.type);
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            codedOutput2.writeMessage(5, this.child);
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            codedOutput2.writeInt32(6, this.id);
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            codedOutput2.writeInt32(7, this.length);
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            codedOutput2.writeInt32(8, this.offset);
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            codedOutput2.writeInt32(9, this.size);
        }
        if ((this.bitField0 & 0x100) == 0x100) {
            codedOutput2.writeMessage(10, this.nestedA);
        }
        if ((this.bitField0 & 0x200) == 0x200) {
            codedOutput2.writeInt32(11, this.count_);
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            codedOutput2.writeInt32(12, this.mode);
        }
        if ((this.bitField0 & 0x400) == 0x400) {
            codedOutput2.writeMessage(13, this.nestedB);
        }
        if ((this.bitField0 & 0x800) == 0x800) {
            codedOutput2.writeInt32(14, this.flags);
        }
        // Extensions bounded by 200 are emitted after all regular fields, and the unknown-field
        // bytes captured while parsing are appended last.
        decoderHolder.writeUntil(200, codedOutput2);
        codedOutput2.writeRawBytes(this.unknownFields);
    }
    
    @Override
    public final int getSerializedSize() {
        // Returns the cached total when it is set. Fields must not change after the first call,
        // because the cache is never reset.
        final int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        int total = 0;
        if ((this.bitField0 & 0x1000) == 0x1000) {
            total = (0 + CodedOutput2.computeInt32Size(1, this.requestId));
        }
        for (int i = 0; i < this.items.size(); ++i) {
            total += CodedOutput2.computeMessageSize(2, (MessageLite)this.items.get(i));
        }
        if ((this.bitField0 & 0x1) == 0x1) {
            // A boolean costs one value byte plus its tag. With only enabled set and no extensions
            // or unknown fields, the total is 1 plus computeTagSize(3).
            total += 1 + CodedOutput2.computeTagSize(3);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            total += CodedOutput2.computeInt32Size(4, this.type);
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            total += CodedOutput2.computeMessageSize(5, this.child);
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            total += CodedOutput2.computeInt32Size(6, this.id);
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            total += CodedOutput2.computeInt32Size(7, this.length);
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            total += CodedOutput2.computeInt32Size(8, this.offset);
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            total += CodedOutput2.computeInt32Size(9, this.size);
        }
        if ((this.bitField0 & 0x100) == 0x100) {
            total += CodedOutput2.computeMessageSize(10, this.nestedA);
        }
        if ((this.bitField0 & 0x200) == 0x200) {
            total += CodedOutput2.computeInt32Size(11, this.count_);
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            total += CodedOutput2.computeInt32Size(12, this.mode);
        }
        if ((this.bitField0 & 0x400) == 0x400) {
            total += CodedOutput2.computeMessageSize(13, this.nestedB);
        }
        if ((this.bitField0 & 0x800) == 0x800) {
            total += CodedOutput2.computeInt32Size(14, this.flags);
        }
        // Extension bytes and unknown-field bytes are added to the field total before it is
        // cached.
        final int n = total + this.extensionsSerializedSize() + this.unknownFields.size();
        return this.memoizedSerializedSize = n;
    }
    
    /**
     * Resets every field value to its default but leaves bitField0 untouched, so no presence bit
     * is cleared here.
     */
    public final void initFields() {
        this.items = Collections.EMPTY_LIST;
        this.enabled = false;
        this.type = 0;
        final RequestMessage default_INSTANCE = RequestMessage.DEFAULT_INSTANCE;
        this.child = default_INSTANCE;
        this.offset = 0;
        this.id = 0;
        this.length = 0;
        this.size = 0;
        this.mode = 0;
        this.nestedA = default_INSTANCE;
        this.count_ = 0;
        this.nestedB = default_INSTANCE;
        this.flags = 0;
        this.requestId = 0;
    }
    
    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T)thrown;
    }
}
