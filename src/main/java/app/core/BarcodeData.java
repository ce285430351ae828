package app.core;

import android.graphics.Point;

/**
 * One barcode found by the vision detector, as BarcodeResultAdapter reads it: the two numbers it
 * hands on as the Detection's height and width, the corner points in image coordinates, and the
 * text shown.
 */
public final class BarcodeData {
    public int height;
    public int width;
    public Point[] corners;
    public String text;
}
