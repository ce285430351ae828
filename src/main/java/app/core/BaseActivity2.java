package app.core;

/**
 * Base of the screens that extend it directly, and the type the drawer and download helpers take
 * for every screen.
 */
public class BaseActivity2 extends HostActivity {
    // Set once the session timer has sent this screen back to the login (PollingTask, TaskRunner2 kind 23).
    public boolean active;
}
