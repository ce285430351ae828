package app.core;

/** Common base of the static helper holders that extend it; it adds no member. */
public abstract class BaseUtils {
}
