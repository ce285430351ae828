/*
 * Plain holder tying a Scope2 item to a string tag and an integer index.
 */
package app.core;

public final class IndexedTag {
    public final int index;
    public final Scope2 item;
    public final String tag;

    public IndexedTag(Scope2 scope2, String str, int i) {
        this.index = i;
        this.item = scope2;
        this.tag = str;
    }
}
