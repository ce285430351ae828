package com.jalretix.sec;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Root check that runs in an isolated process; SplashScreen binds it and asks isReady().
 */
public class IsolatedService extends Service {
    private final RootCheckBinder binder = new RootCheckBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
