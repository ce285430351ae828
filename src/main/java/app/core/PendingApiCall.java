package app.core;

/** PendingApiCall: written from what its callers use. */
public class PendingApiCall {
    public int forwarded;
}
