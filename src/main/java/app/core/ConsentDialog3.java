/*
 * Dialog with accept and deny buttons. Accept closes it, saves an accepted flag plus the keys and
 * values arrays through ResourceKeys, restarts at SplashScreen in a new task and finishes the
 * current activity and its affinity. Deny only closes it, and the back key does not close it.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.SplashScreen;

public final class ConsentDialog3 extends Dialog implements View.OnClickListener {
    public Button acceptButton;
    public Button denyButton;
    public TextView bodyView;
    public TextView messageView;
    /**
     * Read from these public fields when accept is pressed, so callers fill them before showing
     * the dialog.
     */
    public String[] keys;
    public String[] values;

    @Override
    public void onClick(View view) {
        // Every accept step runs against GlobalClass.currentActivity, not the context the dialog
        // was built with.
        if (view.getId() == R.id.acceptBtn) {
            dismiss();
            // An exception from any step here is caught, and the steps after it do not run.
            try {
                ResourceKeys.saveKey(GlobalClass.currentActivity, ResourceKeys.acceptedKey);
                ResourceKeys.saveKeys(keys, GlobalClass.currentActivity);
                ResourceKeys.saveValues(values, GlobalClass.currentActivity);
                // The shared IntentHolder.sharedIntent is retargeted at SplashScreen. setFlags
                // replaces any flags already on it with NEW_TASK, so the new task survives the
                // finishAffinity call below.
                GlobalClass.currentActivity.startActivity(IntentHolder.sharedIntent.setClass(GlobalClass.currentActivity, SplashScreen.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                GlobalClass.currentActivity.finish();
                GlobalClass.currentActivity.finishAffinity();

            } catch (Exception ignored) {
                try {
                    String key = AppConstants2.primaryKey;
                } catch (Exception p) {
                }
            }
        } else if (view.getId() == R.id.denyBtn) {
            dismiss();
        }
    }

    public ConsentDialog3(Context context) {
        super(context);
    }

    /**
     * Left empty so the back key leaves the dialog open.
     */
    @Override
    public void onBackPressed() {

    }
}
