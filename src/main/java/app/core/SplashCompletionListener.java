/*
 * When the splash media finishes playing, asks the splash screen to open its promotional screens;
 * the listener holds the screen it was built with.
 */
package app.core;

import android.media.MediaPlayer;

import com.jalretix.gblkenya.ui.SplashScreen;

public final class SplashCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SplashScreen screen;

    public SplashCompletionListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        int state = SplashScreen.DEFAULT_FLAG;
        screen.openPromotionalScreens();
    }
}
