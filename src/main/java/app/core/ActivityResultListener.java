package app.core;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives an activity result. An implementation overrides onActivityResult, or onResult, which
 * onActivityResult hands the result to.
 */
public interface ActivityResultListener extends ActivityResultCallback {
    @Override
    default void onActivityResult(Object result) {
        onResult(result);
    }

    default void onResult(Object result) {
    }
}
