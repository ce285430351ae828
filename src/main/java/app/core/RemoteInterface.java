package app.core;

/** RemoteInterface: written from what its callers use. */
public interface RemoteInterface {
}
