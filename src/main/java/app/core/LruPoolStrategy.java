package app.core;

import android.graphics.Bitmap;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * How a bitmap pool keeps its bitmaps: grouped by byte size and config, the least recently used
 * group first. A request takes a pooled bitmap of the same config that is at least as large (at
 * most eight times), and reconfigures it to the asked size.
 */
public final class LruPoolStrategy {
    private static final int MAX_SIZE_MULTIPLE = 8;

    /** The pooled bitmaps, grouped by key, least recently used group first. */
    public final GroupedMap groupedMap = new GroupedMap();

    /** For each config, how many pooled bitmaps there are of each byte size. */
    private final Map<Bitmap.Config, NavigableMap<Integer, Integer>> sortedSizes = new HashMap<>();

    /** Adds a bitmap to the pool. */
    public void put(Bitmap bitmap) {
        int size = CharBuffer.getBitmapByteSize(bitmap);
        groupedMap.put(new Key(size, bitmap.getConfig()), bitmap);
        NavigableMap<Integer, Integer> sizes = sizesFor(bitmap.getConfig());
        Integer count = sizes.get(size);
        sizes.put(size, count == null ? 1 : count + 1);
    }

    /** A pooled bitmap reconfigured to the size and config, or null when none fits. */
    public Bitmap get(int width, int height, Bitmap.Config config) {
        int size = CharBuffer.getBytesPerPixel(config) * width * height;
        Integer found = sizesFor(config).ceilingKey(size);
        if (found == null || found > size * MAX_SIZE_MULTIPLE) {
            return null;
        }
        Bitmap bitmap = groupedMap.get(new Key(found, config));
        if (bitmap != null) {
            decrementBitmapOfSize(found, bitmap);
            bitmap.reconfigure(width, height, config);
        }
        return bitmap;
    }

    /** Counts one pooled bitmap of the size less, once it has left the pool. */
    public void decrementBitmapOfSize(int size, Bitmap removed) {
        NavigableMap<Integer, Integer> sizes = sizesFor(removed.getConfig());
        Integer count = sizes.get(size);
        if (count == null) {
            throw new NullPointerException("Tried to decrement empty size, size: " + size + ", removed: "
                    + logBitmap(size, removed.getConfig()) + ", this: " + this);
        }
        if (count == 1) {
            sizes.remove(size);
        } else {
            sizes.put(size, count - 1);
        }
    }

    /** A bitmap's size and config, for logs. */
    public static String logBitmap(int size, Bitmap.Config config) {
        return "[" + size + "](" + config + ")";
    }

    private NavigableMap<Integer, Integer> sizesFor(Bitmap.Config config) {
        NavigableMap<Integer, Integer> sizes = sortedSizes.get(config);
        if (sizes == null) {
            sizes = new TreeMap<>();
            sortedSizes.put(config, sizes);
        }
        return sizes;
    }

    @Override
    public String toString() {
        return "LruPoolStrategy{groupedMap=" + groupedMap.groups.keySet() + ", sortedSizes=" + sortedSizes + '}';
    }

    /** The byte size and config a pooled bitmap is grouped by. */
    static final class Key {
        final int size;
        final Bitmap.Config config;

        Key(int size, Bitmap.Config config) {
            this.size = size;
            this.config = config;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Key && size == ((Key) other).size && config == ((Key) other).config;
        }

        @Override
        public int hashCode() {
            return 31 * size + (config == null ? 0 : config.hashCode());
        }

        @Override
        public String toString() {
            return logBitmap(size, config);
        }
    }

    /** Bitmaps grouped by key; getting from a group makes it the most recently used. */
    public static final class GroupedMap {
        final LinkedHashMap<Key, ArrayDeque<Bitmap>> groups = new LinkedHashMap<>(16, 0.75f, true);

        void put(Key key, Bitmap bitmap) {
            ArrayDeque<Bitmap> group = groups.get(key);
            if (group == null) {
                group = new ArrayDeque<>();
                groups.put(key, group);
            }
            group.addLast(bitmap);
        }

        Bitmap get(Key key) {
            ArrayDeque<Bitmap> group = groups.get(key);
            if (group == null) {
                return null;
            }
            Bitmap bitmap = group.pollLast();
            if (group.isEmpty()) {
                groups.remove(key);
            }
            return bitmap;
        }

        /** Takes a bitmap out of the least recently used group, or null when the pool is empty. */
        public Bitmap removeLast() {
            Iterator<Map.Entry<Key, ArrayDeque<Bitmap>>> iterator = groups.entrySet().iterator();
            if (!iterator.hasNext()) {
                return null;
            }
            Map.Entry<Key, ArrayDeque<Bitmap>> eldest = iterator.next();
            Bitmap bitmap = eldest.getValue().pollLast();
            if (eldest.getValue().isEmpty()) {
                iterator.remove();
            }
            return bitmap;
        }
    }
}
