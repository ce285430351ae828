package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * Field descriptor of a property: it only carries the annotations written on the field.
 */
public final class AnnotationsWrapper {
    public final Annotations annotations;

    public AnnotationsWrapper(Annotations annotations) {
        this.annotations = annotations;
    }

    /**
     * The second argument is unused; only this constructor null-checks annotations.
     */
    public AnnotationsWrapper(Annotations annotations, PropertyDescriptorImpl2 descriptorImpl2) {
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        this.annotations = annotations;
    }

    public Annotations getAnnotations() {
        return this.annotations;
    }
}
