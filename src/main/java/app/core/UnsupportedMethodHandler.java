/*
 * Singleton consumer whose handle never returns normally: it throws the exception that
 * ViewConversions.newClassCastException builds for the value, ignoring context. Loading the class
 * once registers a chain that links Signed.class seven times around a Counter(1), with indexes 2
 * through 7.
 */
package app.core;

public final class UnsupportedMethodHandler implements ValueConsumer {
   public static final UnsupportedMethodHandler INSTANCE = new UnsupportedMethodHandler();

   static {
      ClassRegistry2.register(ClassRegistry2.link(Signed.class, ClassRegistry2.withIndex(ClassRegistry2.link(Signed.class, ClassRegistry2.withIndex(ClassRegistry2.link(Signed.class, ClassRegistry2.withIndex(ClassRegistry2.link(Signed.class, ClassRegistry2.withIndex(ClassRegistry2.link(Signed.class, ClassRegistry2.withIndex(ClassRegistry2.link(Signed.class, ClassRegistry2.withIndex(ClassRegistry2.link(Signed.class, new Counter(1)), 2)), 3)), 4)), 5)), 6)), 7)));
   }

   @Override
   public final void handle(Object value, Object context) {
      throw ViewConversions.newClassCastException(value);
   }
}
