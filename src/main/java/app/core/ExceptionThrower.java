/*
 * Singleton PairConsumer whose accept always throws the error ErrorFactory.forValue builds from
 * the first argument and ignores the second. Loading the class registers TargetType with
 * TypeRegistry.
 */
package app.core;

public final class ExceptionThrower implements PairConsumer {
   public static final ExceptionThrower INSTANCE = new ExceptionThrower();

   static {
      Class<TargetType> type = TargetType.class;
      TypeRegistry.register(TypeRegistry.entry(TargetType.class, TypeRegistry.withLevel(TypeRegistry.entry(type, new IndexedFactory(1)), 2)));
   }

   @Override
   public final void accept(Object first, Object second) {
      throw ErrorFactory.forValue(first);
   }
}
