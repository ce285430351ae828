/*
 * Named descriptor argument that also records the Java Class it is typed with.
 */
package app.core;

public final class TypedEntry extends NamedDescriptorBase implements ArgumentValue {
    public final Class type;

    public TypedEntry(Name name, Class type) {
        super(name);
        this.type = type;
    }
}
