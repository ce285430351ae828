package app.core;

/**
 * Kotlin's suspend function-type kind: the classes named SuspendFunction followed by their arity
 * in package kotlin.coroutines (one of the four kinds PackageRuleMatcher.DEFAULT tells apart by name).
 */
public final class ArrayTypeRef extends PackagedClassName {
    public static final ArrayTypeRef ARRAY_TYPE = new ArrayTypeRef();

    private ArrayTypeRef() {
        super(new FqName("kotlin.coroutines"), "SuspendFunction");
    }
}
