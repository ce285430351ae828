/*
 * Annotations with no entries: findAnnotation returns null, isEmpty returns true and iteration
 * uses the shared EmptyIterator.
 */
package app.core;

import java.util.Iterator;

public final class EmptyAnnotations implements Annotations {
    @Override
    public final ModuleValue findAnnotation(FqName fqName) {
        // The argument is still checked for null even though the result never depends on it.
        Preconditions2.checkNotNullParameter(fqName, "fqName");
        return null;
    }

    @Override
    public final boolean hasAnnotation(FqName fqName) {
        return TypeCheckerUtils.containsFqName(this, fqName);
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public final String toString() {
        return "EMPTY";
    }
}
