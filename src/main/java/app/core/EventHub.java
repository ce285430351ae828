package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * Second root check of the splash screen: su binaries in the system paths or a root manager app
 * installed. The last result is kept in holder.
 */
public final class EventHub {
    public static final LiveDataHolder holder = new LiveDataHolder();
    static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/system/sbin/su", "/su/bin/su",
            "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/system/app/Superuser.apk"};
    static final String[] ROOT_APPS = {"com.topjohnwu.magisk", "eu.chainfire.supersu", "com.koushikdutta.superuser",
            "com.noshufou.android.su"};

    private EventHub() {}

    public static boolean checkHub(Context context) {
        boolean rooted = false;
        for (String path : SU_PATHS) {
            rooted |= new File(path).exists();
        }
        PackageManager pm = context.getPackageManager();
        for (String app : ROOT_APPS) {
            try {
                pm.getPackageInfo(app, 0);
                rooted = true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        holder.liveData = rooted;
        return rooted;
    }
}
