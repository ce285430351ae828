package app.core;

import android.os.Bundle;

/** AnalyticsUtils: written from what its callers use. */
public class AnalyticsUtils {
    public static void addScreenParams(Object a0, Object a1, Object a2) {}
    public static boolean isReceiverEnabled(Object a0) { return false; }
    public static boolean isServiceEnabled(Object a0) { return false; }
    public java.util.Random getRandom() { return null; }
    public OriginParams buildEvent(String a0, Bundle a1, String a2, long a3, boolean a4) { return null; }
    public void sendLongResult(ResultCallbackHolder a0, Long a1) {}
    public boolean initialized;
    public void ensureLoaded() {}
    public Object context;
    public Object startTime;
    public boolean isValidName(String a0, String a1) { return false; }
    public boolean getUploadStatus() { return false; }
    public boolean hasPermission(String a0) { return false; }
    public void dispatchResult(ResultCallbackHolder a0, boolean a1) {}
    public long nextId() { return 0L; }
    public void putEngagementTime(Bundle a0, long a1) {}
    public boolean isFasterDebugEnabled(String a0, Object a1) { return false; }
}
