package app.core;

/** Marks the state classes of a sheet. */
public interface SheetStateContract {
}
