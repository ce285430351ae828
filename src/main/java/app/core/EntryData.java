package app.core;

/** The data of one entry in an entry list. */
public interface EntryData {
}
