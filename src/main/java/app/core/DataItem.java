package app.core;

import android.graphics.RectF;

/** A corner size worked out from the bounds of the shape it belongs to. */
public interface DataItem {
    float getValue(RectF bounds);

    default float getCornerSize(RectF bounds) {
        return getValue(bounds);
    }
}
