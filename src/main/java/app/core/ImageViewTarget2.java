/*
 * Resolves the size a view offers for an image request. measureViewSize derives width and height
 * from layout params, current size and padding, and map returns that size at once when both are
 * known. Otherwise map suspends the request on a cancellable continuation handed to a pre-draw
 * listener on the view's tree observer, and cancellation removes that listener again.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class ImageViewTarget2 implements ResultMapper {
    public final View view;

    public ImageViewTarget2(View view) {
        this.view = view;
    }

    // WRAP_CONTENT has no size; otherwise the layout size, then the measured size, minus padding
    public static AbstractMarker6 resolveDimension(int i, int i2, int i3) {
        if (i == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return UndefinedDimension.INSTANCE;
        }
        // Example: a layout width of 300 with padding 16+16 gives 268. MATCH_PARENT (-1) minus 32
        // is not positive, so the measured width is tried next. If that is also at most the
        // padding, null signals that the size is not known yet.
        int i4 = i - i3;
        if (i4 > 0) {
            return new PixelDimension(i4);
        }
        int i5 = i2 - i3;
        if (i5 > 0) {
            return new PixelDimension(i5);
        }
        return null;
    }

    @Override
    public Object map(Request request) {
        Size2 size = measureViewSize();
        if (size != null) {
            return size;
        }
        // Reached only when a dimension is still unknown.
        PendingContinuation continuation = new PendingContinuation(1, Interceptors.intercepted(request));
        continuation.prepare();
        ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
        PreDrawCallback preDrawCallback = new PreDrawCallback(this, viewTreeObserver, continuation);
        viewTreeObserver.addOnPreDrawListener(preDrawCallback);
        // Cancelling the request removes the pre-draw listener, so it does not stay on the
        // observer.
        continuation.onCancellation(new OnPreDrawRemover(this, viewTreeObserver, preDrawCallback));
        return continuation.getResult();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageViewTarget2) || !Preconditions2.areEqual(this.view, ((ImageViewTarget2) obj).view)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds Boolean.hashCode(true) to 31 times the view's hash; this stays consistent with
        // equals, which compares only the view.
        return Boolean.hashCode(true) + (this.view.hashCode() * 31);
    }

    @Override
    public Size2 measureViewSize() {
        ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
        // A view without layout params is treated as -1, i.e. MATCH_PARENT, so its measured size
        // decides.
        int i = -1;
        int i2 = layoutParams != null ? layoutParams.width : -1;
        int width = this.view.getWidth();
        View view2 = this.view;
        AbstractMarker6 widthDimension = resolveDimension(i2, width, view2.getPaddingRight() + view2.getPaddingLeft());
        // Width is resolved first; if it is unknown, height is never examined.
        if (widthDimension == null) {
            return null;
        }
        ViewGroup.LayoutParams layoutParams2 = this.view.getLayoutParams();
        if (layoutParams2 != null) {
            i = layoutParams2.height;
        }
        int height = this.view.getHeight();
        View view3 = this.view;
        AbstractMarker6 heightDimension = resolveDimension(i, height, view3.getPaddingBottom() + view3.getPaddingTop());
        if (heightDimension == null) {
            return null;
        }
        return new Size2(widthDimension, heightDimension);
    }
}
