/*
 * Keeps a static, process-wide ArrayMap of ObjectCache values; clearCache empties it while holding
 * the class lock.
 */
package app.core;

import java.util.Iterator;

public abstract class ObjectCache
{
   public static final androidx.collection.ArrayMap cache = new androidx.collection.ArrayMap(0);

   public static synchronized void clearCache()
   {
      androidx.collection.ArrayMap cache = ObjectCache.cache;
      Iterator iterator = cache.values().iterator();
      if (iterator.hasNext()) {
         ((ObjectCache) iterator.next()).getClass();
      }
      cache.clear();
   }
}
