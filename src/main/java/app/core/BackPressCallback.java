package app.core;

import androidx.activity.OnBackPressedCallback;

/**
 * The back-press callback that result screens register (kind = the screen that made it). While it is
 * enabled it takes the back press, so the user can't go back into the confirmation or PIN screen of a
 * finished request; the result screen's own buttons lead on.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final int kind;

    public BackPressCallback(int kind, boolean enabled) {
        super(enabled);
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        // The finished request stays on its result screen.
    }
}
