/*
 * Opens the pre-login screens (login, self-registration, forgot PIN and password, ID verification,
 * result pages) from the calling activity. Each start method points the shared Intent at a target
 * class, clears it, makes FLAG_ACTIVITY_NEW_TASK its only flag, adds its arguments as extras and
 * starts it. Most then call finish and finishAffinity on the caller. The OTP, security-question
 * and confirmation steps leave the caller running, and startIdVerificationPreview finishes it only
 * on request. Keys come from ResourceKeys and StringTables2, and the key, not the parameter name,
 * decides under which name a value travels.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalretix.prelogin.frgmpinpwd.ForgotPinOtpVerify;
import com.jalretix.prelogin.frgmpinpwd.ForgotPinPwdSuccess;
import com.jalretix.prelogin.frgmpinpwd.ForgotPwdMenus;
import com.jalretix.prelogin.frgmpinpwd.mb.pwd.ForgotPwdMainForm;
import com.jalretix.prelogin.frgmpinpwd.mb.pwd.ForgotPwdSecurityQuestion;
import com.jalretix.prelogin.frgmpinpwd.mb.pwd.ForgotPwdSetNewPwd;
import com.jalretix.prelogin.frgmpinpwd.mb.pwd.ForgotPwdViaCardForm;
import com.jalretix.prelogin.frgtpin.mbwall.ForgotTPinOtpVerify;
import com.jalretix.prelogin.frgtpin.mbwall.ForgotTPinSecurityQuestion;
import com.jalretix.prelogin.login.LoginScreen;
import com.jalretix.prelogin.nid.IDVerificationPreview;
import com.jalretix.prelogin.preDefault.PreLoginSuccess;
import com.jalretix.prelogin.preDefault.PreLoginUnSuccess;
import com.jalretix.prelogin.reg.RegisterOtpVerify;
import com.jalretix.prelogin.reg.SelfRegisterConfirmation;
import com.jalretix.prelogin.reg.SelfRegisterMenus;
import com.jalretix.prelogin.reg.SelfRegisterSuccess;
import com.jalretix.prelogin.reg.acc.SelfRegisterMain;
import com.jalretix.prelogin.reg.wall.WalletSelfRegister;

/**
 * Every method reuses this one static Intent. setClass and setFlags replace their old values, but
 * putExtra only adds or overwrites. Each start method therefore first clears the extras left on
 * the object by an earlier call.
 */
public abstract class PreLoginNavigator2 {
    public static final Intent sharedIntent = new Intent();
    /**
     * A second name for the same object, so a change made through either field is seen through
     * both.
     */
    public static final Intent navigationIntent = sharedIntent;

    public static void startForgotPinPwdSuccess(String phone, String designType, String message, String cardNo, ForgotPwdSetNewPwd activity) {
        sharedIntent.setClass(activity, ForgotPinPwdSuccess.class);
        // replaceExtras(null) returns the Intent, which lets setFlags chain on it, and setFlags
        // drops any flag left over from an earlier call.
        sharedIntent.replaceExtras((Bundle) null).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(ResourceKeys.keyMessage, message);
        sharedIntent.putExtra(ResourceKeys.keyCardNo, cardNo);
        // The phone goes under decodedTable44[7], as in startRegisterOtpVerify,
        // startForgotPwdSetNewPwd, startForgotPinOtpVerify and startForgotPwdSecurityQuestion;
        // startForgotTPinOtpVerify puts its phone under decodedTable40[4] instead.
        sharedIntent.putExtra(StringTables2.decodedTable44[7], phone);
        sharedIntent.putExtra(ResourceKeys.keyDesignType, designType);
        activity.startActivity(sharedIntent);
        // finishAffinity also closes the activities below the caller that share its task affinity,
        // so back cannot return to any of them.
        activity.finish();
        activity.finishAffinity();
    }

    /**
     * Keeps the caller alive. Values are stored under keys unrelated to their parameter names, for
     * example secQues under keyGuid, mothername under keyType and setPPin under keyOtpMessage.
     */
    public static void startForgotTPinOtpVerify(String phone, String dob, String secQues, String mothername, String header, String alreadyHad, String setPPin, ForgotTPinSecurityQuestion forgotTPinSecurityQuestion) {
        sharedIntent.setClass(forgotTPinSecurityQuestion, ForgotTPinOtpVerify.class);
        sharedIntent.replaceExtras((Bundle) null).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(StringTables2.decodedTable40[4], phone);
        sharedIntent.putExtra(ResourceKeys.keyDob, dob);
        sharedIntent.putExtra(ResourceKeys.keyGuid, secQues);
        sharedIntent.putExtra(ResourceKeys.keyType, mothername);
        sharedIntent.putExtra(ResourceKeys.keyInnerType, header);
        sharedIntent.putExtra(ResourceKeys.keyOtpHeading, alreadyHad);
        sharedIntent.putExtra(ResourceKeys.keyOtpMessage, setPPin);
        forgotTPinSecurityQuestion.startActivity(sharedIntent);

    }

