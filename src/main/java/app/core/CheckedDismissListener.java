/*
 * When a dialog is dismissed, resets a compound button to the checked state captured at
 * construction. The kind picks the cast: 0 treats the button as a SwitchCompat, any other value as
 * a ToggleButton.
 */
package app.core;

import android.content.DialogInterface;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;

public final class CheckedDismissListener implements DialogInterface.OnDismissListener {
    public final CompoundButton button;
    public final boolean checked;

    public final int kind;

    public CheckedDismissListener(CompoundButton button, boolean isChecked, int kind) {
        this.kind = kind;
        this.button = button;
        this.checked = isChecked;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // A kind that does not match the button's real class makes the cast throw
        // ClassCastException on dismiss.
        switch (this.kind) {
            case 0:
                ((SwitchCompat) this.button).setChecked(this.checked);
                break;
            default:
                ((ToggleButton) this.button).setChecked(this.checked);
                break;
        }
    }
}
