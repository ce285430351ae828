/*
 * Consumer whose accept always throws the exception that ViewConversions.newClassCastException
 * builds from its first argument; the second argument is not used.
 */
package app.core;

public final class ThrowingConsumer3 implements PairConsumer {
   public static final ThrowingConsumer3 INSTANCE = new ThrowingConsumer3();

   static {
      // Binds ProtobufAnnotation(1) innermost, then chains 2, 3 and 4 outward, each level bound to
      // Marker11.
      ClassRegistry2.build(ClassRegistry2.bind(Marker11.class, ClassRegistry2.chain(ClassRegistry2.bind(Marker11.class, ClassRegistry2.chain(ClassRegistry2.bind(Marker11.class, ClassRegistry2.chain(ClassRegistry2.bind(Marker11.class, new ProtobufAnnotation(1)), 2)), 3)), 4)));
   }

   @Override
   public final void accept(Object first, Object second) {
      throw ViewConversions.newClassCastException(first);
   }
}
