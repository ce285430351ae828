package app.core;

import android.content.Context;

import java.util.HashMap;

import okhttp3.OkHttpClient;

/**
 * The entry point of the app's upload/networking copy: initialize keeps the application context
 * and sets the OkHttp client its requests run on (Session2.client), upload starts the builder of a
 * multipart POST to a url (its header, query, path, text-part and file maps start empty).
 */
public final class Networking {
    public static Context context;

    private Networking() {
    }

    public static void initialize(Context context, OkHttpClient okHttpClient) {
        Networking.context = context.getApplicationContext();
        Session2.client = okHttpClient;
    }

    public static ConfigBuilder2 upload(String url) {
        ConfigBuilder2 builder = new ConfigBuilder2();
        builder.url = url;
        builder.stringMap = new HashMap();
        builder.parameters = new HashMap();
        builder.listMap = new HashMap();
        builder.dataEntries = new HashMap();
        builder.fileEntries = new HashMap();
        return builder;
    }
}
