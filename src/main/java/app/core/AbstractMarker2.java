package app.core;

/**
 * Abstract class with no members, usable only as a supertype.
 */
public abstract class AbstractMarker2 {}
