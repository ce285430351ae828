package app.core;

/**
 * Holds the name for subclasses; it cannot change once set.
 */
public abstract class NamedDescriptorBase implements ArgumentValue {
    public final DeclarationName name;

    public NamedDescriptorBase(DeclarationName name) {
        this.name = name;
    }
}
