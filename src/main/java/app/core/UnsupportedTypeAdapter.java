package app.core;

import java.util.Collections;
import java.util.HashMap;

/**
 * A handler which rejects every value by throwing.
 */
public final class UnsupportedTypeAdapter implements Consumer {
  public static final UnsupportedTypeAdapter INSTANCE = new UnsupportedTypeAdapter();

  static {
    // Nests the tagged property maps for tags 1 to 11.
    HashMap properties = PropertyMaps.mapOf(TagAnnotation.class, new TagValue(1));
    // Each pass wraps the previous map, so tag 11 ends up outermost and tag 1 innermost.
    for (int tag = 2; tag <= 11; tag++) {
      properties = PropertyMaps.mapOf(TagAnnotation.class, PropertyMaps.withTag(properties, tag));
    }
    Collections.unmodifiableMap(new HashMap<>(properties));
    PropertyMaps.freeze(PropertyMaps.mapOf(TagAnnotation.class, new TagValue(12)));
  }

  @Override
  public final void onUnsupported(Object type, Object context) {
    // Always throws; no value passes through this handler.
    throw ViewConversions.newClassCastException(type);
  }
}
