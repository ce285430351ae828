/*
 * Shared Consumer whose invoke always throws the ClassCastException built from its first argument.
 * Its static block chains three ClassRegistry2.put calls for Marker11, each using the previous
 * result, and registers the last one.
 */
package app.core;

public final class SingleArgThrowingCallback implements Consumer {
  public static final SingleArgThrowingCallback INSTANCE = new SingleArgThrowingCallback();

  @Override
  public final void invoke(Object p1, Object p2) {
    throw ExceptionFactory.newClassCastException(p1);
  }

  static {
    final int _b = ClassRegistry2.put(Marker11.class, new ProtobufAnnotation(1));
    int _d = ClassRegistry2.put(Marker11.class, ClassRegistry2.withIndex(_b, 2));
    int _e = ClassRegistry2.put(Marker11.class, ClassRegistry2.withIndex(_d, 3));
    ClassRegistry2.register(_e);
  }
}
