/*
 * Provides a CaptureTags backed by an Android ArrayMap; create() builds one around a new empty
 * map.
 */
package app.core;

import android.util.ArrayMap;

public final class ArrayMapWrapper extends CaptureTags {
  public static ArrayMapWrapper create() {
    return new ArrayMapWrapper(new ArrayMap<>());
  }

  public ArrayMapWrapper(ArrayMap captureMap) {
    super(captureMap);
  }
}
