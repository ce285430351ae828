package app.core;

import java.util.Iterator;

/**
 * The annotations of an enhanced type (Kotlin reflection): they hold exactly one annotation, the
 * one named at construction, found by findAnnotation but not listed by iteration.
 */
public final class Qualifier implements Annotations {
    public final FqName fqNameToMatch;

    public Qualifier(FqName fqNameToMatch) {
        Preconditions2.checkNotNullParameter(fqNameToMatch, "fqNameToMatch");
        this.fqNameToMatch = fqNameToMatch;
    }

    @Override
    public final ModuleValue findAnnotation(FqName fqName) {
        Preconditions2.checkNotNullParameter(fqName, "fqName");
        return fqName.equals(fqNameToMatch) ? EnhancedTypeAnnotationDescriptor.INSTANCE : null;
    }

    @Override
    public final boolean hasAnnotation(FqName fqName) {
        return TypeCheckerUtils.containsFqName(this, fqName);
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
