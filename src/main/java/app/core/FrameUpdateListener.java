/*
 * Drives thirteen kinds of animation target from one ValueAnimator.AnimatorUpdateListener class,
 * chosen by the integer animationType given at construction. On each frame, onAnimationUpdate
 * casts target to the type that animationType expects and reads the animator's current value,
 * either the single animated value or named holders such as ANIMATION_COLOR. It then applies the
 * value to a view or drawable directly, or copies it into a state object and hands that object to
 * the target's optional AnimationCallback. A target of the wrong type for its animationType fails
 * with ClassCastException on the first frame.
 */
package app.core;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.otp.OtpView;
import com.jalretix.pin.PinView;

public final class FrameUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Values 0 to 11 have their own cases; every other value, negatives included, falls to the
     * default branch.
     */
    public final int animationType;
    /**
     * Held as Object; its runtime type must match animationType.
     */
    public final Object target;

    public FrameUpdateListener(int animationType, Object target) {
        this.animationType = animationType;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator animation) {
        // getAnimatedValue(String) returns null when the animator has no holder of that name, and
        // unboxing null throws NullPointerException. The animator must therefore carry every name
        // its case reads.
        switch (this.animationType) {
            // Progress becomes the drawable's interpolation; nothing happens while the behavior
            // has no shape drawable.
            case 0:
                float interpolation = ((Float) animation.getAnimatedValue()).floatValue();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                MaterialShapeDrawable shapeDrawable = bottomSheetBehavior.materialShapeDrawable;
                if (shapeDrawable != null) {
                    shapeDrawable.setInterpolation(interpolation);
                    return;
                }
                return;
            // The evaluator must be an IntPair. Both colours are stored before the callback, so
            // the state stays current even when no listener is set.
            case 1:
                ColorAnimation colorAnimation = (ColorAnimation) this.target;
                // getClass() makes a null target throw before any value is read; the same pattern
                // recurs below.
                colorAnimation.getClass();
                int colorValue = ((Integer) animation.getAnimatedValue("ANIMATION_COLOR")).intValue();
                int reverseColorValue = ((Integer) animation.getAnimatedValue("ANIMATION_COLOR_REVERSE")).intValue();
                IntPair intPair = (IntPair) colorAnimation.evaluator;
                intPair.first = colorValue;
                intPair.second = reverseColorValue;
                AnimationCallback colorCallback = colorAnimation.listener;
                if (colorCallback != null) {
                    colorCallback.onUpdate(intPair);
                    return;
                }
                return;
            case 2:
                // The fraction becomes alpha by truncation: 1.0 gives 255, 0.5 gives 127 (127.5
                // truncated) and 0.0 gives 0. Both drawables share that alpha, and the view is
                // redrawn once.
                int alpha = (int) (((Float) animation.getAnimatedValue()).floatValue() * 255.0f);
                FadeDrawableHolder fadeDrawableHolder = (FadeDrawableHolder) this.target;
                fadeDrawableHolder.primaryDrawable.setAlpha(alpha);
                fadeDrawableHolder.secondaryDrawable.setAlpha(alpha);
                fadeDrawableHolder.view.invalidate();
                return;
            // All six named values are copied into the target's shared rippleState object, which
            // is then passed to the listener.
            case 3:
                ScaleAnimator scaleAnimator = (ScaleAnimator) this.target;
                scaleAnimator.getClass();
                int rippleColor = ((Integer) animation.getAnimatedValue("ANIMATION_COLOR")).intValue();
                int rippleReverseColor = ((Integer) animation.getAnimatedValue("ANIMATION_COLOR_REVERSE")).intValue();
                int radius = ((Integer) animation.getAnimatedValue("ANIMATION_RADIUS")).intValue();
                int reverseRadius = ((Integer) animation.getAnimatedValue("ANIMATION_RADIUS_REVERSE")).intValue();
                int stroke = ((Integer) animation.getAnimatedValue("ANIMATION_STROKE")).intValue();
                int reverseStroke = ((Integer) animation.getAnimatedValue("ANIMATION_STROKE_REVERSE")).intValue();
                RippleState rippleState = scaleAnimator.rippleState;
                rippleState.color = rippleColor;
                rippleState.reverseColor = rippleReverseColor;
                rippleState.radius = radius;
                rippleState.reverseRadius = reverseRadius;
                rippleState.stroke = stroke;
                rippleState.reverseStroke = reverseStroke;
                AnimationCallback rippleCallback = scaleAnimator.listener;
                if (rippleCallback != null) {
                    rippleCallback.onUpdate(rippleState);
                    return;
                }
                return;
            case 4:
                // The scale multiplies the view's own text size for the paint and also sets the
                // paint's alpha. At 0.5 with a 40 px text size, the paint draws at 20 px with
                // alpha 127. postInvalidate schedules the redraw.
                float otpScale = ((Float) animation.getAnimatedValue()).floatValue();
                OtpView otpView = (OtpView) this.target;
                otpView.textPaint.setTextSize(otpView.getTextSize() * otpScale);
                otpView.textPaint.setAlpha((int) (otpScale * 255.0f));
                otpView.postInvalidate();
                return;
            // Same as case 4, but for a PinView.
            case 5:
                float pinScale = ((Float) animation.getAnimatedValue()).floatValue();
                PinView pinView = (PinView) this.target;
                pinView.textPaint.setTextSize(pinView.getTextSize() * pinScale);
                pinView.textPaint.setAlpha((int) (pinScale * 255.0f));
                pinView.postInvalidate();
                return;
            case 6:
                // Colour, reverse colour, scale and reverse scale go into scaleHelper before the
                // optional callback.
                ScaleAnimation slideAnimator = (ScaleAnimation) this.target;
                slideAnimator.getClass();
                int slideColor = ((Integer) animation.getAnimatedValue("ANIMATION_COLOR")).intValue();
                int slideReverseColor = ((Integer) animation.getAnimatedValue("ANIMATION_COLOR_REVERSE")).intValue();
                int scale = ((Integer) animation.getAnimatedValue("ANIMATION_SCALE")).intValue();
                int reverseScale = ((Integer) animation.getAnimatedValue("ANIMATION_SCALE_REVERSE")).intValue();
                ScaleHelper scaleHelper = slideAnimator.scaleHelper;
                scaleHelper.color = slideColor;
                scaleHelper.reverseColor = slideReverseColor;
                scaleHelper.scale = scale;
                scaleHelper.reverseScale = reverseScale;
                AnimationCallback slideCallback = slideAnimator.listener;
                if (slideCallback != null) {
                    slideCallback.onUpdate(scaleHelper);
                    return;
                }
                return;
            // Here the evaluator must be a DecelerateInterpolator2, and only one coordinate is
            // copied.
            case 7:
                ColorAnimation coordinateAnimation = (ColorAnimation) this.target;
                coordinateAnimation.getClass();
                int coordinate = ((Integer) animation.getAnimatedValue("ANIMATION_COORDINATE")).intValue();
                DecelerateInterpolator2 decelerateInterpolator2 = (DecelerateInterpolator2) coordinateAnimation.evaluator;
                decelerateInterpolator2.coordinate = coordinate;
                AnimationCallback coordinateCallback = coordinateAnimation.listener;
                if (coordinateCallback != null) {
                    coordinateCallback.onUpdate(decelerateInterpolator2);
                    return;
                }
                return;
            // The evaluator must be a ShiftInterpolator and receives both coordinates. Cases 1, 7
            // and 8 share ColorAnimation, but each expects a different evaluator type.
            case 8:
                ColorAnimation shiftAnimation = (ColorAnimation) this.target;
                shiftAnimation.getClass();
                int shiftCoordinate = ((Integer) animation.getAnimatedValue("ANIMATION_COORDINATE")).intValue();
                int shiftReverseCoordinate = ((Integer) animation.getAnimatedValue("ANIMATION_COORDINATE_REVERSE")).intValue();
                ShiftInterpolator shiftInterpolator = (ShiftInterpolator) shiftAnimation.evaluator;
                shiftInterpolator.coordinate = shiftCoordinate;
                shiftInterpolator.reverseCoordinate = shiftReverseCoordinate;
                AnimationCallback shiftCallback = shiftAnimation.listener;
                if (shiftCallback != null) {
                    shiftCallback.onUpdate(shiftInterpolator);
                    return;
                }
                return;
            case 9:
                // The animated Integer becomes the horizontal scroll offset, and the vertical
                // offset is set to 0.
                int scrollX = ((Integer) animation.getAnimatedValue()).intValue();
                TabLayout tabLayout = (TabLayout) this.target;
                tabLayout.scrollTo(scrollX, 0);
                return;
            case 10:
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                textInputLayout.o000.OooOOO0(((Float) animation.getAnimatedValue()).floatValue());
                return;
            case 11:
                // Equal X and Y scale keeps the text's proportions around its pivot.
                float textScale = ((Float) animation.getAnimatedValue()).floatValue();
                TextView textView = (TextView) this.target;
                textView.setScaleX(textScale);
                textView.setScaleY(textScale);
                return;
            default:
                // Catches every animationType not listed above; the integer value lands in
                // progressListener before the optional callback.
                AnimatorSetProgress shakeAnimator = (AnimatorSetProgress) this.target;
                shakeAnimator.getClass();
                int shakeValue = ((Integer) animation.getAnimatedValue()).intValue();
                ShakeState shakeState = shakeAnimator.progressListener;
                shakeState.value = shakeValue;
                AnimationCallback shakeCallback = shakeAnimator.listener;
                if (shakeCallback != null) {
                    shakeCallback.onUpdate(shakeState);
                    return;
                }
                return;
        }
    }
}
