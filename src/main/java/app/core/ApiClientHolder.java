package app.core;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public abstract class ApiClientHolder {
    public static encryptedSourceAccount sharedConfig;
    public static DeviceInfoBase tokenStore;
    public static String storedValue;
    public static String baseUrl = StringDecoder.decodeString(-33908551491265L);
    public static ContainingDeclaration client;
    public static ContainingDeclaration cachedClient;
    public static final String sessionId;
    public static final String[] scopes;

    /**
     * Builds the client only while cachedClient is null. Only scopeArray[0] is read, and activity
     * matters only on the call that builds.
     */
    public static ContainingDeclaration getClient(String[] scopeArray, Activity activity) {
        if (cachedClient == null) {
            ChannelHolder builder = new ChannelHolder(28);
            // scopeArray needs at least one element.
            builder.setScope(scopeArray[0]);
            DeviceInfoBase oks;
            try {
                String pattern = PatternSource.pattern();
                // Every pin from both arrays is paired with the same pattern and collected into
                // one set.
                ArrayList pins = new ArrayList<>();
                String[] firstPins = {StringDecoder.decodeString(-34359523057345L)};
                Intrinsics.checkParameterIsNotNull(pattern, "pattern");
                for (String pin : firstPins) {
                    pins.add(new PinEntry(pattern, pin));
                }
                for (String pin : new String[]{StringDecoder.decodeString(-34582861356737L)}) {
                    pins.add(new PinEntry(pattern, pin));
                }
                UrlRouter nsManager = new UrlRouter(CollectionUtils.toSet(pins), null);
                RequestDispatcher dispatcher = new RequestDispatcher();
                dispatcher.init();
                ClientBuilder clientBuilder = new ClientBuilder();
                clientBuilder.setRouter(nsManager);
                // HTTP/2 is listed before HTTP/1.1.
                clientBuilder.setProtocols(Arrays.asList(new Protocol[]{Protocol.HTTP_2, Protocol.HTTP_1_1}));
                TimeUnit unit = TimeUnit.SECONDS;
                // Connect, read and write timeouts all use the same value, 180.
                clientBuilder.setConnectTimeout(180L);
                clientBuilder.setReadTimeout(180L);
                clientBuilder.setWriteTimeout(180L);
                clientBuilder.dispatcher = dispatcher;
                clientBuilder.interceptors.add(new ActivityInterceptor(activity));
                // Retries and redirects are off, so a failed connection or a redirect response
                // goes back to the caller.
                clientBuilder.retryOnConnectionFailure = false;
                clientBuilder.followRedirects = false;
                clientBuilder.followSslRedirects = false;
                clientBuilder.proxy = null;
                oks = new DeviceInfoBase(clientBuilder);
            } catch (Exception e) {
                String[] encoded = FontLoader.encodedStringArray;
                try {
                    String key = Defaults.primaryKey;
                } catch (Exception e2) {
                }
                // A failure here leaves cachedClient null, so the next call tries to build again.
                throw new RuntimeException(e);
            }
            builder.client = oks;
            ArrayList interceptors = (ArrayList) builder.interceptors;
            interceptors.add(new StatusInterceptor(2));
            TokenManager tokenManager = new TokenManager();
            interceptors.add(new ManagerInterceptor(tokenManager));
            cachedClient = builder.build();
        }
        return cachedClient;
    }

    static {
        boolean flag = Constants.flags[1];
        client = null;
        cachedClient = null;
        // sessionId and scopes are fixed once, when the class loads.
        sessionId = AppEndpoints.getUrlSuffix();
        scopes = new String[]{StringDecoder.decodeString(-33912846458561L), StringDecoder.decodeString(-34136184757953L)};
    }
}
