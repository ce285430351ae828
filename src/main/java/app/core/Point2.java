/*
 * Holds an immutable float x/y pair with value equality, a matching hash and an "(x,y)" string
 * form.
 */
package app.core;

/**
 * Immutable 2D point. Two points are equal only when both float coordinates are equal as by Float.compare.
 */
public class Point2 {
   public final float x;
   public final float y;

   public Point2(float x, float y) {
      this.x = x;
      this.y = y;
   }

   public static float distance(Point2 first, Point2 second) {
      return MathUtils.distance(first.x, first.y, second.x, second.y);
   }

   public final boolean equals(Object object) {
      boolean bool;
      if (object instanceof Point2) {
         Point2 other = (Point2)object;
         if (Float.compare(this.x, other.x) == 0 && Float.compare(this.y, other.y) == 0) {
            bool = true;
         } else {
            bool = false;
         }
      } else {
         bool = false;
      }

      return bool;
   }

   public final int hashCode() {
      // Raw float bits make the hash agree with Float.compare equality: 0.0f and -0.0f are unequal
      // and hash differently, while two NaN coordinates are equal and hash alike.
      return Float.floatToIntBits(this.x) * 31 + Float.floatToIntBits(this.y);
   }

   public final String toString() {
      return "(" + this.x + "," + this.y + ")";
   }
}
