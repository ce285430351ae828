/*
 * Names three print modes, PRETTY, DEBUG and NONE, with no attached behaviour.
 */
package app.core;

public enum PrintMode {
	PRETTY,
	DEBUG,
	NONE
}
