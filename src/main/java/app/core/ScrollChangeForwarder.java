/*
 * Forwards each scroll-changed notification from a view tree observer to its ViewRoot's
 * handleScrollChanged.
 */
package app.core;

import android.view.ViewTreeObserver;

public final class ScrollChangeForwarder implements ViewTreeObserver.OnScrollChangedListener {

    public final ViewRoot owner;

    public ScrollChangeForwarder(ViewRoot viewRoot) {
        this.owner = viewRoot;
    }

    @Override
    public final void onScrollChanged() {

        this.owner.handleScrollChanged();
    }
}
