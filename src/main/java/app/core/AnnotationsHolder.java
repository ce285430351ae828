/*
 * Wraps one Annotations value, which first goes through a not-null check, so that two holders are
 * equal and hash alike when their wrapped values are equal.
 */
package app.core;

public final class AnnotationsHolder {
    public final Annotations annotations;

    public AnnotationsHolder(Annotations annotations) {
        Preconditions2.checkNotNull(annotations, "annotations");

        this.annotations = annotations;
    }

    @Override
    public boolean equals(Object other) {
        // A null or differently typed argument returns false before any cast.
        if (!(other instanceof AnnotationsHolder)) return false;

        AnnotationsHolder annotationsHolder = (AnnotationsHolder) other;

        return Preconditions2.areEqual(annotationsHolder.annotations, this.annotations);
    }

    @Override
    public int hashCode() {
        return (annotations.hashCode() );
    }

}
