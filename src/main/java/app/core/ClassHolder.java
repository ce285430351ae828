/*
 * Immutable holder that keeps one Class reference in a public final field.
 */
package app.core;

public final class ClassHolder {
    public ClassHolder(Class clazz) {
        this.type = clazz;
    }

    public final Class type;
}
