package app.core;

/**
 * A unit of work that a task runner runs, maybe again and again: getDelay runs it once and
 * returns the delay in nanoseconds before the next run, or -1 for no further run.
 */
public abstract class ScheduledTask3 {
    public final String name;
    public final boolean cancelable;

    public ScheduledTask3(String name, boolean cancelable) {
        this.name = name;
        this.cancelable = cancelable;
    }

    public abstract long getDelay();

    @Override
    public String toString() {
        return name;
    }
}
