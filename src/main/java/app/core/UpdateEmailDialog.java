/*
 * Full-screen, untitled dialog with close and submit buttons, shown over a
 * NotificationSettingMenus activity. The constructor inflates the layout, stretches the window,
 * loads four typefaces and registers this object as the click listener for both buttons. onClick
 * checks the session before acting on either button, and accept reports failures through a server
 * error dialog. The back key and outside touches do not close the dialog.
 */
package app.core;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.notification.NotificationSettingMenus;

public final class UpdateEmailDialog extends Dialog implements View.OnClickListener, StringCallback {
    public UpdateEmailDialog dialog;

    static {
        StringDecoder.decode(-45809905868481L);
        StringDecoder.decode(-45814200835777L);
        new JsonObject();
        StringDecoder.decode(-182909556924097L);
    }

    public UpdateEmailDialog(NotificationSettingMenus activity) {
        super(activity);
        StringDecoder.decode(-45801315933889L);
        // Any exception during setup is swallowed, so the dialog can still be shown partly set up,
        // for example without click listeners if a view lookup fails.
        try {
            // The cast fails early when the application is not a GlobalClass.
            GlobalClass application = (GlobalClass) activity.getApplicationContext();
            // Stores the activity globally before the typefaces load, because they, onClick and
            // accept all read GlobalClass.currentActivity.
            GlobalClass.currentActivity = activity;
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The transparent window background leaves only the layout's own drawing visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setContentView(R.layout.updateemailddailoglay);
            this.dialog = this;
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // -1 is MATCH_PARENT, so the dialog fills the window in both directions.
            layoutParams.width = -1;
            layoutParams.height = -1;
            window.setAttributes(layoutParams);
            // With this and the empty onBackPressed, the close icon's dismiss call is what closes
            // the dialog here.
            setCanceledOnTouchOutside(false);
            DialogUtils.loadTypeface(GlobalClass.currentActivity, Constants.fontNames[1]);
            DialogUtils.loadTypeface(GlobalClass.currentActivity, Constants.fontNames[5]);
            DialogUtils.loadTypeface(GlobalClass.currentActivity, Constants.fontNames[2]);
            DialogUtils.loadTypeface(GlobalClass.currentActivity, Constants.fontNames[7]);
            findViewById(R.id.closeIcon).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // The session check runs before either button is handled; any exception it or the
            // handlers throw is swallowed.
            SessionGuard.checkSession(GlobalClass.currentActivity);
            if ((v.getId()) == (R.id.closeIcon)) {
                // dialog is this same instance, set in the constructor.
                dialog.dismiss();
            } else if ((v.getId()) == (R.id.btnSub)) {
                throw null;
            }
        } catch (Exception ignored) {}
    }

    /**
     * Empty override so the back key does not close the dialog.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void accept(String newEmail) {
        // Any exception in the body ends in the server error dialog on the current activity.
        try {
            throw null;
        } catch (Exception jx) {
            jx.getStackTrace();
            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
        }
    }
}
