/*
 * A singleton Consumer whose reject throws the ClassCastException that ViewConversions builds from
 * the rejected value. When the class loads, it also builds a ClassRegistry2 entry for Signed.
 */
package app.core;

public final class RejectingReflector implements Consumer {
   public static final RejectingReflector INSTANCE = new RejectingReflector();

   static {
      Class<Signed> signedClass = Signed.class;
      ClassRegistry2.build(ClassRegistry2.attach(Signed.class, ClassRegistry2.withIndex(ClassRegistry2.attach(signedClass, new Counter(1)), 2)));
   }

   @Override
   public final void reject(Object value, Object context) {
      // The context argument is not read.
      throw ViewConversions.newClassCastException(value);
   }
}
