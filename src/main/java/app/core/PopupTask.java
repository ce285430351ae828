/*
 * Runnable whose job depends on kind. Kind 0 applies the panel refreshes recorded in a
 * BackCallback's pendingFeatureFlags. Any other kind shows the callback's popup window and fades
 * its content in when the container is ready.
 */
package app.core;

import android.view.View;

public final class PopupTask implements Runnable {
    public final int kind;
    public final BackCallback popup;

    public PopupTask(BackCallback popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
            {
                final BackCallback page = popup;
                // Bit 0x1 refreshes panel 0 and bit 0x1000 refreshes panel 108; flags of 0x1001
                // refresh both in that order.
                boolean popupPresented = (page.pendingFeatureFlags & 1) != 0;
                if (popupPresented) {
                    page.refreshPanel(0);
                }
                boolean toolbarPresented = (page.pendingFeatureFlags & 0x1000) != 0;
                if (toolbarPresented) {
                    page.refreshPanel(108);
                }

                // Clearing the posted flag and the pending bits means later requests start from an
                // empty set.
                page.refreshPosted = false;
                page.pendingFeatureFlags = 0;
                return;
            }
            default:
            {
                final BackCallback popup = this.popup;
                // The window is shown at offsets 0,0 relative to the content view.
                popup.popupWindow.showAtLocation(popup.popupContentView, 55, 0, 0);
                if (popup.fadeAnimation != null) {
                    // Any running fade is cancelled before a new one starts.
                    popup.fadeAnimation.cancelAnimation();
                }
                // The fade is used only when content is installed and the container has been laid
                // out; otherwise the content is made fully opaque and visible at once.
                boolean animateEnter =
                        popup.contentInstalled && popup.containerView != null
                                && popup.containerView.isLaidOut();

                if (animateEnter) {
                    // Alpha starts at 0 and animates to 1; the animation is stored in
                    // fadeAnimation so a later run can cancel it.
                    popup.popupContentView.setAlpha(0f);
                    WeakViewAnimator animation = ViewTags.animate(popup.popupContentView);
                    animation.setAlpha(1f);
                    popup.fadeAnimation = animation;
                    animation.setListener2(new PopupAnimationListener(0, this));
                } else {
                    popup.popupContentView.setAlpha(1f);
                    popup.popupContentView.setVisibility(View.VISIBLE);

                }

                return;
            }
        }
    }
}
