package app.core;

/** StorageSession: written from what its callers use. */
public class StorageSession {
    public Object services;
}
