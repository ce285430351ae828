package app.core;

/**
 * The type of a protocol-buffer field as written on the wire. The order of the constants is the
 * wire format's own (writers switch on the ordinal); javaType is the Java form of a value and
 * wireType the low three bits of the field's tag.
 */
public enum FieldKind {
    DOUBLE(FieldType.DOUBLE, 1),
    FLOAT(FieldType.FLOAT, 5),
    INT64(FieldType.LONG, 0),
    UINT64(FieldType.LONG, 0),
    INT32(FieldType.INT, 0),
    FIXED64(FieldType.LONG, 1),
    FIXED32(FieldType.INT, 5),
    BOOL(FieldType.BOOLEAN, 0),
    STRING(FieldType.STRING, 2),
    GROUP(FieldType.MESSAGE, 3),
    MESSAGE(FieldType.MESSAGE, 2),
    BYTES(FieldType.BYTE_STRING, 2),
    UINT32(FieldType.INT, 0),
    ENUM(FieldType.ENUM, 0),
    SFIXED32(FieldType.INT, 5),
    SFIXED64(FieldType.LONG, 1),
    SINT32(FieldType.INT, 0),
    SINT64(FieldType.LONG, 0);

    public final FieldType javaType;
    public final int wireType;

    FieldKind(FieldType javaType, int wireType) {
        this.javaType = javaType;
        this.wireType = wireType;
    }

    /** Repeated fields of this type may be packed: every type but the length-delimited and group ones. */
    public boolean isPackable() {
        return this.wireType != 2 && this.wireType != 3;
    }
}
