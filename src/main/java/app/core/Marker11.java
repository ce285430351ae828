package app.core;

/**
 * Declares no members and no retention, so the default CLASS retention applies.
 */
public @interface Marker11 {}
