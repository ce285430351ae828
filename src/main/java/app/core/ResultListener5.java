/*
 * Callback pair: onSuccess3 receives a result object and onFailure receives a Throwable.
 */
package app.core;

public interface ResultListener5{
    void onSuccess3(Object result);
    void onFailure(Throwable error);
}
