package app.core;

import android.os.Bundle;

/** DeepLink: written from what its callers use. */
public class DeepLink {
    public Object timestamp;
    public Bundle params;
}
