package app.core;

public final class ThrowingAdapter2 implements Consumer {
  public static final ThrowingAdapter2 INSTANCE = new ThrowingAdapter2();

  static {
    Class c0 = Signed.class;
    Class c1 = Signed.class;
    Class c2 = Signed.class;
    Chain2.build(Chain2.link(Signed.class, Chain2.then(Chain2.link(c2, Chain2.then(Chain2.link(c1, Chain2.then(Chain2.link(c0, new Counter(1)), 2)), 3)), 4)));
  }

  /**
   * Every write throws a ClassCastException built from obj, and value is ignored.
   */
  @Override
  public final void write(Object obj, Object value) {
    throw ViewConversions.newClassCastException(obj);
  }
}
