package app.core;

/** IndexedFlag: a parcelled int and flag (fields 1 and 2, TypedParcelCreator). */
public class IndexedFlag {
    public final int index;
    public final boolean flag;

    public IndexedFlag(int a0, boolean a1) {
        this.index = a0;
        this.flag = a1;
    }
}
