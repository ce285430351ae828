package app.core;

import java.util.Iterator;

public abstract class ObjectCache
{
   public static final IndexedCollection cache = new IndexedCollection(0);

   /**
    * Synchronized so that clearing cannot interleave with other static synchronized methods of
    * this class.
    */
   public static synchronized void clearCache()
   {
      IndexedCollection cache = ObjectCache.cache;
      Iterator iterator = ((IndexedValues) cache.values()).iterator();
      if (iterator.hasNext()) {
         ((ObjectCache) iterator.next()).getClass();
         throw null;
      }
      cache.clear();
   }
}
