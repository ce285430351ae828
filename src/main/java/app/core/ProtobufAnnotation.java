/*
 * Represents an ItemType annotation instance at runtime. It carries a tag, and its integer
 * encoding is always KeyMode.DEFAULT. annotationType reports ItemType, and equals compares only
 * the tag, because the encoding never varies.
 */
package app.core;

public final class ProtobufAnnotation implements ItemType {
    public final int tag;

    public ProtobufAnnotation(int i) {
        this.tag = i;
    }

    @Override // java.lang.annotation.Annotation
    public final Class annotationType() {
        return ItemType.class;
    }

    @Override // java.lang.annotation.Annotation
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ItemType) {
                // The other object is cast to this concrete class to read its tag field directly.
                ProtobufAnnotation protobufAnnotation = (ProtobufAnnotation) ((ItemType) obj);
                if (this.tag == protobufAnnotation.tag) {
                    KeyMode keyMode = KeyMode.DEFAULT;
                    protobufAnnotation.getClass();
                    if (keyMode.equals(keyMode)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.annotation.Annotation
    public final int hashCode() {
        // Adds one term built from the tag and one built from the fixed encoding, each XORed with
        // a constant. Equal tags therefore give equal hashes, as equals requires.
        return (this.tag ^ 14552422) + (KeyMode.DEFAULT.hashCode() ^ 2041407134);
    }

    @Override // java.lang.annotation.Annotation
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + KeyMode.DEFAULT + ")";
    }
}
