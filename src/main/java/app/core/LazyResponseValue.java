/*
 * Computes one header-derived value from a cached HTTP response each time getValue5 is called,
 * choosing by the kind given at construction. Kind 0 parses the headers into an OkHttp
 * CacheControl. Any other kind parses the Content-Type header into a media type, or yields null
 * when that header is absent.
 */
package app.core;

import coil.network.CacheResponse;

import java.util.regex.Pattern;

import okhttp3.CacheControl;

public final class LazyResponseValue extends LambdaFunction implements ValueProvider3 {
    public final int kind;
    public final CacheResponse response;

    public LazyResponseValue(CacheResponse response, int n) {
        super(0);
        this.kind = n;
        this.response = response;
    }

    @Override // app.core.ValueProvider3
    public final Object getValue5() {
        CacheResponse response = this.response;
        switch (kind) {
            case 0:
                return CacheControl.parse(response.getResponseHeaders());
            default:
                String contentType = response.getResponseHeaders().get("Content-Type");
                if (contentType != null) {
                    Pattern pattern = MediaTypes.PATTERN;
                    return MediaTypes.parseMediaType(contentType);
                }
                return null;
        }
    }
}
