/*
 * Wraps a platform WindowInsets, answering isConsumed from it directly and wrapping each consume
 * result in a new InsetsAnimationCallback through fromPlatform with a null first argument. Stable
 * insets are read from the platform object on first request and cached in stableInsetsCache.
 * setStableInsets replaces the cache; passing null makes the next read go back to the platform.
 */
package app.core;

import android.view.WindowInsets;

public class WindowInsetsCompatApi21 extends InsetsImplBase {

    public Insets stableInsetsCache;

    @Override
    public InsetsAnimationCallback consumeStableInsets() {
        return InsetsAnimationCallback.fromPlatform(null, this.platformInsets.consumeStableInsets());
    }

    @Override
    public InsetsAnimationCallback consumeSystemWindowInsets() {
        return InsetsAnimationCallback.fromPlatform(null, this.platformInsets.consumeSystemWindowInsets());
    }

    @Override
    public final Insets getStableInsets() {
        if (this.stableInsetsCache == null) {
            WindowInsets windowInsets = this.platformInsets;
            this.stableInsetsCache = Insets.of(windowInsets.getStableInsetLeft(), windowInsets.getStableInsetTop(), windowInsets.getStableInsetRight(), windowInsets.getStableInsetBottom());
        }
        return this.stableInsetsCache;
    }

    @Override
    public boolean isConsumed() {
        return this.platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(Insets insets) {
        this.stableInsetsCache = insets;
    }

    public WindowInsetsCompatApi21(InsetsAnimationCallback insetsAnimationCallback, WindowInsets windowInsets) {
        super(insetsAnimationCallback, windowInsets);
        // The cache starts empty so that the first getStableInsets call reads from the platform
        // insets.
        this.stableInsetsCache = null;
    }
}
