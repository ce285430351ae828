/*
 * Activity base that restarts a Preconditions3 timer on start, resume, pause and each user
 * interaction, recording itself as owner in a static field. On destroy, only the current owner
 * cancels and clears the shared timer and gives up ownership, under a lock on
 * Preconditions3.class.
 */
package app.core;

public abstract class TimedActivity extends BaseActivity {
    public boolean active = false;
    private static TimedActivity timerOwner;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The owner check lets a destroyed activity that another has superseded leave that other's
        // timer running.
        synchronized (Preconditions3.class) {
            if (timerOwner == this && Preconditions3.timer != null) {
                Preconditions3.timer.cancel();
                Preconditions3.timer = null;
            }
            if (timerOwner == this) {
                timerOwner = null;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        timerOwner = this;
        Preconditions3.restartTimer(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        timerOwner = this;
        Preconditions3.restartTimer(this, this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        timerOwner = this;
        Preconditions3.restartTimer(this, this);
    }

    @Override
    public final void onUserInteraction() {
        timerOwner = this;
        Preconditions3.restartTimer(this, this);
    }
}
