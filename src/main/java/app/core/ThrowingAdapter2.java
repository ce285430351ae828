/*
 * A stateless Consumer singleton whose write always throws the exception that ViewConversions
 * builds from the target object. Loading the class builds a four-link Signed chain.
 */
package app.core;

public final class ThrowingAdapter2 implements Consumer {
  public static final ThrowingAdapter2 INSTANCE = new ThrowingAdapter2();

  static {
    Chain2.build(Chain2.link(Signed.class, Chain2.then(Chain2.link(Signed.class, Chain2.then(Chain2.link(Signed.class, Chain2.then(Chain2.link(Signed.class, new Counter(1)), 2)), 3)), 4)));
  }

  @Override
  public final void write(Object obj, Object value) {
    throw ViewConversions.newClassCastException(obj);
  }
}
