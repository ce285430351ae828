/*
 * Wraps a DataItem and adds a fixed offset to its value, clamping the result at zero. The
 * constructor flattens nested OffsetShape delegates by summing their offsets. For example, offset
 * 2 wrapped around OffsetShape(3, d) becomes a single OffsetShape(5, d), so equals and hashCode
 * see one delegate and one total.
 */
package app.core;

import android.graphics.RectF;

import java.util.Arrays;

/** A size calculator which adds a constant offset to another delegate size
 * calculator.
 */
public final class OffsetShape implements DataItem {

    public final DataItem delegate;
    public final float offset;

    public OffsetShape(float offset, DataItem delegate) {
        while (delegate instanceof OffsetShape) {
            OffsetShape other = (OffsetShape) delegate;
            delegate = other.delegate;
            offset += other.offset;
        }

        this.delegate = delegate;
        this.offset = offset;
    }

    @Override
    public float getValue(RectF bounds) {
        // Clamping example: a delegate value of 4 with an offset of -6 gives 0, not -2.
        return Math.max(0, delegate.getValue(bounds) + offset);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof OffsetShape)) {
            return false;
        }

        OffsetShape that = (OffsetShape) o;
        return delegate.equals(that.delegate) && offset == that.offset;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {delegate, offset});
    }
}
