package app.core;

/**
 * The common marker of the hook types.
 */
public interface HookBase {
}
