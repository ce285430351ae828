/*
 * Runs one of two updates on a ScreenTracker, chosen by kind: kind 0 copies lastAutoScreen into
 * currentEvent, and any other kind clears lastAutoScreen. The constructor rejects a null tracker
 * for every kind.
 */
package app.core;

import java.util.Objects;

public final class TargetRunnable implements Runnable {
    public final int kind;
    public final ScreenTracker target;

    public TargetRunnable(ScreenTracker screenTracker, int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                Objects.requireNonNull(screenTracker);
                this.target = screenTracker;
                break;
            default:
                Objects.requireNonNull(screenTracker);
                this.target = screenTracker;
                break;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ScreenTracker screenTracker = this.target;
                // Copies the reference, so a later clear by the other kind leaves currentEvent
                // unchanged.
                screenTracker.currentEvent = screenTracker.lastAutoScreen;
                return;
            default:
                this.target.lastAutoScreen = null;
                return;
        }
    }
}
