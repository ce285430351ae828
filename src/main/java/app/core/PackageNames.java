package app.core;

import android.content.Context;

/** PackageNames: the package whose resources a lookup falls back to: the context's own. */
public class PackageNames {
    public static String of(Context context) { return context.getPackageName(); }
}
