/*
 * Abstract callback that receives a PathBuilder and one x, y float point.
 */
package app.core;

public abstract class CurveHandler {
  public abstract void apply(PathBuilder builder, float x, float y);
}
