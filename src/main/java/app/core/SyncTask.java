package app.core;

/** SyncTask: written from what its callers use. */
public class SyncTask {
    public Object tokenHolder;
    public boolean scheduled;
    public void schedule(long a0) {}
}
