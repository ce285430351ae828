package app.core;

/** MemoizedMap: written from what its callers use. */
public class MemoizedMap {
    public MemoizedMap(Object a0, Object a1, Object a2, Object a3) {}
    protected MemoizedMap() {}
}
