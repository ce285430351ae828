/*
 * Callback that receives a single Result2 when a result is ready.
 */
package app.core;

public interface Callback4 {
    void onResult(Result2 result2);
}
