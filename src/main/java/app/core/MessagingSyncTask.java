package app.core;

/** MessagingSyncTask: written from what its callers use. */
public class MessagingSyncTask {
    public Object messaging;
    public boolean isDeviceConnected() { return false; }
}
