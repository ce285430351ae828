package app.core;

/** A role of CountLimitLibraryRoles through which nothing calls any member. */
public interface childCount {
}
