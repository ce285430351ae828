package app.core;

import java.net.URL;

/**
 * The host pattern that the upload client's certificate pins apply to: the server's host.
 */
public abstract class PatternSource {

    public static String pattern() {
        try {
            return new URL(AppConstants2.packageName).getHost();
        } catch (Exception e) {
            return HostDefaults.defaultHost();
        }
    }
}
