package app.core;

/** A one-argument function: CountLimitLibraryRoles turns a database, a log event or a list into its result. */
public interface apply {
    Object apply(Object obj);
}
