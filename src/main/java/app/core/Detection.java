package app.core;

import android.graphics.Point;
import android.graphics.Rect;

public interface Detection {
    int getFormat();

    String getText();

    Rect getBounds();

    int getValueType();

    /**
     * Corner points of the detected symbol, as the implementation reports them.
     */
    Point[] getCornerPoints();
}
