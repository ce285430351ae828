package app.core;

/** ViewPairBase: written from what its callers use. */
public class ViewPairBase {
    public Object getFirst() { return null; }
}
