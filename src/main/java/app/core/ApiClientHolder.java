/*
 * Keeps shared networking state in static fields and lazily builds one Retrofit client. On first
 * use, getClient takes the first array entry as base URL and builds an OkHttp client with
 * certificate pins, HTTP/2 and HTTP/1.1, 180-second timeouts and an interceptor bound to the given
 * activity, then caches the result. Every later call returns the cached instance and ignores its
 * arguments. The static initializer fills sessionId and scopes when the class loads.
 */
package app.core;

import android.app.Activity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.CertificatePinner;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import retrofit2.Retrofit;

public abstract class ApiClientHolder {
    public static BankServerApi sharedConfig;
    public static OkHttpClient tokenStore;
    public static String storedValue;
    public static String baseUrl = StringDecoder.decodeString(-33908551491265L);
    public static Retrofit client;
    public static Retrofit cachedClient;
    public static NetworkClient httpClient;
    public static String httpClientHost;
    public static Object clientOptions;
    public static final String sessionId;
    public static final String[] scopes;

    public static Retrofit getClient(String[] scopeArray, Activity activity) {
        // No lock guards this check, so the first call must finish before another thread calls
        // getClient, or two clients may be built and one overwrites the other.
        if (cachedClient == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            // Only scopeArray[0] is read; it must be present and a valid base URL. This call sits
            // outside the try, so a failure here is not wrapped.
            builder.baseUrl(scopeArray[0]);
            OkHttpClient oks;
            try {
                String pattern = PatternSource.pattern();
                CertificatePinner.Builder pins = new CertificatePinner.Builder();
                String[] firstPins = {StringDecoder.decodeString(-34359523057345L)};
                Intrinsics.checkParameterIsNotNull(pattern, "pattern");
                // Only entries in OkHttp's sha256/ or sha1/ form are pins (as in NetworkClientFactory).
                for (String pin : firstPins) {
                    if (pin.startsWith("sha256/") || pin.startsWith("sha1/")) pins.add(pattern, pin);
                }
                for (String pin : new String[]{StringDecoder.decodeString(-34582861356737L)}) {
                    if (pin.startsWith("sha256/") || pin.startsWith("sha1/")) pins.add(pattern, pin);
                }
                CertificatePinner nsManager = pins.build();
                Dispatcher dispatcher = new Dispatcher();
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                clientBuilder.certificatePinner(nsManager);
                clientBuilder.protocols(Arrays.asList(new Protocol[]{Protocol.HTTP_2, Protocol.HTTP_1_1}));
                TimeUnit unit = TimeUnit.SECONDS;
                clientBuilder.connectTimeout(180L, unit);
                clientBuilder.readTimeout(180L, unit);
                clientBuilder.writeTimeout(180L, unit);
                clientBuilder.dispatcher(dispatcher);
                clientBuilder.addInterceptor(new ActivityInterceptor(activity));
                // Failed connections are not retried and neither plain nor TLS redirects are
                // followed, so a redirect response reaches the caller as it is.
                clientBuilder.retryOnConnectionFailure(false);
                clientBuilder.followRedirects(false);
                clientBuilder.followSslRedirects(false);
                clientBuilder.proxy(null);
                oks = clientBuilder.build();
            } catch (Exception e) {
                String[] encoded = FontLoader.encodedStringArray;
                try {
                    String key = Defaults.primaryKey;
                } catch (Exception e2) {
                }
                // Any failure while building the HTTP client surfaces as a RuntimeException and
                // leaves cachedClient null, so the next call tries the whole build again.
                throw new RuntimeException(e);
            }
            builder.client(oks);
            builder.addConverterFactory(new StringConverterFactory(2));
            builder.addCallAdapterFactory(new RxCallAdapterFactory());
            cachedClient = builder.build();
        }
        return cachedClient;
    }

    static {
        boolean flag = Constants.flags[1];
        client = null;
        cachedClient = null;
        sessionId = AppEndpoints.getUrlSuffix();
        scopes = new String[]{StringDecoder.decodeString(-33912846458561L), StringDecoder.decodeString(-34136184757953L)};
    }
}
