package app.core;

import android.view.KeyEvent;
import android.view.View;

public final class EnterKeyListener implements View.OnKeyListener {
    public final int kind;

    public EnterKeyListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Every kind consumes only the key-down of keycode 66 (Enter); key-up and all other keys
        // pass through.
        switch (this.kind) {
            case 0:
                return keyCode != 67 && keyCode != 112 && event.getAction() == 0 && keyCode == 66;
            case 1:
                return keyCode != 67 && keyCode != 112 && event.getAction() == 0 && keyCode == 66;
            default:
                return keyCode != 67 && keyCode != 112 && event.getAction() == 0 && keyCode == 66;
        }
    }
}
