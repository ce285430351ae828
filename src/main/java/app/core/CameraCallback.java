/*
 * Implements one single-argument callback whose branch is picked by a kind number fixed at
 * construction, with `target` as that branch's context object. Branches filter resolutions by
 * area, hand a SurfaceTexture to a CameraView and release its latch, route camera exceptions to
 * the main thread, turn a raw angle into an orientation state for a controller's listener, return
 * the first non-null result of an array of transforms, find an element equal to target, or submit
 * orientation work to a host executor. The area filter returns a Boolean, the two searches return
 * their hit or null, and the rest return the unit singleton.
 */
package app.core;

import android.graphics.SurfaceTexture;
import android.os.Looper;

import io.fotoapparat.view.CameraView;

import java.util.Iterator;

/**
 * A single callback type whose behavior is chosen by `kind`. The type `target` must have depends
 * on that kind, and a mismatch fails with ClassCastException. Kinds 2 to 5, 8 and 9 (library steps
 * nothing constructs) are in CameraCallbackLibraryRoles.
 */
public final class CameraCallback extends LambdaFunction implements Transform2 {
    /**
     * Selects the branch of invoke; any value without its own case, including 2 to 5, 8 and 9,
     * falls into the default branch.
     */
    public final int kind;
    public final Object target;

    public CameraCallback(int i, Object obj) {
        super(1);
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared null result for the two search branches when nothing is found.
        Object found = null;
        switch (this.kind) {
            case 0:
                Resolution resolution = (Resolution) obj;
                Preconditions2.checkParameterNotNull(resolution, "it");
                // Keeps resolutions whose pixel area does not exceed the target's: for a 1280x720
                // target (921600), 640x480 (307200) gives true and 1920x1080 (2073600) gives
                // false.
                return Boolean.valueOf((resolution.height * resolution.width) <= (((Resolution) this.target).height * ((Resolution) this.target).width));
            case 1:
                SurfaceTexture surfaceTexture = (SurfaceTexture) obj;
                Preconditions2.checkParameterNotNull(surfaceTexture, "receiver$0");
                CameraView cameraView = (CameraView) this.target;
                cameraView.surfaceTexture = surfaceTexture;
                // The texture is stored before the countdown, so a thread waiting on surfaceReady
                // finds it already set when released.
                cameraView.surfaceReady.countDown();
                return UnitSingleton.INSTANCE;
            case 6:
                ChainedRuntimeException cameraException = (ChainedRuntimeException) obj;
                Preconditions2.checkParameterNotNull(cameraException, "cameraException");
                // On the main thread the target transform gets the exception at once; from any
                // other thread it is posted to the main-thread handler instead.
                if (Preconditions2.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                    ((Transform2) this.target).invoke(cameraException);
                } else {
                    AppExecutors.mainThreadHandler.post(new TaskRunner2(new DeferredProvider(this, 0, cameraException)));
                }
                return UnitSingleton.INSTANCE;
            case 7:
                int intValue = ((Number) obj).intValue();
                // Round the angle to the nearest multiple of 90 degrees.
                ImageOrientation orientation = OrientationUtil.degreesToOrientation((((intValue % 90 > 45 ? 1 : 0) + (intValue / 90)) * 90) % 360);
                CameraController cameraController = (CameraController) this.target;
                OrientationState orientationState = new OrientationState(orientation, cameraController.device.getDisplayOrientation());
                // Only a changed orientation state is stored and sent on, so angles landing in the
                // same bucket twice produce no second callback.
                if (!orientationState.equals(cameraController.previewState)) {
                    cameraController.previewState = orientationState;
                    CameraCallback cameraCallback = cameraController.listener;
                    if (cameraCallback != null) {
                        cameraCallback.invoke(orientationState);
                    } else {
                        // The controller's listener must be set before the first changed state
                        // arrives; otherwise this reports the uninitialized property.
                        Preconditions2.throwUninitializedProperty("listener");
                        throw null;
                    }
                }
                return UnitSingleton.INSTANCE;
            case 10:
                // Tries the transforms in array order and stops at the first non-null result, so
                // later transforms are not called; an empty array or all-null results give null.
                Object[] transform2Arr = (Object[]) this.target;
                int length = transform2Arr.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    } else {
                        Transform2 transform2 = (Transform2) transform2Arr[i];
                        Preconditions2.checkParameterNotNull(transform2, "it");
                        Object result = transform2.invoke(obj);
                        if (result != null) {
                            found = result;
                            break;
                        }
                        i++;
                    }
                }
                return found;
            case 11:
                // Returns the first element equal to target; an empty iterable or no match gives
                // null, and a null element matching a null target is also indistinguishable from
                // no match.
                Iterable iterable = (Iterable) obj;
                Preconditions2.checkParameterNotNull(iterable, "receiver$0");
                Iterator it = iterable.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (Preconditions2.areEqual(next, this.target)) {
                        found = next;
                        break;
                    }
                }
                return found;
            default:
                OrientationState orientationState2 = (OrientationState) obj;
                Preconditions2.checkParameterNotNull(orientationState2, "orientationState");
                ((CameraHost) this.target).executor.submit(new Operation(true, new DeferredProvider(this, 6, orientationState2)));
                return UnitSingleton.INSTANCE;
        }
    }
}
