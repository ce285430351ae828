/*
 * FieldEncoder whose encode always throws a ClassCastException built from the given value, so
 * nothing can be written through it. Its static block nests three tagged annotation maps, tags 1,
 * 2 and 3, into one descriptor.
 */
package app.core;

public final class NestedThrowingEncoder implements FieldEncoder {
  public static final NestedThrowingEncoder instance = new NestedThrowingEncoder();

  // Builds the nested field descriptor; the result is not kept.
  static {
    Class<ProtobufTag> tagType = ProtobufTag.class;
    Class<ProtobufTag> nestedTagType = ProtobufTag.class;
    DescriptorMaps.build(DescriptorMaps.annotationMap(ProtobufTag.class, DescriptorMaps.tagged(DescriptorMaps.annotationMap(nestedTagType, DescriptorMaps.tagged(DescriptorMaps.annotationMap(tagType, new ProtobufAnnotation(1)), 2)), 3)));
  }

  @Override
  public void encode(Object obj, Object objectEncoderContext) {
    throw ViewConversions.newClassCastException(obj);
  }
}
