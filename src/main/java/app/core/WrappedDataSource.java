/*
 * A BaseHolder2 subclass that only passes its HolderSource to the base.
 */
package app.core;

public final class WrappedDataSource extends BaseHolder2 {
    public WrappedDataSource(final HolderSource source) {
        super(source);
    }
}
