package app.core;

import android.content.Context;

/** ResourceLookup: written from what its callers use. */
public class ResourceLookup {
    public int resolveId(Context a0, String a1) { return 0; }
    public int resolveCount(Context a0, String a1, boolean a2) { return 0; }
}
