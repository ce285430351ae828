/*
 * Sets a view's bottom padding to the bottom edge of the window insets each time insets are
 * dispatched, choosing the inset type mask by the kind fixed at construction. Kind 20 reads mask
 * 519, and every other kind, including values outside 17 to 23, reads mask 2. Left, top and right
 * padding are copied from the view unchanged. The insets are returned as received, so dispatch
 * goes on to child views.
 */
package app.core;

import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import com.jalretix.prelogin.frgmpinpwd.ForgotPinPwdSuccess;
import com.jalretix.prelogin.preDefault.PreLoginSuccess;
import com.jalretix.prelogin.preDefault.PreLoginUnSuccess;
import com.jalretix.prelogin.reg.SelfRegisterSuccess;

/**
 * Bottom padding from the window insets for the pre-login result screens (PreLoginSuccess,
 * PreLoginUnSuccess and the other kinds 17 to 23 that its switch names), chosen by kind. The
 * library roles that stood under this name (Firebase component registrars, executors and
 * transport, a CameraX preview surface, start-up task helpers) are in CountLimitLibraryRoles.
 */
public final class CountLimit implements OnApplyWindowInsetsListener {
    /**
     * Selects the switch branch; kinds 18, 19 and 23 and any value not listed fall to the shared
     * default branch.
     */
    public final int kind;

    public CountLimit(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        switch (this.kind) {
            case 17: {
                int stable = ForgotPinPwdSuccess.DEFAULT_CODE;
                Insets insets = windowInsetsCompat.getInsets(2);
                // Padding is set rather than added, so repeated dispatches replace the bottom
                // value instead of stacking it; with a 48 px bottom inset the padding stays 48
                // after any number of calls.
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.bottom);
                return windowInsetsCompat;
            }
            case 18:
            case 19:
            case 23:
            default: {
                int stable = SelfRegisterSuccess.defaultFlag;
                Insets insets = windowInsetsCompat.getInsets(2);
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.bottom);
                return windowInsetsCompat;
            }
            case 20: {
                // Only kind 20 reads mask 519, so its bottom value can differ from the mask-2
                // value the other branches use.
                Insets insets = windowInsetsCompat.getInsets(519);
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.bottom);
                return windowInsetsCompat;
            }
            case 21: {
                int stable = PreLoginSuccess.defaultState;
                Insets insets = windowInsetsCompat.getInsets(2);
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.bottom);
                return windowInsetsCompat;
            }
            case 22: {
                int stable = PreLoginUnSuccess.defaultState;
                Insets insets = windowInsetsCompat.getInsets(2);
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.bottom);
                return windowInsetsCompat;
            }
        }
    }
}
