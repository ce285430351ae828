package app.core;

/**
 * The token manager that the upload client's ManagerInterceptor holds; the requests carry their
 * session in the body, so it keeps no state of its own.
 */
public final class TokenManager {
}
