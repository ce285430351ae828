package app.core;

/** PendingRequest: written from what its callers use. */
public class PendingRequest {
    public int id;
    public void fail(Object a0) {}
}
