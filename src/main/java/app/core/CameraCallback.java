package app.core;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Looper;

import com.jalretix.postlogin.mb.pdefault.DefaultNewQRScanner;

import io.fotoapparat.view.CameraView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A single callback type whose behavior is chosen by `kind`. The type `target` must have depends
 * on that kind, and a mismatch fails with ClassCastException.
 */
public final class CameraCallback extends LazyBase implements Transform2 {
    public final int kind;
    public final Object target;

    public CameraCallback(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = null;
        switch (this.kind) {
            case 0:
                Resolution resolution = (Resolution) obj;
                Preconditions2.checkParameterNotNull(resolution, "it");
                // True when the candidate's pixel area does not exceed the target's; for example,
                // 1280x720 = 921600 is at most 1920x1080 = 2073600.
                return Boolean.valueOf((resolution.height * resolution.width) <= (((Resolution) this.target).height * ((Resolution) this.target).width));
            case 1:
                SurfaceTexture surfaceTexture = (SurfaceTexture) obj;
                Preconditions2.checkParameterNotNull(surfaceTexture, "receiver$0");
                CameraView cameraView = (CameraView) this.target;
                // The surface is stored before the latch is released, so a thread waiting on it
                // sees the value.
                cameraView.OoooOOo = surfaceTexture;
                cameraView.OoooOO0.countDown();
                return UnitResult.INSTANCE;
            case 2:
                List list = (List) obj;
                Preconditions2.checkArgumentNotNull(list, "it");
                // The range excludes both given indices: [3, 8] selects 4 through 7.
                IndexRange intRange = new IndexRange(((Number) list.get(0)).intValue() + 1, ((Number) list.get(1)).intValue() - 1, 1);
                return CollectionJoiner.iterator2((ArrayList) this.target, intRange);
            case 3:
                Throwable th = (Throwable) obj;
                FlowCollector2 flowCollector2 = (FlowCollector2) this.target;
                // A failure completes the result before the source is considered. getValue and
                // close are called only when storedValue is not SharedHelper.KIND_7.
                if (th != null) {
                    flowCollector2.resultSink.complete(new FinalFailure(th));
                }
                if (flowCollector2.lazySource.storedValue != SharedHelper.KIND_7) {
                    ((ClosableSource) flowCollector2.lazySource.getValue()).close();
                }
                return UnitResult.INSTANCE;
            case 4:
                Preconditions2.checkArgumentNotNull((IOException) obj, "it");
                byte[] bArr = Timeouts2.EMPTY_BYTES;
                ((CacheEditor) this.target).hasErrors = true;
                return UnitResult.INSTANCE;
            case 5:
                IOException exception = (IOException) obj;
                ((DiskCache) this.target).hasJournalErrors = true;
                return UnitResult.INSTANCE;
            case 6:
                ChainedRuntimeException cameraException = (ChainedRuntimeException) obj;
                Preconditions2.checkParameterNotNull(cameraException, "cameraException");
                // Runs the target directly on the main thread; from any other thread, delivery is
                // posted to the main handler.
                if (Preconditions2.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                    ((Transform2) this.target).invoke(cameraException);
                } else {
                    AppExecutors.mainThreadHandler.post(new TaskRunner2(new DeferredProvider(this, 0, cameraException)));
                }
                return UnitResult.INSTANCE;
            case 7:
                // An exact 45-degree remainder rounds down: 135 gives 90, 136 gives 180, and 350
                // wraps to 0.
                int intValue = ((Number) obj).intValue();
                // Round the angle to the nearest multiple of 90 degrees.
                HashComputer orientation = OrientationUtil.degreesToOrientation((((intValue % 90 > 45 ? 1 : 0) + (intValue / 90)) * 90) % 360);
                CameraController cameraController = (CameraController) this.target;
                OrientationState orientationState = new OrientationState(orientation, cameraController.device.currentOrientation());
                // The listener hears only about changed states. A missing listener raises an
                // uninitialized-property error.
                if (!orientationState.equals(cameraController.previewState)) {
                    cameraController.previewState = orientationState;
                    CameraCallback cameraCallback = cameraController.listener;
                    if (cameraCallback != null) {
                        cameraCallback.invoke(orientationState);
                    } else {
                        Preconditions2.throwUninitializedProperty("listener");
                        throw null;
                    }
                }
                return UnitResult.INSTANCE;
            case 8:
                CameraXInstance cameraX = (CameraXInstance) obj;
                CameraProviderHolder provider = CameraProviderHolder.INSTANCE;
                Preconditions2.checkExpressionNotNull(cameraX, "cameraX");
                // Fills the shared holder with cameraX and the application context, and returns
                // that holder.
                provider.cameraX = cameraX;
                DefaultNewQRScanner defaultNewQRScanner = (DefaultNewQRScanner) this.target;
                Context applicationContext = ContextHelper.getApplicationContext(defaultNewQRScanner);
                Preconditions2.checkExpressionNotNull(applicationContext, "getApplicationContext(context)");
                provider.appContext = applicationContext;
                return provider;
            case 9:
                Void unused = (Void) obj;
                // The argument is ignored; the target's initFuture is returned.
                return ((CameraXInstance) this.target).initFuture;
            case 10:
                Transform2[] transform2Arr = (Transform2[]) this.target;
                int length = transform2Arr.length;
                int i = 0;
                // Returns the first non-null result, trying the transforms in order. It returns
                // null for an empty array or when all of them return null.
                while (true) {
                    if (i >= length) {
                        break;
                    } else {
                        Transform2 transform2 = transform2Arr[i];
                        Preconditions2.checkParameterNotNull(transform2, "it");
                        Object result = transform2.invoke(obj);
                        if (result != null) {
                            obj2 = result;
                            break;
                        }
                        i++;
                    }
                }
                return obj2;
            case 11:
                Iterable iterable = (Iterable) obj;
                Preconditions2.checkParameterNotNull(iterable, "receiver$0");
                Iterator it = iterable.iterator();
                // Returns the first element equal to target, or null when none is.
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (Preconditions2.areEqual(next, this.target)) {
                        obj2 = next;
                        break;
                    }
                }
                return obj2;
            default:
                OrientationState orientationState2 = (OrientationState) obj;
                Preconditions2.checkParameterNotNull(orientationState2, "orientationState");
                ((CameraHost) this.target).executor.submit(new Operation(true, new DeferredProvider(this, 6, orientationState2)));
                return UnitResult.INSTANCE;
        }
    }
}
