package app.core;

/**
 * Adds nothing beyond ResultCallback3; it serves as a named type.
 */
public interface ListenerContract extends ResultCallback3{
}
