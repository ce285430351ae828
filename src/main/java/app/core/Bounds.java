/*
 * Read access to a box given by its minimum and maximum x and y as floats.
 */
package app.core;

public interface Bounds {
    float getMaxX();

    float getMaxY();

    float getMinX();

    float getMinY();
}
