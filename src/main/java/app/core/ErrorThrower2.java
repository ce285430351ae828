/*
 * A shared consumer whose accept always throws a ClassCastException built from value; class
 * loading registers a ClassTarget entry.
 */
package app.core;

public final class ErrorThrower2 implements PairConsumer {
   public static final ErrorThrower2 INSTANCE = new ErrorThrower2();

   static {
      Chain2.register(Chain2.wrap(ClassTarget.class, new ArrayIndexer(1)));
   }

   @Override
   public final void accept(Object value, Object context) {
      throw ExceptionFactory.newClassCastException(value);
   }
}
