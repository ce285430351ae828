package app.core;

/** The last error message a confirm sheet met (empty until one is kept). */
public final class ErrorState {

    public static String lastMessage = "";

    private ErrorState() {
    }
}
