package app.core;

import android.view.View;

/** A view that slides out; finishSlide completes the move once the animation ends. */
public abstract class SlideHost {
    public final View view;

    public SlideHost(View view) {
        this.view = view;
    }

    public abstract void finishSlide(float offset, int target, boolean reverse);
}
