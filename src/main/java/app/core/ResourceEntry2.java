/*
 * Holds a named entry with its path, length, count, width, height, size array and attribute map.
 * The constructor stores each argument as given and starts position at zero. Only position, count
 * and sizes can change afterwards.
 */
package app.core;

import java.util.TreeMap;

public final class ResourceEntry2 {
    public final TreeMap attributes;
    public int count;
    public int[] sizes;
    public final long length;
    public long position;
    public final String name;
    public final String path;
    public final int width;
    public final int height;

    public ResourceEntry2(String name, String path, long length, int count, int width, int height, int[] sizes, TreeMap attributes) {
        this.name = name;
        this.path = path;
        this.length = length;
        this.position = 0L;
        this.count = count;
        this.width = width;
        this.height = height;
        this.sizes = sizes;
        this.attributes = attributes;
    }
}
