/*
 * Chains two type transforms so that each operation runs through first and then second. Boolean
 * queries are true when either part reports true. For example, if first is nullable and second is
 * not, the composite is nullable. Lookups take first's answer and fall back to second only when
 * first returns null. Rewrites pass first's output into second.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class CompositeType extends TypeTransform {
    public final TypeTransform first;
    public final TypeTransform second;

    public CompositeType(TypeTransform first, TypeTransform second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean isNullable() {
        if (this.first.isNullable() || this.second.isNullable()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isFlexible() {
        if (this.first.isFlexible() || this.second.isFlexible()) {
            return true;
        }
        return false;
    }

    @Override
    public final AnnotationSet withAnnotations(AnnotationSet annotations) {
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        // Order matters: second receives the set already rewritten by first, not the original
        // annotations.
        return this.second.withAnnotations(this.first.withAnnotations(annotations));
    }

    @Override
    public final ProjectionRef findRef(ClassicType classicType) {
        ProjectionRef findRef = this.first.findRef(classicType);
        // A null from first means no match, so second is asked; a non-null result from first wins
        // even if second would also match.
        if (findRef == null) {
            return this.second.findRef(classicType);
        }
        return findRef;
    }

    @Override
    public final ClassicType transformTopLevel(ClassicType classicType, TypePosition position) {
        Intrinsics.checkNotNullParameter(classicType, "topLevelType");
        Intrinsics.checkNotNullParameter(position, "position");
        // The same position is passed to both steps, so second cannot see a position changed by
        // first.
        return this.second.transformTopLevel(this.first.transformTopLevel(classicType, position), position);
    }
}
