/*
 * Single-method callback interface whose one method takes no arguments and returns nothing.
 */
package app.core;

public interface CompletionListener {
    void onCompleted();
}
