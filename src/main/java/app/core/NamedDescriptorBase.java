/*
 * Base for argument values that carry a fixed Name.
 */
package app.core;

public abstract class NamedDescriptorBase implements ArgumentValue {
    public final Name name;

    public NamedDescriptorBase(Name name) {
        this.name = name;
    }
}
