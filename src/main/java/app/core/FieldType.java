/*
 * Lists the field kinds, each paired with a default value of its type, with null for ENUM and
 * MESSAGE.
 */
package app.core;

public enum FieldType {
    INT(0),
    LONG(0L),
    FLOAT(0.0f),
    DOUBLE(0.0),
    BOOLEAN(false),
    STRING(""),
    BYTE_STRING(ByteString.EMPTY),
    ENUM(null),
    MESSAGE(null);

    private FieldType(Object zero) {
    }
}
