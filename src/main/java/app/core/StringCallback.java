/*
 * Single-method interface taking one String, so it can be implemented as a lambda.
 */
package app.core;

public interface StringCallback {
    void accept(String value);
}
