/*
 * Holds one notification action: a title passed through NotificationBuilder.limitCharSequence, its
 * PendingIntent, an icon, an empty extras Bundle and flags. The icon is always the same drawable
 * resource whatever the arguments, generated replies are always allowed, and the action starts
 * enabled.
 */
package app.core;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import com.jalretix.gblkenya.ui.R;

public final class NotificationAction {
    public final boolean allowsGeneratedReplies;
    public final PendingIntent actionIntent;
    public boolean mIsEnabled;
    public final Bundle mExtras;
    public IconCompat icon;
    public final CharSequence title;
    public int iconResource;

    public NotificationAction(String title, PendingIntent actionIntent) {
        IconCompat icon = IconCompat.createWithResource(null, "", R.drawable.common_full_open_on_phone);
        Bundle extras = new Bundle();
        this.mIsEnabled = true;
        this.icon = icon;
        // type 2 marks a resource-backed icon
        if (icon.getType() == 2) {
            // iconResource stays 0 when the icon is not of type 2.
            this.iconResource = icon.getResId();
        }
        this.title = NotificationBuilder.limitCharSequence(title);
        this.actionIntent = actionIntent;
        this.mExtras = extras;
        this.allowsGeneratedReplies = true;
        this.mIsEnabled = true;
    }
}
