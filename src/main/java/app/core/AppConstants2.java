package app.core;

import android.content.Context;
import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

/**
 * Table of the app's hidden values, read by field and position. The app's own values are hidden and
 * are not reproduced: each text entry holds a fixed opaque value made from the table's and the entry's
 * names (letters and digits only), so a writer and a reader of one entry agree. Flag tables whose
 * entries 0 and 1 callers use as a pair hold true at 0 and false after it (e.g. a missing fingerprint
 * sets flags[1]); other flags are false; lengths are the ranges that their names give.
 */
public class AppConstants2 {
    public static final String DESCRIPTION = "ka715ecb25cf70c19";
    public static final String TAG = "kdcdb48490fc3b6a5";
    public static final String baseTag = "k2efab3807ff092f0";
    public static final String clientSetting = "";
    public static final String currentApiName = "k31c3320b94307f4c";
    public static final String defaultString = "k8dd8ac0bb674e712";
    public static final String defaultText = "k52aa7b4efa384f21";
    public static final String defaultValue = "k8d4377be4acac716";
    public static final String errorLabel = "ke2f30299019193e5";
    public static final String errorMessage = "k06a13b1f8accb34c";
    public static final String errorTag = "k6c40d6f2fa0dae5c";
    public static final String errorText = "k4adbef4bf3f9b45f";
    public static boolean featureFlag14 = false;
    public static final boolean featureFlag15 = false;
    public static final boolean featureFlag16 = false;
    public static final boolean featureFlag18 = false;
    public static boolean featureFlag19 = false;
    public static final boolean featureFlag22 = false;
    public static final boolean featureFlag24 = false;
    public static final boolean featureFlag25 = false;
    /** Hidden flag that RegisterNewDeviceOtpVerify tests before it cancels its running OTP countdown (true: a reply ends the countdown). */
    public static final boolean countdownCancelFlag = true;
    public static final boolean featureFlag26 = false;
    public static final boolean featureFlag27 = false;
    public static boolean featureFlag32 = false;
    public static final boolean featureFlag4 = false;
    public static final boolean featureFlag5 = false;
    public static final boolean featureFlag6 = false;
    public static boolean featureFlag7 = false;
    public static final String hostKeyC = serverUrl();
    public static final String hostKeyD = "k1a22b58dbf8533ce";
    public static final String[] hostNamesC = {"kfc7eca6f14e1271c", "k5b99c4ca0763f63a", "k8698464fd1d3cbbe", "k607195efbf81e0cc", "k2bf65f34eeef0cc0", "k8c1a3303b4cafd58", "kf27acc9044cb8ffe", "k2fef0179ebf894f9", "k42930decd70bc9f1", "ke3f4cb1df7254fb9", "k6759a1545447ec04", "k2a0e0e68158742e8", "k3a07e0210754f09e", "k3686e4a17a823b81", "k96bd06312208dc3a", "k7a13ff48fc9fee40", "ka24d40dd68d39f23", "kc7d436ab3ef58be9", "k440501891133855f", "k7b0d1bc13d476bdc", "kdf2452b1b3767161", "kb238f4943fc8525b", "k22fc2639242cc465", "k48d992c9627760b0"};
    public static final String[] keysA = {"k6312f5de2be97407", "k7cb5081890b14f91"};
    public static final String[] keysB = {"k744ae17d1b5e4569", "k69b133d7ce8f67a7"};
    public static final String[] keysC = {"k27b0054a9559a222", "k7ae9edbb6d7912ef", "k059dc43c608011b7"};
    public static final String[] keysD = {"k71c00dd216dd8a4c", "kf93f79cf1b7c58d3", "kdaf8d30ac040dde2"};
    public static final String[] keysE = {"ka2bfa71be1a32d66"};
    public static final String[] keysF = {"k731d4836fb863e85"};
    public static final String[] keysG = {"kf093000f85f82d5d"};
    public static final String[] keysH = {"k994b77bd42d279b7"};
    public static final String[] keysI = {"k76afe6af5fe6d233"};
    public static final String logTag = "k419bea2caa9a86cc";
    public static final String logoutCode = ResponseCodes.stringKey19;
    public static final String logoutKey = ResponseCodes.stringKey19;
    public static final String message = "k7d037f3e341e8020";
    public static final String packageName = serverUrl();
    public static final String primaryKey = "k144e5cfd8a7aa8df";
    public static final String quaternaryKey = "kba5169818a7a6220";
    public static final String quinaryKey = "k3faaa65398aef877";
    public static int retryCount = 0;
    public static boolean scanInProgress = false;
    public static final String secondaryKey = "kc3ded6f1d7a3f1be";
    public static final String senaryKey = "k6bafbfa3d06d2a79";
    public static final boolean showConfirmationScreen = false;
    public static final String status = "k21d440befcc8476f";
    public static final String stringKey1 = ResponseCodes.stringKey1;
    public static final String stringKey13 = ResponseCodes.stringKey13;
    public static final String stringKey19 = ResponseCodes.stringKey19;
    public static final String stringKey21 = ResponseCodes.stringKey21;
    public static final String stringKey4 = ResponseCodes.stringKey4;
    public static final boolean suppressLookup = false;
    public static final String[] tagA = {"k15b0f4c6ff6572fd", "kbae5c4bad2bc6afd", "kea1da4355f19ffc4", "kea36428ef6c230a0", "kd6a349111fdae591", "kb1271a2180a6c00a", "k3aa62ffbb7b0acf2", "kff68841362d3e09b"};
    /** The delimiter of joined field values: one value with Defaults.tagC and AppConstants.tagC. */
    public static final String tagC = Defaults.tagC;
    public static final String tertiaryKey = "kc6caceb7e6129c74";
    public static final String timeout = ResponseCodes.stringKey1;
    public static final String updateKey = ResponseCodes.stringKey21;
    public static final String value = "kb744c64cbe0c78c6";

    /**
     * The bank server's address: the app's one server setting, the string resource server_url
     * (http://127.0.0.1:8089/ unless changed), read through the Application.
     */
    public static String serverUrl() {
        Context context = GlobalClass.instance;
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
            }
        }
        return context == null ? null : context.getString(R.string.server_url);
    }
}
