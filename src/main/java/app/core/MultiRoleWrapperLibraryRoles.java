package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.jalretix.gblkenya.ui.R;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

/**
 * The library-copy roles of the grab-bag MultiRoleWrapper, moved here unchanged (TEAM rule on
 * grab-bag classes): the Google sign-in store (kind 0, getInstance, clearPreferences), the Gson
 * response converter (kind 29, transform), the CameraX quirk holders (kinds 3, 24), the
 * int-kind constructor's pool, QR field and owner reference, the device-id task listener
 * (handleResult), lock/unlock, the provider factory (getValue3), AppCompat's drawer toggle
 * delegate, Glide's thumbnail query, the future resolver (createFlowCollector) and the
 * accessibility node provider defaults (lookupOption, getAltOption, onPerformAction) that
 * TouchExplorationProvider overrides. No code in the tree builds MultiRoleWrapper for these roles.
 * It stays out of the build: its types (SignInStore, ValueAdapter, ActionRouter's quirks,
 * ConnectionPoolCore, OwnerReference, LifecycleHook, SourceProvider, TaskResultListener, LockHolder,
 * FutureCompleter, OptionEntry, BomReader...) don't exist in the tree.
 */
public class MultiRoleWrapperLibraryRoles extends MultiRoleWrapper implements SourceProvider, DrawerToggleDelegate, ResponseCallback, LifecycleHook, TaskResultListener, ValueProvider7, Transformer4 {

    public static MultiRoleWrapperLibraryRoles sharedInstance;

    public final static String[] thumbnailDataColumns = new String[]{"_data"};

    /**
     * This is kind 0 around the sign-in store. The stored options string for the default account
     * is passed to GoogleSignInOptions. A JSONException from it is ignored so that construction
     * still completes.
     */
    public MultiRoleWrapperLibraryRoles(Context context) {
        super(0, null);
        SignInStore signInStore = SignInStore.getInstance(context);
        this.wrapped = signInStore;
        signInStore.readDefaultAccount();
        String string = signInStore.read("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(string)) {
            String string2 = signInStore.read(SignInStore.buildKey("googleSignInOptions", string));
            if (string2 != null) {
                try {
                    GoogleSignInOptions.OooO0Oo(string2);
                } catch (JSONException unused) {
                }
            }
        }
    }

    /**
     * The gson argument is not kept. Only the adapter is stored for transform.
     */
    public MultiRoleWrapperLibraryRoles(GsonCore gson, ValueAdapter adapter) {
        super(29, null);
        this.wrapped = adapter;
    }

    /**
     * wrapped stays null when the quirk is absent.
     */
    public MultiRoleWrapperLibraryRoles(ActionRouter quirks) {
        super(3, null);
        AeFpsRangeLegacyQuirk iAeFpsRangeLegacyQuirk = (AeFpsRangeLegacyQuirk) quirks.findByClass(AeFpsRangeLegacyQuirk.class);
        if (iAeFpsRangeLegacyQuirk == null) {
            this.wrapped = null;
        } else {
            this.wrapped = iAeFpsRangeLegacyQuirk.OooO00o;
        }
    }

    /**
     * Kind 10 leaves wrapped null. Kind 21 supplies the error corrector that decodeMatrix needs.
     * Kind 24 may hold null when the quirk is not present.
     */
    public MultiRoleWrapperLibraryRoles(int i) {
        super(i, null);
        switch (i) {
            case 10:
                return;
            case 17:
                Preconditions2.checkParameter(TimeUnit.MINUTES, "timeUnit");
                ConnectionPoolCore pool = new ConnectionPoolCore(TaskScheduler.DEFAULT);

                this.wrapped = pool;
                return;
            case 21:
                this.wrapped = new ActionHolder(13, FiniteField.QR_CODE_FIELD);
                return;
            case 24:
                this.wrapped = (SmallDisplaySizeQuirk) DeviceQuirkRegistry.quirks.findByClass(SmallDisplaySizeQuirk.class);
                return;
            default:
                this.wrapped = new OwnerReference(this);
                return;
        }
    }

