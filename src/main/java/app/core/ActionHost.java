package app.core;

/** Marks views that host a collapsible action view. */
public interface ActionHost {
}
