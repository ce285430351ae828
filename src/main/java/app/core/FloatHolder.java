package app.core;

import android.graphics.RectF;

/** A corner size of a fixed number of pixels, whatever the bounds. */
public final class FloatHolder implements DataItem {
    public final float size;

    public FloatHolder(float size) {
        this.size = size;
    }

    @Override
    public float getValue(RectF bounds) {
        return this.size;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FloatHolder && ((FloatHolder) other).size == this.size;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.size);
    }
}