    public static void startPreLoginResult(String message, String bodyMsg, boolean selfReg, BaseActivity activity) {
        // When selfReg is true, PreLoginSuccess opens; when false, PreLoginUnSuccess opens. Both
        // get the same two extras, with bodyMsg under keyCcCode.
        if (selfReg) {
            sharedIntent.setClass(activity, PreLoginSuccess.class);
        } else {
            sharedIntent.setClass(activity, PreLoginUnSuccess.class);
        }
        sharedIntent.replaceExtras((Bundle) null).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(ResourceKeys.keyMessage, message);
        sharedIntent.putExtra(ResourceKeys.keyCcCode, bodyMsg);
        activity.startActivity(sharedIntent);
        activity.finish();
        activity.finishAffinity();
    }

    public static void startSelfRegisterMain(HostActivity hostActivity) {
        // Carries no extras, and the clearing means the target sees none of an earlier call's
        // values.
        sharedIntent.setClass(hostActivity, SelfRegisterMain.class);
        sharedIntent.replaceExtras((Bundle) null).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        hostActivity.startActivity(sharedIntent);
        hostActivity.finish();
        hostActivity.finishAffinity();
    }

    public static void startRegisterOtpVerify(String phone, String msgIdPre, String activationCode, String GUID, String type, String innerType,
                                              String otpHeading, String otpMessage, String ccCode, String otpmode, SelfRegisterConfirmation activity) {
        // Read before the extras are cleared, in case the caller was started with this same object.
        String forwarded = DialogUtils.getExtraString(activity, StringTables2.decodedTable43[20]);
        sharedIntent.setClass(activity, RegisterOtpVerify.class);
        sharedIntent.replaceExtras((Bundle) null).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // msgIdPre goes under decodedTable40[4] and phone under decodedTable44[7]. The
        // confirmation screen is not finished.
        sharedIntent.putExtra(StringTables2.decodedTable40[4], msgIdPre);
        sharedIntent.putExtra(StringTables2.decodedTable44[7], phone);
        sharedIntent.putExtra(ResourceKeys.keyActivationCode, activationCode);
        sharedIntent.putExtra(ResourceKeys.keyGuid, GUID);
        sharedIntent.putExtra(ResourceKeys.keyType, type);
        sharedIntent.putExtra(ResourceKeys.keyInnerType, innerType);
        sharedIntent.putExtra(ResourceKeys.keyOtpHeading, otpHeading);
        sharedIntent.putExtra(ResourceKeys.keyOtpMessage, otpMessage);
        sharedIntent.putExtra(ResourceKeys.keyCcCode, ccCode);
        // Puts the value read at the start back under the key it came from, so it moves one screen
        // further along.
        sharedIntent.putExtra(StringTables2.decodedTable43[20], forwarded);
        sharedIntent.putExtra(ResourceKeys.keyOtpMode, otpmode);
        activity.startActivity(sharedIntent);
    }

    public static void startIdVerificationPreview(String idType, String documenttype, String idNo, String dropText, boolean withResult, BaseActivity baseActivity) {
        // Read before the extras are cleared, in case the caller was started with this same object.
        String carriedValue = ParseUtils.nullToEmpty(DialogUtils.getExtraString(baseActivity, ResourceKeys.keyCarriedValue));
        sharedIntent.setClass(baseActivity, IDVerificationPreview.class);
        sharedIntent.replaceExtras((Bundle) null).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(ResourceKeys.keyIdType, idType);
        sharedIntent.putExtra(ResourceKeys.keyDocumentType, documenttype);
        sharedIntent.putExtra(ResourceKeys.keyIdNo, idNo);
        sharedIntent.putExtra(ResourceKeys.keyDropText, dropText);
        sharedIntent.putExtra(ResourceKeys.keyCarriedValue, carriedValue);
        baseActivity.startActivity(sharedIntent);
        // Only withResult true finishes the caller, and never with finishAffinity; false leaves
        // the caller on the back stack.
        if (withResult) {
            baseActivity.finish();
        }
    }

