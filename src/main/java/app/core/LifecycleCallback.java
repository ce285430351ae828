package app.core;

/**
 * A result screen whose refresh timer a dialog pauses and resumes: MessageDialog calls onStart2()
 * to start it again, MenuItemClickListener calls stopRefresh() before it leaves the screen.
 */
public interface LifecycleCallback {
    void onStart2();
    void stopRefresh();
}
