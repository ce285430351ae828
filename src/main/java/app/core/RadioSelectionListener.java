/*
 * Reacts to radio-group changes. Kind 0 ignores them, while any other kind looks up the checked
 * button in the group and stops when none is found, as when the selection is cleared and checkedId
 * is -1.
 */
package app.core;

import android.widget.RadioButton;
import android.widget.RadioGroup;

public final class RadioSelectionListener implements RadioGroup.OnCheckedChangeListener {
    public final int kind;

    public RadioSelectionListener(int mode) {
        this.kind = mode;
    }

    private void onSelectionChanged(RadioGroup radioGroup, int checkedId) {
    }

    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (kind) {
            case 0:
                break;
            default: {
                RadioButton radio = radioGroup.findViewById(checkedId);
                if (radio == null) {
                    break;
                }
                int selectedIndex = radio.getId();
            }
        }
    }
}
