/*
 * Consumer whose accept throws ViewConversions.toError of its first argument and ignores the
 * second.
 */
package app.core;

public final class ErrorRaiserAlt implements Consumer {
   public static final ErrorRaiserAlt INSTANCE = new ErrorRaiserAlt();

   static {
      // On class load, registers Signed.class bound three times, wrapped at levels 2 and 3.
      ClassRegistry2.register(ClassRegistry2.bind(Signed.class, ClassRegistry2.withLevel(ClassRegistry2.bind(Signed.class, ClassRegistry2.withLevel(ClassRegistry2.bind(Signed.class, new Counter(1)), 2)), 3)));
   }

   @Override
   public final void accept(Object first, Object second) {
      throw ViewConversions.toError(first);
   }
}
