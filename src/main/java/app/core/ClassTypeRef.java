package app.core;

/**
 * Kotlin's plain function-type kind: the classes named Function followed by their arity
 * in package kotlin (one of the four kinds PackageRuleMatcher.DEFAULT tells apart by name).
 */
public final class ClassTypeRef extends PackagedClassName {
    public static final ClassTypeRef CLASS_TYPE = new ClassTypeRef();

    private ClassTypeRef() {
        super(new FqName("kotlin"), "Function");
    }
}
