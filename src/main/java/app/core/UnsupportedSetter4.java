/*
 * Provides a singleton Consumer whose set method always throws the ClassCastException that
 * ViewConversions builds for the target. Its static initializer creates INSTANCE and registers
 * Marker11 with ClassRegistry2. The registration is a nested chain that starts from
 * ProtobufAnnotation(1) and wraps it in forClass calls with indices 2 through 7.
 */
package app.core;

public final class UnsupportedSetter4 implements Consumer {
   public static final UnsupportedSetter4 INSTANCE;

   static {
      UnsupportedSetter4 instance = new UnsupportedSetter4();
      INSTANCE = instance;
      Class<Marker11> firstType = Marker11.class;
      Class<Marker11> secondType = Marker11.class;
      Class<Marker11> thirdType = Marker11.class;
      Class<Marker11> fourthType = Marker11.class;
      Class<Marker11> fifthType = Marker11.class;
      Class<Marker11> sixthType = Marker11.class;
      // Read from the inside out: forClass(firstType, ProtobufAnnotation(1)) is wrapped with index
      // 2, then forClass(secondType) with index 3, and so on up to index 7. The outermost
      // forClass(Marker11) is what gets registered.
      ClassRegistry2.register(ClassRegistry2.forClass(Marker11.class, ClassRegistry2.withIndex(ClassRegistry2.forClass(sixthType, ClassRegistry2.withIndex(ClassRegistry2.forClass(fifthType, ClassRegistry2.withIndex(ClassRegistry2.forClass(fourthType, ClassRegistry2.withIndex(ClassRegistry2.forClass(thirdType, ClassRegistry2.withIndex(ClassRegistry2.forClass(secondType, ClassRegistry2.withIndex(ClassRegistry2.forClass(firstType, new ProtobufAnnotation(1)), 2)), 3)), 4)), 5)), 6)), 7)));
   }

   @Override
   public final void set(Object target, Object value) {
      // The value is never stored; every call ends in the exception.
      throw ViewConversions.newClassCastException(target);
   }
}
