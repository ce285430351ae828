package app.core;

public final class ThrowingHandler10 implements Consumer {
   public static final ThrowingHandler10 INSTANCE = new ThrowingHandler10();

   static {
      Class<Marker11> markerClass = Marker11.class;
      // Registers Marker11 twice: once with the annotation, then wrapped with the count 2
      ClassRegistry2.checkNotNullNamed(ClassRegistry2.register(Marker11.class, ClassRegistry2.withArity(ClassRegistry2.register(markerClass, new ProtobufAnnotation(1)), 2)));
   }

   @Override
   public final void accept(Object target, Object other) {
      // Every call fails, throwing whatever newClassCastException builds from the target; no input
      // is accepted.
      throw ViewConversions.newClassCastException(target);
   }
}
