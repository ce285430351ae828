/*
 * Brings a hidden view back when touch exploration changes, for one of two scroll behaviors chosen
 * by kind. A kind of 0 means owner is a HideBottomViewOnScrollBehavior, and any other value means
 * a HideViewOnScrollBehavior. Both branches check the same condition and then call slideUp or
 * slideIn on the stored view.
 */
package app.core;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class TouchExplorationListener
    implements AccessibilityManager.TouchExplorationStateChangeListener {
        public final int kind;
        public final ScrollBehavior owner;
        public final View view;

        /**
         * kind must match the concrete type of scrollBehavior, because the handler casts owner
         * according to kind.
         */
        public TouchExplorationListener(ScrollBehavior scrollBehavior, View view, int kind) {
            this.kind = kind;
            this.owner = scrollBehavior;
            this.view = view;
        }

        @Override
        public final void onTouchExplorationStateChanged(boolean enabled) {
            switch (this.kind) {
                case 0: {
                    HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior)this.owner;
                    // Acts only when touch exploration turns on and currentState is 1; turning it off
                    // changes nothing.
                    if (enabled) {
                        if (hideBottomViewOnScrollBehavior.currentState == 1) {
                            hideBottomViewOnScrollBehavior.slideUp(this.view);
                        }
                    } else {
                        hideBottomViewOnScrollBehavior.getClass();
                    }
                    return;
                }
                // Kind 1 and every other non-zero value fall through to here, so owner must be a
                // HideViewOnScrollBehavior or the cast throws ClassCastException.
                case 1: 
            }
            HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior)this.owner;
            hideViewOnScrollBehavior.getClass();
            if (enabled && hideViewOnScrollBehavior.currentState == 1) {
                hideViewOnScrollBehavior.slideIn(this.view);
            }
        }
    }
