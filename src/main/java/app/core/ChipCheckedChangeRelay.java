/*
 * Relays each checked-state change to the listener stored in the wrapped chip's Ooooo0o field,
 * passing the button and new state through unchanged; when that field is null the change is
 * ignored.
 */
package app.core;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedChangeRelay implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;

    public ChipCheckedChangeRelay(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.chip.Ooooo0o;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
