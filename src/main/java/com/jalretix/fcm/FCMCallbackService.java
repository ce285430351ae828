package com.jalretix.fcm;

import app.core.Bundle2;
import app.core.Constants;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.IndexedCollection;
import app.core.RemoteMessage;
import app.core.RequestBuilder2;
import app.core.StringUtils;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Map;

public class FCMCallbackService extends FirebaseMessagingService {



    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            Map data = remoteMessage.getData();
            String titleKey = Constants.FCM_TITLE;
            String text = (String) ((IndexedCollection) data).get(titleKey);
            // Fall back to the notification payload when the data entry is empty
            if (StringUtils.nullToEmpty(text).length() == 0) {
                // The notification is built from the raw extras only when they carry the GCM
                // notification flag. If it is still null, reading the body throws, and the catch
                // below ends handling with nothing shown.
                if (remoteMessage.notification == null) {
                    Bundle extras = remoteMessage.bundle;
                    if (Bundle2.isGcmNotificationFlagged(extras)) {
                        remoteMessage.notification = new RequestBuilder2(new Bundle2(extras));
                    }
                }
                text = remoteMessage.notification.body;
            }

            FontLoader.showNotification(getApplicationContext(), text);
        } catch (final Exception e1) {
            String[] table = FontLoader.stringTable;
            try {
                String value = Defaults.label;
            } catch (final Exception e2) {
            }
        }
    }



}
