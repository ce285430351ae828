package app.core;

import java.util.Collections;
import java.util.Set;

/** One-element sets (kotlin setOf(element)). */
public final class SetFactory {

    private SetFactory() {
    }

    public static Set setOf(Object element) {
        return Collections.singleton(element);
    }

    public static Set of(Object element) {
        return Collections.singleton(element);
    }

    public static Set singleton(Object element) {
        return Collections.singleton(element);
    }

    public static Set singletonOf(Object element) {
        return Collections.singleton(element);
    }
}
