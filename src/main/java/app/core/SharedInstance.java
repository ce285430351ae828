package app.core;

/** The one shared instance kept by SharedInstances2. */
public final class SharedInstance {
}
