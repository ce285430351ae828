/*
 * Marks the owning DropdownDelegate as dismissed, stamps the dismissal with the uptime clock and
 * collapses it whenever the dropdown popup closes.
 */
package app.core;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {

    public final DropdownDelegate owner;

    public DropdownDismissListener(DropdownDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        DropdownDelegate self = owner;
        self.dropdownDismissed = true;
        self.dismissedAtMillis = SystemClock.uptimeMillis();
        self.setExpanded(false);
    }
}
