/*
 * Plain mutable holder for four int edge values with no checks between them.
 */
package app.core;

public final class AnimationBounds {
  public int left;
  public int top;
  public int right;
  public int bottom;
}
