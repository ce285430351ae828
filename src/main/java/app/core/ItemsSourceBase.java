package app.core;

/** Something that supplies items. */
public interface ItemsSourceBase {
}
