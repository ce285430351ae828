package app.core;

import android.view.ViewTreeObserver;

/**
 * Moved out of LayoutListener, with its constructor: the role that refreshes a library view (a
 * ViewRoot) after every global layout pass. Nothing in the tree constructs it, and ViewRoot is a
 * grab-bag name that no single class answers (slider thumbs, progress layers, popup refresh), so
 * this class stays out of the build until a caller needs it.
 */
public final class LayoutRefreshListener
implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewRoot target;

    public LayoutRefreshListener(ViewRoot viewRoot) {
        this.target = viewRoot;
    }

    @Override
    public final void onGlobalLayout() {
        this.target.refreshLayout();
    }
}
