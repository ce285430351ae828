package app.core;

/**
 * SpinnerHelper under another name: every member is SpinnerHelper's own.
 */
public abstract class DropdownHelper extends SpinnerHelper {
}
