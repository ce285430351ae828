/*
 * Builds a LazyAnnotations for a declaration and its annotation owner, checking both arguments for
 * null first and always passing false as the third argument.
 */
package app.core;

public abstract class LazyAnnotationsFactory {
    public static final LazyAnnotations createLazyAnnotations(ContainingDeclaration containingDeclaration, AnnotationsOwner annotationsOwner) {
        Preconditions2.checkNotNullParameter(containingDeclaration, "<this>");
        Preconditions2.checkNotNullParameter(annotationsOwner, "annotationsOwner");
        return new LazyAnnotations(containingDeclaration, annotationsOwner, false);
    }
}
