package app.core;

/**
 * A failure while reading an encoded reply row.
 */
public class CryptoException extends RuntimeException {
}
