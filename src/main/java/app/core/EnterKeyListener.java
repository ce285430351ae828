/*
 * Key listener that consumes the key-down of Enter, so the view does not act on it, while every
 * other key and action is returned unconsumed.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;

public final class EnterKeyListener implements View.OnKeyListener {
    /**
     * Stored as given and read only by the switch in onKey.
     */
    public final int kind;

    public EnterKeyListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Every kind consumes only the key-down of Enter; key-up and all other keys pass through.
        switch (this.kind) {
            case 0:
                // Example: an Enter key-down returns true and the event stops there; the matching
                // Enter key-up returns false and passes on.
                return keyCode != KeyEvent.KEYCODE_DEL && keyCode != KeyEvent.KEYCODE_FORWARD_DEL && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER;
            case 1:
                return keyCode != KeyEvent.KEYCODE_DEL && keyCode != KeyEvent.KEYCODE_FORWARD_DEL && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER;
            default:
                return keyCode != KeyEvent.KEYCODE_DEL && keyCode != KeyEvent.KEYCODE_FORWARD_DEL && event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER;
        }
    }
}
