package app.core;

/**
 * Made by each drawer screen (Navigation) as it is built; it holds no state of its own.
 */
public final class NavigationHelper {
}
