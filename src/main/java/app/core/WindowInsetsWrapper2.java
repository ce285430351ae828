/*
 * Supplies default answers for a wrapped insets value in a public, non-final class whose getters
 * can be overridden. getInsets, getSystemGestureInsets and getMandatorySystemGestureInsets all
 * defer to getSystemInsets. equals and hashCode read the overridable getters, so an override of
 * getSystemInsets changes all of them together.
 */
package app.core;

import android.os.Build;
import android.view.View;

import java.util.Objects;

import androidx.core.graphics.Insets;

/**
 * Base behaviour: the getters return Insets.NONE or the wrapped value, the setters do nothing,
 * and inset() returns CONSUMED whatever its arguments.
 */
public class WindowInsetsWrapper2 {

    public static final InsetsAnimationCallback CONSUMED;
    public final InsetsAnimationCallback insets;

    static {
        int i = Build.VERSION.SDK_INT;
        WindowInsetsHolder builder;
        // Checks run from the highest level down and the first one met wins: SDK 33 fails 34 and
        // takes the API 31 builder, and SDK 28 falls through to the legacy builder.
        if (i >= 34) {
            builder = new InsetsBuilderApi34();
        } else if (i >= 31) {
            builder = new InsetsBuilderApi31();
        } else if (i >= 30) {
            builder = new InsetsBuilderApi30();
        } else if (i >= 29) {
            builder = new InsetsBuilderApi29();
        } else {
            builder = new InsetsBuilderLegacy();
        }
        // CONSUMED is read once at class load, through the impl chain of the value the chosen
        // builder produced.
        CONSUMED = builder.build().impl.getInsetsCompat().impl.getInsetsIgnoringVisibility().impl.getStableInsets();
    }

    public WindowInsetsWrapper2(InsetsAnimationCallback insets) {
        this.insets = insets;
    }

    public Insets getInsets() {
        return getSystemInsets();
    }

    public InsetsAnimationCallback getInsetsCompat() {
        return this.insets;
    }

    public InsetsAnimationCallback getInsetsIgnoringVisibility() {
        return this.insets;
    }

    public InsetsAnimationCallback getStableInsets() {
        return this.insets;
    }

    public void onViewAttached(View view) {
    }

    /**
     * The type argument is ignored, so every type reports Insets.NONE.
     */
    public Insets getInsetsForType(int type) {
        return Insets.NONE;
    }

    public DisplayCutoutWrapper getDisplayCutout() {
        return null;
    }

    public Insets getSystemGestureInsets() {
        return getSystemInsets();
    }

    public Insets getTappableElementInsets() {
        return Insets.NONE;
    }

    public Insets getSystemInsets() {
        return Insets.NONE;
    }

    public Insets getMandatorySystemGestureInsets() {
        return getSystemInsets();
    }

    /**
     * The offsets are ignored, and the shared CONSUMED value is returned instead of a new one.
     */
    public InsetsAnimationCallback inset(int left, int top, int right, int bottom) {
        return CONSUMED;
    }

    public boolean isVisible() {
        return false;
    }

    public boolean isRound() {
        return false;
    }

    public void setSystemWindowInsets(Insets[] insets) {
    }

    public void setRootWindowInsets(InsetsAnimationCallback rootInsets) {
    }

    public void setVisibility(int visibility) {
    }

    public void setInsets(Insets insets) {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WindowInsetsWrapper2)) {
            return false;
        }
        WindowInsetsWrapper2 windowInsetsWrapper2 = (WindowInsetsWrapper2) other;
        // The wrapped value is not compared, so wrappers around different values can still be
        // equal when these five getters agree.
        return isVisible() == windowInsetsWrapper2.isVisible() && isRound() == windowInsetsWrapper2.isRound() && Objects.equals(getSystemInsets(), windowInsetsWrapper2.getSystemInsets()) && Objects.equals(getTappableElementInsets(), windowInsetsWrapper2.getTappableElementInsets()) && Objects.equals(getDisplayCutout(), windowInsetsWrapper2.getDisplayCutout());
    }

    @Override
    public int hashCode() {
        // Hashes the same five values that equals compares, so equal wrappers get equal hash
        // codes.
        return Objects.hash(Boolean.valueOf(isVisible()), Boolean.valueOf(isRound()), getSystemInsets(), getTappableElementInsets(), getDisplayCutout());
    }
}
