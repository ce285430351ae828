package app.core;

import java.io.UnsupportedEncodingException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The extension fields of one extendable message, keyed by their descriptors (OrderedEntry:
 * order = field number, item = wire type, marked = repeated) in field-number order. A repeated
 * field holds a List. Once made immutable the set is only read; DEFAULT_INSTANCE is the shared
 * empty, immutable set.
 */
public final class FieldSet {
    public static final FieldSet DEFAULT_INSTANCE = new FieldSet(true);

    public final EntryMap map = new EntryMap();
    public boolean isImmutable;

    public FieldSet() {
    }

    private FieldSet(boolean immutable) {
        this.isImmutable = immutable;
    }

    /** The entries, ascending by field number. All are kept in entryList; none overflow. */
    public static final class EntryMap {
        public final ArrayList entryList = new ArrayList();

        public Object get(Object key) {
            for (int i = 0; i < this.entryList.size(); i++) {
                Map.Entry entry = (Map.Entry) this.entryList.get(i);
                if (entry.getKey() == key) {
                    return entry.getValue();
                }
            }
            return null;
        }

        public void put(OrderedEntry key, Object value) {
            int i = 0;
            while (i < this.entryList.size()) {
                Map.Entry entry = (Map.Entry) this.entryList.get(i);
                OrderedEntry other = (OrderedEntry) entry.getKey();
                if (other == key) {
                    entry.setValue(value);
                    return;
                }
                if (other.order > key.order) {
                    break;
                }
                i++;
            }
            this.entryList.add(i, new AbstractMap.SimpleEntry(key, value));
        }

        public Set getOverflowEntries() {
            return Collections.emptySet();
        }
    }

    /** Freezes the set: repeated values become read-only lists. */
    public void makeImmutable() {
        if (this.isImmutable) {
            return;
        }
        for (int i = 0; i < this.map.entryList.size(); i++) {
            Map.Entry entry = (Map.Entry) this.map.entryList.get(i);
            if (entry.getValue() instanceof List) {
                entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
            }
        }
        this.isImmutable = true;
    }

    /** A mutable copy; repeated values are copied, single values shared. */
    @Override
    public FieldSet clone() {
        FieldSet copy = new FieldSet();
        for (int i = 0; i < this.map.entryList.size(); i++) {
            Map.Entry entry = (Map.Entry) this.map.entryList.get(i);
            copy.setField((OrderedEntry) entry.getKey(), entry.getValue());
        }
        return copy;
    }

    /**
     * Adds other's fields: repeated values are appended, a message is merged into the message
     * already set, anything else replaces the value set here.
     */
    public void mergeFrom(FieldSet other) {
        for (int i = 0; i < other.map.entryList.size(); i++) {
            Map.Entry entry = (Map.Entry) other.map.entryList.get(i);
            OrderedEntry descriptor = (OrderedEntry) entry.getKey();
            Object value = entry.getValue();
            if (descriptor.marked) {
                for (Object element : (List) value) {
                    addRepeatedField(descriptor, element);
                }
            } else if (descriptor.item.javaType == FieldType.MESSAGE && this.map.get(descriptor) != null) {
                MessageBuilder builder = (MessageBuilder) ((MessageLite) this.map.get(descriptor)).toBuilder();
                builder.mergeFrom((TypeBinding2) value);
                this.map.put(descriptor, builder.build());
            } else {
                this.map.put(descriptor, value);
            }
        }
    }

    /** Sets a field; a repeated field takes a List, which is copied. */
    public void setField(OrderedEntry descriptor, Object value) {
        if (descriptor.marked) {
            if (!(value instanceof List)) {
                throw new IllegalArgumentException("Wrong object type used with protocol message reflection.");
            }
            value = new ArrayList((List) value);
        }
        this.map.put(descriptor, value);
    }

    public void addRepeatedField(OrderedEntry descriptor, Object value) {
        if (!descriptor.marked) {
            throw new IllegalArgumentException("addRepeatedField() can only be called on repeated fields.");
        }
        List list = (List) this.map.get(descriptor);
        if (list == null) {
            list = new ArrayList();
            this.map.put(descriptor, list);
        }
        list.add(value);
    }

    /** Only message fields can be uninitialized: each message (every element when repeated) must be. */
    public static boolean isFieldInitialized(Map.Entry entry) {
        OrderedEntry descriptor = (OrderedEntry) entry.getKey();
        if (descriptor.item.javaType != FieldType.MESSAGE) {
            return true;
        }
        if (descriptor.marked) {
            for (Object element : (List) entry.getValue()) {
                if (!((MessageLite) element).isInitialized()) {
                    return false;
                }
            }
            return true;
        }
        return ((MessageLite) entry.getValue()).isInitialized();
    }

    /** Encoded size of one field: every element of a repeated field with its own tag. */
    public static int computeFieldSize(OrderedEntry descriptor, Object value) {
        if (!descriptor.marked) {
            return computeElementSize(descriptor.item, descriptor.order, value);
        }
        int size = 0;
        for (Object element : (List) value) {
            size += computeElementSize(descriptor.item, descriptor.order, element);
        }
        return size;
    }

    /** Tag plus value; a group has an end tag too. */
    public static int computeElementSize(FieldKind type, int number, Object value) {
        int tagSize = CodedOutput2.computeTagSize(number);
        if (type == FieldKind.GROUP) {
            tagSize *= 2;
        }
        return tagSize + computeElementSizeNoTag(type, value);
    }

