package app.core;

/** ValueHolder2: written from what its callers use. */
public class ValueHolder2 {
    public ValueHolder2(Object a0) {}
    public ValueHolder2(Object a0, Object a1) {}
    protected ValueHolder2() {}
    public void add(Object a0, String a1) {}
    public Object target;
    public Object argument;
}
