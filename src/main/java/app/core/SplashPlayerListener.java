/*
 * When the splash video's player is prepared, turns looping off and starts the screen's video
 * view, so the clip plays once.
 */
package app.core;

import android.media.MediaPlayer;

import com.jalretix.gblkenya.ui.SplashScreen;

public final class SplashPlayerListener implements MediaPlayer.OnPreparedListener {

    public final SplashScreen screen;

    public SplashPlayerListener(SplashScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        player.setLooping(false);
        this.screen.videoView.start();
    }
}
