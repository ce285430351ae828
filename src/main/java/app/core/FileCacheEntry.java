package app.core;

/** FileCacheEntry: written from what its callers use. */
public class FileCacheEntry {
    public boolean writable;
    public int currentEditor;
    public Object dirtyFiles;
}
