package app.core;

import java.util.List;

/**
 * A declaration seen from outside: its name, the declaration that contains it, its source and
 * its value parameters. Each kind answers the parts it has.
 */
public interface Descriptor2 {

    /** The declaration that contains this one. */
    default NamedElement unwrap() {
        throw new UnsupportedOperationException(getClass().getName() + " has no container");
    }

    default Name getName() {
        throw new UnsupportedOperationException(getClass().getName() + " has no name");
    }

    default Builtins getBuiltIns() {
        return Builtins.NO_SOURCE;
    }

    default List getElements() {
        return java.util.Collections.emptyList();
    }
}
