/*
 * Keeps process-wide state shared by the delegates: the default night mode, locale lists, a cached
 * autoStoreLocales flag, and a set of weak references to active delegates. activityLock guards
 * that set. The static helpers do three things: read the autoStoreLocales flag once from the
 * service's manifest metadata, prune delegates from the set, and push a night-mode change to every
 * live delegate. Subclasses supply the abstract lifecycle, content-view, title and action-mode
 * methods.
 */
package app.core;

import androidx.appcompat.view.ActionMode;

import androidx.core.os.LocaleListCompat;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class DelegateManager {

    public static final DelegateRegistry registry = new DelegateRegistry(new Executors2(3));

    /**
     * Starts at -100; notifyNightModeChanged sets it to 1 and only then notifies delegates.
     */
    public static int defaultLocalNightMode = -100;
    public static LocaleListCompat requestedLocales = null;
    public static LocaleListCompat appLocales = null;
    public static Boolean autoStoreLocales = null;
    public static boolean localeStored = false;

    /**
     * Entries are WeakReference objects, so a collected delegate shows up as a null referent.
     */
    public static final ArraySet activeDelegates = new ArraySet(0);
    public static final Object activityLock = new Object();
    public static final Object serviceLock = new Object();

    public static boolean isAutoStoreLocalesEnabled(Context context) {
        // Null means not yet read; the package manager lookup runs on the first call, and its true
        // or false result is cached for later calls.
        if (autoStoreLocales == null) {
            try {
                // Reads a static field of LocaleService, which initializes that class.
                int serviceMarker = LocaleService.marker;
                // Without GET_META_DATA, metaData is not filled in.
                int flags = PackageFlags.getComponentFlags() | PackageManager.GET_META_DATA;
                BaseBundle meta = context.getPackageManager()
                        .getServiceInfo(new ComponentName(context, LocaleService.class), flags).metaData;
                // A service entry with no meta-data gives false, the same result as a missing
                // service component in the catch below.
                if (meta != null) {
                    autoStoreLocales = meta.getBoolean("autoStoreLocales");
                } else {
                    autoStoreLocales = Boolean.FALSE;
                }
            } catch (PackageManager.NameNotFoundException e) {
                autoStoreLocales = Boolean.FALSE;
            }
        }
        return autoStoreLocales;
    }

    public static void removeDelegate(BackCallback delegate) {
        synchronized (activityLock) {
            ArraySetIterator iterator = new ArraySetIterator(activeDelegates);
            while (iterator.hasNext()) {
                final DelegateManager d = (DelegateManager) ((WeakReference) iterator.next()).get();
                // Removes the given delegate and, in the same pass, every entry whose referent has
                // already been collected.
                if (d == delegate || d == null) {
                    iterator.remove();
                }
            }
        }
    }

    public static void notifyNightModeChanged() {
        // Only a change to 1 triggers the broadcast; a second call while the mode is already 1
        // does nothing.
        if (defaultLocalNightMode != 1) {
            defaultLocalNightMode = 1;
            synchronized (activityLock) {
                ArraySetIterator iterator = new ArraySetIterator(activeDelegates);
                while (iterator.hasNext()) {
                    DelegateManager d = (DelegateManager) ((WeakReference) iterator.next()).get();
                    // Cleared references are skipped here rather than removed; each live delegate
                    // is cast to BackCallback and told to apply night mode.
                    if (d != null) {
                        ((BackCallback) d).applyNightMode(true, true);
                    }
                }
            }
        }
    }

    public abstract void setContentView(View view);

    public abstract void onCreate();

    public abstract void onDestroy();

    public abstract void onStop();

    public abstract boolean requestFeature(int featureId);

    public abstract void setContentView(int layoutResID);

    public abstract void setContentView(View view, ViewGroup.LayoutParams params);

    public abstract void setTitle(CharSequence title);

    public abstract ActionMode startActionMode(ActionModeCallback callback);
}
