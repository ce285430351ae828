package app.core;

import android.media.MediaPlayer;

import com.jalretix.prelogin.promoscreens.PromotionalVideoScreen;

/**
 * The end of the first-run intro video: the screen plays it again from the start, so the video
 * keeps running until the user moves on with Next or Help.
 */
public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final PromotionalVideoScreen screen;

    public VideoCompletionListener(PromotionalVideoScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        screen.playVideo();
    }
}
