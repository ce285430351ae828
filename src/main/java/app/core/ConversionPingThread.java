/*
 * Sends one HTTP GET to a fixed HTTPS endpoint on its own thread, adding each map entry as a query
 * parameter. The result is never reported: any status code, I/O error or runtime error simply ends
 * the thread. Once a connection is opened, it is closed on every path.
 */
package app.core;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Set;

public final class ConversionPingThread extends Thread {
    public final HashMap params;

    public ConversionPingThread(HashMap hashMap) {
        this.params = hashMap;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        String url = "https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        HashMap hashMap = this.params;
        // Parameters follow the HashMap's key order, which is unspecified.
        for (String param : (Set<String>) hashMap.keySet()) {
            String value = (String) hashMap.get(param);
            builder.appendQueryParameter(param, value);
        }
        url = builder.build().toString();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Reading the response code is what sends the request and waits for the answer.
            int response = connection.getResponseCode();
            if (response >= 200 && response < 300) {
                return;
            }
            new StringBuilder(url.length() + 65);
            return;
        } catch (IndexOutOfBoundsException e) {
            new StringBuilder(String.valueOf(e.getMessage()).length() + url.length() + 32);
        } catch (IOException | RuntimeException e2) {
            new StringBuilder(String.valueOf(e2.getMessage()).length() + url.length() + 27);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
