package app.core;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalretix.utils.FullScreenVideoView;

/**
 * The views of the first-run intro video screen (promotionalvideolay) that PromotionalVideoScreen
 * binds: the help button, the footer with its Next button, the two texts, the header and the video.
 */
public final class PromotionalVideoBinding {
    public final int kind;
    public final RelativeLayout root;
    public final Button helpButton;
    public final ButtonLayoutBinding footerLayout;
    public final TextView subTitleView;
    public final TextView titleView;
    public final AnimationCallback headerLayout;
    public final FullScreenVideoView videoView;

    public PromotionalVideoBinding(RelativeLayout root, Button helpButton, ButtonLayoutBinding footerLayout,
                                   TextView subTitleView, TextView titleView, AnimationCallback headerLayout,
                                   FullScreenVideoView videoView, int kind) {
        this.kind = kind;
        this.root = root;
        this.helpButton = helpButton;
        this.footerLayout = footerLayout;
        this.subTitleView = subTitleView;
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.videoView = videoView;
    }
}
