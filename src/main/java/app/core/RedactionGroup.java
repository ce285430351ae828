package app.core;

/** RedactionGroup: written from what its callers use. */
public class RedactionGroup {
    public RedactionGroup(Object a0) {}
    protected RedactionGroup() {}
}
