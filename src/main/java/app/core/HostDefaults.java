package app.core;

import okhttp3.HttpUrl;

/**
 * The host of the app's server setting, for a base address that can't be read.
 */
public abstract class HostDefaults {

    public static String defaultHost() {
        HttpUrl url = HttpUrl.parse(ParseUtils.nullToEmpty(AppConstants2.packageName));
        return url == null ? "localhost" : url.host();
    }
}
