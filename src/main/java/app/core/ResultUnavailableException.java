package app.core;

/** ResultUnavailableException: written from what its callers use. */
public class ResultUnavailableException extends RuntimeException {
}
