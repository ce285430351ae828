/*
 * Wraps a single ValueProvider5 as an unchangeable source reference.
 */
package app.core;

public final class SourceHolder {
    public final ValueProvider5 source;

    public SourceHolder(ValueProvider5 source) {
        this.source = source;
    }
}
