/*
 * Lazily builds and caches two views over the subclass's backingMap: a BackingMap used as the map
 * view and a MapCollectionView used as the key set. Equality, hashing and text form are taken from
 * the map view. Both builders cast this to MapNode, so every concrete subclass must be a MapNode.
 * The caches are transient and get rebuilt on first use after deserialization.
 */
package app.core;

import java.util.Map;
import java.util.Set;

public abstract class MapViewBase {
    public MapViewBase() {
    }

    public MapViewBase(int i) {
    }

    public transient MapCollectionView keySetCache;
    public transient BackingMap asMapCache;

    /**
     * The first call creates the view and later calls return the same instance.
     */
    public final Map asMap() {
        BackingMap map = this.asMapCache;
        if (map == null) {
            MapNode mapNode = (MapNode) this;
            BackingMap backingMap = new BackingMap
                    (mapNode, mapNode.backingMap);
            this.asMapCache = backingMap;
            return backingMap;
        }
        return map;
    }

    public final Set keySetView() {
        MapCollectionView set = this.keySetCache;
        if (set == null) {
            MapNode mapNode = (MapNode) this;
            MapCollectionView mapCollectionView = new MapCollectionView
                    (mapNode, mapNode.backingMap);
            this.keySetCache = mapCollectionView;
            return mapCollectionView;
        }
        return set;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Two instances with equal backing maps are equal, even if their classes differ.
        if (obj instanceof MapViewBase) {
            return
                    asMap().equals(((MapViewBase) obj).asMap());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ((BackingMap) asMap()).backingMap.hashCode();
    }

    @Override
    public final String toString() {
        return ((BackingMap) asMap()).backingMap.toString();
    }
}
