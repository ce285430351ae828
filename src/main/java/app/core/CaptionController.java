/*
 * Manages the caption views shown beneath a TextInputLayout. It builds a horizontal row holding a
 * weighted frame for views added with state 0 or 1, and appends other views at their own width. It
 * switches the shown caption between state 0 (no view), 1 (captionView) and 2 (helperTextView).
 * refreshCaption picks the target state and calls updateCaptionState, which either starts an
 * AnimatorSet built by addCaptionAnimators or flips visibility at once, then has the input layout
 * refresh its background, label and box. addCaptionView and removeCaptionView keep
 * activeCaptionCount in step with the row and hide the row at zero.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public final class CaptionController {
    public final TextInputLayout inputLayout;
    public LinearLayout containerLayout;
    public FrameLayout captionFrame;
    @NonNull public final Context context;
    /**
     * The last set started by updateCaptionState, kept so that cancelAnimations can stop it before
     * a new transition begins; it is null until the first animated change.
     */
    @Nullable public AnimatorSet animatorSet;
    /**
     * Distance in pixels that the entering caption slides down from during an animated change; it
     * is used negated as the start of its translationY.
     */
    public final float captionTranslationY;
    public final TimeInterpolator decelerateInterpolator;
    public final TimeInterpolator linearInterpolator;
    public final TimeInterpolator emphasizedInterpolator;
    public final int shortDuration;
    public final int mediumDuration;
    public final int shortDelay;
    /**
     * Number of views added through addCaptionView and not yet removed; removeCaptionView hides
     * the row when this reaches zero.
     */
    public int activeCaptionCount;
    public CharSequence helperText;
    @Nullable
    public ColorStateList helperTextColor;
    public int errorTextAppearance;
    @Nullable
    public ColorStateList errorTextColor;
    @Nullable
    public Typeface captionTypeface;
    public int helperTextAppearance;
    public CaptionTextView helperTextView;
    @Nullable
    public CharSequence errorText;
    public CaptionTextView captionView;
    /**
     * Target state that refreshCaption hands to updateCaptionState and that shouldAnimateCaption
     * compares with currentCaptionState.
     */
    public int pendingCaptionState;
    public boolean captionEnabledFlag;
    public int helperTextState;
    public boolean errorEnabledFlag;
    @Nullable
    public CharSequence pendingCaptionText;
    /**
     * State currently shown; only the non-animated branch of updateCaptionState assigns it here.
     */
    public int currentCaptionState;

    public CaptionController(@NonNull final TextInputLayout textInputLayout) {
        context = textInputLayout.getContext();
        inputLayout = textInputLayout;
        captionTranslationY = context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
        // Durations and interpolators are resolved from theme attributes. shortDuration and
        // shortDelay query the same attribute with different default arguments (217 and 167), and
        // so do emphasizedInterpolator and decelerateInterpolator.
        shortDuration = ThemeAttrs.resolveDuration(
                context, R.attr.motionDurationShort4, 217);
        mediumDuration = ThemeAttrs.resolveDuration(
                context, R.attr.motionDurationMedium4, 167);
        shortDelay = ThemeAttrs.resolveDuration(
                context, R.attr.motionDurationShort4, 167);
        decelerateInterpolator = ThemeAttrs.resolveInterpolator(
                context, R.attr.motionEasingEmphasizedDecelerateInterpolator, Interpolators.DECELERATE);
        final LinearInterpolator linearInterpolatorValue = Interpolators.LINEAR;
        emphasizedInterpolator = ThemeAttrs.resolveInterpolator(
                context, R.attr.motionEasingEmphasizedDecelerateInterpolator, linearInterpolatorValue);
        linearInterpolator = ThemeAttrs.resolveInterpolator(
                context, R.attr.motionEasingLinearInterpolator, linearInterpolatorValue);
    }

    public final void updateCaptionState(final int oldState,
                                         final int currentState,
                                         final boolean animate) {
        // Equal states return before the input layout is touched, so no refresh happens at all.
        if (oldState == currentState) {
            return;
        }
        if (animate) {
            final AnimatorSet animatorSet = this.animatorSet = new AnimatorSet();
            final ArrayList animatorList = new ArrayList();
            // Both candidate views are offered, and each adds animators only if it is enabled and
            // entering or leaving in this change, so the set holds from zero to three animators.
            this.addCaptionAnimators(animatorList, this.errorEnabledFlag,
                    this.helperTextView,2, oldState, currentState);
            this.addCaptionAnimators(animatorList, this.captionEnabledFlag,
                    this.captionView,1, oldState, currentState);
            AnimatorUtils.playTogether(animatorSet, animatorList);
            final TextView oldCaption = this.getCaptionView(oldState);
            final TextView newCaption = this.getCaptionView(currentState);
            // This branch sets neither visibility nor currentCaptionState itself; the listener
            // receives both states and both views for when the run ends.
            final FadeAnimatorListener listener =
                    new FadeAnimatorListener(this, currentState, oldCaption, oldState, newCaption);
            animatorSet.addListener(listener);
            animatorSet.start();
        } else if (oldState != currentState) {
            // State 0 has no view, so it is skipped on both sides; getCaptionView also returns
            // null for any state other than 1 or 2.
            if (currentState != 0) {
                final TextView targetCaption = this.getCaptionView(currentState);
                if (targetCaption != null) {
                    targetCaption.setVisibility(View.VISIBLE);
                    targetCaption.setAlpha(1.0f);
                }
            }
            if (oldState != 0) {
                final TextView textViewByState = this.getCaptionView(oldState);
                if (textViewByState != null) {
                    // INVISIBLE keeps the view's space in the layout, unlike GONE. Text is cleared
                    // only when leaving state 1, so captionView is emptied while helperTextView
                    // keeps its text.
                    textViewByState.setVisibility(View.INVISIBLE);
                    if (oldState == 1) {
                        textViewByState.setText(null);
                    }
                }
            }
            this.currentCaptionState = currentState;
        }
        // These calls run after both branches, so the input layout's background, label and box
        // follow the new state; animate is passed on to the label update.
        this.inputLayout.updateEditTextBackground();
        this.inputLayout.updateLabelState(animate, false);
        this.inputLayout.updateTextInputBoxState();
    }

    public final void addCaptionView(@NonNull final CaptionTextView newCaptionView,
                                     final int captionState) {
        // The row and frame are built once, on first use. The row spans the layout width (-1) and
        // wraps its height (-2), and the frame takes width 0 with weight 1 so it fills whatever
        // the other row children leave.
        if ((this.containerLayout == null) && (this.captionFrame == null)) {
            this.containerLayout = new LinearLayout(this.context);
            this.containerLayout.setOrientation(LinearLayout.HORIZONTAL);
            this.inputLayout.addView(this.containerLayout, -1, -2);
            this.captionFrame = new FrameLayout(this.context);
            this.containerLayout.addView(this.captionFrame, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            // Padding is derived from the edit text, so it is set here only if one exists;
            // otherwise it is left for a later updateCaptionPadding call.
            if (this.inputLayout.getEditText() != null) {
                this.updateCaptionPadding();
            }
        }
        // Views for states 0 and 1 share the frame and overlap inside it, while any other state is
        // appended to the row after the frame at its natural width.
        if ((captionState == 0) || (captionState == 1)) {
            this.captionFrame.setVisibility(View.VISIBLE);
            this.captionFrame.addView(newCaptionView);
        } else {
            this.containerLayout.addView(newCaptionView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        this.containerLayout.setVisibility(View.VISIBLE);
        this.activeCaptionCount = (this.activeCaptionCount + 1);
    }

    public final void updateCaptionPadding() {
        if ((this.containerLayout != null) && (this.inputLayout.getEditText() != null)) {
            final View captionContainer = this.containerLayout;
            final EditText editText = this.inputLayout.getEditText();
            final Context context = this.context;
            // When isLargeFontScale reports true, fixed dimension resources replace the edit
            // text's start and end padding and the default top padding. Otherwise the row lines up
            // horizontally with the edit text. Bottom padding is always 0.
            final boolean isRtl = ColorStateListHelper.isLargeFontScale(context);
            final int currentStartPadding = editText.getPaddingStart();
            int startPadding;
            final Resources contextResources;
            if (isRtl) {
                contextResources = context.getResources();
                startPadding = contextResources.getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
            } else {
                startPadding = currentStartPadding;
            }
            final Resources resources = context.getResources();
            final int currentTopPadding = resources.getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
            int topPadding;
            if (isRtl) {
                topPadding = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top);
            } else {
                topPadding = currentTopPadding;
            }
            final int currentEndPadding = editText.getPaddingEnd();
            int endPadding;
            if (isRtl) {
                endPadding = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal);
            } else {
                endPadding = currentEndPadding;
            }
            captionContainer.setPaddingRelative(startPadding, topPadding, endPadding, 0);
        }
    }

    public final void cancelAnimations() {
        // Does nothing before the first animated change, because animatorSet stays null until
        // then.
        final Animator animator = this.animatorSet;
        if (animator != null) {
            animator.cancel();
        }
    }

    public final void addCaptionAnimators(
            @NonNull final ArrayList animatorList,
            final boolean stateEnabled,
            @Nullable final CaptionTextView textView,
            final int textViewState,
            final int oldState,
            final int currentState) {
        // Skips views that are missing, disabled, or neither leaving nor entering in this change.
        if (textView == null) {
            return;
        }
        if (!stateEnabled) {
            return;
        }
        if ((textViewState != currentState) && (textViewState != oldState)) {
            return;
        }
        // The entering view fades to 1 over mediumDuration with emphasizedInterpolator, and the
        // leaving view fades to 0 over shortDelay linearly. Only the end value is given, so each
        // fade starts from the view's current alpha.
        final boolean isCurrent = currentState == textViewState;
        float alpha;
        if (isCurrent) {
            alpha = 1.0f;
        } else {
            alpha = 0.0f;
        }
        final ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(textView, View.ALPHA, new float[]{alpha});
        long duration;
        if (isCurrent) {
            duration = (long) this.mediumDuration;
        } else {
            duration = (long) this.shortDelay;
        }
        alphaAnimator.setDuration(duration);
        TimeInterpolator interpolator;
        if (isCurrent) {
            interpolator = this.emphasizedInterpolator;
        } else {
            interpolator = this.linearInterpolator;
        }
        alphaAnimator.setInterpolator(interpolator);
        // When another caption was showing, the entering fade waits shortDelay so that it follows
        // the leaving fade. For example, with shortDelay and mediumDuration both at 167 ms, the
        // old view is transparent at 167 ms and the new one is opaque at 334 ms.
        if ((textViewState == currentState) && (oldState != 0)) {
            alphaAnimator.setStartDelay(this.shortDelay);
        }
        animatorList.add(alphaAnimator);
        // The slide is added only for the entering view, and only when it replaces another
        // caption; coming from state 0, the view just fades in.
        if ((currentState != textViewState) || (oldState == 0)) {
            return;
        }
        // The view starts captionTranslationY pixels above its resting place and eases down to 0
        // over shortDuration, after the same delay as its fade.
        final float translationStart = -this.captionTranslationY;
        final ObjectAnimator translationAnimator =
                ObjectAnimator.ofFloat(textView, View.TRANSLATION_Y, new float[]{translationStart, 0.0f});
        translationAnimator.setDuration(this.shortDuration);
        translationAnimator.setInterpolator(this.decelerateInterpolator);
        translationAnimator.setStartDelay(this.shortDelay);
        animatorList.add(translationAnimator);
    }

    public final void refreshCaption() {
        this.pendingCaptionText = null;
        // Any running transition is cancelled first, so the new one starts from the views' current
        // values.
        this.cancelAnimations();
        // From state 1 the target becomes 2 only if errors are enabled and errorText is non-empty,
        // and otherwise 0; from any other state the existing pendingCaptionState is used as it is.
        if (this.currentCaptionState == 1) {
            if (this.errorEnabledFlag && !TextUtils.isEmpty(this.errorText)) {
                this.pendingCaptionState = 2;
            } else {
                this.pendingCaptionState = 0;
            }
        }
        this.updateCaptionState(this.currentCaptionState,
                this.pendingCaptionState,this.shouldAnimateCaption(this.captionView, ""));
    }

    @Nullable
    public final TextView getCaptionView(final int state) {
        // Maps 1 to captionView and 2 to helperTextView; every other state, including 0, yields
        // null.
        if (state != 1) {
            if (state != 2) {
                return null;
            }
            return this.helperTextView;
        }
        return this.captionView;
    }

    public final void removeCaptionView(@NonNull final CaptionTextView captionView, final int state) {
        final LinearLayout container = this.containerLayout;
        // If the row was never built, the call changes nothing and leaves activeCaptionCount as it
        // is.
        if (container != null) {
            // Mirrors the placement in addCaptionView: states 0 and 1 come out of the frame and
            // others out of the row. Once the count reaches zero the row becomes GONE and frees
            // its space.
            if (((state == 0) || (state == 1)) && (this.captionFrame != null)) {
                this.captionFrame.removeView(captionView);
            } else {
                container.removeView(captionView);
            }
            this.activeCaptionCount = (this.activeCaptionCount - 1);
            final LinearLayout container2 = this.containerLayout;
            if (this.activeCaptionCount == 0) {
                container2.setVisibility(View.GONE);
            }
        }
    }

    public final boolean shouldAnimateCaption(@Nullable final CaptionTextView captionView,
                                              @Nullable final CharSequence text) {
        final TextInputLayout wrapperView = this.inputLayout;
        boolean isAnimable;
        // Returns true only for a laid-out, enabled layout, and only if something would change:
        // the pending state differs, no view is given, or the view's text differs from text.
        // TextUtils.equals treats two nulls as equal.
        if ((wrapperView.isLaidOut()) && (wrapperView.isEnabled()) &&
                ((this.pendingCaptionState != this.currentCaptionState) || (captionView == null) ||
                        !TextUtils.equals(captionView.getText(), text))) {
            isAnimable = true;
        } else {
            isAnimable = false;
        }
        return isAnimable;
    }
}
