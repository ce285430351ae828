package app.core;

/** Consumer that always throws for the first value it is given. */
public final class ThrowingConsumer20 implements Consumer {
  public static final ThrowingConsumer20 INSTANCE = new ThrowingConsumer20();

  @Override
  public final void accept(Object first, Object second) {
    // The second argument is ignored; every call ends in this exception.
    throw ExceptionFactory.newClassCastException(first);
  }

  static  {
    // Runs once, when the class is first loaded, and registers the ChainTarget binding.
    Class<ChainTarget> cu = ChainTarget.class;
    ClassRegistry2.install(
        ClassRegistry2.bind(ChainTarget.class,
            ClassRegistry2.withLimit(ClassRegistry2.bind(cu, new ArrayIndexer(1)), 2)));
  }
}
