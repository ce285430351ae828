package app.core;

import com.bumptech.glide.load.model.Headers;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * An image's url with the headers it is fetched with; the url and headers are its cache key.
 */
public final class GlideUrl implements DigestKey {
    public final String url;
    public final Headers headers;

    public GlideUrl(String url) {
        this(url, Headers.DEFAULT);
    }

    public GlideUrl(URL url) {
        this(url.toString(), Headers.DEFAULT);
    }

    public GlideUrl(String url, Headers headers) {
        if (url == null || url.isEmpty()) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.url = url;
        this.headers = headers;
    }

    public String toStringUrl() {
        return url;
    }

    @Override
    public void updateDigest(MessageDigest digest) {
        digest.update(url.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof GlideUrl) {
            GlideUrl glideUrl = (GlideUrl) other;
            return url.equals(glideUrl.url) && headers.equals(glideUrl.headers);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 31 * url.hashCode() + headers.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }
}
