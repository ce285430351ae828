/*
 * One-shot pre-draw hook that replays an expandable behavior's state onto a view. On the first
 * pre-draw it removes itself. Then, only if the behavior's current state still equals the state
 * captured at construction, it passes the spinner's expanded flag to onExpandedStateChange with
 * false as the last argument.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior behavior;
    public final View view;
    public final int state;
    public final ExpandableComponent expandedComponent;

    public ExpandOnPreDrawListener(final ExpandableBehavior behavior, final View view, final int state, final ExpandableComponent expandedComponent) {
        this.behavior = behavior;
        this.view = view;
        this.state = state;
        this.expandedComponent = expandedComponent;
    }

    @Override
    public final boolean onPreDraw() {
        this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        if (this.behavior.currentState == this.state) {
            // expandedComponent must be both a View and an ActionModeOwner, or these casts throw
            // ClassCastException.
            this.behavior.onExpandedStateChange((View) this.expandedComponent, this.view, ((ActionModeOwner) this.expandedComponent).providerTypeSpinner.expanded, false);
        }
        // Returning false cancels the current drawing pass.
        return false;
    }
}
