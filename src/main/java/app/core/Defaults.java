package app.core;

public abstract class Defaults {
    /**
     * One IoScheduler, created at class load and shared by every user of DEFAULT.
     */
    public static final IoScheduler DEFAULT = new IoScheduler();
}
