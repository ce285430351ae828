package app.core;

import android.os.Bundle;

/** ConsentManager: written from what its callers use. */
public class ConsentManager extends PersistedConfig {
    public void logEvent(String a0, String a1, Bundle a2) {}
    public void logEvent(long a0, Bundle a1, String a2, String a3) {}
}
