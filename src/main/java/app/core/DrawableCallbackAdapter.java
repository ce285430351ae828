/*
 * Relays a child drawable's callback requests to a host drawable: invalidation, scheduling and
 * unscheduling go through the host's invalidateSelf, scheduleSelf and unscheduleSelf, and the
 * drawable argument of each callback is ignored.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackAdapter implements Drawable.Callback {
    public final Drawable host;

    public DrawableCallbackAdapter(final Drawable host) {
        this.host = host;
    }

    @Override
    public final void invalidateDrawable(final Drawable drawable) {
        this.host.invalidateSelf();
    }

    @Override
    public final void scheduleDrawable(final Drawable drawable, final Runnable runnable, final long n) {
        this.host.scheduleSelf(runnable, n);
    }

    @Override
    public final void unscheduleDrawable(final Drawable drawable, final Runnable runnable) {
        this.host.unscheduleSelf(runnable);
    }
}
