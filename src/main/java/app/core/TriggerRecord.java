package app.core;

/** TriggerRecord: written from what its callers use. */
public class TriggerRecord {
    public Object uri;
    public int id;
    public int timestamp;
}
