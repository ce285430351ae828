/*
 * Holds a sorted map of extension fields that can be frozen once, plus a static writer for single
 * field values in the Protocol Buffers wire format. writeField emits a tag and then encodes the
 * value according to its FieldKind. makeImmutable freezes nested messages and locks the map.
 * equals and hashCode depend on the map alone. The int constructor creates an instance that is
 * frozen from the start.
 */
package app.core;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class ExtendableMessage2
{
    public static final int ZERO = 0;
    
    public final SmallSortedMap fields;
    /**
     * Once true, makeImmutable returns at once.
     */
    public boolean frozen;
    
    static {
        new ExtendableMessage2(0);
    }
    
    public ExtendableMessage2() {
        frozen = false;
        fields = SmallSortedMap.create();
    }
    
    public ExtendableMessage2(final int n) {
        frozen = false;
        fields = SmallSortedMap.create();
        this.makeImmutable();
        // This second call returns early because the first one set frozen.
        this.makeImmutable();
    }
    
    /**
     * Groups carry no length: the message sits between a start-group tag with wire type 3 and an
     * end-group tag with wire type 4, both using the field number.
     */
    public static void writeField(final CodedOutput codedOutput, final FieldKind type, final int number, final Object o) throws IOException {
        if (type == FieldKind.GROUP) {
            final ProtoMessage2 message = (ProtoMessage2)o;
            codedOutput.writeRawTag(number, 3);
            message.writeTo(codedOutput);
            codedOutput.writeRawTag(number, 4);
            return;
        }
        codedOutput.writeRawTag(number, type.wireType);
        // Cases are chosen by FieldKind ordinal, so reordering that enum's constants changes which
        // encoding each kind gets.
        switch (type.ordinal()) {
            case 17: {
                // ZigZag-encoded 64-bit value
                final long longValue = (long)o;
                // Example: -1 becomes 1, 1 becomes 2 and -2 becomes 3, so small negative numbers
                // stay short.
                codedOutput.writeInt64NoTag(longValue >> 63 ^ longValue << 1);
                break;
            }
            case 16: {
                // ZigZag-encoded 32-bit value
                final int intValue = (int)o;
                codedOutput.writeUInt32NoTag2(intValue >> 31 ^ intValue << 1);
                break;
            }
            case 15: {
                codedOutput.writeFixed64((long)o);
                break;
            }
            case 14: {
                codedOutput.writeFixed32((int)o);
                break;
            }
            case 13: {
                codedOutput.writeInt32NoTag((int)o);
                break;
            }
            case 12: {
                codedOutput.writeUInt32NoTag2((int)o);
                break;
            }
            // A raw byte array is written as its length varint followed by the bytes; for example,
            // three bytes give 3 and then those three bytes.
            case 11: {
                if (o instanceof ByteData) {
                    codedOutput.writeBytesNoTag((ByteData)o);
                    break;
                }
                final byte[] array = (byte[])o;
                final int length = array.length;
                codedOutput.writeUInt32NoTag2(length);
                codedOutput.writeRawBytes(array, 0, length);
                break;
            }
            // Length-delimited message: its serialized size comes first so a reader can skip it,
            // whereas case 9 writes the body with no size.
            case 10: {
                final ProtoMessage2 value = (ProtoMessage2)o;
                codedOutput.writeUInt32NoTag2(((GeneratedMessage)value).getSerializedSize(null));
                value.writeTo(codedOutput);
                break;
            }
            case 9: {
                ((ProtoMessage2)o).writeTo(codedOutput);
                break;
            }
            case 8: {
                if (o instanceof ByteData) {
                    codedOutput.writeBytesNoTag((ByteData)o);
                    break;
                }
                codedOutput.writeStringNoTag((String)o);
                break;
            }
            // A boolean is written as a single byte, 1 for true and 0 for false.
            case 7: {
                codedOutput.writeRawByte((byte)(((Boolean)o).booleanValue() ? 1 : 0));
                break;
            }
            case 6: {
                codedOutput.writeFixed32((int)o);
                break;
            }
            case 5: {
                codedOutput.writeFixed64((long)o);
                break;
            }
            case 4: {
                codedOutput.writeInt32NoTag((int)o);
                break;
            }
            case 3: {
                codedOutput.writeInt64NoTag((long)o);
                break;
            }
            case 2: {
                codedOutput.writeInt64NoTag((long)o);
                break;
            }
            // Float and double are written as their raw IEEE 754 bits, in four and eight bytes.
            case 1: {
                codedOutput.writeFixed32(Float.floatToRawIntBits((float)o));
                break;
            }
            case 0: {
                codedOutput.writeFixed64(Double.doubleToRawLongBits((double)o));
                break;
            }
        }
    }
    
    /**
     * Freezes each nested GeneratedMessage value through its registered schema and marks it, then
     * locks the map. While the map is still writable, any stored entry ends in an exception before
     * locking, so only an empty writable map gets frozen.
     */
    public final void makeImmutable() {
        if (this.frozen) {
            return;
        }
        final SmallSortedMap fields = this.fields;
        for (int i = 0; i < fields.entries.size(); ++i) {
            final Map.Entry entry = fields.getEntry(i);
            if (entry.getValue() instanceof GeneratedMessage) {
                final GeneratedMessage generatedMessage = (GeneratedMessage)entry.getValue();
                generatedMessage.getClass();
                final SchemaRegistry instance = SchemaRegistry.INSTANCE;
                instance.getClass();
                instance.schemaFor(generatedMessage.getClass()).makeImmutable(generatedMessage);
                generatedMessage.markImmutable();
            }
        }
        if (!fields.readOnly) {
            if (fields.entries.size() > 0) {
                fields.getEntry(0).getKey().getClass();
                throw new ClassCastException();
            }
            for (final Object entry2 : fields.overflowEntries()) {
                ((Map.Entry)entry2).getKey().getClass();
                throw new ClassCastException();
            }
        }
        if (!fields.readOnly) {
            // Swaps the overflow maps for unmodifiable views, or for shared empty maps when they
            // are empty, then sets readOnly so this step runs once.
            fields.overflow = (fields.overflow.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(fields.overflow));
            fields.descendingView = (fields.descendingView.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(fields.descendingView));
            fields.readOnly = true;
        }
        this.frozen = true;
    }
    
    // Any stored entry fails here; only an empty set can be cloned.
    @Override
    public final Object clone() {
        final ExtendableMessage2 extendableMessage = new ExtendableMessage2();
        final SmallSortedMap fields = this.fields;
        if (fields.entries.size() <= 0) {
            for (final Object item : fields.overflowEntries()) {
                final Map.Entry entry = (Map.Entry)item;
                if (entry.getKey() == null) {
                    entry.getValue();
                    // throw null raises a NullPointerException.
                    throw null;
                }
                throw new ClassCastException();
            }
            return extendableMessage;
        }
        final Map.Entry entry = fields.getEntry(0);
        if (entry.getKey() == null) {
            entry.getValue();
            throw null;
        }
        throw new ClassCastException();
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExtendableMessage2)) {
            return false;
        }
        final ExtendableMessage2 extendableMessage2 = (ExtendableMessage2)o;
        // Compares the maps only, so a frozen and an unfrozen instance with equal fields are
        // equal; hashCode follows the same map.
        return this.fields.equals(extendableMessage2.fields);
    }
    
    @Override
    public final int hashCode() {
        return this.fields.hashCode();
    }
}
