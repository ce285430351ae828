package app.core;

import android.content.DialogInterface;

import com.jalretix.prelogin.login.LoginScreen;

/**
 * Cancel button of the login screen's permission dialog: the screen goes on without the permission,
 * so a refused notification permission moves on to the location step.
 */
public final class PermissionCancelListener implements DialogInterface.OnClickListener {
    public final LoginScreen screen;
    public final int requestCode;

    public PermissionCancelListener(LoginScreen screen, int requestCode) {
        this.screen = screen;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (requestCode == 213) {
            screen.proceedAfterPermissions();
        }
    }
}
