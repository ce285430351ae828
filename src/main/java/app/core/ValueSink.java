/*
 * Callback interface that receives one value for each accept call.
 */
package app.core;

public interface ValueSink {
    void accept(Object value);
}
