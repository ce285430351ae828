package app.core;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.jalretix.prelogin.promoscreens.PromotionalScreens;

/**
 * Buttons of PromotionalScreens' permission dialog: 1 opens the app's settings page, where the
 * permission can be granted; 0 closes the dialog.
 */
public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final PromotionalScreens screen;
    public final int button;

    public PermissionDialogClickListener(PromotionalScreens screen, int button) {
        this.screen = screen;
        this.button = button;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (button == 1) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", screen.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            screen.startActivity(intent);
        }
    }
}
