/*
 * Detected item, giving its text, size, bounding rectangle and corner points.
 */
package app.core;

import android.graphics.Point;
import android.graphics.Rect;

public interface Detection {
    int getHeight();

    String getText();

    Rect getBounds();

    int getWidth();

    Point[] getCornerPoints();
}
