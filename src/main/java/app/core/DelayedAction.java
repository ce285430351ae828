package app.core;

/** DelayedAction: written from what its callers use. */
public class DelayedAction {
    public int deadline;
    public void execute() {}
}
