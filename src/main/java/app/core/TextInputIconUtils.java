/*
 * Helpers for the icon buttons inside a TextInputLayout. Two methods tint the button's drawable. A
 * stateful tint is resolved against the layout's drawable state followed by the button's own
 * state. One method maps integer indexes to ImageView scale types. Another sets the button's
 * focus, click and accessibility flags from its listeners.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;

public abstract class TextInputIconUtils {
    public static void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // users of the same drawable resource.
            drawable = drawable.mutate();
            // A null or stateless tint list is applied as is; a null list removes any tint.
            if (colorStateList == null || !colorStateList.isStateful()) {
                drawable.setTintList(colorStateList);
            } else {
                // Resolve the tint against the layout's state merged with the button's own state
                int[] drawableState = textInputLayout.getDrawableState();
                int[] buttonState = checkableImageButton.getDrawableState();
                int length = drawableState.length;
                // For example, layout states of length 2 and button states of length 1 give a
                // length-3 array with the button state at index 2.
                int[] combinedState = Arrays.copyOf(drawableState, drawableState.length + buttonState.length);
                System.arraycopy(buttonState, 0, combinedState, length, buttonState.length);
                // The resolved colour becomes a single-colour list, so it does not follow later
                // state changes until this runs again.
                drawable.setTintList(ColorStateList.valueOf(colorStateList.getColorForState(combinedState, colorStateList.getDefaultColor())));
            }
            if (mode != null) {
                drawable.setTintMode(mode);
            }
        }
        // The drawable is set only when mutate returned a different object, avoiding a redundant
        // update.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    // Maps a scale type index to an ImageView.ScaleType; unknown values fall back to CENTER
    public static ImageView.ScaleType toScaleType(int i) {
        if (i == 0) {
            return ImageView.ScaleType.FIT_XY;
        }
        if (i == 1) {
            return ImageView.ScaleType.FIT_START;
        }
        if (i == 2) {
            return ImageView.ScaleType.FIT_CENTER;
        }
        if (i == 3) {
            return ImageView.ScaleType.FIT_END;
        }
        // Index 4, negative values and any other unmatched value reach the default and give
        // CENTER.
        switch (i) {
            case 5:
                return ImageView.ScaleType.CENTER_CROP;
            case 6:
                return ImageView.ScaleType.CENTER_INSIDE;
            default:
                return ImageView.ScaleType.CENTER;
        }
    }

    public static void refreshIconDrawableState(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        Drawable drawable = checkableImageButton.getDrawable();
        // Returns without change when there is no drawable or the tint list is null or stateless,
        // since there is no state to resolve.
        if (checkableImageButton.getDrawable() == null || colorStateList == null || !colorStateList.isStateful()) {
            return;
        }
        int[] drawableState = textInputLayout.getDrawableState();
        int[] buttonState = checkableImageButton.getDrawableState();
        int length = drawableState.length;
        int[] combinedState = Arrays.copyOf(drawableState, drawableState.length + buttonState.length);
        System.arraycopy(buttonState, 0, combinedState, length, buttonState.length);
        int colorForState = colorStateList.getColorForState(combinedState, colorStateList.getDefaultColor());
        // Unlike applyIconTint, this always sets the drawable again and leaves the tint mode
        // untouched.
        Drawable mutated = drawable.mutate();
        mutated.setTintList(ColorStateList.valueOf(colorForState));
        checkableImageButton.setImageDrawable(mutated);
    }

    public static void setIconClickable(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean hasClickListeners = checkableImageButton.hasOnClickListeners();
        boolean hasLongClickListener = onLongClickListener != null;
        // For example, a button with no click listeners but a long-click listener becomes
        // focusable, long-clickable and important for accessibility, yet is neither clickable nor
        // pressable.
        boolean focusable = hasClickListeners || hasLongClickListener;
        checkableImageButton.setFocusable(focusable);
        checkableImageButton.setClickable(hasClickListeners);
        checkableImageButton.setPressable(hasClickListeners);
        checkableImageButton.setLongClickable(hasLongClickListener);
        checkableImageButton.setImportantForAccessibility(focusable ? View.IMPORTANT_FOR_ACCESSIBILITY_YES : View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
}
