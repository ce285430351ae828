package app.core;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a view's content above the system bars: its bottom padding becomes the layout's padding
 * plus the bottom inset.
 */
public final class BottomPaddingListener implements OnApplyWindowInsetsListener {
    public final int basePadding;

    public BottomPaddingListener(int basePadding) {
        this.basePadding = basePadding;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), basePadding + bottom);
        return insets;
    }
}
