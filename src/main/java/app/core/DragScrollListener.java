/*
 * Turns vertical drags of a handle view into WebView scrolling. The handle moves inside its
 * parent, and its position as a fraction of the free travel sets the same fraction of the
 * WebView's scrollable range.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class DragScrollListener implements View.OnTouchListener {
    public float touchOffsetY;
    public final WebScreen owner;

    public DragScrollListener(WebScreen owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View dragView, MotionEvent motionEvent) {
        ViewParent parent = dragView.getParent();
        // Requested on every event so an enclosing container cannot take over the drag.
        parent.requestDisallowInterceptTouchEvent(true);

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps the gap between the handle top and the finger so the handle does not jump
                // to the touch point.
                touchOffsetY = dragView.getY() - motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:

                float f = motionEvent.getRawY() + touchOffsetY;
                View parentView = (View) dragView.getParent();
                int visible = parentView.getHeight();
                int lastScroll = dragView.getHeight();

                // Example: parent 1000 and handle 100 give a limit of 900, and f = 450 gives a
                // ratio of 0.5. Content 2000 at scale 1.5 with a WebView height of 1000 allows a
                // scroll of 2000, so the page scrolls to 1000.
                float limit = visible - lastScroll;
                float moveTo = Math.max(0f, Math.min(f, limit));
                dragView.setY(moveTo);

                float oldRatio = moveTo / limit;
                final WebScreen webViewSheet = owner;
                int contentHeight = webViewSheet.webView.getContentHeight();
                float scale = webViewSheet.webView.getScale();
                int maxScroll = (int) (scale * contentHeight);
                int maxWebViewScroll = maxScroll - webViewSheet.webView.getHeight();
                if (maxWebViewScroll > 0) {
                    webViewSheet.webView.scrollTo(0, (int) (oldRatio * maxWebViewScroll));
                }
                break;
            default:

                break;
        }
        // Consuming every event keeps move events arriving after the down.
        return true;
    }
}
