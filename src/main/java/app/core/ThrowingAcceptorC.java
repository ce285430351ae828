/*
 * Shared Acceptor whose accept always throws the exception ViewConversions.newClassCastException
 * builds from its first argument, ignoring the second. Class loading binds SwitchMap0 in
 * ClassRegistry2 three times, wrapping with 2 and then 3, and finishes the registry.
 */
package app.core;

public final class ThrowingAcceptorC implements Acceptor {
  public static final ThrowingAcceptorC INSTANCE = new ThrowingAcceptorC();

  static {
    var registry =
        ClassRegistry2.bind(
            SwitchMap0.class,
            ClassRegistry2.wrap(
                ClassRegistry2.bind(
                    SwitchMap0.class,
                    ClassRegistry2.wrap(
                        ClassRegistry2.bind(SwitchMap0.class, new BindingSeed(1)),
                        2)),
                3));
    ClassRegistry2.finish(registry);
  }

  @Override
  public final void accept(Object postcard, Object request) {
    throw ViewConversions.newClassCastException(postcard);
  }

}
