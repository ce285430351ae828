/*
 * Records the latest pointer coordinates and marks them pending. In RTL layouts, startX and startY
 * take the coordinates in swapped order.
 */
package app.core;

public final class PointerTracker {

  public boolean hasPending;
  public int lastY;
  public int lastX;
  public boolean isRtl;
  public int rawX;
  public int rawY;
  public int startX;
  public int startY;

  /**
   * Example: with isRtl true, updatePosition(10, Integer.MIN_VALUE) sets rawX to 10 and startY to
   * 10 and leaves startX as it was.
   */
  public final void updatePosition(int rawX, int rawY) {
    this.rawX = rawX;
    this.rawY = rawY;
    this.hasPending = true;
    // In RTL the two values are applied in swapped order; MIN_VALUE means "not set".
    if (this.isRtl) {
      if (rawY != Integer.MIN_VALUE) {
        this.startX = rawY;
      }
      if (rawX != Integer.MIN_VALUE) {
        this.startY = rawX;
      }
    } else {
      if (rawX != Integer.MIN_VALUE) {
        this.startX = rawX;
      }
      if (rawY != Integer.MIN_VALUE) {
        this.startY = rawY;
      }
    }
  }
}
