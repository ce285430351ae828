/*
 * Pair consumer that always fails: accept throws the ClassCastException built from its first
 * argument and ignores the second.
 */
package app.core;

public final class ErrorConsumer implements PairConsumer {
   public static final ErrorConsumer INSTANCE = new ErrorConsumer();

   static {
      FieldRegistry.register(FieldRegistry.bind(FieldMarker.class, new FieldTag(1)));
   }

   @Override
   public final void accept(Object first, Object second) {
      throw ExceptionFactory.newClassCastException(first);
   }
}
