package app.core;

import android.content.Context;

/** ResourceLookup: written from what its callers use. */
public class ResourceLookup {
}
