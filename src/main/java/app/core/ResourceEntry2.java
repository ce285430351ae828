package app.core;

import java.util.TreeMap;

/**
 * Every entry starts at position 0. The sizes array and attribute map are stored as given.
 */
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

    public ResourceEntry2(String str, String str2, long j, int i, int i2, int i3, int[] iArr, TreeMap treeMap) {
        this.name = str;
        this.path = str2;
        this.length = j;
        this.position = 0L;
        this.count = i;
        this.width = i2;
        this.height = i3;
        this.sizes = iArr;
        this.attributes = treeMap;
    }
}
