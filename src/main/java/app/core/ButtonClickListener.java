package app.core;

import android.view.View;

import com.jalretix.application.GlobalClass;
import com.jalretix.cam.CameraActivity;

/**
 * Click handler of the camera screen's buttons, chosen by kind as CameraActivity sets them: deny
 * (0) and the header's back image (1) close the screen, retake (2) restarts the camera, snap
 * (3) takes a picture (its bitmap goes to the preview screen), continue (4) goes on to the
 * preview screen with the picture last taken.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final CameraActivity activity;
    public final int kind;

    public ButtonClickListener(CameraActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
            case 1:
                activity.finish();
                return;
            case 2:
                // The running camera is stopped and started again on its own thread, in that order.
                CameraSetup setup = activity.cameraController;
                if (setup != null) {
                    setup.executor.execute(new Operation(new CameraLifecycleAction(setup, 1)));
                    setup.executor.execute(new Operation(new CameraLifecycleAction(setup, 0)));
                }
                return;
            case 3:
                // Before the camera was built (no permission yet) there is nothing to take.
                if (activity.cameraController != null) {
                    activity.cameraController.takePicture(activity);
                }
                return;
            default:
                activity.showPreview(GlobalClass.instance.cachedBitmap);
        }
    }
}
