package app.core;

/** CacheFileSystem: written from what its callers use. */
public class CacheFileSystem {
}
