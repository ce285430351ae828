package com.jalretix.comms;

import app.core.DeviceInfoComponent;
import app.core.DeviceInfoProvider;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.RegistryBundle;
import app.core.TypeUtils2;
import app.core.DeviceInfoBase;

import android.content.Context;

import com.bumptech.glide.OooO00o;

public final class MyAppGlideModule extends TypeUtils2 {
    /**
     * Registers a device-info component with the registry bundle while the module attaches.
     */
    @Override
    public final void onAttach(Context context, OooO00o registry, RegistryBundle registryBundle) {
        // Any failure while creating or registering device info is swallowed, so attaching still
        // completes.
        try {
            DeviceInfoBase deviceInfo = DeviceInfoProvider.create();
            registryBundle.register(new DeviceInfoComponent(deviceInfo));
        } catch(final Exception e) {
            String[] table = FontLoader.stringTable;
            try {
                String value = Defaults.label;
            } catch (final Exception e1) {
            }
        }
    }

    @Override
    public final void onStart() {
        throw null;
    }


}
