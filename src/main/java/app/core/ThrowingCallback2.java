/*
 * Shared Consumer whose invoke throws the ClassCastException built from its first argument and
 * does not otherwise handle the pair.
 */
package app.core;

public final class ThrowingCallback2 implements Consumer {
  public static final ThrowingCallback2 INSTANCE = new ThrowingCallback2();

  @Override
  public final void invoke(Object p1, Object p2) {
    throw ExceptionFactory.newClassCastException(p1);
  }

  static {
    // Five puts for Marker11 are chained. Each passes the previous result through withIndex, with
    // indexes 2 to 5, and only the final result is registered.
    final int _b = ClassRegistry2.put(Marker11.class, new ProtobufAnnotation(1));
    final int _c = ClassRegistry2.put(Marker11.class, ClassRegistry2.withIndex(_b, 2));
    final int _d = ClassRegistry2.put(Marker11.class, ClassRegistry2.withIndex(_c, 3));
    final int _e = ClassRegistry2.put(Marker11.class, ClassRegistry2.withIndex(_d, 4));
    int e = ClassRegistry2.put(Marker11.class, ClassRegistry2.withIndex(_e, 5));
    ClassRegistry2.register(e);
  }
}
