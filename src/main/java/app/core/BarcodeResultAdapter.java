package app.core;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * Presents a barcode result stored in the untyped source field through the Detection interface,
 * casting source to BarcodeData on every call. source must hold a BarcodeData before any getter
 * runs, or the cast fails.
 */
public final class BarcodeResultAdapter implements Detection {
    public Object source;

    @Override
    public int getHeight() {
        return ((BarcodeData) this.source).height;
    }

    @Override
    public int getWidth() {
        return ((BarcodeData) this.source).width;
    }

    @Override
    public Rect getBounds() {
        // With no corner points there are no bounds, so callers get null.
        if (((BarcodeData) this.source).corners == null) {
            return null;
        }
        int index = 0;
        int left = Integer.MAX_VALUE;
        int top = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE;
        int bottom = Integer.MIN_VALUE;
        // Bounds are the min and max of the corner coordinates: corners (2,5), (8,1) and (4,9)
        // give Rect(2, 1, 8, 9).
        while (true) {
            Point[] corners = ((BarcodeData) this.source).corners;
            if (index >= corners.length) {
                return new Rect(left, top, right, bottom);
            }
            Point point = corners[index];
            left = Math.min(left, point.x);
            right = Math.max(right, point.x);
            top = Math.min(top, point.y);
            bottom = Math.max(bottom, point.y);
            index++;
        }
    }

    @Override
    public Point[] getCornerPoints() {
        return ((BarcodeData) this.source).corners;
    }

    @Override
    public String getText() {
        return ((BarcodeData) this.source).text;
    }
}
