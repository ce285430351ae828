/*
 * Holds motion settings for animating a view: a fixed cubic easing curve plus three durations read
 * from theme attributes. The values 300, 150 and 100 are the defaults passed to
 * ThemeAttrs.resolveInteger.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.animation.PathInterpolator;

import com.jalretix.gblkenya.ui.R;

public abstract class MotionAnimator {


    public final int mediumDuration;

    public final PathInterpolator interpolator;

    public final View view;
    public final int shortDuration;
    public final int shorterDuration;


    /**
     * The constructor leaves this null, so it holds nothing until something else assigns it.
     */
    public AnimationState animator;



    public MotionAnimator(View view2) {
        this.interpolator = new PathInterpolator(0.1f, 0.1f, 0.0f, 1.0f);
        this.view = view2;
        Context context = view2.getContext();
        this.mediumDuration = ThemeAttrs.resolveInteger(context, R.attr.motionDurationMedium2, 300);
        this.shortDuration = ThemeAttrs.resolveInteger(context, R.attr.motionDurationShort3, 150);
        this.shorterDuration = ThemeAttrs.resolveInteger(context, R.attr.motionDurationShort2, 100);



    }

}
