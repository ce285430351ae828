package app.core;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets listener of the result screens (kind 17: ForgotPinPwdSuccess, 27:
 * SelfRegisterSuccess): the screen's bottom padding follows the navigation bar.
 */
public final class FeatureDispatcher implements OnApplyWindowInsetsListener {
    public final int kind;

    public FeatureDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottom);
        return insets;
    }
}
