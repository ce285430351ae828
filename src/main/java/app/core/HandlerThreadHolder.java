package app.core;

import android.os.HandlerThread;

/** HandlerThreadHolder: written from what its callers use. */
public class HandlerThreadHolder {
    public static Object lock;
    public static HandlerThread thread;
    public void unbind(String a0, ClientConnection a1, boolean a2) {}
    public Object bind(ConnectionConfig a0, ClientConnection a1, String a2, Object a3) { return null; }
}
