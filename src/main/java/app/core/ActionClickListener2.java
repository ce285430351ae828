package app.core;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.jalretix.postlogin.mb.pdefault.wontrx.WrongTransaction;
import com.jalretix.postlogin.mb.settings.CustomerComplaint;

/**
 * The extra actions of a transaction result and the location prompt: reminder (0, a service not
 * offered yet), wrong transaction (1), report an issue (2), and the system location settings (3).
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ActionClickListener2(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                activity.startActivity(new Intent(activity, WrongTransaction.class));
                break;
            case 2:
                activity.startActivity(new Intent(activity, CustomerComplaint.class));
                break;
            case 3:
                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;
            default:
                DialogUtils.showComingSoon(activity);
        }
    }
}
