package app.core;

import android.view.View;

/**
 * Moves WebScreen's custom thumb as its web view scrolls: the counterpart of DragScrollListener,
 * which scrolls the web view as the thumb is dragged.
 */
public final class ScrollIndicatorListener implements View.OnScrollChangeListener {
    public final WebScreen owner;
    public final View thumb;

    public ScrollIndicatorListener(WebScreen owner, View thumb) {
        this.owner = owner;
        this.thumb = thumb;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int maxScroll = (int) (owner.webView.getScale() * owner.webView.getContentHeight()) - owner.webView.getHeight();
        View track = (View) thumb.getParent();
        float limit = track.getHeight() - thumb.getHeight();
        // Content shorter than the view does not scroll, and the thumb stays where it is.
        if (maxScroll > 0 && limit > 0) {
            float ratio = Math.max(0f, Math.min(1f, (float) scrollY / maxScroll));
            thumb.setY(ratio * limit);
        }
    }
}
