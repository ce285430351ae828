/*
 * Single no-argument callback with no result, invoked through run.
 */
package app.core;

public interface Callback2 {
    
    void run();
}
