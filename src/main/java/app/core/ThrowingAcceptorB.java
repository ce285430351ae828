/*
 * Shared Acceptor whose accept always throws the exception ViewConversions.newClassCastException
 * builds from its first argument. Class loading binds SwitchMap0 twice, wrapping once with 2, and
 * finishes the registry.
 */
package app.core;

public final class ThrowingAcceptorB implements Acceptor {
  public static final ThrowingAcceptorB INSTANCE = new ThrowingAcceptorB();

  static {
    var registry =
        ClassRegistry2.bind(
            SwitchMap0.class,
            ClassRegistry2.wrap(
                ClassRegistry2.bind(SwitchMap0.class, new BindingSeed(1)),
                2));
    ClassRegistry2.finish(registry);
  }

  @Override
  public final void accept(Object postcard, Object request) {
    throw ViewConversions.newClassCastException(postcard);
  }

}
