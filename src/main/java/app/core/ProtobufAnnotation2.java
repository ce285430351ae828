/*
 * Runtime instance of the Flag annotation that carries a numeric tag. Equality, hashing and
 * toString depend only on the tag, because the int-encoding mode is always the default.
 */
package app.core;

public final class ProtobufAnnotation2 implements Flag {
    public final int tag;

    public ProtobufAnnotation2(int i) {
        this.tag = i;
    }

    @Override
    public final Class annotationType() {
        return Flag.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Flag) {
            Flag flag = (Flag) obj;
            return this.tag == ((ProtobufAnnotation2) flag).tag && IntEncodingMode.DEFAULT.equals(IntEncodingMode.DEFAULT);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XOR with a constant and adding a constant are both one-to-one, so two instances hash
        // equally exactly when their tags match.
        int hashCode = (IntEncodingMode.DEFAULT.hashCode() ^ 0x79ad669e) + (this.tag ^ 14552422);
        return hashCode;
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + IntEncodingMode.DEFAULT + ")";
    }
}
