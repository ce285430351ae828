package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.camera.core.impl.UseCaseConfigFactory.CaptureType;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.ft.PesalinkMenus;
import com.jalretix.postlogin.mb.mangeben.MmManageBeneficiaryMenus;
import com.jalretix.postlogin.mb.notification.NotificationSettingMenus;
import com.jalretix.postlogin.mb.pdefault.ChangeLanguage;
import com.jalretix.postlogin.mb.pdefault.chMpin.ChangeMPinNew;
import com.jalretix.postlogin.mb.pdefault.chTpin.ChangeTpin;
import com.jalretix.postlogin.mb.settings.MyAccountSetDefaultAndPersonalQR;
import com.jalretix.postlogin.mb.settings.mmreg.SalesOfferRegister;
import com.jalretix.postlogin.mb.settings.sec.SecuritySettingMenus;
import java.io.File;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * CameraX's preview use case configuration builder (a copy), one role of Capability (kind 13; its
 * int constructor also made the kinds 22, 26 and 28 that only Capability's other roles read), moved
 * here from that class so that Capability's app roles compile. The app's camera screens use the served
 * CameraX; only the copied use cases (PreviewImpl) build this one, and it stays out of the build with
 * them until the copy's option classes are written.
 */
public final class PreviewConfigBuilder implements Capture {
    public int kind;
    public final Object mfloww;

    public PreviewConfigBuilder(int viewType) {
        this.kind = viewType;
        switch (viewType) {
            case 22:
                // Eight bytes holds exactly one long for updateDigest.
                mfloww = ByteBuffer.allocate(8);
                break;
            case 26:
                EnumMap<ConsentType, ConsentSource> enumMap = new EnumMap<>(ConsentType.class);
                mfloww = enumMap;
                break;
            case 28:
                mfloww = new HashMap<>();
                break;
            default: {
                // Any other kind sets up a preview configuration on a fresh MutableConfig.
                this.kind = 13;
                MutableConfig config = MutableConfig.create();
                mfloww = config;
                Object obj = null;
                // An IllegalArgumentException from the lookup is treated as the option being
                // unset.
                try {
                    obj = config.retrieveOption(TargetConfig.TARGET_CLASS);
                } catch (IllegalArgumentException unused) {
                }
                Class cls = (Class) obj;
                // A preset target class is accepted only if it is PreviewImpl. No preset also
                // passes.
                if (cls != null && !cls.equals(PreviewImpl.class)) {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
                }
                config.insertOption(CameraSettings.captureTypeOption, CaptureType.PREVIEW);
                config.insertOption(TargetConfig.TARGET_CLASS, PreviewImpl.class);
                Object targetName = null;
                try {
                    targetName = config.retrieveOption(TargetConfig.TARGET_NAME);
                } catch (IllegalArgumentException unused2) {
                }
                if (targetName == null) {
                    // The default target name is the canonical class name, a dash, and a random
                    // UUID, so every config without a name gets a distinct one.
                    String concat = PreviewImpl.class.getCanonicalName() + "-" + UUID.randomUUID();
                    config.insertOption(TargetConfig.TARGET_NAME, concat);
                }
                // -1 is the "unset" marker. The format becomes 2 only when nothing was stored or
                // -1 was stored.
                Object obj2 = -1;
                try {
                    obj2 = config.retrieveOption(FormatConfig.formatOption);
                } catch (IllegalArgumentException unused3) {
                }
                Integer num = (Integer) obj2;
                if (num.intValue() == -1) {
                    config.insertOption(FormatConfig.formatOption, 2);
                }
                break;
            }
        }
    }

    /**
     * Same preview defaults as the fallback branch, but written into the caller's config, which is
     * kept and changed in place.
     */
    public PreviewConfigBuilder(MutableConfig mutableConfig) {
        this.kind = 13;
        mfloww = mutableConfig;
        Object obj = null;
        try {
            obj = mutableConfig.retrieveOption(TargetConfig.TARGET_CLASS);
        } catch (IllegalArgumentException unused) {
        }
        Class cls = (Class) obj;
        if (cls != null && !cls.equals(PreviewImpl.class)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
        }
        ((MutableConfig) this.mfloww).insertOption(CameraSettings.captureTypeOption, CaptureType.PREVIEW);
        ((MutableConfig) this.mfloww).insertOption(TargetConfig.TARGET_CLASS, PreviewImpl.class);
        Object targetName = null;
        try {
            targetName = mutableConfig.retrieveOption(TargetConfig.TARGET_NAME);
        } catch (IllegalArgumentException unused2) {
        }
        if (targetName == null) {
            String concat = PreviewImpl.class.getCanonicalName() + "-" + UUID.randomUUID();
            ((MutableConfig) this.mfloww).insertOption(TargetConfig.TARGET_NAME, concat);
        }
        Object obj2 = -1;
        try {
            obj2 = mutableConfig.retrieveOption(FormatConfig.formatOption);
        } catch (IllegalArgumentException unused3) {
        }
        Integer num = (Integer) obj2;
        if (num.intValue() == -1) {
            mutableConfig.insertOption(FormatConfig.formatOption, 2);
        }
    }

    public Hook getTask() {
        return (MutableConfig) this.mfloww;
    }

    public CameraSettings getSettings() {
        return new PreviewConfig(OptionsBundle.from((MutableConfig) this.mfloww));
    }
}
