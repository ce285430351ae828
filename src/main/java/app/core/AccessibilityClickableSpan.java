/*
 * Routes a tap on a text span to the host's accessibility provider, so the action targets one
 * virtual view instead of the tapped widget.
 */
package app.core;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

// Clickable span that performs an accessibility action, passing its span id
public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int spanId;
    public final AccessibilityNodeInfoHolder host;
    public final int virtualViewId;

    public AccessibilityClickableSpan(int spanId, AccessibilityNodeInfoHolder host, int virtualViewId) {
        this.spanId = spanId;
        this.host = host;
        this.virtualViewId = virtualViewId;
    }

    @Override
    public final void onClick(View widget) {
        final Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        // Only the span id travels in the Bundle, and the target is chosen by virtualViewId, so
        // the widget argument goes unused.
        host.provider.performAction(virtualViewId, bundle);
    }
}
