package app.core;

import android.app.PendingIntent;

/** ConnectionResult: written from what its callers use. */
public class ConnectionResult {
    public ConnectionResult(Object a0, Object a1, Object a2) {}
    public ConnectionResult(Object a0, Object a1, Object a2, Object a3, Object a4) {}
    protected ConnectionResult() {}
    public static Object describeCode(Object a0) { return null; }
    public static Object CREATOR;
    public PendingIntent resolution;
    public int errorCode;
    public Object message;
    public boolean statusCode;
    public Object code;
}
