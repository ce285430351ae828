/*
 * Holds a shared lock object and a SelectorPair factory that rejects a null selector; only
 * selector is checked, not other.
 */
package app.core;

/**
 * Utility methods for selectors.
 */
public abstract class SelectorUtils {
    public static final Object LOCK = new Object();

    public static final SelectorPair newSelectorPair(Transform2 selector, Transform2 other) {
        NullChecks.checkParameterNotNull(selector, "selector");
        return new SelectorPair(selector, other);
    }
}
