package app.core;

/**
 * Single shared instance. Every call to accept ends in the exception that Errors.unexpected builds
 * from the first argument.
 */
public final class ExceptionThrowingConsumer implements Consumer {
   public static final ExceptionThrowingConsumer INSTANCE = new ExceptionThrowingConsumer();

   static {
      Class<TargetType> type = TargetType.class;
      Class<TargetType> type1 = TargetType.class;
      RuntimeHelper.build(RuntimeHelper.forClass(TargetType.class, RuntimeHelper.nested(RuntimeHelper.forClass(type1, RuntimeHelper.nested(RuntimeHelper.forClass(type, new TypeSpec(1)), 2)), 3)));
   }

   // Always rejects the given value.
   @Override
   public final void accept(Object value, Object other) {
      throw Errors.unexpected(value);
   }
}
