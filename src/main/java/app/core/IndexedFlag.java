package app.core;

/** IndexedFlag: a parcelled int and flag (fields 1 and 2, TypedParcelCreator). */
public class IndexedFlag {
    public final int index;
    public final boolean flag;

    public IndexedFlag(int index, boolean flag) {
        this.index = index;
        this.flag = flag;
    }
}
