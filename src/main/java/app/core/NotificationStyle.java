package app.core;

/**
 * A notification style: it belongs to one NotificationBuilder, adds its layout to the platform builder before
 * the notification is built, and names itself in the notification's extras.
 */
public abstract class NotificationStyle {
    public NotificationBuilder builder;

    public abstract void apply(NotificationPlatformBuilder platformBuilder);

    public abstract String getClassName();
}
