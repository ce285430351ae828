/*
 * CloseableStore adding a raw LinkedHashMap, whose iteration follows insertion order.
 */
package app.core;

import java.util.LinkedHashMap;

public final class OrderedEntryStore extends CloseableStore {
    public final LinkedHashMap entries = new LinkedHashMap();
}
