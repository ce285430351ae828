/*
 * Collects the settings of one Android notification in public fields and in a live Notification
 * object, then turns them into a platform Notification. Setters either write to fields such as
 * largeIcon and style or change the notification's flags, defaults and LED values directly.
 * build() wraps the whole builder in a NotificationPlatformBuilder and lets any attached style
 * apply itself to that wrapper before the platform build. Afterwards it tags the result's extras
 * with the style's class name. setStyle links builder and style in both directions.
 */
package app.core;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Mutable builder for a platform Notification; build() hands the whole builder to NotificationPlatformBuilder.
 */
public final class NotificationBuilder {
    public int priority;
    public CharSequence contentText;
    public CharSequence contentTitle;
    public PendingIntent contentIntent;
    public IconCompat largeIcon;
    public NotificationStyle style;
    public int progress;
    public int progressMax;
    public Bundle extras;
    public final ArrayList actions = new ArrayList<>();
    public final ArrayList people = new ArrayList<>();
    public final ArrayList invisibleActions = new ArrayList<>();
    public boolean showWhen = true;
    public boolean localOnly = false;
    public int color = 0;
    public int visibility = 0;
    /**
     * Live Notification that the setters change directly; its timestamp, audio stream, flags,
     * defaults and LED values live here rather than in separate fields.
     */
    public final Notification notification = new Notification();
    public final Context context;
    public String channelId;
    public int badgeIconType;
    public int groupAlertBehavior;
    public final ArrayList personList;
    public final boolean allowGeneratedActions;

    public NotificationBuilder(Context context, String str) {
        this.context = context;
        this.channelId = str;
        // The timestamp defaults to construction time, in milliseconds since the epoch.
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = Notification.STREAM_DEFAULT;
        this.badgeIconType = 0;
        this.personList = new ArrayList<>();
        this.allowGeneratedActions = true;
    }

    /**
     * Caps text at 5120 characters. Null passes through, a 6000-character string comes back as its
     * first 5120 characters, and shorter strings are returned unchanged.
     */
    public static CharSequence limitCharSequence(String str) {
        return str == null ? str : str.length() > 5120 ? str.subSequence(0, 5120) : str;
    }

    public final Notification build() {
        // The platform builder reads from this whole builder, so all fields must be set before
        // build() is called.
        NotificationPlatformBuilder holder = new NotificationPlatformBuilder(this);
        NotificationBuilder owner = holder.owner;
        NotificationStyle currentStyle = owner.style;
        if (currentStyle != null) {
            // The style applies itself to the wrapper before the platform build, so its changes
            // appear in the built Notification.
            currentStyle.apply(holder);
        }
        Notification built = holder.platformBuilder.build();
        if (currentStyle != null) {
            owner.style.getClass();
        }
        if (currentStyle != null) {
            BaseBundle builtExtras = built.extras;
            // The extras bundle can be null, and in that case the compat template marker is not
            // written.
            if (builtExtras != null) {
                builtExtras.putString("androidx.core.app.extra.COMPAT_TEMPLATE", currentStyle.getClassName());
            }
        }
        return built;
    }

    /**
     * Setting ORs FLAG_AUTO_CANCEL into the flags and returns early; the other path masks the bit
     * out, and both paths keep the other flag bits.
     */
    public final void setAutoCancel(boolean autoCancel) {
        if (autoCancel) {
            this.notification.flags |= Notification.FLAG_AUTO_CANCEL;
            return;
        }
        // Only the auto-cancel bit is cleared.
        this.notification.flags &= ~Notification.FLAG_AUTO_CANCEL;
    }

    /**
     * Replaces the defaults mask outright but only ever adds to flags, so a later call with 0
     * leaves FLAG_SHOW_LIGHTS set.
     */
    public final void setDefaults(int defaults) {
        this.notification.defaults = defaults;
        // DEFAULT_LIGHTS also turns on FLAG_SHOW_LIGHTS.
        if ((defaults & Notification.DEFAULT_LIGHTS) != 0) {
            this.notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        }
    }

    public final void setLights(int ledARGB, int ledOnMS, int ledOffMS) {
        Notification notification = this.notification;
        notification.ledARGB = ledARGB;
        notification.ledOnMS = ledOnMS;
        notification.ledOffMS = ledOffMS;
        // The lowest flag bit (value 1, the platform's FLAG_SHOW_LIGHTS) is cleared when either
        // duration is 0 and set otherwise. For example, on 1000 ms with off 0 ms clears it, while
        // 500/500 sets it.
        notification.flags = (ledOnMS == 0 || ledOffMS == 0) ? notification.flags & -2 : notification.flags | 1;
    }

    public final void setLargeIcon(Bitmap bitmap) {
        IconCompat iconCompat;
        if (bitmap == null) {
            iconCompat = null;
        } else {
            // Before API 27 (O_MR1), bitmaps larger than the compat large-icon limits from
            // resources are scaled down. Newer releases keep the bitmap as given.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                Resources resources = this.context.getResources();
                int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
                int dimensionPixelSize2 = resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
                if (bitmap.getWidth() > dimensionPixelSize || bitmap.getHeight() > dimensionPixelSize2) {
                    // One factor for both axes keeps the aspect ratio, and Math.max(1, ...) avoids
                    // division by zero. Example: with a 64x64 limit, a 128x96 bitmap gives
                    // min(0.5, 0.667) = 0.5 and is scaled to 64x48, with ceil rounding.
                    double min = Math.min((double) dimensionPixelSize / Math.max(1, bitmap.getWidth()), (double) dimensionPixelSize2 / Math.max(1, bitmap.getHeight()));
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) Math.ceil(bitmap.getWidth() * min), (int) Math.ceil(bitmap.getHeight() * min), true);
                }
            }
            iconCompat = IconCompat.createWithBitmap(bitmap);
        }
        this.largeIcon = iconCompat;
    }

    /**
     * Does nothing if this style is already attached. Otherwise it stores the style, points the
     * style's builder here, and calls itself once more; that second call returns at once because
     * style now equals newStyle. A null argument throws NullPointerException whenever a different
     * style is currently set.
     */
    public final void setStyle(NotificationStyle newStyle) {
        if (this.style != newStyle) {
            this.style = newStyle;
            if (newStyle.builder != this) {
                newStyle.builder = this;
                setStyle(newStyle);
            }
        }
    }
}
