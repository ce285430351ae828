package app.core;

import android.os.Bundle;

/**
 * Callback that receives a key, a string value and a Bundle of extras.
 */
public interface BundleCallback {
    void onMessage(String key, String value, Bundle extras);
}
