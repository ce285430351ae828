package app.core;

import android.graphics.drawable.AnimationDrawable;

/**
 * Posted to a loader view so that its frame animation starts once the view is attached; kind tells
 * the screen that posted it.
 */
public final class AnimationStarter implements Runnable {
    public final AnimationDrawable animation;
    public final int kind;

    public AnimationStarter(AnimationDrawable animation, int kind) {
        this.animation = animation;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (animation != null) {
            animation.start();
        }
    }
}
