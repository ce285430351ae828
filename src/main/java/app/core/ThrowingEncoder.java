/*
 * FieldEncoder whose encode always throws a ClassCastException made from the value. Its static
 * block builds a descriptor that nests tag 1 inside tag 2.
 */
package app.core;

public final class ThrowingEncoder implements FieldEncoder {
  public static final ThrowingEncoder instance = new ThrowingEncoder();

  // Builds the field descriptor; the result is not kept.
  static {
    Class<ProtobufTag> tagType = ProtobufTag.class;
    DescriptorMaps.build(DescriptorMaps.annotationMap(ProtobufTag.class, DescriptorMaps.tagged(DescriptorMaps.annotationMap(tagType, new ProtobufAnnotation(1)), 2)));
  }

  @Override
  public void encode(Object obj, Object objectEncoderContext) {
    throw ViewConversions.newClassCastException(obj);
  }
}
