package app.core;

import android.os.Bundle;

/** ConsentManager: written from what its callers use. */
public abstract class ConsentManager extends PersistedConfig {
    public abstract void logEvent(String a0, String a1, Bundle a2);
    public abstract void logEvent(long a0, Bundle a1, String a2, String a3);
}
