/*
 * Static helpers that merge two collections into an insertion-ordered set and filter a list of
 * Annotations3 scopes, plus three public static fields (a lock object, a flag and a cached
 * reflective Method) that no method in this class reads.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

public abstract class CollectionUtils2 {

    /**
     * Returns first unchanged when second is empty, even if first is null, and returns second
     * itself when first is null. Otherwise the result is a LinkedHashSet that keeps first's order
     * and drops duplicates; for example, [a, b] merged with [b, c] gives [a, b, c].
     */
    public static final Collection mergeCollections(Collection first, Collection second) {
        Intrinsics.checkNotNullParameter(second, "collection");
        if (second.isEmpty()) {
            return first;
        }
        if (first == null) {
            return second;
        }
        // The caller's set is modified in place and returned, so no copy is made in this case.
        if (first instanceof LinkedHashSet) {
            ((LinkedHashSet) first).addAll(second);
            return first;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet(first);
        linkedHashSet.addAll(second);
        return linkedHashSet;
    }

    /**
     * Drops null entries and the empty scope, keeping the order of the rest.
     */
    public static final SmartList filterValid(ArrayList arrayList) {
        SmartList list = new SmartList();
        for (Object item : arrayList) {
            // An element that is not an Annotations3 throws ClassCastException here, while a null
            // element passes the cast and is then dropped by the test below.
            Annotations3 scope = (Annotations3) item;
            if (scope != null && scope != DefaultSetProvider.INSTANCE) {
                list.add(item);
            }
        }
        return list;
    }

    public static final Object lock = new Object();
    public static boolean methodChecked;
    public static Method cachedMethod;
}
