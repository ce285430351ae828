package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalretix.prelogin.frgmpinpwd.ForgotPinPwdSuccess;
import com.jalretix.prelogin.reg.acc.SelfRegisterMain;

/**
 * PreLoginNavigator2 under another name, the launchers of the pre-login screens, with the few that
 * its callers use besides. An instance holds one intent (the parcel readers build it around the
 * intent they read).
 */
public class IntentHolder extends PreLoginNavigator2 {

    public static final Intent intent = sharedIntent;
    public final Intent heldIntent;

    public IntentHolder(Intent heldIntent) {
        this.heldIntent = heldIntent;
    }

    public static void openLogin(Activity activity) {
        startLoginScreen(activity);
    }

    public static void openPinLogin(Activity activity) {
        startLoginScreen(activity);
    }

    public static void openIndividual(Activity activity) {
        startSelfRegisterMain((HostActivity) activity);
    }

    public static void goBack(Activity activity, boolean toLogin) {
        if (toLogin) {
            startLoginScreen(activity);
        } else {
            activity.finish();
        }
    }

    /** The result screen of a forgotten password or PIN, with the server's message. */
    public static void openNextScreen(String user, String type, String message, String target, Activity activity) {
        sharedIntent.setClass(activity, ForgotPinPwdSuccess.class);
        sharedIntent.replaceExtras((Bundle) null).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(AppConstants.EXTRA_TITLE, user);
        sharedIntent.putExtra(AppConstants.EXTRA_SUBTITLE, type);
        sharedIntent.putExtra(ResourceKeys.keyMessage, message);
        sharedIntent.putExtra(AppConstants.EXTRA_FLOW, target);
        activity.startActivity(sharedIntent);
        activity.finish();
    }
}
