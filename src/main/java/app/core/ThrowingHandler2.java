/*
 * Supplies a shared BiConsumer whose accept throws the ClassCastException that ExceptionFactory
 * builds from the first argument, ignoring the second; loading the class also builds a nested
 * ChainTarget chain through Chain2.
 */
package app.core;

public final class ThrowingHandler2 implements BiConsumer {
  public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();

  static {
    // nested chain for ChainTarget, depths 2 to 4
    Chain2.build(Chain2.forClass(ChainTarget.class,
            Chain2.withDepth(Chain2.forClass(ChainTarget.class,
                    Chain2.withDepth(Chain2.forClass(ChainTarget.class,
                            Chain2.withDepth(Chain2.forClass(ChainTarget.class, new ArrayIndexer(1)), 2)), 3)),
                    4)));
  }

  @Override
  public final void accept(Object first, Object second) {
    throw ExceptionFactory.newClassCastException(first);
  }
}