    public static void startForgotPwdSetNewPwd(String phone, String designType, String cusName, String cardno, BaseActivity baseActivity) {
        // Read before the extras are cleared, in case the caller was started with this same object.
        String forwarded = DialogUtils.getExtraString(baseActivity, StringTables2.decodedTable53[4]);
        sharedIntent.setClass(baseActivity, ForgotPwdSetNewPwd.class);
        sharedIntent.replaceExtras((Bundle) null).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(StringTables2.decodedTable44[7], phone);
        sharedIntent.putExtra(StringTables2.decodedTable40[0], designType);
        sharedIntent.putExtra(StringTables2.decodedTable40[4], cusName);
        sharedIntent.putExtra(ResourceKeys.keyDob, designType);
        sharedIntent.putExtra(ResourceKeys.keyGuid, cardno);
        // Passes on the value captured before clearing, under the same decodedTable53[4] key.
        sharedIntent.putExtra(StringTables2.decodedTable53[4], forwarded);
        baseActivity.startActivity(sharedIntent);
        baseActivity.finish();
        baseActivity.finishAffinity();

    }

    public static void startForgotPwdViaCard(Activity activity) {
        sharedIntent.setClass(activity, ForgotPwdViaCardForm.class);
        sharedIntent.replaceExtras((Bundle) null).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Marks the flow with flowTypes[1] under decodedTable18[0], the same pair
        // startForgotPasswordForm sets.
        sharedIntent.putExtra(StringTables2.decodedTable18[0], ResourceKeys.flowTypes[1]);
        activity.startActivity(sharedIntent);
        activity.finish();
        activity.finishAffinity();
    }

    public static void startRegisterSuccess(String value1, String value2, String value3, String value4, RegisterOtpVerify activity) {
        // The four values go under the message, design-type, register-detail and register-note
        // keys, in that order.
        sharedIntent.setClass(activity, SelfRegisterSuccess.class);
        sharedIntent.replaceExtras((Bundle) null).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(ResourceKeys.keyMessage, value1);
        sharedIntent.putExtra(ResourceKeys.keyDesignType, value2);
        sharedIntent.putExtra(ResourceKeys.keyRegisterDetail, value3);
        sharedIntent.putExtra(ResourceKeys.keyRegisterNote, value4);
        activity.startActivity(sharedIntent);
        activity.finish();
        activity.finishAffinity();
    }

    public static void startSelfRegisterConfirmation(String type, String imageBase64, String mFILentry, String mSURentry, String otpmode, String phonenumber, String idNo, WalletSelfRegister walletSelfRegister) {
        // The wallet form stays open after the confirmation starts; phonenumber travels under
        // keyCcCode and imageBase64 under decodedTable40[0].
        sharedIntent.setClass(walletSelfRegister, SelfRegisterConfirmation.class);
        sharedIntent.replaceExtras((Bundle) null).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(StringTables2.decodedTable40[0], imageBase64);
        sharedIntent.putExtra(StringTables2.decodedTable40[4], mFILentry);
        sharedIntent.putExtra(ResourceKeys.keyIdType, type);
        sharedIntent.putExtra(StringTables2.decodedTable43[20], otpmode);
        sharedIntent.putExtra(StringTables2.decodedTable24[1], idNo);
        sharedIntent.putExtra(StringTables2.decodedTable43[20], otpmode);
        sharedIntent.putExtra(ResourceKeys.keySurEntry, mSURentry);
        sharedIntent.putExtra(ResourceKeys.keyCcCode, phonenumber);
        walletSelfRegister.startActivity(sharedIntent);
    }

    /**
     * A tapped row of the self-registration menu becomes the chosen way to register: the row whose
     * title is menuValue gets the selected border and the Next button is enabled. Next then opens
     * the registration that the menu's key names (SelfRegisterMenus.handleMenuChoice).
     */
    public static void openSelfRegistration(SelfRegisterMenus menus, String menuValue) {
        // When several titles equal menuValue, the last index wins: titles A, B, A with menuValue
        // A give 2. With no match, DialogUtils.pinAttemptCount keeps its earlier value.
        for (int i = 0; i < menus.menuItems.size(); i++) {
            if (((ListItem) menus.menuItems.get(i)).title.equals(menuValue)) {
                DialogUtils.pinAttemptCount = i;
            }
        }
        // The list is redrawn and Next is enabled even when no title matched.
        menus.menuList.getAdapter().notifyDataSetChanged();
        ButtonUtils.setButtonEnabled(menus.nextButton, true);
    }

