/*
 * Merges the classifier-name sets of every element into one set. It returns null when any element
 * has no set.
 */
package app.core;

import java.util.HashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public abstract class SetMerger {
    // Returns null as soon as one element has no set
    public static final HashSet unionAll(Iterable iterable) {
        HashSet hashSet = new HashSet<>();
        for (Annotations3 annotationList : (Iterable<Annotations3>) iterable) {
            Set annotations = annotationList.getClassifierNames();
            if (annotations == null) {
                return null;
            }
            // Duplicates collapse in the set. For example, {a,b} then {b,c} gives {a,b,c}, and an
            // empty iterable gives an empty set.
            CollectionsKt.addAll(hashSet, annotations);
        }
        return hashSet;
    }
}
