package app.core;

/** MonitorMessage: written from what its callers use. */
public class MonitorMessage {
    public MonitorMessage(Object a0, Object a1, Object a2, Object a3) {}
    protected MonitorMessage() {}
}
