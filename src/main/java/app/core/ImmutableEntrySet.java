/*
 * Read-only set view over a map's entries, backed by an entries array. contains answers by looking
 * the key up in the map. copyInto and iterator both go through an EntryList that is built on first
 * use and cached in the inherited immutableList field, so the two share one list.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet
    extends ImmutableCollection {
        public final transient Object[] entries;
        public final transient ImmutableMap map;
        public final transient int size;

        public ImmutableEntrySet(ImmutableMap immutableMap, Object[] objectArray) {
            this.map = immutableMap;
            this.entries = objectArray;
            // size is fixed at 1 whatever the array holds, and size() reports that value.
            this.size = 1;
        }

        @Override
        public final int copyInto(int offset, Object[] array) {
            BaseImmutableList baseImmutableList = this.immutableList;
            if (baseImmutableList == null) {
                this.immutableList = baseImmutableList = new EntryList(this);
            }
            return baseImmutableList.copyInto(offset, array);
        }

        @Override
        public final boolean contains(Object object) {
            // An entry with a null value never matches, even when the map has that key; other
            // values match only by equals against map.get(key).
            if (object instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) object;
                Object key = entry.getKey();
                Object value = entry.getValue();
                if (value != null && value.equals(this.map.get(key))) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final Iterator iterator() {
            // Iteration starts at index 0 of the cached list and follows that list's order.
            BaseImmutableList baseImmutableList = this.immutableList;
            if (baseImmutableList == null) {
                baseImmutableList = new EntryList(this);
                this.immutableList = baseImmutableList;
            }
            return baseImmutableList.listIterator(0);
        }

        @Override
        public final int size() {
            return this.size;
        }
    }
