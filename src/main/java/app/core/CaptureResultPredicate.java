/*
 * A one-method test that decides whether a completed camera capture result meets some condition.
 */
package app.core;

import android.hardware.camera2.TotalCaptureResult;

public interface CaptureResultPredicate {
    boolean matches(TotalCaptureResult captureResult);
}
