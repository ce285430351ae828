package app.core;

/** HandlerThreadHolder: written from what its callers use. */
public class HandlerThreadHolder {
    public static Object lock;
    public static HandlerThread thread;
    public void unbind(String a0, ClientConnection a1, boolean a2) {}
    public px bind(ConnectionConfig a0, ClientConnection a1, String a2,  a3) { return null; }
}
