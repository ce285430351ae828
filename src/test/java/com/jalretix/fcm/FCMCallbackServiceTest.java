package com.jalretix.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import app.core.Constants;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push messages: a message from Firebase messaging is shown as a notification with its text. */
@RunWith(RobolectricTestRunner.class)
public class FCMCallbackServiceTest {

    @Test
    public void pushedMessageIsShownAsANotification() {
        Bundle data = new Bundle();
        data.putString(Constants.FCM_TITLE, "Your salary has been credited.");
        Robolectric.buildService(FCMCallbackService.class).create().get().onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Your salary has been credited.", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}
