package app.core;

/** DustBag: written from what its callers use. */
public class DustBag {
    public int createdCount;
    public int initializedCount;
}
