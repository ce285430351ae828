/*
 * One attach-state listener serving several targets, where kind picks both the cast applied to
 * target and the action taken. Kind 0, and any kind above 4, removes a global layout listener from
 * its host when the view detaches, then unregisters itself. Kind 1 adds the end icon host's touch
 * exploration listener on attach and removes it on detach. Kind 2 requests insets on the first
 * attach and unregisters. Kinds 3 and 4 drop a hide-on-scroll behavior's touch exploration
 * listener on detach.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

import java.util.WeakHashMap;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    /**
     * Must match the type of target expected by the chosen branch, or the cast there throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ViewAttachListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private void ignoreAttached(View view) {
    }

    private void ignoreDetached(View view) {
    }

    private void ignoreView(View view) {
    }

    private void ignoreEvent(View view) {
    }

    private void ignoreChange(View view) {
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                EndIconHost endIconHost = (EndIconHost) this.target;
                if (endIconHost.touchExplorationListener != null) {
                    AccessibilityManager accessibilityManager = endIconHost.accessibilityManager;
                    // Adds the listener only when the host reports being attached to a window.
                    if (accessibilityManager != null && endIconHost.isAttachedToWindow()) {
                        accessibilityManager.addTouchExplorationStateChangeListener(endIconHost.touchExplorationListener);
                        break;
                    }
                }
                break;
            case 2:
                View targetView = (View) this.target;
                // Removing itself first makes this one-shot: insets are requested on the first
                // attach only.
                targetView.removeOnAttachStateChangeListener(this);
                WeakHashMap map = ViewTags.viewMap;
                ViewInsetsHelper.requestApplyInsets(targetView);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        switch (this.kind) {
            case 0:
                Host host = (Host) this.target;
                ViewTreeObserver viewTreeObserver = host.treeObserver;
                if (viewTreeObserver != null) {
                    // Removing from a dead observer throws, so the view's current observer
                    // replaces it before the removal.
                    if (!viewTreeObserver.isAlive()) {
                        host.treeObserver = view.getViewTreeObserver();
                    }
                    host.treeObserver.removeGlobalOnLayoutListener(host.layoutListener);
                }
                // Unregisters so this listener acts on one detach only.
                view.removeOnAttachStateChangeListener(this);
                break;
            case 1:
                EndIconHost endIconHost = (EndIconHost) this.target;
                AccessibilityManager.TouchExplorationStateChangeListener touchExplorationStateChangeListener = endIconHost.touchExplorationListener;
                if (touchExplorationStateChangeListener != null) {
                    AccessibilityManager accessibilityManager = endIconHost.accessibilityManager;
                    if (accessibilityManager != null) {
                        // Kind 1 leaves its listener field set, so the next attach can add the
                        // same listener again.
                        accessibilityManager.removeTouchExplorationStateChangeListener(touchExplorationStateChangeListener);
                        break;
                    }
                }
                break;
            case 2:
                break;
            case 3:
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) this.target;
                TouchExplorationListener touchExplorationListener = hideBottomViewOnScrollBehavior.touchExplorationListener;
                if (touchExplorationListener != null) {
                    AccessibilityManager accessibilityManager2 = hideBottomViewOnScrollBehavior.accessibilityManager;
                    if (accessibilityManager2 != null) {
                        accessibilityManager2.removeTouchExplorationStateChangeListener(touchExplorationListener);
                        // Clearing the field makes a later detach skip the removal.
                        hideBottomViewOnScrollBehavior.touchExplorationListener = null;
                        break;
                    }
                }
                break;
            case 4:
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) this.target;
                TouchExplorationListener touchExplorationListener2 = hideViewOnScrollBehavior.touchExplorationListener;
                if (touchExplorationListener2 != null) {
                    AccessibilityManager accessibilityManager3 = hideViewOnScrollBehavior.accessibilityManager;
                    if (accessibilityManager3 != null) {
                        accessibilityManager3.removeTouchExplorationStateChangeListener(touchExplorationListener2);
                        hideViewOnScrollBehavior.touchExplorationListener = null;
                        break;
                    }
                }
                break;
            default:
                // Reached for any kind not matched above; like kind 0, it refreshes a dead
                // observer before removing the layout listener.
                MenuPopupHost popupHost = (MenuPopupHost) this.target;
                ViewTreeObserver viewTreeObserver2 = popupHost.treeObserver;
                if (viewTreeObserver2 != null) {
                    if (!viewTreeObserver2.isAlive()) {
                        popupHost.treeObserver = view.getViewTreeObserver();
                    }
                    popupHost.treeObserver.removeGlobalOnLayoutListener(popupHost.layoutListener);
                }
                view.removeOnAttachStateChangeListener(this);
                break;
        }
    }
}
