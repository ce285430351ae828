package app.core;

/** A type as the JVM sees it in a descriptor: a primitive (or void), an array or an object type. */
public abstract class JvmType {

    /** The type's descriptor, such as "I", "[J" or "Ljava/lang/String;". */
    @Override
    public String toString() {
        return Job2LibraryRoles.toDescriptor(this);
    }
}
