package app.core;

/** An object JVM type, named by its internal name such as "java/lang/String". */
public final class ObjectJvmType extends JvmType {
    public final String internalName;

    public ObjectJvmType(String internalName) {
        Preconditions2.checkParameterIsNotNull(internalName, "internalName");
        this.internalName = internalName;
    }
}
