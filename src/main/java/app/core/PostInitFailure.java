package app.core;

/** PostInitFailure: written from what its callers use. */
public class PostInitFailure {
    public PostInitFailure(Object a0, Object a1, Object a2, Object a3) {}
    protected PostInitFailure() {}
}
