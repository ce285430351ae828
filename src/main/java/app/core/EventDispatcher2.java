/*
 * Callback in which kind decides what a result does with target. Kind 0 checks that it runs on the
 * main thread. Kind 1 pushes the result's rotation to an indicator for each output config. Kind 2
 * tells a completer that the surface is no longer in use. Any other kind forwards the result as a
 * surface event to a CancellationToken.
 */
package app.core;

import android.util.Log;
import java.util.Map;
import java.util.Set;

public final class EventDispatcher2 implements ResultCallback {
    public final int kind;
    public final Object target;

    public EventDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object result) {
        switch (kind) {
            case 0:
                MainThreadUtil.checkMainThread();
                return;
            case 1:
                Result2 result3 = (Result2) result;
                Map target2 = (Map) target;
                // Push the rotation relative to each output config, mirrored where needed
                for (Map.Entry entry : (Set<Map.Entry>) target2.entrySet()) {
                    OutConfig config = (OutConfig) entry.getKey();
                    MapKey mapKey = (MapKey) entry.getValue();
                    int i = result3.rotationDegrees;
                    // For example, a result rotation of 90 and a config rotation of 270 give -180,
                    // which mirroring turns into 180 before within360 is applied.
                    int rotationDegrees = i - config.rotationDegrees;
                    if (config.mirroring) {
                        rotationDegrees = -rotationDegrees;
                    }
                    int normalized = RotationUtils.within360(rotationDegrees);
                    // Each indicator update is posted to the main thread, one per map entry.
                    MainThreadUtil.runOnMainThread(new IndicatorUpdater(mapKey, normalized, -1));
                }
                return;
            case 2:
                LogUtil.isLoggable("SurfaceViewImpl", Log.DEBUG);
                Completer3 completer3 = (Completer3) target;
                // With no completer given, there is nothing to notify.
                if (completer3 != null) {
                    completer3.onSurfaceNotInUse();
                    return;
                }
                return;
            default:
                ((CancellationToken) target).accept((SurfaceEvent2) result);
                return;
        }
    }
}
