/*
 * A stateless Consumer singleton whose write always throws the exception built from its target
 * object. Loading the class builds a three-link Signed chain.
 */
package app.core;

public final class ThrowingAdapterLite implements Consumer {
  public static final ThrowingAdapterLite INSTANCE = new ThrowingAdapterLite();

  static {
    Chain2.build(Chain2.link(Signed.class, Chain2.then(Chain2.link(Signed.class, Chain2.then(Chain2.link(Signed.class, new Counter(1)), 2)), 3)));
  }

  @Override
  public final void write(Object obj, Object value) {
    throw ViewConversions.newClassCastException(obj);
  }
}
