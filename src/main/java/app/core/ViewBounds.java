/*
 * Holds four corner points over a BitMatrix together with the integer box they span. The main
 * constructor accepts one missing pair by placing substitute points on an image edge at the same
 * heights. The copy constructor shares the source's matrix and point objects.
 */
package app.core;

import com.google.zxing.common.BitMatrix;

public final class ViewBounds {
    public final BitMatrix image;
    public final Point2 topLeft;
    public final Point2 topRight;
    public final Point2 bottomLeft;
    public final Point2 bottomRight;
    public final int minX;
    public final int maxX;
    public final int minY;
    public final int maxY;

    public ViewBounds(final BitMatrix image,
                      Point2 topLeft,
                      Point2 topRight,
                      Point2 bottomLeft,
                      Point2 bottomRight) throws CachedControlFlowException {
        boolean leftMissing = topLeft == null || topRight == null;
        boolean rightMissing = bottomLeft == null || bottomRight == null;
        // At least one complete pair is needed; if both topLeft/topRight and
        // bottomLeft/bottomRight lack a point, nothing can be derived.
        if (leftMissing && rightMissing) {
            throw CachedControlFlowException.getInstance();
        }
        if (leftMissing) {
            topLeft = new Point2(0.0f, bottomLeft.y);
            topRight = new Point2(0.0f, bottomRight.y);
        } else if (rightMissing) {
            // With width 100, topLeft (10,20) and topRight (12,80), the new points are (99,20) and
            // (99,80), giving minX 10, maxX 99, minY 20 and maxY 80.
            bottomLeft = new Point2(image.getWidth() + -1, topLeft.y);
            bottomRight = new Point2(image.getWidth() + -1, topRight.y);
        }
        this.image = image;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        // Float coordinates are cast to int, which truncates toward zero.
        this.minX = (int) Math.min(topLeft.x, topRight.x);
        this.maxX = (int) Math.max(bottomLeft.x, bottomRight.x);
        this.minY = (int) Math.min(topLeft.y, bottomLeft.y);
        this.maxY = (int) Math.max(topRight.y, bottomRight.y);
    }

    public ViewBounds(final ViewBounds viewBounds) {
        image = viewBounds.image;
        topLeft = viewBounds.topLeft;
        topRight = viewBounds.topRight;
        bottomLeft = viewBounds.bottomLeft;
        bottomRight = viewBounds.bottomRight;
        minX = viewBounds.minX;
        maxX = viewBounds.maxX;
        minY = viewBounds.minY;
        maxY = viewBounds.maxY;
    }

}
