package app.core;

/** BindingFailure: written from what its callers use. */
public class BindingFailure {
    public BindingFailure(Object a0, Object a1, Object a2) {}
    protected BindingFailure() {}
}
