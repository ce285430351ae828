package app.core;

import android.app.Notification;

/**
 * Turns a NotificationBuilder into the platform's Notification.Builder: the notification's own settings (icon,
 * when, lights, vibration, sound, flags, defaults) and the builder's texts, intent, progress, large icon, colour,
 * visibility, badge, group alert behaviour and extras, on the builder's channel.
 */
public final class NotificationPlatformBuilder {
    public final NotificationBuilder owner;
    public final Notification.Builder platformBuilder;

    public NotificationPlatformBuilder(NotificationBuilder builder) {
        this.owner = builder;
        Notification n = builder.notification;
        Notification.Builder platform = new Notification.Builder(builder.context, builder.channelId);
        platform.setWhen(n.when)
                .setSmallIcon(n.icon, n.iconLevel)
                .setTicker(n.tickerText)
                .setVibrate(n.vibrate)
                .setLights(n.ledARGB, n.ledOnMS, n.ledOffMS)
                .setOngoing((n.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((n.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setDefaults(n.defaults)
                .setDeleteIntent(n.deleteIntent)
                .setSound(n.sound, n.audioAttributes)
                .setContentTitle(builder.contentTitle)
                .setContentText(builder.contentText)
                .setContentIntent(builder.contentIntent)
                .setProgress(builder.progressMax, builder.progress, false)
                .setShowWhen(builder.showWhen)
                .setLocalOnly(builder.localOnly)
                .setColor(builder.color)
                .setVisibility(builder.visibility)
                .setBadgeIconType(builder.badgeIconType)
                .setGroupAlertBehavior(builder.groupAlertBehavior);
        if (builder.largeIcon != null) {
            platform.setLargeIcon(builder.largeIcon.toIcon(builder.context));
        }
        if (builder.extras != null) {
            platform.addExtras(builder.extras);
        }
        this.platformBuilder = platform;
    }
}
