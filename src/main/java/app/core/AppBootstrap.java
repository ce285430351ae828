package app.core;

import android.app.Application;

import com.google.firebase.FirebaseApp;
import com.google.mlkit.common.sdkinternal.MlKitContext;

/**
 * Start-up wiring of the application: brings up Firebase, which push messaging needs, and ML Kit, whose
 * BarcodeScanning.getClient() the QR scanner calls (with the registrars that the manifest lists).
 */
public final class AppBootstrap {
    private AppBootstrap() {}

    public static void attach(Application application) {
        if (FirebaseApp.getApps(application).isEmpty()) {
            FirebaseApp.initializeApp(application);
        }
        MlKitContext.initializeIfNeeded(application);
    }
}
