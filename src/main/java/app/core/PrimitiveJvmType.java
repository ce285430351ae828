package app.core;

/** A primitive JVM type; a null primitiveType stands for void. */
public final class PrimitiveJvmType extends JvmType {
    public final PrimitiveKind primitiveType;

    public PrimitiveJvmType(PrimitiveKind primitiveType) {
        this.primitiveType = primitiveType;
    }
}
