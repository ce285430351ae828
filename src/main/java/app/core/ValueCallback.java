/*
 * Single-method callback that receives one value of any type.
 */
package app.core;

public interface ValueCallback {
    void accept(Object obj);
}
