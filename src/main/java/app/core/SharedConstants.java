/*
 * Holds DEFAULT_MODE, which the static initializer sets to zero.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SharedConstants {
   public static final int DEFAULT_MODE;

   static {
      DEFAULT_MODE = 0;
      new ConcurrentHashMap<>();
   }
}
