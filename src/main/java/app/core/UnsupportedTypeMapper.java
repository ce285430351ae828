/*
 * Shared singleton whose onUnsupported throws whatever ViewConversions.newClassCastException
 * builds for the given type. Loading the class freezes a nested tag-property map built from tag
 * values 1 and 2.
 */
package app.core;

/**
 * A handler which rejects every value by throwing.
 */
public final class UnsupportedTypeMapper implements Consumer {
  public static final UnsupportedTypeMapper INSTANCE = new UnsupportedTypeMapper();

  static {
    PropertyMaps.freeze(PropertyMaps.mapOf(TagAnnotation.class,
        PropertyMaps.withTag(PropertyMaps.mapOf(TagAnnotation.class, new TagValue(1)), 2)));
  }

  @Override
  public final void onUnsupported(Object type, Object context) {
    throw ViewConversions.newClassCastException(type);
  }
}
