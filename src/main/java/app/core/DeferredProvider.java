package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalretix.cam.CameraActivity;

import java.io.File;

/**
 * Several deferred actions in one class, chosen by kind; source and argument are cast per kind, so
 * a mismatched pair fails with ClassCastException only when getValue5 runs. Kinds 2 and 3 are in
 * DeferredProviderLibraryRoles.
 */
public final class DeferredProvider extends LambdaFunction implements ValueProvider3 {

    public final int kind;
    public final Object source;
    public final Object argument;

    public DeferredProvider(Object source, int kind, Object argument) {
        super(0);
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final Object getValue5() {
        // Any kind other than 0, 1, 4 or 5 falls through to the orientation case.
        switch (kind) {
            case 0: {
                // Forward the argument to the callback's target
                CameraCallback callback = (CameraCallback) source;
                ((Transform2) callback.target).emit((ChainedRuntimeException) argument);
                return UnitSingleton.INSTANCE;
            }

            case 1: {
                // Construct CameraController from host and activity
                CameraHost host = ((CameraSetup) source).host;
                CameraActivity activity = (CameraActivity) argument;
                return new CameraController(activity, host);
            }

            case 4: {
                // Preferences DataStore file under the app's files directory
                Context context = (Context) source;
                Preconditions2.checkNotNullExpressionValue(context, "applicationContext");
                String name = ((LazyKey) this.argument).key;
                Preconditions2.checkNotNullParameter(name, "name");
                // E.g. key "settings" gives files/datastore/settings.preferences_pb under the
                // app's files directory.
                String fileName0 = name.concat(".preferences_pb");
                String fnorm = fileName0;

                Preconditions2.checkNotNullParameter(fnorm, "fileName");

                File file = new File(context.getApplicationContext().getFilesDir(), "datastore/".concat(fnorm));

                return file;
            }

            case 5:
                // Private SharedPreferences with the given name
                Context ctx = (Context) this.source;
                String prefsName = (String) this.argument;
                // MODE_PRIVATE limits the file to this app's user id.
                SharedPreferences prefs = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                Preconditions2.checkNotNullExpressionValue(prefs, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
                return prefs;

            default: {
                // CameraCallback.target.getOrientationListener().onOrientationChanged(OrientationState)
                CameraCallback callback = (CameraCallback) source;
                ((CameraHost) callback.target).getOrientationListener().onOrientationChanged((OrientationState) argument);
                return UnitSingleton.INSTANCE;
            }
        }
    }
}
