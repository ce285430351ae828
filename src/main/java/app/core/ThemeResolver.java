package app.core;

import android.content.Context;
import android.provider.Settings;

/**
 * Resolves the device policy: a mock location provider allowed blocks, developer options turned on
 * restrict, anything else is normal.
 */
public final class ThemeResolver {
    private ThemeResolver() {}

    public static ThemeMode resolve(Context context) {
        if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, 0) != 0) {
            return ThemeMode.BLOCKED;
        }
        if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0) {
            return ThemeMode.RESTRICTED;
        }
        return ThemeMode.NORMAL;
    }
}
