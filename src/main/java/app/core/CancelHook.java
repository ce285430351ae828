package app.core;

/**
 * What a cancellable continuation runs or disposes when it is cancelled; the copies call no
 * member of it.
 */
public interface CancelHook {
}
