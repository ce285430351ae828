/*
 * Callback that receives a progress value together with a CancellationCause.
 */
package app.core;

public interface ProgressListener2
{
    void onProgress(CancellationCause cause, int progress);
}
