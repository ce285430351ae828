/*
 * A Transform2 with two behaviours picked by kind. Kind 0 treats the input as Annotations and
 * returns its findAnnotation result for the stored FqName. Any other kind treats the input as an
 * FqName and returns whether its parent equals the stored name.
 */
package app.core;

public final class FqNameMatcher implements Transform2 {
    public final int kind;
    public final FqName fqName;

    public FqNameMatcher(FqName fqName2, int i) {
        this.kind = i;
        this.fqName = fqName2;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Annotations annotations = (Annotations) obj;
                FqName target = this.fqName;
                Preconditions2.checkNotNullParameter(target, "$fqName");
                Preconditions2.checkNotNullParameter(annotations, "it");
                return annotations.findAnnotation(target);
            default:
                FqName candidate = (FqName) obj;
                FqName expectedParent = this.fqName;
                boolean z = false;
                Preconditions2.checkNotNullParameter(expectedParent, "$fqName");
                Preconditions2.checkNotNullParameter(candidate, "it");
                // Root names are rejected before parent() is called. For example, with stored a.b
                // the input a.b.c gives true, but a.b and a.b.c.d give false.
                if (!candidate.isRoot() && Preconditions2.areEqual(candidate.parent(), expectedParent)) {
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
