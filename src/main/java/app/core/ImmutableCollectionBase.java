package app.core;

/** ImmutableCollectionBase: written from what its callers use. */
public abstract class ImmutableCollectionBase extends AbstractImmutableCollection {
    public ImmutableCollectionBase(int a0) {}
    protected ImmutableCollectionBase() {}
    public int copyInto(Object[] a0) { return 0; }
    public RegularImmutableSet DynamicModule;
    public Object[] backingArray() { return null; }
    public int getStartOffset() { return 0; }
}
