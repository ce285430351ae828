package app.core;

import android.view.ViewTreeObserver;

/**
 * Refreshes the target after every global layout pass.
 */
public final class LayoutListener
implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewRoot target;

    public LayoutListener(ViewRoot viewRoot) {
        this.target = viewRoot;
    }

    @Override
    public final void onGlobalLayout() {
        this.target.refreshLayout();
    }
}
