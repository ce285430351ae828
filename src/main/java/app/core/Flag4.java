package app.core;

import com.google.android.gms.internal.measurement.zzir;
import com.google.android.gms.internal.measurement.zziz;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Flag4: a measurement config flag (a name and its default), read through the served
 * play-services-measurement flag that TaskResult's factory creates.
 */
public class Flag4 {
    /** Bumped when the flags' cached values go stale (InitTask). */
    public static final AtomicInteger counter = new AtomicInteger();
    public static final Object lock = new Object();
    public final zzir flag;

    public Flag4(zzir flag) {
        this.flag = flag;
    }

    /** A flag of the given type tag (0 long, 1 boolean, 2 double, 3 text) made by the factory. */
    public Flag4(TaskResult factory, String name, Object defaultValue, int type) {
        zziz flags = factory.factory;
        switch (type) {
            case 0:
                this.flag = flags.zza(name, ((Long) defaultValue).longValue());
                break;
            case 1:
                this.flag = flags.zza(name, ((Boolean) defaultValue).booleanValue());
                break;
            case 2:
                this.flag = flags.zza(name, ((Double) defaultValue).doubleValue());
                break;
            default:
                this.flag = flags.zza(name, (String) defaultValue);
        }
    }

    public Object get() {
        return flag.zza();
    }

    public Object getValue() {
        return flag.zza();
    }

    public Object read() {
        return flag.zza();
    }
}
