/*
 * Mutable holder of layout measurements, edges, offsets, gravity, orientation and fill flags as
 * public fields, with no logic.
 */
package app.core;

public final class ViewMetrics {

    public int count;
    public int left;
    public int right;
    public int top;
    public int[] offsets;
    public int gravity;
    public int width;
    public int height;
    public boolean wrapContent;
    public int orientation;
    public boolean fillParent;
}
