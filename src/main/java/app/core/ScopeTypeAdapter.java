package app.core;

/** ScopeTypeAdapter: written from what its callers use. */
public class ScopeTypeAdapter {
    public ScopeTypeAdapter(Object a0, Object a1, Object a2, Object a3, Object a4) {}
    protected ScopeTypeAdapter() {}
}
