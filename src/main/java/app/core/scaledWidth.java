package app.core;

/** A role of CountLimit through which nothing calls any member. */
public interface scaledWidth {
}
