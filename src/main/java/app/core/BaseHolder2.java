package app.core;

/** BaseHolder2: written from what its callers use. */
public class BaseHolder2 {
    public BaseHolder2(Object a0) { this.headerTitle = a0; }
    protected BaseHolder2() {}
    public Object headerTitle;
}
