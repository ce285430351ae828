package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The SDK's instance id, kept in the app's shared preferences: made once, at random, on the first
 * read, and the same on every read after.
 */
public final class InstanceIdStore {
    public final Context context;

    public InstanceIdStore(Context context) {
        this.context = context;
    }

    public synchronized String getInstanceId() {
        SharedPreferences preferences = context.getSharedPreferences("com.google.mlkit.internal", Context.MODE_PRIVATE);
        String id = preferences.getString("ml_sdk_instance_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("ml_sdk_instance_id", id).apply();
        }
        return id;
    }
}
