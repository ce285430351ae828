package app.core;

import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds the client for one host: 180-second timeouts, no retries or redirects, the certificate pins
 * that the client setting lists (comma-separated "sha256/..." entries) for that host, and the
 * interceptors among the options.
 */
public abstract class NetworkClientFactory {

    public static NetworkClient create(String host, String pins, Object options) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(180L, TimeUnit.SECONDS)
                .readTimeout(180L, TimeUnit.SECONDS)
                .writeTimeout(180L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .followRedirects(false)
                .followSslRedirects(false);
        CertificatePinner.Builder pinner = new CertificatePinner.Builder();
        for (String pin : ParseUtils.nullToEmpty(pins).trim().split("\\s*,\\s*")) {
            if (pin.startsWith("sha256/") || pin.startsWith("sha1/")) {
                pinner.add(host, pin);
            }
        }
        builder.certificatePinner(pinner.build());
        if (options instanceof Iterable) {
            for (Object option : (Iterable) options) {
                if (option instanceof Interceptor) {
                    builder.addInterceptor((Interceptor) option);
                }
            }
        }
        return new NetworkClient(builder.build());
    }
}
