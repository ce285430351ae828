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
 * Follows the camera's state and publishes the preview's stream state, IDLE or STREAMING (kind 1
 * of GsonCore, a copy of CameraX's, moved here from that class). Nothing in the app constructs it:
 * the QR screens use the served CameraX. It needs classes of the copy that aren't written (BasePreview,
 * FutureUtils2, Completion ...), so it stays out of the build.
 */
public final class PreviewStreamStateObserver implements Listener2 {
    public final int kind;

    public final Object source;
    public final Object holder;
    public Object factories;
    public Object state;
    public Object delegate;
    public boolean busy;

    /**
     * Kind 1: the initial state is read from the live data under this lock. updateState calls
     * equals on it, so the live data must already hold a value.
     */
    public PreviewStreamStateObserver(DataSource dataSource, MainThreadLiveData liveData, BasePreview preview) {
        kind = 1;
        busy = false;
        source = dataSource;
        holder = liveData;
        delegate = preview;
        synchronized (this) {
            Object value = liveData.getValue();
            state = (PreviewView.StreamState) value;
        }
    }

    /**
     * A state equal to the current one is ignored, so observers see only changes. The comparison
     * and assignment are locked; posting happens outside the lock.
     */
    public void updateState(PreviewView.StreamState newState) {
        synchronized (this) {
            Object stateObj = this.state;
            if (stateObj.equals(newState)) {
                return;
            }
            this.state = newState;
        }

        String stateName = Objects.toString(newState);
        LogUtil.isLoggable("StreamStateObserver", Log.DEBUG);
        Object holderValue = this.holder;
        ((MainThreadLiveData) holderValue).postValue(newState);
    }

    /**
     * Closing, closed, releasing or released events go idle and cancel the pending chain. Opening,
     * open or pending-open events start the chain once, because busy stays true until a close
     * event. Other events are ignored.
     */
    @Override
    public void onSuccess(Object obj) {
        CameraInternal.State event = (CameraInternal.State) obj;
        if (event != CameraInternal.State.CLOSING && event != CameraInternal.State.CLOSED && event != CameraInternal.State.RELEASING && event != CameraInternal.State.RELEASED) {
            if (event == CameraInternal.State.OPENING || event == CameraInternal.State.OPEN || event == CameraInternal.State.PENDING_OPEN) {
                boolean alreadyRunning = this.busy;
                if (!alreadyRunning) {
                    updateState(PreviewView.StreamState.IDLE);
                    ArrayList addedConfigs = new ArrayList();
                    final DataSource ds = (DataSource) this.source;
                    AbstractFuture failedRecovery = AbstractFuture.create(ViewDragCallback.create(new Disposable2(this, ds, addedConfigs, 4)));
                    StreamingModeHandler onSuccessRecovery = new StreamingModeHandler(this);
                    Executors2 executor = SingletonFactory.getExecutor();
                    ChainedFuture stage = FutureUtils2.transform(failedRecovery, onSuccessRecovery, executor);
                    StreamingModeHandler identity = new StreamingModeHandler(this);
                    Executors2 executor2 = SingletonFactory.getExecutor();
                    Mapper2 successMapper = new Mapper2(29, identity);
                    AbstractFuture successfulStage = FutureUtils2.transform(stage, successMapper, executor2);
                    // The future is kept so a later close event or error can cancel it.
                    this.factories = successfulStage;
                    Completion completion = new Completion(this, addedConfigs, ds);
                    Executors2 executor3 = SingletonFactory.getExecutor();
                    MeasurementTask callback = new MeasurementTask(successfulStage, 0, completion);
                    successfulStage.addListener(callback, executor3);
                    this.busy = true;
                }
            }
        } else {
            updateState(PreviewView.StreamState.IDLE);
            boolean remPending = this.busy;
            if (remPending) {
                this.busy = false;
                Future futureToCancel = (AbstractFuture) this.factories;
                if (futureToCancel != null) {
                    // cancel(false) lets a stage that is already running finish instead of
                    // interrupting it.
                    futureToCancel.cancel(false);
                    this.factories = null;
                }
            }
        }
    }

    /**
     * Cancels pending work and goes idle. busy is left unchanged, so an open event does not start
     * a new chain until a close event clears it.
     */
    @Override
    public void onError(Throwable t) {
        Future futureToCancel = (AbstractFuture) this.factories;
        if (futureToCancel != null) {
            futureToCancel.cancel(false);
            this.factories = null;
        }

        updateState(PreviewView.StreamState.IDLE);
    }
}
