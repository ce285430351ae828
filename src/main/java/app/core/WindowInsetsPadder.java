package app.core;

import android.view.View;

public final class WindowInsetsPadder implements androidx.core.view.OnApplyWindowInsetsListener {
    public final int height;
    public final int paddingBottom;
    public final int paddingStart;
    public final int paddingTop;
    public final View view;

    /**
     * The fourth value is added to the right inset and set as right padding; a negative height
     * leaves the layout height alone.
     */
    public WindowInsetsPadder(View view, int i, int i2, int i3, int i4) {
        this.height = i;
        this.view = view;
        this.paddingStart = i2;
        this.paddingTop = i3;
        this.paddingBottom = i4;
    }

    @Override
    public final androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat windowInsets) {
        androidx.core.graphics.Insets insets = windowInsets.getInsets(519);
        int i = this.height;
        View view2 = this.view;
        // A height of 100 with a top inset of 24 gives 124, so the content keeps its height below
        // the inset.
        if (i >= 0) {
            view2.getLayoutParams().height = this.height + insets.top;
            view2.setLayoutParams(view2.getLayoutParams());
        }
        // Bottom padding keeps the view's current value.
        view2.setPadding(this.paddingStart + insets.left, this.paddingTop + insets.top, this.paddingBottom + insets.right, view2.getPaddingBottom());
        return windowInsets;
    }
}
