/*
 * Wraps another drawable's constant state, forwarding theme and configuration queries to it. Each
 * newDrawable call asks the wrapped state for a fresh drawable and places it in a new
 * WrappedVectorDrawable.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorDrawableStateWrapper extends Drawable.ConstantState {
    public final Drawable.ConstantState state;

    public VectorDrawableStateWrapper(Drawable.ConstantState constantState) {
        this.state = constantState;
    }

    @Override
    public final boolean canApplyTheme() {
        return this.state.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return this.state.getChangingConfigurations();
    }

    @Override
    public final Drawable newDrawable() {
        VectorDrawableBase drawable = new WrappedVectorDrawable();
        // The wrapped state must produce VectorDrawable instances; anything else fails this cast
        // with ClassCastException.
        drawable.vectorDrawable = (VectorDrawable) this.state.newDrawable();
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        VectorDrawableBase drawable = new WrappedVectorDrawable();
        // Resources and theme go only to the wrapped state's drawable; the outer wrapper is
        // created without them.
        drawable.vectorDrawable = (VectorDrawable) this.state.newDrawable(resources);
        return drawable;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        VectorDrawableBase drawable = new WrappedVectorDrawable();
        drawable.vectorDrawable = (VectorDrawable) this.state.newDrawable(resources, theme);
        return drawable;
    }
}
