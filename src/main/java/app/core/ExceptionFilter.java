/*
 * Checks update outcomes for acceptance and exceptions for recoverability.
 */
package app.core;

public interface ExceptionFilter {
    boolean accepts(UpdateOutcome updateOutcome);

    boolean isRecoverable(Exception exc);
}
