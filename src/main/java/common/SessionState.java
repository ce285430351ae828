package common;

/**
 * Session markers that the launchers set and log under: the log tag is one of the app's hidden
 * texts (an opaque value, as in app.core's tables), and dashboardFlag is set once the dashboard is
 * opened.
 */
public final class SessionState {
    public static final String LOG_TAG = "k" + Integer.toHexString("SessionState.LOG_TAG".hashCode());
    public static boolean dashboardFlag;

    private SessionState() {
    }
}
