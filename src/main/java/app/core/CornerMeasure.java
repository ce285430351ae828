package app.core;

import android.graphics.RectF;

/** A corner size given by getCornerSize(bounds): DataItem under the name RelativeCornerSize uses. */
public interface CornerMeasure extends DataItem {

    @Override
    default float getValue(RectF bounds) {
        return getCornerSize(bounds);
    }

    @Override
    float getCornerSize(RectF bounds);
}
