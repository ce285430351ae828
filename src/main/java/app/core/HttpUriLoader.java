/*
 * Lets a loader that takes GlideUrl models accept Uri models with an http or https scheme. handles
 * checks the scheme, and buildLoadData turns the Uri's string into a GlideUrl and passes it, with
 * the size and options, to the delegate.
 */
package app.core;

import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader implements ModelLoader {
    public static final Set ALLOWED_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList(new String[]{"http", "https"})));
    public final ModelLoader delegate;

    public HttpUriLoader(ModelLoader modelLoader) {
        this.delegate = modelLoader;
    }

    @Override // app.core.ModelLoader
    public final boolean handles(Object obj) {
        // The scheme match is exact; a Uri with no scheme gives null, which the set does not
        // contain.
        return ALLOWED_SCHEMES.contains(((Uri) obj).getScheme());
    }

    @Override // app.core.ModelLoader
    public final LoadData buildLoadData(Object obj, int i, int i2, DecodeOptions decodeOptions) {
        return this.delegate.buildLoadData(new GlideUrl(((Uri) obj).toString()), i, i2, decodeOptions);
    }
}
