/*
 * Holds one shared InstanceFactory, created when the class is first loaded.
 */
package app.core;

public final class DispatcherHolder {
    public static final InstanceFactory DEFAULT_DISPATCHER = new InstanceFactoryLibraryRoles(21);
}
