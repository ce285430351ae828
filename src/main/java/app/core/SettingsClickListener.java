/*
 * Dialog click listener whose mode picks the activity the click starts. Modes 0 and 1 cancel the
 * dialog first. Mode 0 starts an activity for a decoded action; mode 1 adds a URI built from a
 * decoded scheme and this app's package name, and runs it in a new task.
 */
package app.core;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.jalretix.prelogin.login.LoginScreen;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Activity activity;

    public SettingsClickListener(int mode, Activity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                dialogInterface.cancel();
                this.activity.startActivity(new Intent(EncodedStrings.decode(-464659411541697L)));
                break;
            case 1:
                dialogInterface.cancel();
                Activity activity = this.activity;
                Intent intent = new Intent(EncodedStrings.decode(-465041663631041L), Uri.fromParts(EncodedStrings.decode(-465239232126657L), activity.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            default:
                // Any other mode needs the activity to be a LoginScreen, or the cast throws
                // ClassCastException; it builds the same kind of package-URI intent but does not
                // cancel the dialog.
                LoginScreen loginScreen = (LoginScreen) this.activity;
                Intent intent2 = new Intent(EncodedStrings.decode(-258711434731201L), Uri.fromParts(EncodedStrings.decode(-258909003226817L), loginScreen.getPackageName(), null));
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                loginScreen.startActivity(intent2);
                break;
        }
    }
}
