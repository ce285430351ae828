/*
 * Abstract ContextWrapper started with a null base context, plus a static helper that reads a
 * context's resources and checks whether they are TintResources.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ThemedContextWrapper extends ContextWrapper {
    public static final Object EMPTY = null;

    protected ThemedContextWrapper() {
        // ContextWrapper methods delegate to the base, so they fail until attachBaseContext
        // supplies a base.
        super((Context) null);
    }

    public static void checkResources(Context context) {
        if (!(context.getResources() instanceof TintResources)) {
            context.getResources();
            int level = ResourcesSupport.level;
        }
    }
}
