/*
 * Routes the outcome of beneficiary add, delete and edit requests to the next screen, and checks
 * whether a uid owns a Google Play services package with an accepted signature. Each send method
 * compares the parser's default value with StringKeys.stringKey4 and stringKey6 to choose between
 * a beneficiary success or OTP screen, a fund-transfer result screen, or a success dialog showing
 * the preferred value. Any exception inside these methods is swallowed, so a failed lookup or
 * launch leaves the user where they are. isGmsUidVerified calls checkAppOp first and inspects
 * signatures only when it passes.
 */
package app.core;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.GoogleSignatureVerifier;

import com.jalretix.postlogin.mb.mangeben.benconfim.AddBeneficiaryConfirmation;

public abstract class BeneficiaryDispatcher {

    /**
     * With stringKey4 and secure set, it reads the account value plus the bank, branch and type
     * alternatives and opens the OTP confirmation screen; without secure it goes straight to the
     * add-success screen. stringKey6 opens the fund-transfer result screen with the values stored
     * under keys 8 and 17.
     */
    public static void sendBeneficiaryConfirmation(String message, ConfigLoader subscriber, String protocol, boolean secure, AddBeneficiaryConfirmation activity) {
        // Catching every Exception means a null default value, a missing key or a failed screen
        // launch all end silently with no navigation.
        try {
            if (subscriber.getDefaultValue().equals(StringKeys.stringKey4)) {
                if (secure) {
                    String accountBalance = subscriber.findValue(ResourceKeys.keyAccount);
                    String moduleHash = subscriber.findAlternative(ResourceKeys.keyBank);
                    String moduleType = subscriber.findAlternative(ResourceKeys.keyBranch);
                    String moduleName = subscriber.findAlternative(ResourceKeys.keyType);
                    ActivityNavigator.startAddBeneficiaryOtpConfirm(message, accountBalance, moduleHash, moduleType, moduleName, protocol, activity);
                } else {
                    String account = subscriber.getPreferredValue();
                    boolean isSameBank = ResourceKeys.flags[0];
                    String moPropertyName = StringDecoder.decode(-4092888522433L);
                    ActivityNavigator.startAddBeneficiarySuccess(account, moPropertyName, protocol, activity);
                }
            } else if (subscriber.getDefaultValue().equals(StringKeys.stringKey6)) {
                String senderAccount = subscriber.getPreferredValue();
                String[] entryKeys = ResourceKeys.keys;
                ActivityNavigator.startFtResultMain(activity, StringDecoder.decode(-4097183489729L), senderAccount, subscriber.findValue(entryKeys[8]), subscriber.findValue(entryKeys[17]), protocol, ResourceKeys.flags[1], ResourceKeys.flags[1]);
            } else {
                DialogUtils.showSuccessDialog(activity, subscriber.getPreferredValue());
            }
        } catch (java.lang.Exception unused) {
        }
    }

    /**
     * Same routing as sendBeneficiaryConfirmation but with no OTP step: stringKey4 leads directly
     * to the delete-success screen and carries the caller's message.
     */
    public static void sendBeneficiaryVerification(ResponseParser subscriber, String message, Activity activity) {
        try {
            if (subscriber.getDefaultValue().equals(StringKeys.stringKey4)) {
                String account = subscriber.getPreferredValue();
                boolean isSameBank = ResourceKeys.flags[0];
                ActivityNavigator.startDeleteBeneficiarySuccess(activity, account, message);
            } else if (subscriber.getDefaultValue().equals(StringKeys.stringKey6)) {
                String senderAccount = subscriber.getPreferredValue();
                String[] entryKeys = ResourceKeys.keys;
                String accountValue = subscriber.findValue(entryKeys[8]);
                String amount = subscriber.findValue(entryKeys[17]);
                boolean isSameBank = ResourceKeys.flags[1];
                ActivityNavigator.startFtResultMain(activity, StringDecoder.decode(-4101478457025L), senderAccount, accountValue, amount, message, isSameBank, isSameBank);
            } else {
                DialogUtils.showSuccessDialog(activity, subscriber.getPreferredValue());
            }
        } catch (java.lang.Exception unused) {
        }
    }

    /**
     * For stringKey4 the edit-success screen opens only when stopOnNoReminder is false, stringKey6
     * does nothing, and any other value shows the success dialog on message.
     */
    public static void sendBeneficiaryNotice(ResponseParser subscriber, TimedActivity message, String protocol, String context, boolean stopOnNoReminder) {
        try {
            if (subscriber.getDefaultValue().equals(StringKeys.stringKey4)) {
                if (!stopOnNoReminder) {
                    String account = subscriber.getPreferredValue();
                    boolean isSameBank = ResourceKeys.flags[0];
                    ActivityNavigator.startEditBeneficiarySuccess(protocol, account, context, message);
                }
            } else if (!subscriber.getDefaultValue().equals(StringKeys.stringKey6)) {
                DialogUtils.showSuccessDialog(message, subscriber.getPreferredValue());
            }
        } catch (java.lang.Exception unused) {
        }
    }

    /**
     * Returns true only when checkAppOp confirms the uid owns the Play services package and the
     * verifier accepts its signature. The check with false is tried first, and the check with true
     * counts only if honorsDebugCertificates approves the application context.
     */
    public static boolean isGmsUidVerified(Context context, int uid) {
        if (checkAppOp(uid, context, "com.google.android.gms")) {
            PackageInfo packageInfo;
            PackageManager packageManager = context.getPackageManager();
            try {
                // Flag 64 is PackageManager.GET_SIGNATURES, so the returned info carries the
                // signatures the verifier inspects.
                packageInfo = packageManager.getPackageInfo("com.google.android.gms", 64);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package makes the uid unverifiable; the isLoggable call only queries
                // the log level and writes nothing.
                Log.isLoggable("UidVerifier", Log.DEBUG);
                return false;
            }
            GoogleSignatureVerifier.getInstance(context);
            if (packageInfo == null) {
                return false;
            }
            if (GoogleSignatureVerifier.zzb(packageInfo, false)) {
                return true;
            }
            if (GoogleSignatureVerifier.zzb(packageInfo, true)) {
                return GooglePlayServicesUtilLight.honorsDebugCertificates(context.getApplicationContext());
            }
        }
        return false;
    }

    /**
     * AppOpsManager.checkPackage throws SecurityException when the uid does not own packageName,
     * and that exception is turned into false here.
     */
    public static boolean checkAppOp(int uid, Context context, String packageName) {
        try {
            AppOpsManager appOpsManager = (AppOpsManager) context.getApplicationContext().getSystemService("appops");
            if (appOpsManager == null) {
                // A missing service is not treated as a mismatch, because this
                // NullPointerException escapes the catch, which only handles SecurityException.
                throw new NullPointerException("context.getSystemService(Context.APP_OPS_SERVICE) is null");
            }
            appOpsManager.checkPackage(uid, packageName);
            return true;
        } catch (SecurityException unused) {
            return false;
        }
    }
}
