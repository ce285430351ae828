/*
 * Resolves a Uri to an HttpUrlFetcher only when its scheme is http or https, passing on the fetch
 * options and the factory, options and cache flag given at construction; any other scheme yields
 * null.
 */
package app.core;

import android.net.Uri;

public final class HttpUriModelLoader implements ValueResolver {
    public final Object fetcherFactory;
    public final SynchronizedLazy options;
    public final boolean useCache;

    public HttpUriModelLoader(Lazy lazy, SynchronizedLazy synchronizedLazy, boolean z) {
        this.fetcherFactory = lazy;
        this.options = synchronizedLazy;
        this.useCache = z;
    }

    @Override // app.core.ValueResolver
    public final ValueResolver3 create(Object obj, FetchOptions fetchOptions) {
        // A model that is not a Uri throws ClassCastException here.
        Uri uri = (Uri) obj;
        if (Preconditions2.equal(uri.getScheme(), "http") || Preconditions2.equal(uri.getScheme(), "https")) {
            return new HttpUrlFetcher(uri.toString(), fetchOptions, (Lazy) this.fetcherFactory, this.options, this.useCache);
        }
        return null;
    }
}
