package app.core;

import android.view.Gravity;
import android.view.View;

/**
 * Clicks of the profile screens' drawer and photo dialog. kind 0 opens or closes the drawer; 1, 2
 * and 3 close the photo dialog and take a photo, pick one from the gallery or remove the stored one.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final ProfilePicBaseActivity activity;
    public final int kind;

    public ProfileClickListener(ProfilePicBaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            SessionGuard.register(activity);
            if (activity.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                activity.drawerLayout.closeDrawer(Gravity.LEFT);
            } else {
                activity.drawerLayout.openDrawer(Gravity.LEFT);
            }
            return;
        }
        if (activity.photoDialog != null) {
            activity.photoDialog.dismiss();
        }
        activity.handleMenuAction(StringConstants.encodedStrings35[kind - 1]);
    }
}
