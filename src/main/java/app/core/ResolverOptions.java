package app.core;

/** ResolverOptions: written from what its callers use. */
public class ResolverOptions {
    public ResolverOptions(Object a0, Object a1, Object a2, Object a3, Object a4) {}
    protected ResolverOptions() {}
}
