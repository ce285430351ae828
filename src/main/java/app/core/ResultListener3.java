/*
 * Callback interface that receives an EventInterceptor through a single onResult method.
 */
package app.core;

public interface ResultListener3 {
    void onResult(EventInterceptor eventInterceptor);
}
