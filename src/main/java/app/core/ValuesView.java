package app.core;

/** ValuesView: written from what its callers use. */
public class ValuesView {
    public ValuesView(Object a0, Object a1, Object a2, Object a3) {}
    protected ValuesView() {}
}
