/*
 * Collects static helpers: argument checks, a parallel-array string lookup, and a lookup of the
 * google_app_id string resource for a package.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

public abstract class Validation {
    public static void checkNonnegative(String name, int value) {
        // Zero passes. Only values below zero throw, and the message names the argument and its
        // value.
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }

    /**
     * Reads keys and values as parallel arrays; the first match wins. A null key matches a null
     * key. Entries beyond the shorter array are ignored, and null is returned when nothing
     * matches.
     */
    public static String lookup(String key, String[] keys, String[] values) {
        // For example, with keys {a, b, c} and values {1, 2}, looking up c returns null, because
        // only the first two pairs are scanned.
        int min = Math.min(keys.length, values.length);
        for (int i = 0; i < min; i++) {
            String candidate = keys[i];
            if (key == null && candidate == null) {
                return values[i];
            }
            if (key != null && key.equals(candidate)) {
                return values[i];
            }
        }
        return null;
    }

    public static void checkEntryNotNull(Object key, Object value) {
        // The key is checked first, so a null key with a null value reports "null key in entry:
        // null=null".
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value != null) {
            return;
        }
        throw new NullPointerException("null value in entry: " + key + "=null");
    }

    public static String getGoogleAppId(Context context, String packageName) {
        Preconditions4.checkNotNull(context);
        Resources resources = context.getResources();
        // A null or empty package name falls back to PackageNames.of(context).
        if (TextUtils.isEmpty(packageName)) {
            packageName = PackageNames.of(context);
        }
        // getIdentifier returns 0 when the package has no string resource named google_app_id, so
        // null is returned without reading anything.
        int identifier = resources.getIdentifier("google_app_id", "string", packageName);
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
