package app.core;

/**
 * Has no members. Only the type itself can be used.
 */
public final class Placeholder {
}
