package app.core;

/**
 * The result a fetch gives (DrawableDecoder.fetch): DrawableState is the kind that holds a ready drawable.
 */
public abstract class BaseState {
}