    public static int computeElementSizeNoTag(FieldKind type, Object value) {
        switch (type) {
            case DOUBLE:
            case FIXED64:
            case SFIXED64:
                return 8;
            case FLOAT:
            case FIXED32:
            case SFIXED32:
                return 4;
            case BOOL:
                return 1;
            case INT64:
            case UINT64:
                return varint64Size((Long) value);
            case SINT64: {
                long n = (Long) value;
                return varint64Size((n << 1) ^ (n >> 63));
            }
            case INT32:
            case ENUM:
                return CodedOutput2.computeInt32SizeNoTag((Integer) value);
            case UINT32:
                return CodedOutput2.computeRawVarint32Size((Integer) value);
            case SINT32: {
                int n = (Integer) value;
                return CodedOutput2.computeRawVarint32Size((n << 1) ^ (n >> 31));
            }
            case STRING: {
                int length = value instanceof ByteString ? ((ByteString) value).size() : utf8((String) value).length;
                return CodedOutput2.computeRawVarint32Size(length) + length;
            }
            case BYTES: {
                int length = ((ByteString) value).size();
                return CodedOutput2.computeRawVarint32Size(length) + length;
            }
            case GROUP:
                return ((MessageLite) value).getSerializedSize();
            default: {
                int length = ((MessageLite) value).getSerializedSize();
                return CodedOutput2.computeRawVarint32Size(length) + length;
            }
        }
    }

    /** Reads one value of a non-message type. */
    public static Object readPrimitiveField(CodedInput input, FieldKind type) throws java.io.IOException {
        switch (type) {
            case DOUBLE:
                return Double.longBitsToDouble(input.readRawLittleEndian64());
            case FLOAT:
                return Float.intBitsToFloat(input.readRawLittleEndian32());
            case INT64:
            case UINT64:
                return input.readRawVarint64();
            case INT32:
                return input.readInt32();
            case FIXED64:
            case SFIXED64:
                return input.readRawLittleEndian64();
            case FIXED32:
            case SFIXED32:
                return input.readRawLittleEndian32();
            case BOOL:
                return input.readRawVarint64() != 0;
            case STRING:
                return input.readBytes().toStringUtf8();
            case BYTES:
                return input.readBytes();
            case UINT32:
                return input.readRawVarint32();
            case ENUM:
                return input.readEnum();
            case SINT32: {
                int n = input.readRawVarint32();
                return (n >>> 1) ^ -(n & 1);
            }
            case SINT64: {
                long n = input.readRawVarint64();
                return (n >>> 1) ^ -(n & 1);
            }
            default:
                throw new IllegalArgumentException("readPrimitiveField() cannot handle embedded messages.");
        }
    }

    /** Writes one field: every element of a repeated field with its own tag. */
    public static void writeField(OrderedEntry descriptor, Object value, CodedOutput2 output) throws java.io.IOException {
        if (!descriptor.marked) {
            writeElement(output, descriptor.item, descriptor.order, value);
            return;
        }
        for (Object element : (List) value) {
            writeElement(output, descriptor.item, descriptor.order, element);
        }
    }

    /** Tag and value; a group's fields sit between its start and end tags. */
    public static void writeElement(CodedOutput2 output, FieldKind type, int number, Object value) throws java.io.IOException {
        if (type == FieldKind.GROUP) {
            output.writeTag(number, 3);
            ((MessageLite) value).writeTo(output);
            output.writeTag(number, 4);
            return;
        }
        if (type == FieldKind.MESSAGE) {
            output.writeMessage(number, (MessageLite) value);
            return;
        }
        output.writeTag(number, type.wireType);
        switch (type) {
            case DOUBLE:
                writeLittleEndian(output, Double.doubleToRawLongBits((Double) value), 8);
                return;
            case FLOAT:
                writeLittleEndian(output, Float.floatToRawIntBits((Float) value), 4);
                return;
            case FIXED64:
            case SFIXED64:
                writeLittleEndian(output, (Long) value, 8);
                return;
            case FIXED32:
            case SFIXED32:
                writeLittleEndian(output, (Integer) value, 4);
                return;
            case INT64:
            case UINT64:
                output.writeRawVarint((Long) value);
                return;
            case SINT64: {
                long n = (Long) value;
                output.writeRawVarint((n << 1) ^ (n >> 63));
                return;
            }
            case INT32:
            case ENUM:
                output.writeInt32NoTag((Integer) value);
                return;
            case UINT32:
                output.writeRawVarint32((Integer) value);
                return;
            case SINT32: {
                int n = (Integer) value;
                output.writeRawVarint32((n << 1) ^ (n >> 31));
                return;
            }
            case BOOL:
                output.writeRawVarint32(((Boolean) value) ? 1 : 0);
                return;
            case STRING:
                if (value instanceof ByteString) {
                    output.writeRawVarint32(((ByteString) value).size());
                    output.writeRawBytes((ByteString) value);
                } else {
                    byte[] bytes = utf8((String) value);
                    output.writeRawVarint32(bytes.length);
                    output.writeRawBytes(bytes);
                }
                return;
            default:
                output.writeRawVarint32(((ByteString) value).size());
                output.writeRawBytes((ByteString) value);
        }
    }

    private static void writeLittleEndian(CodedOutput2 output, long value, int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (value >>> (8 * i));
        }
        output.writeRawBytes(bytes);
    }

    private static int varint64Size(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    private static byte[] utf8(String value) {
        try {
            return value.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 not supported?", e);
        }
    }
}
