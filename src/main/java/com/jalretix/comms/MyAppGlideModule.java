package com.jalretix.comms;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import app.core.DeviceInfoProvider;
import app.core.Defaults;
import app.core.FontLoader;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;
import okhttp3.OkHttpClient;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.InputStream;

public final class MyAppGlideModule extends AppGlideModule {
    /**
     * Has Glide load URLs through OkHttp, on the client that DeviceInfoProvider.create() builds.
     */
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // Any failure while creating or registering the client is swallowed, so registering still
        // completes.
        try {
            OkHttpClient client = DeviceInfoProvider.create();
            registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        } catch(final Exception e) {
            String[] table = FontLoader.stringTable;
            try {
                String value = Defaults.label;
            } catch (final Exception e1) {
            }
        }
    }

    public final void onStart() {
        throw null;
    }


}
