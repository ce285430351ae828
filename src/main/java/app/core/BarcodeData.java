package app.core;

import android.graphics.Point;

/**
 * One barcode found by the vision detector, as BarcodeResultAdapter reads it: height is the
 * barcode's format and width its value type (the adapter hands them on as the Detection's
 * format and value type), corners the corner points in image coordinates, text the value shown.
 */
public final class BarcodeData {
    public int height;
    public int width;
    public Point[] corners;
    public String text;
}
