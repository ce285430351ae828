/*
 * Contract to ask for more items by count, or to cancel.
 */
package app.core;

public interface RequestControl {
    void request(long demand);
    void cancel();
}
