package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

public abstract class Validation {
    public static void checkNonnegative(String str, int i) {
        if (i < 0) {
            throw new IllegalArgumentException(str + " cannot be negative but was: " + i);
        }
    }

    /**
     * Reads strArr and strArr2 as parallel arrays; the first match wins. A null str matches a null
     * key. Entries beyond the shorter array are ignored, and null is returned when nothing
     * matches.
     */
    public static String lookup(String str, String[] strArr, String[] strArr2) {
        int min = Math.min(strArr.length, strArr2.length);
        for (int i = 0; i < min; i++) {
            String str2 = strArr[i];
            if (str == null && str2 == null) {
                return strArr2[i];
            }
            if (str != null && str.equals(str2)) {
                return strArr2[i];
            }
        }
        return null;
    }

    public static void checkEntryNotNull(Object obj, Object obj2) {
        if (obj == null) {
            throw new NullPointerException("null key in entry: null=" + obj2);
        }
        if (obj2 != null) {
            return;
        }
        throw new NullPointerException("null value in entry: " + obj + "=null");
    }

    public static String getGoogleAppId(Context context, String str) {
        Preconditions4.checkNotNull(context);
        Resources resources = context.getResources();
        // A null or empty package name falls back to the context's own package.
        if (TextUtils.isEmpty(str)) {
            str = PackageNames.of(context);
        }
        int identifier = resources.getIdentifier("google_app_id", "string", str);
        // 0 means the resource is missing; null is returned, not thrown.
        if (identifier != 0) {
            try {
                return resources.getString(identifier);
            } catch (Resources.NotFoundException unused) {
                return null;
            }
        }
        return null;
    }
}
