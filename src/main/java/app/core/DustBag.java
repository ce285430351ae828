package app.core;

/** DustBag: written from what its callers use. */
public class DustBag {
    public Object createdCount;
    public Object initializedCount;
}
