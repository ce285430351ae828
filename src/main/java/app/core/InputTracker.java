package app.core;

/** A per-screen marker object that the edit-beneficiary screen creates while it sets its defaults. */
public final class InputTracker {
}
