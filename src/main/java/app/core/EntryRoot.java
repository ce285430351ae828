package app.core;

/** The root an entry list is read from. */
public interface EntryRoot {
}
