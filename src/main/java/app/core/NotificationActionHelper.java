/*
 * Clears the authentication requirement on a notification action builder.
 */
package app.core;

import android.app.Notification;

/**
 * Notification action builder helpers.
 */
public abstract class NotificationActionHelper {

  public static void disableAuthentication(Notification.Action.Builder builder) {
    builder.setAuthenticationRequired(false);
  }
}
