package app.core;

import android.content.Context;

/** CheckCodes: written from what its callers use. */
public class CheckCodes {
    public static int minApkVersion;
    public static int CLIENT_VERSION;
    public static boolean getApkVersion(Object a0) { return false; }
    public int checkAvailability(Context a0, int a1) { return 0; }
}
