package app.core;

import android.app.BroadcastOptions;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.cards.visacard.VisaCardMenus;
import com.jalretix.postlogin.mb.cards.visacard.info.VisaCardInfoMenus;
import com.jalretix.postlogin.mb.mangeben.PesalinkManageBeneficiaryMenus;
import com.jalretix.postlogin.mb.mangeben.benf.OtherBankManageBeneficiaryTypeMenus;
import com.jalretix.postlogin.mb.myacc.MyAccounts;
import com.jalretix.postlogin.mb.myacc.fullstmt.FullStatementMenus;
import com.jalretix.postlogin.mb.myacc.fullstmt.StatementMenus;
import com.jalretix.postlogin.mb.myacc.mini.MiniStatementMain;

import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.MissingFormatArgumentException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Library roles of the grab-bag ActionHolder, moved here unchanged (class name only) because no code
 * in the tree constructs the kinds that use them: GMS module-install's binder call (kind 24,
 * sendTransaction), Kotlin reflection's package-fragment description (kind 0, toString), the CameraX
 * quirk / LruCache kinds of the one-int constructor (kind 1 is built only by Base64Encoder, itself
 * out of the build), Firebase measurement's consent code and deferred-deep-link reply (onResult), a
 * Material shape offset wrapper, a cancel hook over a Step that has no perform(), a task listener
 * that runs a DeferredTask (onSuccess3) and a delegating DataStore (collect, getData). This file stays
 * out of the build: it needs those libraries' internals (ModuleInstallBinder, ComponentEventReceiver,
 * ConsentCodes, PackageFragmentScope, CameraThreadCheck ...). ActionHolder keeps the app's roles
 * (menu taps, screen routing) and the CameraX use-case table.
 */
public final class ActionHolderLibraryRoles implements RemoteCallHandler, CancelListener, ResultCallback4, ResultListener5, SuspendStore {
    public final int kind;
    public Object payload;

    /**
     * Kind 24 carries the flags that sendTransaction writes into its parcel.
     */
    public ActionHolderLibraryRoles(ModuleInstallHost host, ListFlagHolder listFlagHolder) {
        this.kind = 24;
        this.payload = listFlagHolder;
    }

    /**
     * Kind 0 is the form that toString describes through the package fragment's class descriptors.
     */
    public ActionHolderLibraryRoles(PackageFragmentScope packageFragment) {
        this.kind = 0;
        this.payload = packageFragment;
    }

    /**
     * Kind 4 leaves payload null. Kind 14 takes the registry entry for ExtraCroppingQuirk. Every
     * other kind gets CameraThreadCheck(24).
     */
    public ActionHolderLibraryRoles(final int n) {
        this.kind = n;
        switch (n) {
            case 4:
                return;
            case 14: {
                this.payload = QuirkRegistry.INSTANCE.get(ExtraCroppingQuirk.class);
                return;
            }
            default:
                this.payload = new CameraThreadCheck(24);
                new HashMap<>(0, 0.75f);
                new LinkedHashSet<>();
                return;
        }
    }

    /**
     * Only a single-character code is mapped. Null, empty or longer input yields UNINITIALIZED.
     */
    public static ActionHolder fromConsentCode(final String s) {
        final ConsentStatus status = !TextUtils.isEmpty(s) && s.length() <= 1 ? ConsentCodes.fromCode(s.charAt(0)) : ConsentStatus.UNINITIALIZED;
        return new ActionHolder(25, status);
    }

