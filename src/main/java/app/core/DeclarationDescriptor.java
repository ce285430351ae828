package app.core;

/** A declaration with a name. */
public interface DeclarationDescriptor {

    default Name getName() {
        throw new UnsupportedOperationException(getClass().getName() + " has no name");
    }
}
