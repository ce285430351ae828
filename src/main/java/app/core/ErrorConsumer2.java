/*
 * A shared, stateless pair consumer that turns its first argument into a throwable and throws it,
 * ignoring the second. Loading the class also registers a type handler.
 */
package app.core;

/** Always throws; never completes normally. */
public final class ErrorConsumer2 implements PairConsumer {
  public static final ErrorConsumer2 INSTANCE = new ErrorConsumer2();

  static {
    TypeRegistry.register(TypeRegistry.entry(RegisteredType.class, new TypeHandler(1)));
  }

  @Override
  public final void accept(Object first, Object second) {
    throw Throwables.toThrowable(first);
  }
}
