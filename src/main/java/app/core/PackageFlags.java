package app.core;

import android.content.pm.PackageManager;

/** Flags for looking up the app's own components, disabled ones included. */
public final class PackageFlags {

    public static int getComponentFlags() {
        return PackageManager.MATCH_DISABLED_COMPONENTS;
    }
}
