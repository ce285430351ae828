/*
 * A protocol-buffer-style message with an optional int32 type (field 1, default 6), a repeated
 * list of ImageResizeOptions entries (field 2), a repeated int32 ids list (field 31), extensions,
 * and unknown fields that are kept as raw bytes. The stream constructor reads tags until readTag
 * returns 0 or parseUnknownField returns false, collects repeated fields into lists, and makes
 * those lists read-only when it finishes. getSerializedSize caches its byte count, and writeTo
 * calls it first and then writes type, entries, ids, extensions and the unknown bytes.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CacheManifest extends ExtendableMessage {
    public static final MessageParserFactory PARSER = new MessageParserFactory(9);
    public static final CacheManifest DEFAULT_INSTANCE = new CacheManifest();
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not computed yet; getSerializedSize stores its result here.
     */
    public int memoizedSerializedSize = -1;
    /**
     * Bit 1 records that type was present; only then is type counted in the size and written.
     */
    public int bitField0;
    public int type;
    public List entries;
    public List ids;
    /**
     * Bytes of fields this class does not recognize, written back unchanged by writeTo.
     */
    public final ByteString unknownFields;

    public CacheManifest(CacheManifestBuilder builder) {
        super(builder);
        this.unknownFields = builder.unknownFields;
    }

    public CacheManifest() {
        this.unknownFields = ByteString.EMPTY;
    }

    public CacheManifest(CodedInput input, ExtensionRegistry2 registry) {
        try {
            boolean done = false;
            // Defaults are set before reading, so a stream that lacks these fields leaves type 6
            // and empty lists.
            this.type = 6;
            this.entries = Collections.EMPTY_LIST;
            this.ids = Collections.EMPTY_LIST;
            // Bit 2 means entries is a fresh ArrayList and bit 4 means ids is one; the first
            // element of each field replaces the shared empty list.
            int mutable_bitField0_ = 0;
            // parseUnknownField copies unrecognized fields through output into outputStream, and
            // the finally block turns them into unknownFields.
            ChunkedByteOutput outputStream = new ChunkedByteOutput();
            CodedOutput2 output = CodedOutput2.newInstance(outputStream, 1);
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            if (this.parseUnknownField(input, output, registry, tag)) {
                                break;
                            }
                            done = true;
                            break;
                        // Tag 8 is field 1 with varint wire type (1<<3 | 0).
                        case 8:
                            this.bitField0 |= 1;
                            this.type = input.readInt32();
                            break;
                        // Tag 18 is field 2, length-delimited; each occurrence appends one parsed
                        // ImageResizeOptions.
                        case 18:
                            if ((mutable_bitField0_ & 2) != 2) {
                                this.entries = new ArrayList();
                                mutable_bitField0_ |= 2;
                            }
                            this.entries.add(input.readMessage(ImageResizeOptions.PARSER, registry));
                            break;
                        // Tag 248 is field 31 as a single varint (31<<3 = 248), giving one
                        // unpacked id.
                        case 248:
                            if ((mutable_bitField0_ & 4) != 4) {
                                this.ids = new ArrayList();
                                mutable_bitField0_ |= 4;
                            }
                            this.ids.add(input.readInt32());
                            break;
                        // Tag 250 is field 31 in packed form: a byte length followed by varints.
                        // The pushed limit stops the loop at the end of the block, and popLimit
                        // restores the outer limit. An empty block never allocates a list.
                        case 250:
                            int oldLimit = input.pushLimit(input.readInt32());
                            if ((mutable_bitField0_ & 4) != 4 && input.getBytesUntilLimit() > 0) {
                                this.ids = new ArrayList();
                                mutable_bitField0_ |= 4;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                this.ids.add(input.readInt32());
                            }
                            input.popLimit(oldLimit);
                            break;
                    }
                }
            } catch (InvalidProtocolException e) {
                // The partly read message goes with the exception, so callers can see which fields
                // were parsed before the failure.
                e.unfinishedMessage = this;
                throw e;
            } catch (IOException e) {
                // Other I/O errors are wrapped, so callers only have to handle one exception type.
                InvalidProtocolException e2 = new InvalidProtocolException(e.getMessage());
                e2.unfinishedMessage = this;
                throw e2;
            } finally {
                // The finally block runs after success and after failure, so even a partial
                // message ends with read-only lists and its unknown fields captured.
                if ((mutable_bitField0_ & 2) == 2) {
                    this.entries = Collections.unmodifiableList(this.entries);
                }
                if ((mutable_bitField0_ & 4) == 4) {
                    this.ids = Collections.unmodifiableList(this.ids);
                }
                try {
                    // A flush error is ignored; whatever reached outputStream still becomes
                    // unknownFields.
                    output.flush();
                } catch (IOException e) {
                } finally {
                    this.unknownFields = outputStream.toByteString();
                }
                this.makeExtensionsImmutable();
            }
        } catch (Throwable undeclared) {
            // sneakyThrow passes checked exceptions on without declaring them.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // Every entry must be initialized, and then every extension; the result is cached, so
        // later calls return at once.
        for (int i = 0; i < this.entries.size(); i++) {
            if (!((ImageResizeOptions) this.entries.get(i)).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        if (!this.extensionsAreInitialized()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int memoized = this.memoizedSerializedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if ((1 & this.bitField0) == 1) {
            size = CodedOutput2.computeInt32Size(1, this.type);
        }
        for (int i2 = 0; i2 < this.entries.size(); i2++) {
            size += CodedOutput2.computeMessageSize(2, (MessageLite) this.entries.get(i2));
        }
        int dataSize = 0;
        for (int i4 = 0; i4 < this.ids.size(); i4++) {
            dataSize += CodedOutput2.computeInt32SizeNoTag(((Integer) this.ids.get(i4)).intValue());
        }
        // Each id costs its varint size plus 2 tag bytes, because tag 248 is at least 128 and
        // needs two varint bytes. For ids [1, 300] this is 1+2 data bytes plus 4 tag bytes, 7 in
        // all.
        size = size + dataSize + (this.ids.size() * 2);
        size += this.extensionsSerializedSize();
        // Later calls return this cached value without recomputing it.
        memoized = size + this.unknownFields.size();
        this.memoizedSerializedSize = memoized;
        return memoized;
    }

    @Override
    public final MessageBase newBuilderForType() {
        return CacheManifestBuilder.newBuilder();
    }

    @Override
    public final void writeTo(CodedOutput2 codedOutputStream) {
        // Called only so that the cached size is filled in before any bytes are written.
        this.getSerializedSize();
        ExtensionWriter extensionWriter = new ExtensionWriter(this);
        if ((1 & this.bitField0) == 1) {
            codedOutputStream.writeInt32(1, this.type);
        }
        for (int i = 0; i < this.entries.size(); i++) {
            codedOutputStream.writeMessage(2, (MessageLite) this.entries.get(i));
        }
        for (int i = 0; i < this.ids.size(); i++) {
            // ids are written unpacked, matching the per-id tag cost counted in
            // getSerializedSize.
            codedOutputStream.writeInt32(31, ((Integer) this.ids.get(i)).intValue());
        }
        // Writes the extension fields whose numbers are below 19000.
        extensionWriter.writeUntil(19000, codedOutputStream);
        // Unknown bytes go last and unchanged, so fields this class cannot read survive a
        // read-then-write round trip.
        codedOutputStream.writeUnknownFields(this.unknownFields);
    }

    @Override
    public final MessageBase toBuilder() {
        CacheManifestBuilder builder = CacheManifestBuilder.newBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // The no-argument constructor leaves type 0 and both lists null, so the shared default
        // instance gets its field defaults here.
        DEFAULT_INSTANCE.type = 6;
        DEFAULT_INSTANCE.entries = Collections.EMPTY_LIST;
        DEFAULT_INSTANCE.ids = Collections.EMPTY_LIST;
    }
}
