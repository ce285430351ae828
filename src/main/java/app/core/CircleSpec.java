/*
 * An immutable point with a radius and a side count added.
 */
package app.core;

public final class CircleSpec extends Point2 {
    public final float radius;
    public final int sides;

    public CircleSpec(float x, float y, float radius, int sides) {
        super(x, y);
        this.radius = radius;
        this.sides = sides;
    }

}
