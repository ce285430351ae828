package app.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service entry whose manifest metadata says whether app locales are stored automatically
 * (DelegateManager.isAutoStoreLocalesEnabled reads it); it only holds that metadata.
 */
public final class LocaleService extends Service {
    public static int marker;

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException();
    }
}
