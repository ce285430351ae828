package com.jalretix.fcm;

import app.core.Constants;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.StringUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class FCMCallbackService extends FirebaseMessagingService {



    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            Map data = remoteMessage.getData();
            String titleKey = Constants.FCM_TITLE;
            String text = (String) data.get(titleKey);
            // Fall back to the notification payload when the data entry is empty
            if (StringUtils.nullToEmpty(text).length() == 0) {
                // The served RemoteMessage builds the notification from the raw extras only when
                // they carry the GCM notification flag. If there is none, reading the body throws,
                // and the catch below ends handling with nothing shown.
                text = remoteMessage.getNotification().getBody();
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
