package app.core;

import android.app.NotificationManager;
import android.content.Context;

/** The notification service of a screen, through which the download notifications are posted. */
public final class NotificationHelper {
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    // Posts (or replaces) the notification with this id.
    public void postNotification(int id, android.app.Notification notification) {
        notificationManager.notify(id, notification);
    }
}
