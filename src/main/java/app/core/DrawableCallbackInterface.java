package app.core;

/** Marks drawables that pass drawable callbacks on. */
public interface DrawableCallbackInterface {
}
