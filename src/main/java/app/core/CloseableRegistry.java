/*
 * Holds stores of closeable resources in insertion order and tears them all down in one pass. Each
 * store is flagged as cleared before its resources are closed.
 */
package app.core;

import java.io.Closeable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CloseableRegistry {

  public final LinkedHashMap entries = new LinkedHashMap<>();

  /**
   * Marks every stored entry as cleared, closes the values and closeables it holds, notifies it
   * and then removes all entries.
   */
  public final void closeAll() {
    for (CloseableStore store : (Collection<CloseableStore>) entries.values()) {
      store.isCleared = true;
      HashMap map = store.taggedCloseables;
      if (map != null) {
        // Locks each collection while iterating, so another thread cannot add to or remove from it
        // mid-close.
        synchronized (map) {
          for (Object value : store.taggedCloseables.values()) {
            CloseableStore.closeWithRuntimeException(value);
          }
        }
      }
      LinkedHashSet set = store.closeables;
      if (set != null) {
        synchronized (set) {
          Iterator iterator = store.closeables.iterator();
          while (iterator.hasNext()) {
            CloseableStore.closeWithRuntimeException((Closeable) iterator.next());
          }
        }
      }
      // The callback runs only after both collections have been closed.
      store.onCleared();
    }
    // If any close throws, the loop stops early and this clear is never reached.
    entries.clear();
  }
}
