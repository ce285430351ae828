package app.core;

import android.app.Application;

import com.google.firebase.FirebaseApp;

/**
 * Start-up wiring of the application: brings up Firebase, which push messaging needs.
 */
public final class AppBootstrap {
    private AppBootstrap() {}

    public static void attach(Application application) {
        if (FirebaseApp.getApps(application).isEmpty()) {
            FirebaseApp.initializeApp(application);
        }
    }
}
