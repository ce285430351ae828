/*
 * Holds two groups of static helpers. loadQuirkSettings builds QuirkSettings from a metadata
 * bundle: a default-enabled flag plus sets of quirk classes forced on and forced off. For each
 * set, readQuirkList resolves a string-array resource id from the bundle, and parseQuirkClasses
 * keeps each named class that loads and is a CameraMarker2 subtype. drawableToBitmap turns a
 * Drawable's current frame into a BitmapResource. It either reuses a BitmapDrawable's bitmap or
 * draws into a pooled ARGB_8888 bitmap while holding a shared lock. Missing keys, resources and
 * classes are skipped instead of being reported to the caller.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.locks.Lock;

public abstract class QuirkHelper implements BitmapTransform {

    public static final EmptyBitmapTarget fallbackPool;

    /**
     * Reads the {@link QuirkSettings} from the given metadata bundle.
     *
     * <p>The possible metadata items are
     * 'androidx.camera.core.quirks.DEFAULT_QUIRK_ENABLED',
     * 'androidx.camera.core.quirks.FORCE_ENABLED' and
     * 'androidx.camera.core.quirks.FORCE_DISABLED'.
     */
    public static QuirkSettings loadQuirkSettings(Context context,
            Bundle metadata) {
        final String defaultQuirksMetadataKey =
                "androidx.camera.core.quirks.DEFAULT_QUIRK_ENABLED";
        final String forceEnableQuirksMetadataKey =
                "androidx.camera.core.quirks.FORCE_ENABLED";
        final String forceDisableQuirksMetadataKey =
                "androidx.camera.core.quirks.FORCE_DISABLED";
        // An absent key means default quirks stay enabled.
        final boolean defaultQuirksEnabled =
                metadata.getBoolean(defaultQuirksMetadataKey, /*defaultValue=*/ true);
        final String[] forceEnableQuirks =
                readQuirkList(context, metadata, forceEnableQuirksMetadataKey);
        final String[] forceDisableQuirks =
                readQuirkList(context, metadata, forceDisableQuirksMetadataKey);

        // The return values of these calls are discarded; the settings built below do not depend
        // on them.
        LogUtil.isLoggable("QuirkSettingsLoader", Log.DEBUG);
        LogUtil.isLoggable("QuirkSettingsLoader", Log.DEBUG);
        Arrays.toString(forceEnableQuirks);
        LogUtil.isLoggable("QuirkSettingsLoader", Log.DEBUG);
        Arrays.toString(forceDisableQuirks);
        LogUtil.isLoggable("QuirkSettingsLoader", Log.DEBUG);

        // Both lists become sets, so a class named twice appears only once.
        return new QuirkSettings(/*defaultMetadataQuirksEnabled=*/ defaultQuirksEnabled,
                /*forcedEnabledQuirks=*/ new HashSet<>(
                        parseQuirkClasses(forceEnableQuirks)),
                /*forcedDisableQuirks=*/ new HashSet<>(
                        parseQuirkClasses(forceDisableQuirks)));
    }

    public static BitmapResource drawableToBitmap(BitmapPool bitmapPool, Drawable drawable, int targetWidth, int targetHeight) {
        Bitmap bitmap;
        // getCurrent selects the active child for state-based or level-based drawables.
        Drawable current = drawable.getCurrent();
        boolean usePool = false;
        if (current instanceof BitmapDrawable) {
            // The drawable's own bitmap is reused, and usePool stays false, so the resource is
            // paired with fallbackPool instead of the caller's pool.
            bitmap = ((BitmapDrawable) current).getBitmap();
        } else if (current instanceof Animatable) {
            // Animated drawables are not drawn; the bitmap stays null.
            bitmap = null;
        } else {
            // A width of Integer.MIN_VALUE with no intrinsic width leaves no size to draw at, so
            // the bitmap is null.
            if (targetWidth == Integer.MIN_VALUE && current.getIntrinsicWidth() <= 0) {
                if (Log.isLoggable("DrawableToBitmap", Log.WARN)) {
                    current.toString();
                }
                bitmap = null;
            } else if (targetHeight != Integer.MIN_VALUE || current.getIntrinsicHeight() > 0) {
                if (current.getIntrinsicWidth() > 0) {
                    targetWidth = current.getIntrinsicWidth();
                }
                if (current.getIntrinsicHeight() > 0) {
                    targetHeight = current.getIntrinsicHeight();
                }

                // The shared bitmapLock wraps getting the pool bitmap and drawing into it; it is
                // released after drawing and before any throw from drawing is rethrown.
                Lock lock = BitmapLocks.bitmapLock;
                lock.lock();
                Bitmap result = bitmapPool.getBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);

                try {
                    Canvas canvas = new Canvas(result);
                    current.setBounds(0, 0, targetWidth, targetHeight);
                    current.draw(canvas);
                    // Detaches the bitmap from the canvas before the lock is released.
                    canvas.setBitmap(null);
                    lock.unlock();

                    bitmap = result;
                } catch (Throwable t) {
                    lock.unlock();
                    throw t;
                }
            } else {
                if (Log.isLoggable("DrawableToBitmap", Log.WARN)) {
                    current.toString();
                }
                bitmap = null;
            }
            // Drawables that are neither bitmaps nor animated go with the given pool.
            usePool = true;
        }

        return BitmapResource.obtain(usePool ? bitmapPool : fallbackPool, bitmap);
    }

    public static String[] readQuirkList(Context context, Bundle metadata,
            String metadataKey) {
        // A missing key yields an empty list.
        if (!metadata.containsKey(metadataKey)) {
            return new String[0];
        }

        // The value must be an int resource id. getInt returns the -1 default for an absent or
        // non-int entry, so both cases end here as an empty list.
        final int resourceId = metadata.getInt(metadataKey, /*defaultValue=*/ -1);
        if (resourceId == -1) {
            LogUtil.isLoggable("QuirkSettingsLoader", Log.WARN);
            return new String[0];
        }

        try {
            // Resolves the id as a string-array resource; a missing resource falls through to an
            // empty list.
            return context.getResources().getStringArray(resourceId);
        } catch (Resources.NotFoundException e) {
            LogUtil.isLoggable("QuirkSettingsLoader", Log.WARN);
        }
        return new String[0];
    }

    public static HashSet<Class<? extends CameraMarker2>> parseQuirkClasses(
            String[] classNames) {
        final HashSet<Class<? extends CameraMarker2>> quirkClasses = new HashSet<>();
        for (String className : classNames) {
            Class<?> quirkClass = null;
            try {
                // Class.forName(String) loads through the caller's class loader and initialises
                // the class.
                Class<?> loadedClass = Class.forName(className);
                // A name that loads but is not a CameraMarker2 subtype is skipped, as is a name
                // that fails to load; only matching classes reach the set.
                if (CameraMarker2.class.isAssignableFrom(loadedClass)) {
                    @SuppressWarnings("unchecked") // safe cast verified with isAssignableFrom
                    Class<? extends CameraMarker2> quirk =
                            (Class<? extends CameraMarker2>) loadedClass;
                    quirkClass = quirk;
                } else {
                    LogUtil.isLoggable(
                            "QuirkSettingsLoader",
                            Log.WARN);
                }
            } catch (ClassNotFoundException e) {
                LogUtil.isLoggable("QuirkSettingsLoader", Log.WARN);
            }

            if (quirkClass != null) {
                quirkClasses.add((Class<? extends CameraMarker2>) quirkClass);
            }
        }
        return quirkClasses;
    }

    static {
        fallbackPool = new EmptyBitmapTarget(11);
    }

}
