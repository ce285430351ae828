/*
 * Asks a view to reapply window insets once it attaches, removing itself first so that later
 * attaches do nothing.
 */
package app.core;

import android.view.View;

public final class InsetsRequestListener implements View.OnAttachStateChangeListener {
    @Override
    public void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        view.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // no-op
    }
}
