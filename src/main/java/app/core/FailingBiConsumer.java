/*
 * Singleton two-argument consumer whose accept always throws what
 * ExceptionFactory.newClassCastException builds from the first argument. Loading the class
 * registers a nested chain of Signed bindings.
 */
package app.core;

/** A two-argument consumer which always throws an error. */
public final class FailingBiConsumer implements Consumer {
  public static final FailingBiConsumer INSTANCE = new FailingBiConsumer();

  static {
    // Built from the inside out: Counter(1) is bound to Signed and placed at 2, then bound again
    // and placed at 3, and so on up to 5. Only the outermost binding is registered.
    ClassRegistry2.register(
        ClassRegistry2.bind(
            Signed.class,
            ClassRegistry2.at(
                ClassRegistry2.bind(
                    Signed.class,
                    ClassRegistry2.at(
                        ClassRegistry2.bind(
                            Signed.class,
                            ClassRegistry2.at(
                                ClassRegistry2.bind(
                                    Signed.class,
                                    ClassRegistry2.at(
                                        ClassRegistry2.bind(Signed.class, new Counter(1)),
                                        2)),
                                3)),
                        4)),
                5)));
  }

  @Override
  public final void accept(final Object first, final Object second) {
    // The second argument is ignored, and nothing is consumed before the throw.
    throw ExceptionFactory.newClassCastException(first);
  }
}
