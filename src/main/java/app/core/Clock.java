package app.core;

/** Clock: written from what its callers use. */
public class Clock extends DustBag {
    public static void checkNotNull(Object a0) { if (a0 == null) throw new NullPointerException(); }
    public static void requireNonNull(Object a0) { if (a0 == null) throw new NullPointerException(); }
    public static void checkInitialized(Object a0) { if (a0 == null) throw new NullPointerException(); }
    public AppServices services;
    public ServiceOptions lookup(String a0) { return null; }
    public void removeRequest(CompositeRequest a0, ServiceOptions a1) {}
    public void addRequest(CompositeRequest a0, ServiceOptions a1) {}
    public void tick() {}
    public Object getExecutor() { return null; }
    public java.util.List pendingTasks;
    public void flush() {}
    public Object timeSource;
    public void snapshot() {}
}
