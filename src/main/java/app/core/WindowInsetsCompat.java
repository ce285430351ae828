/*
 * Static helpers that set or clear the light status bar and light navigation bar appearance flags
 * on a WindowInsetsController. A last helper reads the SDK extension version for API level 30.
 */
package app.core;

import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public abstract class WindowInsetsCompat {
    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        // The first argument is the new value and the second is the mask, so 0 under mask 8 clears
        // only the light status bar flag.
        windowInsetsController.setSystemBarsAppearance(0, 8);
    }

    public static void clearAllAppearance(WindowInsetsController windowInsetsController) {
        // Clears both light status bar and light navigation bar flags.
        windowInsetsController.setSystemBarsAppearance(0, 8 | 16);
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        // Value and mask are both 8, which sets the light status bar flag and leaves the other
        // flags as they are.
        windowInsetsController.setSystemBarsAppearance(8, 8);
    }

    public static int getR30ExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }

    public static void clearLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }
}
