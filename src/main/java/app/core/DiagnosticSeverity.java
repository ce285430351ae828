/*
 * Lists three severities, whose ordinals run WARNING, ERROR, then HIDDEN.
 */
package app.core;

public enum DiagnosticSeverity
{
	WARNING,
	ERROR,
	HIDDEN
}
