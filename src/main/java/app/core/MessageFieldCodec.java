/*
 * Writes and sizes a key/value pair as two protocol-buffer fields, with the key as field 1 and the
 * value as field 2. The field kinds for each side come from a FieldTypePair. computeSize adds each
 * side's tag size to its payload size, which it picks by switching on the kind's ordinal.
 * Fixed-width kinds have constant sizes and varint kinds depend on the value. Length-delimited
 * kinds add a varint length prefix to their byte count.
 */
package app.core;

import java.nio.charset.Charset;

public final class MessageFieldCodec {
    public final FieldTypePair fields;

    public MessageFieldCodec(FieldKind keyType, FieldKind valueType) {
        this.fields = new FieldTypePair(keyType, valueType);
    }

    /**
     * The key is written as field 1 before the value as field 2; any write failure surfaces as
     * EncodingException.
     */
    public static void writeFields(WireWriter output, FieldTypePair types, Object key,
    Object value) throws EncodingException {
        FieldWriter.writeField(output, (FieldKind) types.keyType, 1, key);
        FieldWriter.writeField(output, (FieldKind) types.valueType, 2, value);
    }

    public static int computeSize(FieldTypePair types, Object key,
    Object value) {
        int defaultValue = FieldWriter.DEFAULT_VALUE;
        // Starts at 8 because value ordinals 0, 5 and 15 leave it untouched, so those kinds count
        // as eight bytes.
        int valueSize = 8;
        // 8 and 16 (used later for the value) are field numbers 1 and 2 shifted left by three
        // bits, so each tag takes one varint byte.
        int keyTagSize = WireWriter.varint32Size(8);
        FieldKind group = FieldKind.GROUP;
        FieldKind keyType = (FieldKind) types.keyType;
        // A group carries both a start tag and an end tag, so its tag size counts twice.
        if (keyType == group) {
            ProtoMessage message = (ProtoMessage) key;
            Charset charset = InternalUtil.CHARSET;
            keyTagSize += keyTagSize;
        }
        ValueKind valueKind = ValueKind.INT;
        int keySize;
        int length;
        int lengthSize;
        // In the fixed-width cases the casts only check the key: a wrong type throws
        // ClassCastException and null throws NullPointerException before any size is returned.
        switch (keyType.ordinal()) {
            case 0:
                {
                    ((Double) key).getClass();
                    keySize = 8;
                    break;
                }
            case 1:
                {
                    ((Float) key).getClass();
                    keySize = 4;
                    break;
                }
            case 2:
                keySize = WireWriter.varint64Size((Long) key);
                break;
            case 3:
                keySize = WireWriter.varint64Size((Long) key);
                break;
            case 4:
                // Here an Integer is widened to long and sized as a 64-bit varint, unlike ordinal
                // 12, which uses the 32-bit size.
                keySize = WireWriter.varint64Size(((Integer) key).intValue());
                break;
            case 5:
                {
                    ((Long) key).getClass();
                    keySize = 8;
                    break;
                }
            case 6:
                {
                    ((Integer) key).getClass();
                    keySize = 4;
                    break;
                }
            case 7:
                {
                    ((Boolean) key).getClass();
                    keySize = 1;
                    break;
                }
            case 8:
                // Text may arrive as a ByteSequence, sized as its byte count plus a varint length;
                // a String goes to stringSize instead.
                if (key instanceof ByteSequence) {
                    length = ((ByteSequence) key).size();
                    lengthSize = WireWriter.varint32Size(length);
                    keySize = length + lengthSize;
                    break;
                }
                keySize = WireWriter.stringSize((String) key);
                break;
            case 9:
                // Ordinal 9 counts only the message's serialized size, while ordinal 10 adds a
                // varint length prefix to it.
                keySize = ((GeneratedMessage) (ProtoMessage) key).serializedSize();
                break;
            case 10:
                length = ((GeneratedMessage) (ProtoMessage) key).serializedSize();
                lengthSize = WireWriter.varint32Size(length);
                keySize = length + lengthSize;
                break;
            case 11:
                if (key instanceof ByteSequence) {
                    length = ((ByteSequence) key).size();
                    lengthSize = WireWriter.varint32Size(length);
                    keySize = length + lengthSize;
                    break;
                }
                // If the key is not a ByteSequence, it must be a byte[], sized as its length plus
                // a varint length prefix.
                length = ((byte[]) key).length;
                lengthSize = WireWriter.varint32Size(length);
                keySize = length + lengthSize;
                break;
            case 12:
                keySize = WireWriter.varint32Size((Integer) key);
                break;
            case 13:
                // A Counted key is sized by count(); any other key must be an Integer.
                keySize = key instanceof Counted ? WireWriter.varint64Size(((Counted) key).count()) : WireWriter.varint64Size(((Integer) key).intValue());
                break;
            case 14:
                {
                    ((Integer) key).getClass();
                    keySize = 4;
                    break;
                }
            case 15:
                {
                    ((Long) key).getClass();
                    keySize = 8;
                    break;
                }
            case 16:
                {
                    int intValue = (Integer) key;
                    // This is a zigzag mapping. Because + binds tighter than >> and ^, it reads (n
                    // >> 31) ^ (2n): n = -1 gives 1 and n = 1 gives 2, one byte each.
                    keySize = WireWriter.varint32Size(intValue >> 31 ^ intValue + intValue);
                    break;
                }
            case 17:
                {
                    long longValue = (Long) key;
                    // The same mapping on 64 bits: (n >> 63) ^ (2n).
                    keySize = WireWriter.varint64Size(longValue >> 63 ^ longValue + longValue);
                    break;
                }
            default:
                // Reached only for ordinals above 17.
                throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
        }

        int keyTotal = keySize + keyTagSize;
        int valueTagSize = WireWriter.varint32Size(16);
        FieldKind valueType = (FieldKind) types.valueType;
        // A group value gets the same tag doubling as a group key.
        if (valueType == group) {
            ProtoMessage message = (ProtoMessage) value;
            Charset charset = InternalUtil.CHARSET;
            valueTagSize += valueTagSize;
        }
        switch (valueType.ordinal()) {
            case 0:
                {
                    ((Double) value).getClass();
                    break;
                }
            case 1:
                {
                    ((Float) value).getClass();
                    valueSize = 4;
                    break;
                }
            case 2:
                valueSize = WireWriter.varint64Size((Long) value);
                break;
            case 3:
                valueSize = WireWriter.varint64Size((Long) value);
                break;
            case 4:
                valueSize = WireWriter.varint64Size(((Integer) value).intValue());
                break;
            case 5:
                {
                    ((Long) value).getClass();
                    break;
                }
            case 6:
                {
                    ((Integer) value).getClass();
                    valueSize = 4;
                    break;
                }
            case 7:
                {
                    ((Boolean) value).getClass();
                    valueSize = 1;
                    break;
                }
            case 8:
                if (value instanceof ByteSequence) {
                    length = ((ByteSequence) value).size();
                    lengthSize = WireWriter.varint32Size(length);
                    valueSize = lengthSize + length;
                    break;
                }
                valueSize = WireWriter.stringSize((String) value);
                break;
            case 9:
                valueSize = ((GeneratedMessage) (ProtoMessage) value).serializedSize();
                break;
            case 10:
                length = ((GeneratedMessage) (ProtoMessage) value).serializedSize();
                lengthSize = WireWriter.varint32Size(length);
                valueSize = lengthSize + length;
                break;
            case 11:
                if (value instanceof ByteSequence) {
                    length = ((ByteSequence) value).size();
                    lengthSize = WireWriter.varint32Size(length);
                    valueSize = lengthSize + length;
                    break;
                }
                length = ((byte[]) value).length;
                lengthSize = WireWriter.varint32Size(length);
                valueSize = lengthSize + length;
                break;
            case 12:
                valueSize = WireWriter.varint32Size((Integer) value);
                break;
            case 13:
                valueSize = value instanceof Counted ? WireWriter.varint64Size(((Counted) value).count()) : WireWriter.varint64Size(((Integer) value).intValue());
                break;
            case 14:
                {
                    ((Integer) value).getClass();
                    valueSize = 4;
                    break;
                }
            case 15:
                {
                    ((Long) value).getClass();
                    break;
                }
            case 16:
                {
                    int intValue = (Integer) value;
                    valueSize = WireWriter.varint32Size(intValue >> 31 ^ intValue + intValue);
                    break;
                }
            case 17:
                {
                    long longValue = (Long) value;
                    valueSize = WireWriter.varint64Size(longValue >> 63 ^ longValue + longValue);
                    break;
                }
            default:
                throw new RuntimeException("There is no way to get here, but the compiler thinks otherwise.");
        }

        // Example: a 3-byte ByteSequence key under ordinal 8 gives 3 + 1 length byte + 1 tag byte
        // = 5. An Integer value 5 under ordinal 4 gives 1 + 1 tag byte. The total is 7.
        return valueSize + valueTagSize + keyTotal;
    }
}
