package app.core;

/** RegularImmutableSet: written from what its callers use. */
public class RegularImmutableSet {
    public RegularImmutableSet(Object a0, Object a1, Object a2, Object a3, Object a4) {}
    protected RegularImmutableSet() {}
    public static ImmutableSetBase EMPTY;
}
