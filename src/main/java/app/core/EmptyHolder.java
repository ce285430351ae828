/*
 * Creates one shared EMPTY instance when the class loads; the volatile instance field starts null.
 */
package app.core;

import java.util.Collections;
import java.util.Map;

public final class EmptyHolder {
   public static final EmptyHolder EMPTY;
   public static volatile EmptyHolder instance;

   static {
      EmptyHolder empty = new EmptyHolder();
      Map cache = Collections.EMPTY_MAP;
      EMPTY = empty;
   }
}
