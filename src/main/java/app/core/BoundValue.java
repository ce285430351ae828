/*
 * Pairs a value with an int index and passes kind up to IndexedBase.
 */
package app.core;

public final class BoundValue extends IndexedBase {
    public final Object value;
    public final int index;

    public BoundValue(Object value, int index, int kind) {
        super(kind);
        this.value = value;
        this.index = index;
    }
}
