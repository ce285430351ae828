package app.core;

import java.util.HashSet;
import java.util.Set;

public abstract class SetMerger {
    // Returns null as soon as one element has no set
    public static final HashSet unionAll(Iterable iterable) {
        // An empty iterable yields an empty set, not null, and elements repeated across sets are
        // kept once.
        HashSet hashSet = new HashSet<>();
        for (AnnotationList annotationList : (Iterable<AnnotationList>) iterable) {
            Set annotations = annotationList.getAnnotations();
            if (annotations == null) {
                return null;
            }
            CollectionHelper.addAll(hashSet, annotations);
        }
        return hashSet;
    }
}
