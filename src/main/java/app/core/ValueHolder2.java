package app.core;

/** ValueHolder2: written from what its callers use. */
public class ValueHolder2 {
    public ValueHolder2(Object a0) { this.target = a0; }
    public ValueHolder2(Object a0, Object a1) { this.target = a0; this.argument = a1; }
    protected ValueHolder2() {}
    public Object target;
    public Object argument;
}
