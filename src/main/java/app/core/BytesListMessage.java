/*
 * Holds a message with one repeated bytes field, number 1, and keeps every other field it reads as
 * raw unknown-field bytes. The parsing constructor reads tags from a CodedInput, collects field-1
 * values into bytesList and re-encodes all other fields into a side buffer that becomes
 * unknownFields. writeTo and getSerializedSize then emit and measure the entries followed by those
 * raw bytes. Both memoized fields use -1 to mean not yet computed, and bytesList stays the shared
 * empty list until a first value arrives.
 */
package app.core;

import java.io.IOException;

public final class BytesListMessage extends TypeBinding2 {
    public static final MessageParserFactory PARSER = new MessageParserFactory(20);
    public static final BytesListMessage DEFAULT_INSTANCE = new BytesListMessage();
    public byte memoizedIsInitialized;
    public int memoizedSize;
    public final ByteString unknownFields;
    public EntryList bytesList;

    static {
        // The no-argument constructor leaves bytesList null, so the shared default instance is
        // given the empty list here when the class loads.
        DEFAULT_INSTANCE.bytesList = LazyStringArrayList.EMPTY_LIST;
    }

    public BytesListMessage() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Builder path: only the unknown fields are copied here, and bytesList is not set by this
     * constructor. The byte -1 widens to int -1, so both caches start unset.
     */
    public BytesListMessage(MessageBuilder2 messageBuilder2) {
        byte b = (byte) -1;
        this.memoizedIsInitialized = b;
        this.memoizedSize = b;
        this.unknownFields = messageBuilder2.unknownFields;
    }

    public BytesListMessage(CodedInput codedInput) throws InvalidProtocolException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSize = -1;
        try {
            this.bytesList = LazyStringArrayList.EMPTY_LIST;
            ChunkedByteOutput chunkedByteOutput = new ChunkedByteOutput();
            // Skipped fields are written into this stream, and its bytes become unknownFields once
            // parsing stops.
            CodedOutput2 codedOutput = CodedOutput2.newInstance(chunkedByteOutput, 1);
            boolean done = false;
            boolean mutable = false;
            while (!done) {
                try {
                    try {
                        int tag = codedInput.readTag();
                        // Tag 0 marks end of input. Tag 10 is field 1 with wire type 2 (1 << 3 |
                        // 2). Any other tag is copied out through skipField, and a false result
                        // from it also ends the loop.
                        if (tag == 0) {
                            done = true;
                        } else if (tag != 10) {
                            if (!codedInput.skipField(tag, codedOutput)) {
                                done = true;
                            }
                        } else {
                            LiteralByteString bytes = codedInput.readBytes();
                            // The first value replaces the shared empty list with a fresh one, so
                            // the shared constant is never written to.
                            if (!mutable) {
                                this.bytesList = new LazyStringArrayList();
                                mutable = true;
                            }
                            this.bytesList.register(bytes);
                        }
                    } catch (InvalidProtocolException e) {
                        // The partly parsed message is attached so that a caller can see what was
                        // read before the failure.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e2) {
                        InvalidProtocolException invalidProtocolException2 = new InvalidProtocolException(e2.getMessage());
                        invalidProtocolException2.unfinishedMessage = this;
                        throw invalidProtocolException2;
                    }
                } catch (Throwable th) {
                    // On any failure the list and the unknown fields are still finalized before
                    // the rethrow, so the attached message has the same shape as a completed one.
                    if (mutable) {
                        this.bytesList = this.bytesList.getRoot();
                    }
                    try {
                        codedOutput.flush();
                    } catch (IOException unused) {
                    } finally {
                        this.unknownFields = chunkedByteOutput.toByteString();
                    }
                    throw th;
                }
            }
            if (mutable) {
                this.bytesList = this.bytesList.getRoot();
            }
            try {
                codedOutput.flush();
            } catch (IOException unused2) {
            } finally {
                this.unknownFields = chunkedByteOutput.toByteString();
            }
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows the error unchanged, so checked exceptions escape without being
            // wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final int getSerializedSize() {
        int lengthSize;
        int cached = this.memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int dataSize = 0;
        for (int i = 0; i < this.bytesList.size(); i++) {
            ByteString rawByteString = this.bytesList.getEntry(i);
            lengthSize = CodedOutput2.computeVarintSize(rawByteString.size());
            dataSize += rawByteString.size() + lengthSize;
        }
        // Each entry adds one tag byte, because tag 10 fits in one varint byte. Example: entries
        // of 3 and 200 bytes give (1+3) + (2+200) = 206 data bytes, plus 2 tag bytes = 208, before
        // the unknown-field bytes are added.
        int size = this.bytesList.size() + dataSize;
        int totalSize = this.unknownFields.size() + size;
        this.memoizedSize = totalSize;
        return totalSize;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        // No field is required, so the check always succeeds and only records 1 in the cache.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public final MessageBase newBuilderForType() {
        MessageBuilder2 messageBuilder2 = new MessageBuilder2(3);
        messageBuilder2.list = LazyStringArrayList.EMPTY_LIST;
        return messageBuilder2;
    }

    @Override
    public final MessageBase toBuilder() {
        MessageBuilder2 messageBuilder2 = new MessageBuilder2(3);
        messageBuilder2.list = LazyStringArrayList.EMPTY_LIST;
        // Starts from the empty list, then merges this message into the builder.
        messageBuilder2.mergeFrom(this);
        return messageBuilder2;
    }

    @Override
    public final void writeTo(CodedOutput2 codedOutput2) {
        // This call fills the size cache. Entries are then written in list order as tag, length
        // varint and raw bytes, and the saved unknown-field bytes are appended last.
        getSerializedSize();
        for (int i = 0; i < this.bytesList.size(); i++) {
            ByteString rawByteString = this.bytesList.getEntry(i);
            codedOutput2.writeTag(1, 2);
            codedOutput2.writeVarint(rawByteString.size());
            codedOutput2.writeRawBytes(rawByteString);
        }
        codedOutput2.writeRawBytes(this.unknownFields);
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
