package app.core;

import android.view.Window;

public final class LightNavigationBarController extends BaseInsetsController {
    @Override
    public final boolean isLightNavigationBar() {
        // Tests only the 16 bit; other appearance bits do not affect the result.
        return (window.getSystemBarsAppearance() & 16) != 0;
    }

    public LightNavigationBarController(Window window, Base64Encoder callback) {
        super(window, callback);
    }
}
