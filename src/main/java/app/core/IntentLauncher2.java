/*
 * Callback that receives an intent together with an integer result code.
 */
package app.core;

import android.content.Intent;

public interface IntentLauncher2 {
    void deliverIntent(Intent intent, int resultCode);
}
