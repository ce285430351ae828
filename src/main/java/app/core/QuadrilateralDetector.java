/*
 * Finds four corner points of a block of set pixels in a BitMatrix. It starts from a small square
 * window and pushes each side outwards until that side's border row or column has no set pixels,
 * then scans diagonally inwards from each corner of the grown rectangle. The constructors fix the
 * starting window and reject one that falls outside the image. findCorners does the growth and the
 * corner search, using hasSetPixelInRange for border tests and findBorderPoint for diagonal scans.
 * A search that reaches the image edge or finds no corner pixel throws CachedControlFlowException.
 */
package app.core;

import com.google.zxing.common.BitMatrix;

public final class QuadrilateralDetector {
    public final BitMatrix matrix;
    public final int height;
    public final int left;
    public final int bottom;
    public final int width;
    public final int top;
    public final int right;

    /**
     * Uses a 10-pixel window at the image centre; for a 100x80 image that gives left 45, right 55,
     * top 35, bottom 45.
     */
    public QuadrilateralDetector(BitMatrix image) throws CachedControlFlowException {
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }

    public QuadrilateralDetector(BitMatrix image, int initSize, int x, int y) throws CachedControlFlowException {
        this.matrix = image;
        this.height = image.getHeight();
        this.width = image.getWidth();
        // The bounds are inclusive, so the window spans 2 * (initSize / 2) + 1 pixels per side; 10
        // and 11 both give 11.
        int halfsize = initSize / 2;
        this.left = x - halfsize;
        this.right = x + halfsize;
        this.top = y - halfsize;
        this.bottom = y + halfsize;
        // bottom and right must stay strictly below height and width because they are used as
        // inclusive pixel indices.
        if (this.top < 0 || this.left < 0 || this.bottom >= this.height || this.right >= this.width) {
            throw CachedControlFlowException.getInstance();
        }
    }

    /**
     * Tests pixels begin..end inclusive along row fixedDimension when horizontal, or along column
     * fixedDimension otherwise, and returns true at the first set pixel.
     */
    public final boolean hasSetPixelInRange(int begin, int end, int fixedDimension, boolean horizontal) {
        if (horizontal) {
            for (int x = begin; x <= end; x++) {
                if (this.matrix.get(x, fixedDimension)) {
                    return true;
                }
            }
            return false;
        }
        int y = begin;
        while (true) {
            if (y <= end) {
                if (this.matrix.get(fixedDimension, y)) {
                    break;
                }
                y++;
            } else {
                return false;
            }
        }
        return true;
    }

