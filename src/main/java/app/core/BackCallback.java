package app.core;

/** A live delegate that DelegateManager tells about a night-mode change. */
public abstract class BackCallback extends DelegateManager {

    /** Applies the current night mode; answers whether anything changed. */
    public abstract boolean applyNightMode(boolean allowRecreation, boolean isLocalNightModeChange);

    /** Handles a back press; answers whether it was consumed. */
    public abstract boolean handleBack();
}
