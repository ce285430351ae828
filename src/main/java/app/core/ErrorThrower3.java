/*
 * Pair consumer that rejects every call by throwing a ClassCastException built from the first
 * argument. Loading the class also registers a chained converter for Marker11.
 */
package app.core;

public final class ErrorThrower3 implements PairConsumer {
  public static final ErrorThrower3 INSTANCE = new ErrorThrower3();

  static {
    Class<Marker11> cls = Marker11.class;
    ProtobufAnnotation converter;
    // Chains five links for Marker11, numbered 1 to 5, then registers the result.
    converter = ClassRegistry2.link(cls, new ProtobufAnnotation(1));
    converter = ClassRegistry2.link(cls, ClassRegistry2.wrapAt(converter, 2));
    converter = ClassRegistry2.link(cls, ClassRegistry2.wrapAt(converter, 3));
    converter = ClassRegistry2.link(cls, ClassRegistry2.wrapAt(converter, 4));
    converter = ClassRegistry2.link(cls, ClassRegistry2.wrapAt(converter, 5));
    // Runs once during class initialization, so registration happens on the first use of INSTANCE.
    ClassRegistry2.register(converter);
  }

  @Override
  public void accept(Object o, Object v) {
    // Always throws.
    throw ViewConversions.newClassCastException(o);
  }
}
