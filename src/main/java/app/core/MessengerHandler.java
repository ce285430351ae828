package app.core;

/** MessengerHandler: written from what its callers use. */
public class MessengerHandler {
    public MessengerHandler(Object a0, Object a1) {}
    protected MessengerHandler() {}
    public void post(TaskRunnable a0) {}
}
