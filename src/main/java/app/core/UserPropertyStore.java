package app.core;

import android.os.Bundle;
import android.content.Context;
import java.security.MessageDigest;

/** UserPropertyStore: written from what its callers use. */
public class UserPropertyStore {
    public static MessageDigest getDigest() { return null; }
    public static int addSessionParams(Object a0, Object a1, Object a2) { return 0; }
    public static MessageDigest createMd5Digest() { return null; }
    public static long digestToLong(Object a0) { return 0L; }
    public void ensureReady() {}
    public Object appServices;
    public boolean shouldSkipSignature(Context a0, String a1) { return false; }
    public String getAppId() { return null; }
    public long getLastTimestamp() { return 0L; }
    public java.util.Random getRandom() { return null; }
    public void notifyResult(ResultCallbackHolder a0, Bundle a1) {}
}
