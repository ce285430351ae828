/*
 * Adapts MenuCache to the java.util.Map interface and adds bulk key checks and lazily built views
 * of entries, keys and values. Each view is created on its first request and stored in a public
 * field. Later calls return that same object, so every caller of entrySet, keySet or values shares
 * one instance per map.
 */
package app.core;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public class ArrayBackedMap<K, V> extends MenuCache<K, V> implements Map<K, V>
{
	public ArrayBackedMap() {
		super(0);
	}

	public ArrayBackedMap(int capacity) {
		super(capacity);
	}

	/**
	 * Starts at zero capacity and lets copyFrom on the superclass fill the new map from the given
	 * one.
	 */
	public ArrayBackedMap(ArrayBackedMap<K, V> map) {
		super(0);
		copyFrom(map);
	}

	/**
	 * Stops at the first key that is not found, and an empty collection yields true.
	 */
	public final boolean containsAllKeys(Collection<?> collection) {
		for (Object key : collection) {
			if (!super.containsKey(key)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Reports a change by comparing count before and after the loop. Keys that are absent, or
	 * duplicates already removed, leave count unchanged, so the result is true only if at least
	 * one removal took effect.
	 */
	public final boolean removeAllKeys(Collection<?> collection) {
		int oldSize = count;
		for (Object key : collection) {
			super.remove(key);
		}
		return oldSize != count;
	}

	public MapEntrySet2 entrySetView;
	public KeySetView keySetView;
	public CacheValues valuesView;

	@Override
	public final Set<Entry<K, V>> entrySet() {
		Set<Entry<K, V>> es = entrySetView;
		if (es != null) {
			return es;
		}

		es = new MapEntrySet2<>(this, 0);
		entrySetView = (MapEntrySet2) es;
		return es;
	}

	@Override
	public final Set<K> keySet() {
		Set<K> ks = (Set<K>) keySetView;
		if (ks != null) {
			return ks;
		}

		ks = new KeySetView<>(this);
		keySetView = (KeySetView<K>) ks;
		return ks;
	}

	@Override
	public final void putAll(Map<? extends K, ? extends V> map) {
		int size = count;
		int mapSize = map.size();
		// Grows storage once for the worst case, where no incoming key is already present, so the
		// puts that follow need no repeated resizing.
		ensureCapacity(size + mapSize);
		for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
			put(entry.getKey(), entry.getValue());
		}
	}

	@Override
	public final Collection<V> values() {
		Collection<V> vs = (Collection<V>) valuesView;
		if (vs != null) {
			return vs;
		}

		vs = new CacheValues<>(this);

		valuesView = (CacheValues<K, V>) vs;
		return vs;
	}
}
