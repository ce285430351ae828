package app.core;

/**
 * Single shared instance. Every call to accept ends in the ClassCastException that
 * ExceptionFactory.newClassCastException builds from the first argument.
 */
public final class ExceptionThrowingConsumer implements Consumer {
   public static final ExceptionThrowingConsumer INSTANCE = new ExceptionThrowingConsumer();

   static {
      Class<Marker11> type = Marker11.class;
      Class<Marker11> type1 = Marker11.class;
      TypeChains.register(TypeChains.of(Marker11.class, TypeChains.at(TypeChains.of(type1, TypeChains.at(TypeChains.of(type, new ChainSeed(1)), 2)), 3)));
   }

   // Always rejects the given value.
   @Override
   public final void accept(Object value, Object other) {
      throw ExceptionFactory.newClassCastException(value);
   }
}
