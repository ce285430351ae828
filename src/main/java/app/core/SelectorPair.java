package app.core;

/** Two selectors applied together: the first, then the other. */
public final class SelectorPair {

    public final Transform2 selector;
    public final Transform2 other;

    public SelectorPair(Transform2 selector, Transform2 other) {
        this.selector = selector;
        this.other = other;
    }
}
