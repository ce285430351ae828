/*
 * Stores the arguments of a capture-started event so they can be replayed later as a Runnable.
 * When run, it casts the holder's callback to CameraCaptureSession.CaptureCallback and calls
 * onCaptureStarted with the stored session, request, timestamp and frame number.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

public final class CaptureStartedRunnable implements Runnable {
  public final CallbackHolder holder;
  public final CameraCaptureSession session;
  public final CaptureRequest request;
  public final long timestamp;
  public final long frameNumber;

  public CaptureStartedRunnable(CallbackHolder holder_, CameraCaptureSession session_, CaptureRequest request_, long timestamp_,
                         long frameNumber_) {
    holder = holder_;
    session = session_;
    request = request_;
    timestamp = timestamp_;
    frameNumber = frameNumber_;
  }
  
  @Override public final void run() {
    ((CameraCaptureSession.CaptureCallback) holder.callback).onCaptureStarted(session, request, timestamp, frameNumber);
  }
}
