package app.core;

/** UploadManager: written from what its callers use. */
public class UploadManager {
    public static void requireInitialized(Object a0) { if (a0 == null) throw new NullPointerException(); }
    public Scheduler getScheduler() { return null; }
    public void ensureStarted() {}
    public Object getConfig() { return null; }
    public boolean processBatch(Object a0, long a1) { return false; }
    public void flushPending() {}
    public Scheduler scheduler;
    public ConnectionLog getLogger() { return null; }
    public void triggerUpload(String a0, long a1) {}
    public void registerApp(ServiceOptions a0) {}
    public void queueUpload(ServiceOptions a0) {}
    public void resetApp(ServiceOptions a0) {}
    public void verifyThread() {}
}
