/*
 * Presents a map's entries or keys as a mutable Set, so clearing or removing through the view
 * changes the underlying map. Every operation switches on kind and forwards to the BackingMap or
 * MapSource held in source. Removing an entry of kind 0 goes through the BackingMap's owner and
 * empties the collection that the removed key mapped to. When the shared helper throws
 * UnsupportedOperationException, bulk removal falls back to loops that handle one element at a
 * time.
 */
package app.core;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public final class MapCollectionView extends AbstractSet {

    // 0: entry view of a BackingMap, 1: key view of a MapSource
    public final int kind;
    /**
     * Holds a BackingMap when kind is 0 and a MapSource when kind is 1, and each method casts it
     * to match.
     */
    public final AbstractMap source;

    public MapCollectionView(MapNode sourceMap, MapSource keyMap) {
        this.kind = 1;
        this.source = keyMap;
    }

    public MapCollectionView(BackingMap backingMap) {
        this.kind = 0;
        this.source = backingMap;
    }

    public final boolean removeIn(Collection<?> collection) {
        return CollectionUtils.removeAllFrom(this, collection);
    }

    public final boolean retainAllImpl(Collection<?> collection) {
        // getClass forces a NullPointerException on a null collection before AbstractSet.retainAll
        // runs.
        collection.getClass();
        return super.retainAll(collection);
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                ((BackingMap)source).clear();
                break;
            default:
                // The cast to NodeIterator holds because iterator() returns one for kind 1, so
                // each key is removed through it one at a time.
                final Iterator iterator = iterator();
                while (true) {
                    NodeIterator nodeIterator = (NodeIterator) iterator;
                    if (!nodeIterator.hasNext()) {
                        break;
                    }
                    nodeIterator.next();
                    nodeIterator.remove();
                }
        }
    }

    @Override
    public final boolean contains(Object obj) {
        int kind = this.kind;
        boolean z = false;
        switch (kind) {
            case 0:
                // Membership is judged by the delegate's entry set, and a ClassCastException or
                // NullPointerException from an incompatible or null argument counts as not
                // contained.
                Collection collection  = ((BackingMap)source).delegate.entrySet();
                try {
                    z = collection.contains(obj);
                } catch (ClassCastException unused) {
                } catch (NullPointerException unused) {
                }
                break;
            default:
                z = ((MapSource)source).containsKey(obj);

        }
        return z;
    }

    @Override
    public boolean containsAll(final Collection collection) {
        switch (kind) {
            case 1:
                return ((MapSource)source).keySet().containsAll(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public boolean equals(final Object obj) {
        // For kind 1, equality and hashing both come from the source's key set, so this view
        // matches any Set that holds the same keys.
        switch (kind) {
            case 1:
                return this == obj || ((MapSource)source).keySet().equals(obj);
            default:
                return super.equals(obj);
        }
    }

    @Override
    public int hashCode() {
             switch (kind) {
                    case 1:
                            return ((MapSource)source).keySet().hashCode();
                    default:
                            return super.hashCode();
    }
    }

    @Override
    public final boolean isEmpty() {
        switch (kind) {
            case 0:
                return ((BackingMap)source).isEmpty();
            default:
                return ((MapSource)source).isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new MapEntryIterator((BackingMap)source);
            default:
                Iterator<Map.Entry> it = ((MapSource)source).entrySet().iterator();
                return new NodeIterator(this, it);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        boolean z;
        switch (kind) {
            case 0:
                // An entry is removed by its key: the key is taken out of the owner's map and the
                // collection it mapped to is cleared. Once contains has passed, the result is true
                // even if the removal threw and the exception was ignored.
                if (! contains(obj)) {
                    z = false;
                } else {
                    Map.Entry entry = (Map.Entry) obj;
                    entry.getClass();
                    MapNode node =  ((BackingMap)source).owner;
                    Collection collection = null;
                    Object key = entry.getKey();
                    MapSource keyMap = node.map;
                    Object obj2 = null;
                    try {
                        obj2 = keyMap.remove(key);
                    } catch (ClassCastException ignored) {
                    } catch (NullPointerException ignored) {
                    }
                    collection = (Collection) obj2;
                    if (collection != null) {
                        collection.size();
                        collection.clear();
                    }
                    z = true;

                }
                break;
            default:
            // Returns true only if the removed collection had elements. An absent key gives false,
            // and so does a key mapped to an empty collection, even though that key is still
            // removed.
            final Collection collection = (Collection)((MapSource) source).remove(obj);
            if (collection != null) {
                  final int size = collection.size();
                  collection.clear();
                  if (size > 0) {
                        z = true;
                  } else {
                  z = false;
            }
      } else {
            z = false;
      }

        }
        return z;

    }

    @Override
    public boolean removeAll(final Collection collection) {
        switch (kind) {
            case 1:
                return this.removeIn(collection);
            default:
            boolean ignored = false;
            try {
                // A null collection raises a NullPointerException that the catch below does not
                // handle. If the helper throws UnsupportedOperationException, each element is
                // removed in turn and the results are ORed together.
                if (collection != null) {
                    ignored = removeIn(collection);
                    return ignored;
                } else
                    throw null;
            } catch (UnsupportedOperationException unused) {
                boolean result = false;
                for (final Iterator i = collection.iterator(); i.hasNext();) {
                    result |= remove(i.next());
                }
                return result;
            }
        }
    }

    @Override
    public boolean retainAll(final Collection collection) {
        switch (kind) {
            case 1:
                return this.retainAllImpl(collection);
            default:
                try {
                    if (collection != null) {
                        return retainAllImpl(collection);
                    }
                    else
                        throw null;
                } catch (UnsupportedOperationException unused) {
                    // Sizes below 3 get size + 1, sizes below 2^30 get ceil(size / 0.75), and
                    // larger sizes get Integer.MAX_VALUE. For example, 2 gives 3 and 6 gives 8. A
                    // negative size raises IllegalArgumentException.
                    final int size = collection.size();
                    int capacity = 0;
                    if (size < 3) {
                    if (size < 0) {
                        throw new IllegalArgumentException(ExceptionFactory.concatWithInt("expectedSize cannot be negative but was: ", size));
                        } else
                        capacity = size + 1;
                    } else if (size < 1073741824) {
                        capacity = (int)Math.ceil((double) size / 0.75);
                    } else {
                        capacity = Integer.MAX_VALUE;
                    }
                    final HashSet set = new HashSet<Object>(capacity);
                    for (final Object next : collection) {
                        // Only entries this view contains add their keys. Retaining then happens
                        // on the owner's key view, which drops every key that was not collected.
                        if (contains(next) && next instanceof Map.Entry) {
                            final Object key = ((Map.Entry)next).getKey();
                            set.add(key);
                        }
                    }
                    return ((MapCollectionView) ((BackingMap)source).owner.keySetView()).retainAll(set);
                }
        }
    }

    @Override
    public final int size() {
        switch (kind) {
            case 0:
                // For kind 0 the count comes from the delegate map rather than from the BackingMap
                // itself.
                return ((BackingMap)source).delegate.size();
            default:
                return ((MapSource)source).size();
        }
    }
}
