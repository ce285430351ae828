/*
 * Turns two-finger pinches into camera zoom for the scanner. A second finger going down records
 * the pointer distance and zoom ratio. Moves scale that zoom by how far the fingers have spread,
 * within the camera's range, and lifting any finger or cancelling ends the gesture. Every event
 * returns true.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

import androidx.camera.core.Camera;
import androidx.camera.core.ZoomState;

import com.jalretix.postlogin.mb.pdefault.DefaultNewQRScanner;

/**
 * A listener for pinch-to-zoom gestures that drives the scanner's camera zoom.
 */
public final class ZoomTouchListener implements View.OnTouchListener {

  public final DefaultNewQRScanner scanner;
  public float startDistance = 0f;
  public boolean zooming = false;
  public float startZoom = 1.0f;

  public ZoomTouchListener(DefaultNewQRScanner scanner) {
    this.scanner = scanner;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    DefaultNewQRScanner scanner = this.scanner;
    Camera camera = scanner.camera;
    // Until the scanner has a camera and a zoom state, touches are consumed and ignored.
    if (camera == null) {
      return true;
    }
    ZoomState zoom = camera.getCameraInfo().getZoomState().getValue();
    if (zoom == null) {
      return true;
    }
    float maxZoom = zoom.getMaxZoomRatio();
    float minZoom = zoom.getMinZoomRatio();

    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_POINTER_DOWN:
        // Only the second finger starts a gesture; a third finger, with a count of 3, leaves the
        // recorded start untouched.
        if (event.getPointerCount() == 2) {
          startDistance = DefaultNewQRScanner.pointerDistance(scanner, event);
          zooming = true;
          startZoom = zoom.getZoomRatio();
        }
        return true;
      case MotionEvent.ACTION_MOVE:
        if (zooming && event.getPointerCount() >= 2) {
          float dist = DefaultNewQRScanner.pointerDistance(scanner, event);
          if (startDistance > 0) {
            // Example: startZoom 2.0, startDistance 100 and dist 150 give 3.0, which is cut to 2.5
            // if that is the maximum.
            float newZoom = Math.max(minZoom, Math.min(startZoom * (dist / startDistance), maxZoom));
            camera.getCameraControl().setZoomRatio(newZoom);
          }
        }
        return true;
      case MotionEvent.ACTION_POINTER_UP:
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        startDistance = 0f;
        zooming = false;
        return true;
    }

    return true;
  }
}
