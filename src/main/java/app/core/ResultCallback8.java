/*
 * Single-method interface whose onResult receives a ResultCallback5 instance.
 */
package app.core;

public interface ResultCallback8 {
    void onResult(ResultCallback5 resultCallback5);
}
