package app.core;

/** EventData: written from what its callers use. */
public class EventData {
    public Object timestamp;
}