    public final Point2[] findCorners() throws CachedControlFlowException {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        boolean sizeExceeded = false;
        boolean setPixelOnBorder = true;
        boolean foundOnRight = false;
        boolean foundOnBottom = false;
        boolean foundOnLeft = false;
        boolean foundOnTop = false;
        // Grow the rectangle on each side until all four borders are free of set pixels
        while (setPixelOnBorder) {
            setPixelOnBorder = false;
            boolean rightBorderSet = true;
            // A side keeps moving while its border line has set pixels, or while it has not yet
            // met any; once it has met one, the first clear line stops it.
            while ((rightBorderSet || !foundOnRight) && right < this.width) {
                rightBorderSet = hasSetPixelInRange(top, bottom, right, false);
                if (rightBorderSet) {
                    right++;
                    foundOnRight = true;
                    // Growth on any side forces another full pass, because the border ranges
                    // tested by the other sides have changed.
                    setPixelOnBorder = true;
                } else if (!foundOnRight) {
                    right++;
                }
            }
            // Reaching the image edge on any side ends the search, and the method throws below.
            if (right >= this.width) {
                sizeExceeded = true;
                break;
            }
            boolean bottomBorderSet = true;
            while ((bottomBorderSet || !foundOnBottom) && bottom < this.height) {
                bottomBorderSet = hasSetPixelInRange(left, right, bottom, true);
                if (bottomBorderSet) {
                    bottom++;
                    foundOnBottom = true;
                    setPixelOnBorder = true;
                } else if (!foundOnBottom) {
                    bottom++;
                }
            }
            if (bottom >= this.height) {
                sizeExceeded = true;
                break;
            }
            boolean leftBorderSet = true;
            while ((leftBorderSet || !foundOnLeft) && left >= 0) {
                leftBorderSet = hasSetPixelInRange(top, bottom, left, false);
                if (leftBorderSet) {
                    left--;
                    foundOnLeft = true;
                    setPixelOnBorder = true;
                } else if (!foundOnLeft) {
                    left--;
                }
            }
            if (left < 0) {
                sizeExceeded = true;
                break;
            }
            boolean topBorderSet = true;
            while ((topBorderSet || !foundOnTop) && top >= 0) {
                topBorderSet = hasSetPixelInRange(left, right, top, true);
                if (topBorderSet) {
                    top--;
                    setPixelOnBorder = true;
                    foundOnTop = true;
                } else if (!foundOnTop) {
                    top--;
                }
            }
            if (top < 0) {
                sizeExceeded = true;
                break;
            }
        }
        if (sizeExceeded) {
            throw CachedControlFlowException.getInstance();
        }
        // The rectangle width limits how far each diagonal scan reaches in from a corner.
        int maxSize = right - left;
        Point2 z = null;
        // For d = 1, 2, ... the segment from (left, bottom - d) to (left + d, bottom) is walked
        // until it holds a set pixel, giving the point nearest the bottom-left. The next three
        // loops do the same from the top-left, top-right and bottom-right.
        for (int differenceLength = 1; z == null && differenceLength < maxSize; differenceLength++) {
            z = findBorderPoint(left, bottom - differenceLength, left + differenceLength, bottom);
        }
        if (z == null) {
            throw CachedControlFlowException.getInstance();
        }
        Point2 t = null;
        for (int differenceLength = 1; t == null && differenceLength < maxSize; differenceLength++) {
            t = findBorderPoint(left, top + differenceLength, left + differenceLength, top);
        }
        if (t == null) {
            throw CachedControlFlowException.getInstance();
        }
        Point2 x = null;
        for (int differenceLength = 1; x == null && differenceLength < maxSize; differenceLength++) {
            x = findBorderPoint(right, top + differenceLength, right - differenceLength, top);
        }
        if (x == null) {
            throw CachedControlFlowException.getInstance();
        }
        Point2 y = null;
        for (int differenceLength = 1; y == null && differenceLength < maxSize; differenceLength++) {
            y = findBorderPoint(right, bottom - differenceLength, right - differenceLength, bottom);
        }
        if (y == null) {
            throw CachedControlFlowException.getInstance();
        }
        // The final offsets depend on whether y lies in the left half of the image; e.g. with
        // width 100, yx = 40 takes the first branch. Both branches return t, z, x, y in that
        // order.
        float yx = y.x;
        float zx = z.x;
        float xx = x.x;
        float tx = t.x;
        float yy = y.y;
        float zy = z.y;
        float xy = x.y;
        float ty = t.y;
        // Move each corner one pixel towards the centre of the rectangle
        if (yx < this.width / 2.0f) {
            return new Point2[]{new Point2(tx - 1.0f, ty + 1.0f), new Point2(zx + 1.0f, zy + 1.0f), new Point2(xx - 1.0f, xy - 1.0f), new Point2(yx + 1.0f, yy - 1.0f)};
        }
        return new Point2[]{new Point2(tx + 1.0f, ty + 1.0f), new Point2(zx + 1.0f, zy - 1.0f), new Point2(xx - 1.0f, xy + 1.0f), new Point2(yx - 1.0f, yy - 1.0f)};
    }

    /**
     * Samples round(distance) points from the start towards the end, leaving out the end point,
     * and returns the first set one as integer coordinates, or null if none is set. E.g. (10, 20)
     * to (13, 16) has distance 5, steps of (0.6, -0.8), and samples (10, 20), (11, 19), (11, 18),
     * (12, 18), (12, 17).
     */
    public final Point2 findBorderPoint(float startX, float startY, float endX, float endY) {
        float distance = com.google.zxing.common.detector.MathUtils.distance(startX, startY, endX, endY);
        int steps = com.google.zxing.common.detector.MathUtils.round(distance);
        float deltaX = (endX - startX) / steps;
        float deltaY = (endY - startY) / steps;
        for (int currentStep = 0; currentStep < steps; currentStep++) {
            int x = com.google.zxing.common.detector.MathUtils.round((currentStep * deltaX) + startX);
            int y = com.google.zxing.common.detector.MathUtils.round((currentStep * deltaY) + startY);
            if (this.matrix.get(x, y)) {
                return new Point2(x, y);
            }
        }
        return null;
    }
}
