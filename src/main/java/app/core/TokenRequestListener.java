package app.core;

/**
 * Adds no methods; exists only as a distinct subtype of RequestListener.
 */
public interface TokenRequestListener extends RequestListener {
}
