package app.core;

import android.os.Handler;

/** ApiConnectionManager: written from what its callers use. */
public class ApiConnectionManager {
    public static Object lock;
    public static ApiConnectionManager instance;
    public Object signOutCount;
    public Handler handler;
}
