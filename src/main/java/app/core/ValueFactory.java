package app.core;

/** ValueFactory: written from what its callers use. */
public class ValueFactory {
    public ValueFactory() {}
}
