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
 * Library roles of Capability that nothing in the tree creates (Firebase messaging's prefs with their
 * no-backup marker, kind 19 and its default; the analytics event consumer, kind 29; the
 * callback-to-future completer attach), moved here from that class so that its app roles compile.
 * They use library copies that aren't written (PrefsStore, the measurement service's logEvent form,
 * ListFuture), so this class stays out of the build.
 */
public final class CapabilityLibraryRoles implements Register3, FlexValueSource {
    public int kind;
    public final Object mfloww;

    /**
     * Null is rejected here, so a missing consumer fails at construction rather than on the first
     * event.
     */
    public CapabilityLibraryRoles(AnalyticsEvents eventConsumer) {
        this.kind = 29;
        Objects.requireNonNull(eventConsumer);
        this.mfloww = eventConsumer;
    }

    /**
     * Kind 19 pairs the shared preferences with a marker file in the no-backup directory. The
     * prefs are cleared only when this call is the one that creates the marker, so prefs found
     * without the marker do not survive.
     */
    public CapabilityLibraryRoles(Context context, int viewType) {
        this.kind = viewType;
        switch (this.kind) {
            case 19:
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
                this.mfloww = sharedPreferences;
                File file = new File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup");
                if (!file.exists()) {
                    try {
                        // createNewFile returns false when the file already exists, so the clear
                        // runs at most once per marker.
                        if (file.createNewFile()) {
                            boolean empty;
                            synchronized (this) {
                                empty = sharedPreferences.getAll().isEmpty();
                            }
                            if (!empty) {
                                synchronized (this) {
                                    sharedPreferences.edit().clear().commit();
                                }
                            }
                        }
                    } catch (IOException e) {
                        // An IOException only reaches the message under debug logging, and setup
                        // goes on without the marker.
                        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                            e.getMessage();
                        }
                    }
                }
                break;
            default:
                mfloww = new PrefsStore(context);
                break;
        }
    }

    public void onMessage(String eventName, String code, Bundle bundle) {
        AnalyticsEvents events = (AnalyticsEvents) this.mfloww;
        if (!TextUtils.isEmpty(eventName)) {
            throw new IllegalStateException("Unexpected call on client side");
        }
        events.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    public Object attachCompleter(FutureCompleter completer) {
        ListFuture future = (ListFuture) this.mfloww;
        // A completer can be attached once. A second call fails the state check before
        // overwriting.
        Checks.checkState("The result can only set once!", future.completer == null);
        future.completer = completer;
        return "ListFuture[" + this + "]";
    }
}
