/*
 * Contract for work that can be cancelled and asked whether it was.
 */
package app.core;

public interface Cancellable {

    boolean isCancelled();

    void cancel();
}
