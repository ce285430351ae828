/*
 * Static wrappers around single Android platform calls, each taking the object to act on as an
 * argument and holding no state of its own.
 */
package app.core;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.net.Uri;
import android.net.ssl.SSLSockets;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.jalretix.gblkenya.ui.R;

import java.io.FileNotFoundException;

import javax.net.ssl.SSLSocket;

// Compat methods
public abstract class CompatHelper {
    public static int getRecommendedTimeout(AccessibilityManager am) {
        // 6 = text and controls content flags
        return am.getRecommendedTimeoutMillis(10000, 6);
    }

    public static AssetFileDescriptor androidOpenImageAssetFileDescriptor(ContentResolver resolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        // Requests the content as any image MIME type, with no cancellation signal.
        return resolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    public static void notifyGms(NotificationManager nm) {
        // Lets the named package post notifications on this app's behalf, and disableNotifyGms
        // revokes this by passing null.
        nm.setNotificationDelegate("com.google.android.gms");
    }

    public static void disableLightNavBar(Window win) {
        // Stops the system from drawing a contrast scrim behind a transparent navigation bar.
        win.setNavigationBarContrastEnforced(false);
    }

    public static void viewAttr(CoordinatorLayout cl, Context context, int[] attrs, AttributeSet attributeSet, TypedArray a) {
        // Records the attribute origins used for view inspection, with coordinatorLayoutStyle as
        // the default style attribute.
        cl.saveAttributeDataForStyleable(context, attrs, attributeSet, a, R.attr.coordinatorLayoutStyle, 0);
    }

    public static void enableTls13SessionTickets(SSLSocket ssl) {
        SSLSockets.setUseSessionTickets(ssl, true);
    }

    public static void disableNotifyGms(NotificationManager nm) {
        nm.setNotificationDelegate(null);
    }
}
