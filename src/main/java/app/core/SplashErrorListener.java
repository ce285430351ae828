/*
 * Handles media playback errors on the splash screen by moving straight to its promotional
 * screens. Returning true tells MediaPlayer the error was handled, so no completion callback
 * follows.
 */
package app.core;

import android.media.MediaPlayer;

import com.jalretix.gblkenya.ui.SplashScreen;

public final class SplashErrorListener implements MediaPlayer.OnErrorListener {
    public final SplashScreen splashScreen;

    public SplashErrorListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        SplashScreen splashScreen = this.splashScreen;
        int i3 = SplashScreen.DEFAULT_FLAG;
        splashScreen.openPromotionalScreens();
        return true;
    }
}
