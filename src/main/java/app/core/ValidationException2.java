/*
 * Checked exception that only carries a message to Exception.
 */
package app.core;

public final class ValidationException2 extends Exception {
    public ValidationException2(String message) {
        super(message);
    }
}
