package app.core;

import android.app.Activity;

import com.jalretix.postlogin.mb.profile.updatekyc.UpdateDocuments;

import java.io.IOException;

/**
 * A reply parser (see ResponseParser) that also names the transport: its static members hand on to
 * AppEndpoints, which sends the request and returns the reply text.
 */
public class ConfigLoader extends ResponseParser {

    public static String apiPath;
    public static String wsUrl;

    public ConfigLoader(Object context, String reply) {
        super(context, reply);
    }

    /** Sends body to the server's request path and returns the reply, or StringKeys.stringKey1. */
    public static String requestData(Activity activity, String body, boolean haltCookie) throws IOException {
        return AppEndpoints.getReachableUrl(activity, body, haltCookie);
    }

    public static String uploadDocument(String path, UpdateDocuments activity) throws IOException {
        return AppEndpoints.getUploadSpecialReachableUrl(path, activity);
    }

    public static String getApiKey() {
        return apiPath = AppEndpoints.getApiKey();
    }

    public static String buildUrl(Activity activity, boolean haltCookie) {
        return AppEndpoints.getHttpsUrl(activity, haltCookie);
    }

    public static String buildSecureUrl(BaseActivity activity) {
        return wsUrl = AppEndpoints.getWsUrl(activity);
    }

    public static String configureEnvironment(String securityMode, boolean dynamicConfig, BaseActivity activity) {
        return AppEndpoints.configUrl(securityMode, dynamicConfig, activity);
    }
}
