package app.core;

/**
 * A back action that can be switched off: execute runs it while it is enabled.
 */
public abstract class AbstractTask {
    public boolean enabled;

    protected AbstractTask(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void execute();
}
