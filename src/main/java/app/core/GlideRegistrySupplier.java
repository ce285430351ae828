package app.core;

import android.os.Trace;

import java.util.List;

/**
 * Glide's lazy registry supplier (kind 6 of DiskEditor, moved here unchanged with its
 * constructor): get() builds the registry once from Glide, the library modules' registrars and
 * the app's module, refusing a re-entrant build. Nothing in the tree constructs it, the images
 * load through the served Glide (which builds its own registry), and its app module is
 * typed TypeUtils2, a name that holds Kotlin-reflection code here, so this class stays out of the
 * build.
 */
public final class GlideRegistrySupplier implements ValueSupplier {
    public final Object source;
    public Object parent;
    public Object value;
    public boolean done;

    public GlideRegistrySupplier(com.bumptech.glide.Glide glide, List registrars, TypeUtils2 appModule) {
        this.source = glide;
        this.value = registrars;
        this.parent = appModule;
    }

    @Override
    public Object get() {
        // done blocks a re-entrant build. The finally block resets it so a failed build can be
        // retried, and it always closes the trace section.
        if (done) {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        }
        
        Trace.beginSection(TraceNames.label("Glide registry"));
        done = true;
        
        try {
            return ThemeWrapper.build((com.bumptech.glide.Glide) source, (List) value, (TypeUtils2) parent);
        } finally {
            done = false;
            Trace.endSection();
        }
    }
}
