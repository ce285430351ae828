package app.core;

/**
 * Adds nothing to Provider3 and only gives that contract another name.
 */
public interface ActionProvider2 extends Provider3 {
}
