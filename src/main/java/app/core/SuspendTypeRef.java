package app.core;

/**
 * Kotlin's reflective suspend function-type kind: the classes named KSuspendFunction followed by their arity
 * in package kotlin.reflect (one of the four kinds PackageRuleMatcher.DEFAULT tells apart by name).
 */
public final class SuspendTypeRef extends PackagedClassName {
    public static final SuspendTypeRef SUSPEND_TYPE = new SuspendTypeRef();

    private SuspendTypeRef() {
        super(new FqName("kotlin.reflect"), "KSuspendFunction");
    }
}
