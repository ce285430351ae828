package app.core;

/**
 * The menu icon groups of IconGroups, under another name.
 */
public abstract class IconArrays extends IconGroups {
}
