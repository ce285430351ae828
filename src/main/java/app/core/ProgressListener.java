/*
 * Receives integer progress updates and a completion signal.
 */
package app.core;

public interface ProgressListener {
    void onProgress(int percent);

    void onFinished();
}
