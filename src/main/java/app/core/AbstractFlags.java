package app.core;

/** Base of the nodes of a job's handler list (FlagDefaults) and of its changes. */
public abstract class AbstractFlags {
}
