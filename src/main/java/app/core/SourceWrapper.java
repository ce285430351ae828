/*
 * Wraps a single DecorHelper as a SourceBase, keeping the reference as given.
 */
package app.core;

public final class SourceWrapper extends SourceBase {
    public final DecorHelper source;

    public SourceWrapper(DecorHelper source) {
        this.source = source;
    }
}
