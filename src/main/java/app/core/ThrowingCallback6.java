/*
 * A shared, stateless two-argument consumer whose accept throws what
 * ExceptionFactory.newClassCastException builds from the first argument; the second is never used.
 * Loading the class registers Marker11 wrapped five times, around ProtobufAnnotation(1) and tags 2
 * to 5.
 */
package app.core;

public final class ThrowingCallback6 implements Consumer {
   public static final ThrowingCallback6 INSTANCE = new ThrowingCallback6();

   static {
      ClassRegistry2.register(ClassRegistry2.wrap(Marker11.class,
            ClassRegistry2.tag(ClassRegistry2.wrap(Marker11.class,
            ClassRegistry2.tag(ClassRegistry2.wrap(Marker11.class, ClassRegistry2.tag(ClassRegistry2.wrap(Marker11.class, ClassRegistry2.tag(ClassRegistry2.wrap(Marker11.class, new ProtobufAnnotation(1)), 2)), 3)),
            4)), 5)));
   }

   @Override
   public final void accept(Object value, Object other) {
      throw ExceptionFactory.newClassCastException(value);
   }
}
