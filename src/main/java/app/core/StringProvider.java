/*
 * Single-method contract for any object that supplies a string on request.
 */
package app.core;

public interface StringProvider {
    String getValue();
}
