package app.core;

/** ReferrerServiceProxy: written from what its callers use. */
public interface ReferrerServiceProxy {
}
