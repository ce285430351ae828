package app.core;

/**
 * Kotlin's reflective function-type kind: the classes named KFunction followed by their arity
 * in package kotlin.reflect (one of the four kinds PackageRuleMatcher.DEFAULT tells apart by name).
 */
public final class FunctionTypeRef extends PackagedClassName {
    public static final FunctionTypeRef KFUNCTION_TYPE = new FunctionTypeRef();

    private FunctionTypeRef() {
        super(new FqName("kotlin.reflect"), "KFunction");
    }
}
