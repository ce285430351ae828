package app.core;

/**
 * The argument a session task is handed with (TaskRunner2's session form); the runner keeps only
 * the session, so the argument carries nothing.
 */
public final class SessionArgument {
}
