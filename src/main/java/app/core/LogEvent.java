package app.core;

/** LogEvent: written from what its callers use. */
public class LogEvent {
    public Object settings;
    public Object eventCount;
    public Object inferenceDuration;
    public Object event;
}
