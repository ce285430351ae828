/*
 * Message with six numbered fields, read from a CodedInput and written to a CodedOutput2 in
 * protocol buffer wire format. major, minor, kind and description have presence bits 1, 2, 8 and 4
 * in bitField. The two integer lists count as present whenever they are non-empty. Parsing accepts
 * each list either one value per tag or packed, keeps unrecognised fields and unknown enum values
 * as raw bytes, and leaves the lists unmodifiable. getSerializedSize caches the total size and the
 * packed list lengths that writeTo needs, and writeTo emits the lists packed.
 */
package app.core;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SettingsMessage3 extends TypeBinding2 {
    public static final MessageParserFactory PARSER = new MessageParserFactory(4);
    public static final SettingsMessage3 DEFAULT_INSTANCE;
    /**
     * Byte length of firstIntList's packed data, -1 until getSerializedSize fills it in; writeTo
     * writes it as the packed length prefix.
     */
    public int packedFirstSize;
    /**
     * Same as packedFirstSize, for secondIntList.
     */
    public int packedSecondSize;
    public int minor, major;
    public Kind kind;
    public List firstIntList, secondIntList;
    /**
     * Holds a String or a ByteString; getSerializedSize and writeTo replace a String with its
     * UTF-8 bytes and keep that replacement.
     */
    public Object description;
    public int bitField;
    public final ByteString unknownFields;
    public byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize caches the total; later changes to the public fields are not
     * reflected in the cached value.
     */
    public int memoizedSize;

    static {
        // These defaults match what the parsing constructor assumes before reading, and no
        // presence bits are set.
        DEFAULT_INSTANCE = new SettingsMessage3();
        SettingsMessage3 def = DEFAULT_INSTANCE;
        def.major = 1;
        def.minor = 0;
        def.description = "";
        def.kind = Kind.NONE;
        List list = Collections.EMPTY_LIST;
        def.firstIntList = list;
        def.secondIntList = list;
    }

    public SettingsMessage3() {
        packedFirstSize = -1;
        packedSecondSize = -1;
        memoizedIsInitialized = -1;
        memoizedSize = -1;
        this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Copies only the builder's unknown fields; every other field keeps its Java default here,
     * such as null lists and a zero bitField.
     */
    public SettingsMessage3(SettingsMessageBuilder builder) {
        packedFirstSize = -1;
        packedSecondSize = -1;
        memoizedIsInitialized = -1;
        memoizedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    /**
     * Reads tags until tag 0 or until skipField returns false. Any failure surfaces as
     * InvalidProtocolBufferException carrying this partly filled message, after the lists are
     * frozen and the unknown bytes gathered so far are stored.
     */
    public SettingsMessage3(CodedInput input) {
        packedFirstSize = -1;
        packedSecondSize = -1;
        memoizedIsInitialized = -1;
        memoizedSize = -1;
        try {
            major = 1;
            boolean done = false;
            minor = 0;
            description = "";
            kind = Kind.NONE;
            firstIntList = Collections.EMPTY_LIST;
            secondIntList = Collections.EMPTY_LIST;
            // Unknown fields and rejected enum values are re-encoded into this buffer, which
            // becomes unknownFields at the end whether parsing succeeds or fails.
            ChunkedByteOutput out = new ChunkedByteOutput();
            CodedOutput2 cout = CodedOutput2.newInstance(out, 1);
            // bits 0x10 and 0x20 mark lists that were replaced by mutable copies
            int mutableBits = 0;
            while (!done) {
                try {
                    try {
                        // the reads throw this exception without declaring it
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        int tag = input.readTag();
                        // A tag is the field number shifted left by three, joined with the wire
                        // type. 8, 16 and 24 are varint fields 1 to 3. 32 and 40 are single values
                        // of list fields 4 and 5, and 34 and 42 are their packed forms. 50 is the
                        // length-delimited field 6.
                        if (tag != 0) {
                            if (tag == 8) {
                                bitField |= 1;
                                major = input.readInt32();
                                continue;
                            }
                            if (tag == 16) {
                                bitField |= 2;
                                minor = input.readInt32();
                                continue;
                            }
                            if (tag == 24) {
                                int value = input.readInt32();
                                Kind parsed;
                                // Only 0, 1 and 2 map to a Kind; any other number, such as 7,
                                // leaves kind and bit 8 untouched and goes to the unknown-field
                                // buffer.
                                if (value != 0) {
                                    if (value != 1) {
                                        if (value != 2) {
                                            parsed = null;
                                        } else {
                                            parsed = Kind.DESC_TO_CLASS_ID;
                                        }
                                    } else {
                                        parsed = Kind.INTERNAL_TO_CLASS_ID;
                                    }
                                } else {
                                    parsed = Kind.NONE;
                                }
                                if (parsed == null) {
                                    // unknown enum value is kept as an unknown field
                                    cout.writeRawVarint32(tag);
                                    cout.writeRawVarint32(value);
                                    continue;
                                }
                                bitField |= 8;
                                kind = parsed;
                                continue;
                            }
                            if (tag == 32) {
                                // The list starts as the shared immutable EMPTY_LIST, so the first
                                // value goes into a fresh ArrayList; later values, packed ones
                                // included, append to that same list.
                                if ((mutableBits & 0x10) != 16) {
                                    firstIntList = new ArrayList<>();
                                    mutableBits |= 0x10;
                                }
                                firstIntList.add(Integer.valueOf(input.readInt32()));
                                continue;
                            }
                            if (tag == 34) {
                                // pushLimit bounds the loop by the length prefix, so
                                // getBytesUntilLimit reaches zero at the end of the run, and
                                // popLimit restores the outer limit. A zero-length run creates no
                                // list.
                                int limit = input.pushLimit(input.readInt32());
                                if ((mutableBits & 0x10) != 16 && input.getBytesUntilLimit() > 0) {
                                    firstIntList = new ArrayList<>();
                                    mutableBits |= 0x10;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    firstIntList.add(Integer.valueOf(input.readInt32()));
                                }
                                input.popLimit(limit);
                                continue;
                            }
                            if (tag == 40) {
                                if ((mutableBits & 0x20) != 32) {
                                    secondIntList = new ArrayList<>();
                                    mutableBits |= 0x20;
                                }
                                secondIntList.add(Integer.valueOf(input.readInt32()));
                                continue;
                            }
                            if (tag == 42) {
                                int limit = input.pushLimit(input.readInt32());
                                if ((mutableBits & 0x20) != 32 && input.getBytesUntilLimit() > 0) {
                                    secondIntList = new ArrayList<>();
                                    mutableBits |= 0x20;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    secondIntList.add(Integer.valueOf(input.readInt32()));
                                }
                                input.popLimit(limit);
                                continue;
                            }
                            if (tag == 50) {
                                // Kept as the raw bytes read, so writeTo emits them unchanged.
                                LiteralByteString bytes = input.readBytes();
                                bitField |= 4;
                                description = bytes;
                                continue;
                            }
                            // A field that skipField accepts has cout available for its bytes, and
                            // reading continues; a false result ends the loop just as tag 0 does.
                            if (input.skipField(tag, cout)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // The partly parsed message travels with the exception, so a caller can
                        // still use the fields read before the error.
                        e.unfinishedMessage = this;
                        throw e;
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage());
                        wrapped.unfinishedMessage = this;
                        throw wrapped;
                    }
                } catch (Throwable e) {
                    // Lists are frozen and unknown bytes stored even on failure, so the unfinished
                    // message has the same shape as a complete one.
                    if ((mutableBits & 0x10) == 16) {
                        firstIntList = Collections.unmodifiableList(firstIntList);
                    }
                    if ((mutableBits & 0x20) == 32) {
                        secondIntList = Collections.unmodifiableList(secondIntList);
                    }
                    try {
                        // flush throws this exception without declaring it
                        if (false) {
                            throw (IOException) null;
                        }
                        cout.flush();
                    } catch (IOException ignored) {
                    } finally {
                        unknownFields = out.toByteString();
                    }
                    throw e;
                }
            }
            if ((mutableBits & 0x10) == 16) {
                firstIntList = Collections.unmodifiableList(firstIntList);
            }
            if ((mutableBits & 0x20) == 32) {
                secondIntList = Collections.unmodifiableList(secondIntList);
            }
            try {
                // flush throws this exception without declaring it
                if (false) {
                    throw (IOException) null;
                }
                cout.flush();
            } catch (IOException e) {
                return;
            } finally {
                unknownFields = out.toByteString();
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so the answer is true and is only cached.
        if (this.memoizedIsInitialized == 1) return true;
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final int getSerializedSize() {
        int cached = this.memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int size;
        if ((this.bitField & 1) == 1) {
            size = CodedOutput2.computeInt32Size(1, this.major);
        } else {
            size = 0;
        }
        if ((this.bitField & 2) == 2) {
            size += CodedOutput2.computeInt32Size(2, this.minor);
        }
        if ((this.bitField & 8) == 8) {
            size += CodedOutput2.computeEnumSize(3, this.kind.number);
        }
        // The data sum is stored in packedFirstSize even when it is 0, because writeTo uses it as
        // the length prefix. The tag counts as one byte because 34 is below 128.
        int firstDataSize = 0;
        for (int index = 0; index < this.firstIntList.size(); index++) {
            firstDataSize += CodedOutput2.computeInt32SizeNoTag((Integer) this.firstIntList.get(index));
        }
        size += firstDataSize;
        if (!this.firstIntList.isEmpty()) {
            // one-byte tag of the packed field plus its length
            size++;
            size += CodedOutput2.computeInt32SizeNoTag(firstDataSize);
        }
        this.packedFirstSize = firstDataSize;
        int secondDataSize = 0;
        for (int index = 0; index < this.secondIntList.size(); index++) {
            secondDataSize += CodedOutput2.computeInt32SizeNoTag((Integer) this.secondIntList.get(index));
        }
        size += secondDataSize;
        if (!this.secondIntList.isEmpty()) {
            // one-byte tag of the packed field plus its length
            size++;
            size += CodedOutput2.computeInt32SizeNoTag(secondDataSize);
        }
        this.packedSecondSize = secondDataSize;
        if ((this.bitField & 4) == 4) {
            Object value = this.description;
            ByteString bytes;
            // A String is encoded to UTF-8 once and stored back into the field, so writeTo later
            // finds bytes and does not encode it again.
            if (value instanceof String) {
                String string = (String) value;
                try {
                    bytes = new LiteralByteString(string.getBytes("UTF-8"));
                } catch (UnsupportedEncodingException unsupportedEncodingException) {
                    throw new RuntimeException("UTF-8 not supported?", unsupportedEncodingException);
                }
                this.description = bytes;
            } else {
                bytes = (ByteString) value;
            }
            int tagSize = CodedOutput2.computeTagSize(6);
            int lengthSize = CodedOutput2.computeRawVarint32Size(bytes.size());
            size += bytes.size() + lengthSize + tagSize;
        }
        // Unknown fields add their raw size, because writeTo copies them as they are.
        return this.memoizedSize = this.unknownFields.size() + size;
    }

    @Override
    public final MessageBuilder newBuilderForType() {
        return SettingsMessageBuilder.create();
    }

    @Override
    public final void writeTo(CodedOutput2 out) {
        // Called first so packedFirstSize and packedSecondSize hold current lengths before the
        // packed headers below are written.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            out.writeInt32(1, this.major);
        }
        if ((this.bitField & 2) == 2) {
            out.writeInt32(2, this.minor);
        }
        if ((this.bitField & 8) == 8) {
            out.writeEnum(3, this.kind.number);
        }
        // Lists are written packed even when they were read one value per tag.
        if (this.firstIntList.size() > 0) {
            // tag of packed field 4
            out.writeRawVarint32(34);
            out.writeRawVarint32(this.packedFirstSize);
        }
        for (int index = 0; index < this.firstIntList.size(); index++) {
            out.writeInt32NoTag((Integer) this.firstIntList.get(index));
        }
        if (this.secondIntList.size() > 0) {
            // tag of packed field 5
            out.writeRawVarint32(42);
            out.writeRawVarint32(this.packedSecondSize);
        }
        for (int index = 0; index < this.secondIntList.size(); index++) {
            out.writeInt32NoTag((Integer) this.secondIntList.get(index));
        }
        if ((this.bitField & 4) == 4) {
            ByteString byteString;
            Object object = this.description;
            if (object instanceof String) {
                String string = (String) object;
                try {
                    byteString = new LiteralByteString(string.getBytes("UTF-8"));
                } catch (UnsupportedEncodingException unsupportedEncodingException) {
                    throw new RuntimeException("UTF-8 not supported?", unsupportedEncodingException);
                }
                this.description = byteString;
            } else {
                byteString = (ByteString) object;
            }
            // Wire type 2 marks a length-delimited field, so this emits tag 50, the value the
            // parser reads.
            out.writeTag(6, 2);
            out.writeRawVarint32(byteString.size());
            out.writeRawBytes(byteString);
        }
        // Unknown fields come last, after all known fields, in the order they were read.
        out.writeRawBytes(this.unknownFields);
    }

    @Override
    public final MessageBuilder toBuilder() {
        SettingsMessageBuilder builder = SettingsMessageBuilder.create();
        builder.mergeFrom(this);
        return builder;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so the
        // original throwable propagates unchanged, checked or not; no value is ever returned.
        throw (T) throwable;
    }
}
