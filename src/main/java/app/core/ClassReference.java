/*
 * Wraps a Java Class as a KClassRef, with equality and hash taken only from the class, so the name
 * argument plays no part. toString notes that Kotlin reflection is unavailable.
 */
package app.core;

public final class ClassReference implements KClassRef {
    public final Class<?> jClass;

    public ClassReference(Class jClass, String name) {
        // Rejects a null class, which hashCode and equals rely on.
        Preconditions2.checkNotNull(jClass, "jClass");
        this.jClass = jClass;
    }

    @Override
    public final Class getJavaClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ClassReference) && Preconditions2.areEqual(this.jClass, ((ClassReference) obj).jClass);
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass + " (Kotlin reflection is not available)";
    }
}
