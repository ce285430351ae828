/*
 * Immutable pair of an integer type tag and an untyped payload.
 */
package app.core;

public final class TaggedValue {
   public final Object payload;
   public final int type;

   public TaggedValue(int type, Object payload) {
      this.payload = payload;
      this.type = type;
   }
}
