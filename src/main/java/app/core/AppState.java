package app.core;

/**
 * The app's one shared state object, under the names its readers use (INSTANCE, instance, current),
 * and its last status text (empty until one is set).
 */
public final class AppState {
    public static final AppState INSTANCE = new AppState();
    public static final AppState instance = INSTANCE;
    public static final AppState current = INSTANCE;
    public static String status = "";
    public static String lastMessage = "";

    private AppState() {
    }
}
