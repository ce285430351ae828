/*
 * Callback that receives either a success value through onSuccess or a Throwable through onError.
 */
package app.core;

public interface ResultCallback6 {
    public void onSuccess(Object value);

    public void onError(Throwable error);
}
