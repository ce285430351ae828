package app.core;

/** SessionGuard under the name the bill-pay result screens use: a user interaction restarts the session timer. */
public class InteractionTracker extends SessionGuard {

    public static void record(Object screen) {
        onUserInteraction(screen);
    }
}
