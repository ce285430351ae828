/*
 * A concrete ErrorMessageBase that only passes message and code on to its parent.
 */
package app.core;

public final class SimpleErrorMessage extends ErrorMessageBase {
    public SimpleErrorMessage(String message, String code) {
        super(message, code);
    }
}
