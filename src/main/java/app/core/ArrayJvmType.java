package app.core;

/** An array JVM type over its element type. */
public final class ArrayJvmType extends JvmType {
    public final JvmType elementType;

    public ArrayJvmType(JvmType elementType) {
        Preconditions2.checkParameterIsNotNull(elementType, "elementType");
        this.elementType = elementType;
    }
}