    public static void startWalletSelfRegister(Activity activity, String pan) {
        sharedIntent.setClass(activity, WalletSelfRegister.class);
        sharedIntent.replaceExtras((Bundle) null).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // pan travels under decodedTable40[4], the key that other methods here use for msgIdPre,
        // cusName, mFILentry, mnumber or questionId.
        sharedIntent.putExtra(StringTables2.decodedTable40[4], pan);
        activity.startActivity(sharedIntent);
        activity.finish();
        activity.finishAffinity();
    }

    public static void startLoginScreen(Activity activity) {
        if (DialogUtils.getBooleanPref(activity, MenuLoader.loginPrefKey())) {
            sharedIntent.setClass(activity, LoginScreen.class);
        } else {
            sharedIntent.setClass(activity, LoginScreen.class);
        }
        // LoginScreen gets no extras, and the activities sharing the caller's affinity are closed
        // behind it.
        sharedIntent.replaceExtras((Bundle) null).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(sharedIntent);
        activity.finish();
        activity.finishAffinity();
    }

    /**
     * openLogin and restartLogin both do exactly what startLoginScreen does.
     */
    public static void openLogin(Activity activity) {
        startLoginScreen(activity);
    }

    public static void restartLogin(Activity activity) {
        startLoginScreen(activity);
    }

    public static void startForgotPasswordForm(Activity activity, boolean isCountryGhA) {
        sharedIntent.setClass(activity, ForgotPwdMainForm.class);
        sharedIntent.replaceExtras((Bundle) null).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(StringTables2.decodedTable18[0], ResourceKeys.flowTypes[1]);
        // Added as a boolean extra under keyCountryFlag, next to the same flow marker that
        // startForgotPwdViaCard sets.
        sharedIntent.putExtra(ResourceKeys.keyCountryFlag, isCountryGhA);
        activity.startActivity(sharedIntent);
        activity.finish();
        activity.finishAffinity();
    }

    public static void startForgotPwdMenus(Activity activity) {
        sharedIntent.setClass(activity, ForgotPwdMenus.class);
        sharedIntent.replaceExtras((Bundle) null).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The menu screen receives the cleared Intent with no extras at all.
        activity.startActivity(sharedIntent);
        activity.finish();
        activity.finishAffinity();
    }

    /**
     * Does not finish the card form. Arguments are stored in order under keys named for other
     * values, for example dob under keyOtpHeading and icnumber under keyOtpMessage. cardNo goes
     * under decodedTable53[4], the key that startForgotPwdSetNewPwd forwards.
     */
    public static void startForgotPinOtpVerify(String phone, String name, String mnumber, String alreadyhad, String setpPin, String header, String mes, String dob, String icnumber, String cardNo, ForgotPwdViaCardForm activity) {
        sharedIntent.setClass(activity, ForgotPinOtpVerify.class);
        sharedIntent.replaceExtras((Bundle) null).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(StringTables2.decodedTable44[7], phone);
        sharedIntent.putExtra(StringTables2.decodedTable40[0], name);
        sharedIntent.putExtra(StringTables2.decodedTable40[4], mnumber);
        sharedIntent.putExtra(ResourceKeys.keyActivationCode, alreadyhad);
        sharedIntent.putExtra(ResourceKeys.keyGuid, setpPin);
        sharedIntent.putExtra(ResourceKeys.keyType, header);
        sharedIntent.putExtra(ResourceKeys.keyInnerType, mes);
        sharedIntent.putExtra(ResourceKeys.keyOtpHeading, dob);
        sharedIntent.putExtra(ResourceKeys.keyOtpMessage, icnumber);
        sharedIntent.putExtra(StringTables2.decodedTable53[4], cardNo);
        activity.startActivity(sharedIntent);

    }

    public static void startForgotPwdSecurityQuestion(Activity activity, String phone, String cardnumber, String questionId, String cusName) {
        // Leaves the caller running; questionId goes under decodedTable40[4] and cusName under
        // decodedTable54[2].
        sharedIntent.setClass(activity, ForgotPwdSecurityQuestion.class);
        sharedIntent.replaceExtras((Bundle) null).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        sharedIntent.putExtra(StringTables2.decodedTable44[7], phone);
        sharedIntent.putExtra(StringTables2.decodedTable54[1], cardnumber);
        sharedIntent.putExtra(StringTables2.decodedTable54[2], cusName);
        sharedIntent.putExtra(StringTables2.decodedTable40[4], questionId);
        activity.startActivity(sharedIntent);
    }
}
