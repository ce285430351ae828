package app.core;

/** Base of the small value holders. */
public abstract class BaseValue {
}
