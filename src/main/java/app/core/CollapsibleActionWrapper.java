/*
 * Wraps a view that must implement CollapsibleActionView inside a FrameLayout and exposes it as
 * collapsibleView; any other view fails the constructor's cast.
 */
package app.core;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

public final class CollapsibleActionWrapper extends FrameLayout implements ActionHost {
    public final CollapsibleActionView collapsibleView;

    public CollapsibleActionWrapper(View content) {
        super(content.getContext());
        this.collapsibleView = (CollapsibleActionView) content;
        addView(content);
    }
}
