package app.core;

import android.net.Uri;

import com.google.android.gms.internal.measurement.zziz;

/**
 * TaskResult: the factory of the measurement config flags of one config package (FlagUris), the
 * served play-services-measurement flag factory for that package's content uri.
 */
public class TaskResult {
    public final zziz factory;

    /** The two options are the factory's two switches, each turned on when true. */
    public TaskResult(Uri uri, boolean first, boolean second) {
        zziz flags = new zziz(uri);
        if (first) {
            flags = flags.zzb();
        }
        if (second) {
            flags = flags.zza();
        }
        this.factory = flags;
    }

    public Flag4 booleanFlag(String name, boolean defaultValue) {
        return new Flag4(this, name, defaultValue, 1);
    }

    public Flag4 defineBoolean(String name, boolean defaultValue) {
        return new Flag4(this, name, defaultValue, 1);
    }

    public Flag4 longFlag(String name, long defaultValue) {
        return new Flag4(this, name, defaultValue, 0);
    }

    public Flag4 createBooleanFlag(String name, boolean defaultValue) {
        return new Flag4(this, name, defaultValue, 1);
    }

    public Flag4 createLongFlag(String name, long defaultValue) {
        return new Flag4(this, name, defaultValue, 0);
    }

    public Flag4 createFlag(String name, boolean defaultValue) {
        return new Flag4(this, name, defaultValue, 1);
    }

    public Flag4 defineLong(String name, long defaultValue) {
        return new Flag4(this, name, defaultValue, 0);
    }

    public Flag4 createStringFlag(String name, String defaultValue) {
        return new Flag4(this, name, defaultValue, 3);
    }
}
