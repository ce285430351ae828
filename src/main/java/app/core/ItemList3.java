/*
 * Holds a repeated list of Settings2 messages as field 1 and parses, sizes and writes it in
 * protocol-buffer wire format. The stream constructor reads tags until tag 0 or a failed skip,
 * collecting field-1 entries and copying all other fields into unknownFields so they are written
 * back unchanged. getSerializedSize caches its total in memoizedSerializedSize. writeTo calls it
 * before writing the items. Builders start from an empty list, and copyToBuilder and toBuilder
 * then merge this message in.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemList3 extends TypeBinding2 {

    public static final MessageParserFactory PARSER = new MessageParserFactory(28);
    public static final ItemList3 DEFAULT_INSTANCE;

    /**
     * -1 means not yet checked; isInitialized always answers true and stores 1 after its first
     * call.
     */
    public byte memoizedIsInitialized;
    /**
     * -1 means no cached size; getSerializedSize fills this once and reuses it on later calls.
     */
    public int memoizedSerializedSize;
    public List items;
    public final ByteString unknownFields;

    static {
        // The shared default has an empty list, and its unknownFields come from the no-argument
        // constructor as ByteString.EMPTY.
        ItemList3 instance = new ItemList3();
        DEFAULT_INSTANCE = instance;
        instance.items = Collections.emptyList();
    }

    public ItemList3() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    public ItemList3(MessageBuilder2 builder) {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    public ItemList3(CodedInput input, ExtensionRegistry2 extensionRegistry) throws InvalidProtocolException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.items = Collections.emptyList();
        // Bytes of unrecognized fields are copied into this buffer by skipField and become
        // unknownFields once parsing ends.
        ChunkedByteOutput chunkedOut = new ChunkedByteOutput();
        CodedOutput2 out = CodedOutput2.newInstance(chunkedOut, 1);
        boolean done = false;
        // The list is allocated only on the first item, so a message without items keeps the
        // shared empty list.
        boolean mutable = false;
        try {
            while (!done) {
                try {
                    int tag = input.readTag();
                    if (tag != 0) {
                        // Field 1, length-delimited: one entry of the repeated item list
                        if (tag == 10) {
                            if (!mutable) {
                                this.items = new ArrayList();
                                mutable = true;
                            }
                            this.items.add(input.readMessage(Settings2.PARSER, extensionRegistry));
                        } else if (!input.skipField(tag, out)) {
                            // A false result from skipField ends this message, just as tag 0 does
                            // at the end of input.
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidProtocolException e) {
                    // The partly parsed message is attached so the caller can see what was read
                    // before the failure.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e) {
                    InvalidProtocolException ex = new InvalidProtocolException(e.getMessage());
                    ex.unfinishedMessage = this;
                    throw ex;
                }
            }
        } finally {
            // This runs even when parsing throws, so the attached partial message also gets a
            // read-only list and its unknown bytes.
            if (mutable) {
                this.items = Collections.unmodifiableList(this.items);
            }
            try {
                out.flush();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = chunkedOut.toByteString();
            }
        }
    }

    public final MessageBuilder2 copyToBuilder() {
        MessageBuilder2 builder = new MessageBuilder2(2);
        builder.list = Collections.emptyList();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final MessageBuilder toBuilder() {
        MessageBuilder2 builder = new MessageBuilder2(2);
        builder.list = Collections.emptyList();
        builder.mergeFrom(this);
        return builder;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        MessageBuilder2 builder = new MessageBuilder2(2);
        builder.list = Collections.emptyList();
        return builder;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) return true;
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        for (int i = 0; i < this.items.size(); i++) {
            // Each entry costs its tag, a length prefix and its body; for example a 5-byte item
            // adds 1 + 1 + 5 = 7 bytes.
            total += CodedOutput2.computeMessageSize(1, (MessageLite) this.items.get(i));
        }
        size = total + this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final void writeTo(CodedOutput2 output) {
        // Called before writing so the total, and any nested sizes it computes, are cached before
        // the length-prefixed items go out.
        getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(1, (MessageLite) this.items.get(i));
        }
        output.writeRawBytes(this.unknownFields);
    }
}
