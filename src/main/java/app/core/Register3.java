package app.core;

/** Receives an event that a client reports: its name, code and parameters. */
public interface Register3 {
    void onMessage(String eventName, String code, android.os.Bundle bundle);
}
