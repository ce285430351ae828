package app.core;

/**
 * A reply or list text that is not the JSON the screen expects.
 */
public class JsonException extends RuntimeException {
}
