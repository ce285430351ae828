/*
 * Immutable record of a resource id, type, subtype and label; the three-argument constructor
 * stores -1 as the subtype.
 */
package app.core;

public final class ResourceEntry {
    public final String label;
    public final int resId;
    public final int type;
    public final int subtype;

    public ResourceEntry(int resId, int type, String label) {
        this.label = label;
        this.resId = resId;
        this.type = type;
        this.subtype = -1;
    }

    public ResourceEntry(int resId, int type, int subtype, String label) {
        this.label = label;
        this.resId = resId;
        this.type = type;
        this.subtype = subtype;
    }
}
