package app.core;

/**
 * FieldClearer under another name: every member is FieldClearer's own.
 */
public abstract class InputFields extends FieldClearer {
}
