package app.core;

/** ValueProvider: written from what its callers use. */
public class ValueProvider {
    public ValueProvider(Object a0) { this.value = a0; }
    protected ValueProvider() {}
    public Object value;
}