    // Handles the response of the deferred deep link request.
    @Override
    public void onResult(final int n, final IOException ex, final byte[] array) {
        // Only 200, 204 and 304 count as success. Any other status, or an exception alongside a
        // success status, is logged as a failed request and goes no further.
        final AppServices appServices = (AppServices) this.payload;
        final ComponentEventReceiver component = appServices.componentEventReceiver;
        if (n != HttpURLConnection.HTTP_OK && n != HttpURLConnection.HTTP_NO_CONTENT && n != HttpURLConnection.HTTP_NOT_MODIFIED) {
            AppServices.checkInitialized(component);
            component.warnLog.logTwo(n, ex, "Network Request for Deferred Deep Link failed. response, exception");
            return;
        }
        if (ex == null) {
            final PreferenceSource preferences = appServices.preferences;
            AppServices.checkNotNull(preferences);
            // Retrieval is marked complete before the body is examined. An empty or unparseable
            // body therefore still counts as done.
            preferences.deepLinkRetrievalComplete.set(true);
            if (array != null && array.length != 0) {
                String optString;
                String optString2;
                String optString3;
                String optString4;
                double optDouble;
                Bundle bundle;
                ServiceUtils services;
                try {
                    // The body is decoded with the platform default charset.
                    final JSONObject jsonObject = new JSONObject(new String(array));
                    optString = jsonObject.optString("deeplink", "");
                    if (TextUtils.isEmpty(optString)) {
                        AppServices.checkInitialized(component);
                        component.infoLog.log("Deferred Deep Link is empty.");
                        return;
                    }
                    optString2 = jsonObject.optString("gclid", "");
                    optString3 = jsonObject.optString("gbraid", "");
                    optString4 = jsonObject.optString("gad_source", "");
                    optDouble = jsonObject.optDouble("timestamp", 0.0);
                    bundle = new Bundle();
                    services = appServices.utils;
                    AppServices.checkNotNull(services);
                } catch (JSONException ex3) {
                    AppServices.checkInitialized(component);
                    component.errorLog.logOne(ex3, "Failed to parse the Deferred Deep Link response. exception");
                    return;
                }
                final AppServices cz = (AppServices) services.owner;
                if (!TextUtils.isEmpty(optString)) {
                    final Context context = cz.context;
                    // The link is accepted only if some activity resolves ACTION_VIEW for its URI.
                    // Otherwise control falls through to the validation warning below.
                    final List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(new Intent("android.intent.action.VIEW", Uri.parse(optString)), 0);
                    if (queryIntentActivities != null && !queryIntentActivities.isEmpty()) {
                        // gbraid and gad_source are added only when nonempty, but gclid is always
                        // put, even if empty.
                        if (!TextUtils.isEmpty(optString3)) {
                            bundle.putString("gbraid", optString3);
                        }
                        if (!TextUtils.isEmpty(optString4)) {
                            bundle.putString("gad_source", optString4);
                        }
                        bundle.putString("gclid", optString2);
                        bundle.putString("_cis", "ddp");
                        // The campaign event is logged before persistence, so it stays logged even
                        // if saving fails below.
                        appServices.measurementService.logEvent("auto", "_cmp", bundle);
                        if (TextUtils.isEmpty(optString)) {
                            return;
                        }
                        try {
                            final SharedPreferences.Editor edit = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", Context.MODE_PRIVATE).edit();
                            edit.putString("deeplink", optString);
                            // The double timestamp is stored as its raw bit pattern in a long, so
                            // readers must use Double.longBitsToDouble. For example, 0.0 is stored
                            // as 0L.
                            edit.putLong("timestamp", Double.doubleToRawLongBits(optDouble));
                            // The broadcast is sent only after the commit succeeds.
                            if (!edit.commit()) {
                                return;
                            }
                        }
                        catch (RuntimeException ex2) {
                            final ComponentEventReceiver receiver = cz.componentEventReceiver;
                            AppServices.checkInitialized(receiver);
                            receiver.errorLog.logOne(ex2, "Failed to persist Deferred Deep Link. exception");
                            return;
                        }
                        final Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                        final Context context2 = cz.context;
                        // Below API 34 a plain broadcast is sent. From 34 onward, BroadcastOptions
                        // built through withShareIdentity are passed along with it.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            context2.sendBroadcast(intent);
                            return;
                        }
                        BroadcastHelper.sendWithIdentity(context2, intent, BroadcastHelper.withShareIdentity(BroadcastOptions.makeBasic()).toBundle());
                        return;
                    }
                }
                AppServices.checkInitialized(component);
                component.warnLog.logThree("Deferred Deep Link validation failed. gclid, gbraid, deep link", optString2, optString3, optString);
            }
            else {
                AppServices.checkInitialized(component);
                component.infoLog.log("Deferred Deep Link response empty.");
            }
        }
        else {
            AppServices.checkInitialized(component);
            component.warnLog.logTwo(n, ex, "Network Request for Deferred Deep Link failed. response, exception");
        }
    }

    /**
     * RelativeSizeMarker items pass through unchanged. Anything else is shifted by the negated
     * offset.
     */
    public DataItem wrapIfNeeded(final DataItem dataItem) {
        if (dataItem instanceof RelativeSizeMarker) {
            return dataItem;
        }
        return new OffsetShape(-((ShapeOffsetProvider) this.payload).getOffsetValue(), dataItem);
    }

    /**
     * The write order must match the receiving side's read order: interface token, callback,
     * flags, a null binder, then transaction code 2.
     */
    @Override
    public void sendTransaction(final Object o, final Object o2) {
        final AbstractClient moduleInstallClient = (ModuleInstallConnection) o;
        final CompleterWrapper completerWrapper = new CompleterWrapper((TaskCompleter) o2, 1);
        final BinderHandle binderHandle = (ModuleInstallBinder) moduleInstallClient.getService();
        final ListFlagHolder listFlagHolder = (ListFlagHolder) this.payload;
        final Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(binderHandle.descriptor);
        ParcelHelper.writeCallback(obtain, completerWrapper);
        ParcelHelper.writeFlags(obtain, listFlagHolder);
        obtain.writeStrongBinder(null);
        binderHandle.transact(obtain, 2);
    }

    @Override
    public void onCancel() {
        ((Step) this.payload).perform();
    }

    /**
     * Kind 1 always reports maxSize 16 with zero hits and misses. The division guard keeps hitRate
     * at 0 when no lookups were made.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 0: {
                final PackageFragmentScope fragment = (PackageFragmentScope) this.payload;
                return fragment + ": " + ((Map) LazyAccess.getValue(fragment.classDescriptors, PackageFragmentScope.propertyDelegates[0])).keySet();
            }
            case 1:
                synchronized ((CameraThreadCheck) this.payload) {
                    int n = 0 + 0;
                    int n2;
                    if (n != 0) {
                        n2 = 0 * 100 / n;
                    } else {
                        n2 = 0;
                    }
                    return "LruCache[maxSize=" + 16 + ",hits=" + 0 + ",misses=" + 0 + ",hitRate=" + n2 + "%]";
                }
            default:
                return super.toString();
        }
    }

    /**
     * The task runs whatever result object arrives.
     */
    @Override
    public void onSuccess3(final Object o) {
        ((DeferredTask) this.payload).run();
    }

    /**
     * The suspend function is wrapped in a collector continuation before delegating to the wrapped
     * store.
     */
    @Override
    public Object collect(final BooleanSuspendFunction booleanSuspendFunction, final Continuation suspendStep) {
        return ((SuspendStore) this.payload).collect(new CollectorContinuation(booleanSuspendFunction, null), suspendStep);
    }

    @Override
    public void onFailure(final Throwable t) {
    }

    @Override
    public ValueSource getData() {
        return ((SuspendStore) this.payload).getData();
    }
}
