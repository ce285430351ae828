package app.core;

/** RandomAccessValues: written from what its callers use. */
public class RandomAccessValues {
    public RandomAccessValues(Object a0, Object a1, Object a2, Object a3) {}
    protected RandomAccessValues() {}
}
