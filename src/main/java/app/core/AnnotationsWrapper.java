package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class AnnotationsWrapper extends BaseComponent {
    public AnnotationsWrapper(Annotations annotations) {
        super(annotations);
    }

    /**
     * The second argument is unused; only this constructor null-checks annotations.
     */
    public AnnotationsWrapper(Annotations annotations, PropertyDescriptorImpl2 descriptorImpl2) {
        super(annotations);
        Intrinsics.checkNotNullParameter(annotations, "annotations");
    }
}