    /**
     * Built once from the application context, so the shared instance never holds on to an
     * activity. The static synchronized modifier and the inner block lock the same monitor.
     */
    public static synchronized MultiRoleWrapperLibraryRoles getInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        MultiRoleWrapperLibraryRoles loginLimitChecker;
        synchronized (MultiRoleWrapperLibraryRoles.class) {
            loginLimitChecker = sharedInstance;
            if (loginLimitChecker == null) {
                loginLimitChecker = new MultiRoleWrapperLibraryRoles(applicationContext);
                sharedInstance = loginLimitChecker;
            }
        }
        return loginLimitChecker;
    }

    /**
     * Clears under the store's own lock so that it cannot interleave with other users of that
     * lock.
     */
    public synchronized void clearPreferences() {
        SignInStore signInStore = (SignInStore) this.wrapped;
        ReentrantLock reentrantLock = signInStore.lock;
        reentrantLock.lock();
        try {
            signInStore.preferences.edit().clear().apply();
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public void handleResult(Request3 iResult) {
        if (iResult.isSuccessful()) {
            String str = (String) iResult.getResult();
            ((LoginFragment) this.wrapped).deviceId = str;
        }
    }

    /**
     * wrapped must be a ReentrantLock, and every lock() needs a matching unlock() on the same
     * thread.
     */
    @Override
    public void lock() {
        ((ReentrantLock) this.wrapped).lock();
    }

    @Override
    public void unlock() {
        ((ReentrantLock) this.wrapped).unlock();
    }

    @Override
    public Object getValue3() {
        FlagHolder holder = (FlagHolder) this.wrapped;
        ComponentProvider firstProvider = (ComponentProvider) holder.first;
        ComponentFactory firstFactory = (ComponentFactory) holder.fifth;
        ComponentFactory secondFactory = (ComponentFactory) holder.sixth;
        ComponentProvider secondProvider = (ComponentProvider) holder.second;
        ComponentProvider thirdProvider = (ComponentProvider) holder.third;
        ComponentProvider fourthProvider = (ComponentProvider) holder.fourth;
        ActivityHelper activityHelper = (ActivityHelper) holder.seventh;
        // The constructor takes the providers first, then the two factories, then the helper. Keep
        // this order.
        return new LockHolder(firstProvider, secondProvider, thirdProvider, fourthProvider, firstFactory, secondFactory, activityHelper);
    }
    @Override
    public Drawable getDrawerIcon() {
        BackCallback iBackCallback = (BackCallback) this.wrapped;
        Context iContext = iBackCallback.getThemedContext();
        Completion tintArray = Completion.obtain(iContext, null, new int[]{R.attr.homeAsUpIndicator});
        Drawable drawable = tintArray.getDrawable(0);
        // The drawable is read before the array is recycled, because a recycled array must not be
        // used.
        tintArray.recycle();
        return drawable;
    }

    @Override
    public void setDrawerContentDescription(int b2) {
        BackCallback iBackCallback = (BackCallback) this.wrapped;
        // initActionBar runs first so that actionBar is populated, though it can still be null.
        iBackCallback.initActionBar();
        ActionBarDelegate iActionBarDelegate = iBackCallback.actionBar;
        if (iActionBarDelegate != null) {
            iActionBarDelegate.setNavigationMode(b2);
        }
    }

    @Override
    public Type getGenericType() {
        return (Type) this.wrapped;
    }

    @Override
    public Cursor queryThumbnail(Uri iUri) {
        String[] selectionArgs = new String[]{iUri.getLastPathSegment()};
        // Thumbnail kind 1 is the mini kind. The last path segment of the uri must be the image
        // id. The cursor may be null, and the caller closes it.
        return ((ContentResolver) this.wrapped).query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, thumbnailDataColumns, "kind = 1 AND image_id = ?", selectionArgs, null);
    }

    @Override
    public Object createFlowCollector(FutureCompleter completer) {
        CancellableFuture cancellableFuture = new CancellableFuture(completer);
        // The listener is registered so that cancelling the completer reaches the returned future.
        completer.addCancelListener(new ActionCallback(15, cancellableFuture));
        return cancellableFuture;
    }

    @Override
    public Context getDrawerContext() {
        BackCallback iBackCallback = (BackCallback) this.wrapped;
        return iBackCallback.getThemedContext();
    }

    public OptionEntry lookupOption(int i) {
        return null;
    }

    /**
     * The reader is cached on the body, and the charset defaults to UTF-8. Any token other than 10
     * after the value is rejected as an unconsumed document. The body is always closed, even when
     * reading fails.
     */
    @Override
    public Object transform(Object obj) {
        ResponseBody iResponseBody = (ResponseBody) obj;
        BomReader reader = iResponseBody.reader;
        if (reader == null) {
            ByteSource source = iResponseBody.source();
            MediaType contentType = iResponseBody.contentType();
            Charset charset = contentType != null ? contentType.charset(Charsets.UTF_8) : null;
            if (charset == null) {
                charset = Charsets.UTF_8;
            }
            reader = new BomReader(source, charset);
            iResponseBody.reader = reader;
        }
        JsonReaderLike iJsonReader = new JsonReaderLike(reader);
        try {
            Object obj2 = (((ValueAdapter) this.wrapped)).read(iJsonReader);
            int nextToken = iJsonReader.peek();
            if (nextToken == 10) {
                return obj2;
            }
            throw new JsonSyntaxError("JSON document was not fully consumed.", 6);
        } finally {
            iResponseBody.close();
        }
    }

    public OptionEntry getAltOption(int i) {
        return null;
    }

    public boolean onPerformAction(int i, int i2, Bundle bundle) {
        return false;
    }
}
