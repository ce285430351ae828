/*
 * A protocol-buffer message holding a repeated list of RequestMessage items (field 1) and an
 * optional int32 version (field 2). The stream constructor reads tags until the end, copying
 * unrecognized fields into unknownFields so they are written back unchanged. getSerializedSize and
 * isInitialized cache their results in the memoized fields, and writeTo emits field 1, then field
 * 2, then the unknown bytes.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RepeatedMessage extends TypeBinding2 {
    public final ByteString unknownFields;
    /**
     * -1 means not yet checked; isInitialized stores 0 for false and 1 for true.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 until getSerializedSize caches a total.
     */
    public int memoizedSize = -1;
    /**
     * Bit 1 records that version was read, and only then do getSerializedSize and writeTo include
     * field 2.
     */
    public int bitField0;
    public int version;
    public List items;
    public static final RepeatedMessage DEFAULT_INSTANCE = new RepeatedMessage();
    public static final MessageParserFactory PARSER = new MessageParserFactory(25);

    public RepeatedMessage(CodedInput input, ExtensionRegistry2 extensionRegistry) throws InvalidProtocolException {
        this.items = Collections.emptyList();
        this.version = -1;
        // Unknown fields are copied into this buffer as they are skipped, so they can be written
        // out again.
        ChunkedByteOutput chunkedBytesOutput = new ChunkedByteOutput();
        CodedOutput2 output = CodedOutput2.newInstance(chunkedBytesOutput, 1);
        // True once items has been replaced by a new ArrayList; only then is the list wrapped as
        // unmodifiable at the end.
        boolean mutable_bitField0_ = false;
        boolean done = false;
        while (!done) {
            try {
                try {
                    // Tag 0 marks the end of input. Tag 10 is field 1 with wire type 2 (1<<3|2),
                    // and tag 16 is field 2 with wire type 0 (2<<3|0).
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            // skipField copies an unrecognized field into output; a false return
                            // stops the loop.
                            if (input.skipField(tag, output)) {
                                break;
                            } else {
                                done = true;
                                break;
                            }
                        case 10:
                            if (!mutable_bitField0_) {
                                this.items = new ArrayList();
                                mutable_bitField0_ = true;
                            }
                            this.items.add(input.readMessage(RequestMessage.PARSER, extensionRegistry));
                            break;
                        case 16:
                            this.bitField0 |= 1;
                            // Each occurrence of field 2 overwrites version, so the last value
                            // read wins.
                            this.version = input.readInt32();
                            break;
                    }
                } catch (InvalidProtocolException e) {
                    // The partly built message is attached so callers can see what was read before
                    // the failure.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e) {
                    // Plain I/O errors are rewrapped as InvalidProtocolException carrying the
                    // partial message.
                    InvalidProtocolException exception = new InvalidProtocolException(e.getMessage());
                    exception.unfinishedMessage = this;
                    throw exception;
                }
            } catch (Throwable th) {
                // On failure the list is still frozen and unknownFields is still set before
                // rethrowing, so the attached partial message is complete in form.
                if (mutable_bitField0_) {
                    this.items = Collections.unmodifiableList(this.items);
                }
                try {
                    // Flush errors are ignored; whatever reached the buffer becomes unknownFields.
                    output.flush();
                } catch (IOException ignored) {
                } finally {
                    this.unknownFields = chunkedBytesOutput.toByteString();
                }
                throw th;
            }
        }
        if (mutable_bitField0_) {
            this.items = Collections.unmodifiableList(this.items);
        }
        try {
            output.flush();
        } catch (IOException ignored) {
        } finally {
            this.unknownFields = chunkedBytesOutput.toByteString();
        }
    }

    public RepeatedMessage(MessageBuilder5 builder) {
        this.unknownFields = builder.unknownFields;
    }

    public RepeatedMessage() {
        this.unknownFields = ByteString.EMPTY;
    }

    static {
        // The no-arg constructor leaves items null, so the default instance gets an empty list
        // here; getSerializedSize would throw on a null list.
        DEFAULT_INSTANCE.items = Collections.emptyList();
        DEFAULT_INSTANCE.version = -1;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return MessageBuilder5.newBuilder();
    }

    public static MessageBuilder5 newBuilder(RepeatedMessage prototype) {
        MessageBuilder5 builder = MessageBuilder5.newBuilder();
        builder.mergeFrom(prototype);
        return builder;
    }

    @Override
    public final MessageBuilder toBuilder() {
        return newBuilder(this);
    }

    public final MessageBuilder5 toTypedBuilder() {
        return newBuilder(this);
    }

    @Override
    public final int getSerializedSize() {
        // After the first call computes the total, later calls return the cached value.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        for (int i = 0; i < this.items.size(); i++) {
            // Each item adds its own tagged, length-prefixed entry for field 1; for example, three
            // items add three entries.
            size2 += CodedOutput2.computeMessageSize(1, (MessageLite) this.items.get(i));
        }
        if ((this.bitField0 & 1) == 1) {
            size2 += CodedOutput2.computeInt32Size(2, this.version);
        }
        // The unknown bytes are added so that the total matches what writeTo emits.
        this.memoizedSize = size2 + this.unknownFields.size();
        return this.memoizedSize;
    }

    @Override
    public final void writeTo(CodedOutput2 output) {
        // Computes and caches the sizes before any bytes are written; the returned value is not
        // used here.
        getSerializedSize();
        for (int i = 0; i < this.items.size(); i++) {
            output.writeMessage(1, (MessageLite) this.items.get(i));
        }
        if ((this.bitField0 & 1) == 1) {
            output.writeInt32(2, this.version);
        }
        output.writeRawBytes(this.unknownFields);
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
        // Only the nested items can be uninitialized, and the first failing item caches the result
        // as false.
        for (int i = 0; i < this.items.size(); i++) {
            if (!((RequestMessage) this.items.get(i)).isInitialized()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }
}
