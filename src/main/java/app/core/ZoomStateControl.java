package app.core;

import androidx.camera.view.PreviewView;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.impl.CameraInternal;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Range;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

/**
 * Owns a camera's zoom state and publishes it (kind 2 of GsonCore, a copy of CameraX's, moved here
 * from that class). Nothing in the app constructs it: the QR screens use the served CameraX. It
 * needs classes of the copy that aren't written (CaptureController, ZoomState, ZoomControlLite), so
 * it stays out of the build.
 */
public final class ZoomStateControl {
    public final int kind;

    public final Object source;
    public final Object holder;
    public Object factories;
    public Object state;
    public Object delegate;
    public boolean busy;

    /**
     * Kind 2: factories holds the zoom control, state holds the zoom state at ratio 1.0 and
     * delegate holds the published live data. The listener is attached only after every field is
     * assigned.
     */
    public ZoomStateControl(CaptureController controller, CameraCharacteristicsCompat characteristics, SerialExecutor2 executor) {
        kind = 2;
        busy = false;
        CaptureResultForwarder zoomObserver = new CaptureResultForwarder(this);
        source = controller;
        holder = executor;
        Object zoomControlObj = createZoomControl(characteristics);
        factories = zoomControlObj;

        ZoomControl zoomControl = (ZoomControl) zoomControlObj;
        float maxZoom = zoomControl.getMaxZoomRatio();
        float minZoom = zoomControl.getMinZoomRatio();
        // Takes the maximum first, then the minimum.
        ZoomState zoomState = new ZoomState(maxZoom, minZoom);
        state = zoomState;
        zoomState.setZoomRatio(1.0F);

        Result successResult = Result.success(zoomState);
        Object liveDataResult = new MainThreadLiveData(successResult);
        delegate = liveDataResult;

        controller.addListener(zoomObserver);
    }

    /**
     * Uses ZoomController only on API 30 or later and only when CONTROL_ZOOM_RATIO_RANGE is
     * reported. An AssertionError while reading it counts as absent and falls back to
     * ZoomControlLite.
     */
    public static ZoomControl createZoomControl(CameraCharacteristicsCompat characteristicsHolder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Range<Float> zoomRatioRange = null;

            try {
                zoomRatioRange = (Range<Float>) characteristicsHolder.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
            } catch (AssertionError e) {
                LogUtil.isLoggable("ZoomControl", Log.WARN);
            }

            if (zoomRatioRange != null) {
                return new ZoomController(characteristicsHolder);
            }
        }

        return new ZoomControlLite(characteristicsHolder);
    }

    /**
     * Sets synchronously on the main looper and posts from any other thread, including threads
     * without a looper.
     */
    public void dispatchUpdate(Result value) {
        Object liveData = this.delegate;
        Looper currentLooper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        if (currentLooper == mainLooper) {
            ((MainThreadLiveData) liveData).setValue(value);
        } else {
            ((MainThreadLiveData) liveData).postValue(value);
        }
    }
}
