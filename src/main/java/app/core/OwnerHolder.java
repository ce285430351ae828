package app.core;

/** OwnerHolder: written from what its callers use. */
public class OwnerHolder {
    public Object wrapper;
}
