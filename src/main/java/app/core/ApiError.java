package app.core;

/** The error that ended a JSON request; its message is shown to the user. */
public class ApiError extends Exception {
}
