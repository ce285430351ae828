/*
 * Pads a view, and can also stretch its height, to clear system insets. Padding is recomputed each
 * time from base values captured at construction, so repeated inset dispatches do not add up.
 */
package app.core;

import android.view.View;

public final class WindowInsetsPadder implements androidx.core.view.OnApplyWindowInsetsListener {
    public final int height;
    public final int paddingBottom;
    public final int paddingStart;
    public final int paddingTop;
    public final View view;

    public WindowInsetsPadder(View view, int height, int paddingStart, int paddingTop, int paddingRight) {
        this.height = height;
        this.view = view;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingRight;
    }

    @Override
    public final androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat windowInsets) {
        androidx.core.graphics.Insets insets = windowInsets.getInsets(519);
        int height = this.height;
        View target = this.view;
        // A negative height turns resizing off. Otherwise the height becomes the stored height
        // plus the top inset, for example 56 + 24 = 80.
        if (height >= 0) {
            target.getLayoutParams().height = this.height + insets.top;
            target.setLayoutParams(target.getLayoutParams());
        }
        // Each side is the stored base plus its inset. For example, paddingTop 8 with a top inset
        // of 24 gives 32. The right side uses the stored paddingBottom value, and the bottom keeps
        // the view's current padding.
        target.setPadding(this.paddingStart + insets.left, this.paddingTop + insets.top, this.paddingBottom + insets.right, target.getPaddingBottom());
        // The insets are returned unconsumed, so later listeners and children still receive them.
        return windowInsets;
    }
}
