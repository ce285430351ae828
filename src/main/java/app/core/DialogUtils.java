package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

import java.io.File;
import java.math.BigInteger;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The app's shared screen helpers: its dialogs (all shown through MessageDialog, whose button runs
 * the action key it is given), typeface loading, preference and intent-extra readers, input
 * watchers, list setup and the device and clock gates. FontLoader, AppUtils, DialogHelper,
 * ANStringNodes and ResourceWrapper are this class under other names.
 *
 * The app's own texts, keys and asset names stay hidden: each text table and key below holds a
 * fixed opaque value made from its class and field names (the same scheme as ResourceKeys), so a
 * writer and a reader of one entry agree. Typeface asset names come from those hidden tables, so
 * no asset is found and Typeface.DEFAULT is used.
 */
public class DialogUtils {

    protected DialogUtils() {
    }

    // ── Hidden texts and action keys ───────────────────────────────────────────

    public static final String[] encodedStringArray = hidden("encodedStringArray");
    public static final String[] errorMessages = hidden("errorMessages");
    public static final String[] errorStrings = hidden("errorStrings");
    public static final String[] errorTags = hidden("errorTags");
    public static final String[] logTags = hidden("logTags");
    public static final String[] messageTable = hidden("messageTable");
    public static final String[] messageKeys = hidden("messageKeys");
    public static final String[] messages = hidden("messages");
    public static final String[] errorLabels = hidden("errorLabels");
    public static final String[] stringTable = hidden("stringTable");
    public static final String[] logMessages = hidden("logMessages");
    public static final String[] ERROR_KEYS = hidden("ERROR_KEYS");
    public static final String[] ERROR_MESSAGES = hidden("ERROR_MESSAGES");
    public static final String[] DEFAULT_MESSAGES = hidden("DEFAULT_MESSAGES");
    public static final String[] MESSAGES = hidden("MESSAGES");
    public static final String[] FONT_KEYS = hidden("FONT_KEYS");
    public static final String[] TAGS = hidden("TAGS");
    public static final String[] ZERO = hidden("ZERO");
    public static final String[] textTable = hidden("textTable");
    public static final String[] errorArgs = hidden("errorArgs");
    public static final String[] errorTexts = hidden("errorTexts");
    public static final String[] errorTable = hidden("errorTable");
    public static final String[] errorKeys = hidden("errorKeys");
    public static final String[] encodedStrings = hidden("encodedStrings");
    public static final String[] decodedStringArray = hidden("decodedStringArray");
    public static final String[] decodedTable = hidden("decodedTable");
    public static final String[] decodeTable50 = hidden("decodeTable50");
    public static final String[] fallbackMessages = hidden("fallbackMessages");
    public static final String[] fallbackStrings = hidden("fallbackStrings");
    public static final String[] fallbackTable = hidden("fallbackTable");
    public static final String[] sharedStrings = hidden("sharedStrings");
    public static final String[] stringPool = hidden("stringPool");
    public static final String[] strings = hidden("strings");
    public static final String[] texts = hidden("texts");
    public static final String[] labels = hidden("labels");
    public static final String[] names = hidden("names");
    public static final String[] entries = hidden("entries");
    public static final String[] defaultItems = hidden("defaultItems");
    public static final String[] defaultNames = hidden("defaultNames");
    public static final String[] fontNames = hidden("fontNames");
    public static final String[] typefaceNames = hidden("typefaceNames");
    public static final String[] valueStrings = hidden("valueStrings");
    public static final String[] cachedStrings = hidden("cachedStrings");
    public static final String[] encodedString019 = hidden("encodedString019");

    public static final String encodedString02 = key("encodedString02"), encodedString03 = key("encodedString03"),
            encodedString04 = key("encodedString04"), encodedString05 = key("encodedString05"),
            encodedString06 = key("encodedString06"), encodedString07 = key("encodedString07"),
            encodedString08 = key("encodedString08"), encodedString10 = key("encodedString10"),
            encodedString11 = key("encodedString11"), encodedString14 = key("encodedString14"),
            encodedString15 = key("encodedString15"), encodedString16 = key("encodedString16"),
            encodedString17 = key("encodedString17"), encodedString19 = key("encodedString19"),
            encodedString20 = key("encodedString20"), encodedString21 = key("encodedString21"),
            encodedString22 = key("encodedString22"), encodedString23 = key("encodedString23"),
            encodedString24 = key("encodedString24"), encodedString25 = key("encodedString25"),
            encodedString26 = key("encodedString26"), encodedString28 = key("encodedString28"),
            encodedString29 = key("encodedString29"), encodedString32 = key("encodedString32"),
            encodedString33 = key("encodedString33"), encodedString35 = key("encodedString35"),
            encodedString36 = key("encodedString36"), encodedString37 = key("encodedString37"),
            encodedString38 = key("encodedString38"), encodedString39 = key("encodedString39"),
            encodedString40 = key("encodedString40"), encodedString41 = key("encodedString41"),
            encodedString42 = key("encodedString42"), encodedString43 = key("encodedString43"),
            encodedString44 = key("encodedString44"), encodedString45 = key("encodedString45"),
            encodedString46 = key("encodedString46"), encodedString48 = key("encodedString48"),
            encodedString53 = key("encodedString53"), encodedString55 = key("encodedString55"),
            encodedString57 = key("encodedString57"), encodedString59 = key("encodedString59"),
            encodedString60 = key("encodedString60"), encodedString61 = key("encodedString61"),
            encodedString62 = key("encodedString62"), encodedString63 = key("encodedString63");
    public static final String accountKey = key("accountKey"), buttonKeyA = key("buttonKeyA"),
            buttonKeyB = key("buttonKeyB"), buttonKeyC = key("buttonKeyC"), changeTpinKey = key("changeTpinKey"),
            changeTpinAltKey = key("changeTpinAltKey"), channelIdKey = key("channelIdKey"),
            defaultErrorMessage = key("defaultErrorMessage"), defaultFlavor = key("defaultFlavor"),
            defaultNumbersKey = key("defaultNumbersKey"), detailKey = key("detailKey"),
            dialogMessageKey = key("dialogMessageKey"), dialogNoKey = key("dialogNoKey"),
            dialogTitleKey = key("dialogTitleKey"), dialogYesKey = key("dialogYesKey"), dismissKey = key("dismissKey"),
            fontKey = key("fontKey"), moreServicesKey = key("moreServicesKey"), otherServicesKey = key("otherServicesKey"),
            securityQuestionsKey = key("securityQuestionsKey"), securityQuestionsAltKey = key("securityQuestionsAltKey"),
            themeChoiceKey = key("themeChoiceKey"), themeFlagKey = key("themeFlagKey"),
            defaultActionTag = key("defaultActionTag"), defaultDialogOption = key("defaultDialogOption"),
            defaultDialogTitle = key("defaultDialogTitle"), defaultTitle = key("defaultTitle"),
            historyScreenType = key("historyScreenType"), infoDialogTitle = key("infoDialogTitle"),
            infoDialogType = key("infoDialogType"), infoTitle = key("infoTitle"), messageOption = key("messageOption"),
            redirectTarget = key("redirectTarget"), resultLabel = key("resultLabel"), resultOption = key("resultOption"),
            resultTag = key("resultTag"), resultTitle = key("resultTitle"), successDialogAction = key("successDialogAction"),
            successDialogTarget = key("successDialogTarget"), successTitle = key("successTitle"),
            transactionType = key("transactionType"), FAILURE_CODE = key("FAILURE_CODE");

    // ── Shared state that screens hand to each other ───────────────────────────

    public static int pinAttemptCount = -1;
    public static int maxRetries = -1;
    public static int selectedPosition = -1;
    public static String mbNumberValue = "";
    public static String mbNumber = "";
    public static String mobileNumber = "";
    public static String mobileNumberString = "";
    public static String currentNumber = "";
    public static String copiedText = "";
    public static TextInputEditText mbNumberInput;
    public static TextInputEditText activeInput;
    public static TextInputEditText benAccNoInputRef;
    public static boolean defaultPrefKey;
    private static long lastClickTime;
    private static final Map<String, Typeface> typefaces = new HashMap<>();

    /** Opaque stand-ins for a hidden table: "k" and the first 16 hex digits of MD5("DialogUtils.name.i"). */
    static String[] hidden(String name) {
        String[] table = new String[64];
        for (int i = 0; i < table.length; i++) {
            table[i] = key(name + "." + i);
        }
        return table;
    }

    static String key(String name) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(("DialogUtils." + name).getBytes("UTF-8"));
            return "k" + String.format("%032x", new BigInteger(1, d)).substring(0, 16);
        } catch (Exception e) {
            return "k" + Integer.toHexString(name.hashCode());
        }
    }

    // ── Dialogs ────────────────────────────────────────────────────────────────

    private static Activity activityOf(Object host) {
        if (host instanceof Activity) {
            return (Activity) host;
        }
        if (host instanceof Fragment) {
            return ((Fragment) host).getActivity();
        }
        return GlobalClass.currentActivity;
    }

    private static String text(Context context, int id) {
        return context.getResources().getString(id);
    }

    /** Shows the app's one-button dialog; its button runs the action mapped to the key. */
    public static void showDialog(Object host, String message, String title, String button, String action) {
        Activity activity = activityOf(host);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new MessageDialog(activity, message, title,
                button != null ? button : text(activity, R.string.okStr), action).show();
    }

    private static void dialog(Object host, String message, int titleId, String action) {
        Activity activity = activityOf(host);
        if (activity != null) {
            showDialog(activity, message, text(activity, titleId), null, action);
        }
    }

    public static void showServerErrorDialog(Object activity) {
        Activity a = activityOf(activity);
        if (a != null) {
            dialog(a, text(a, R.string.servErr), R.string.failure, dismissKey);
        }
    }

    public static void showNetworkError(Object activity) {
        Activity a = activityOf(activity);
        if (a != null) {
            dialog(a, text(a, R.string.netWorkErr), R.string.failure, dismissKey);
        }
    }

    public static void showTimeoutError(Object activity) {
        Activity a = activityOf(activity);
        if (a != null) {
            dialog(a, text(a, R.string.timedOutErr), R.string.failure, encodedString40);
        }
    }

    /** Its callers show the bank's refusals here too, so the title is a neutral one, as showResultDialog's. */
    public static void showSuccessDialog(Object activity, String message) {
        dialog(activity, message, R.string.note, dismissKey);
    }

    public static void showSuccessDialog(Object activity, String message, String action) {
        dialog(activity, message, R.string.note, action);
    }

    /** The session has ended on the server: the button leads back to the login screen. */
    public static void showLogoutDialog(Object activity, String message) {
        dialog(activity, message, R.string.note, encodedString40);
    }

    /** The user asked to log out: the button sends the logout request. */
    public static void showLogoutDialog(Object activity) {
        Activity a = activityOf(activity);
        if (a != null) {
            dialog(a, text(a, R.string.logOut), R.string.logOut, encodedString55);
        }
    }

    public static void showInfoDialog(String message, String action, String button, Object activity) {
        Activity a = activityOf(activity);
        if (a != null) {
            showDialog(a, message, text(a, R.string.note), button, action);
        }
    }

    public static void showInfoDialog(Object activity, String message, String action) {
        dialog(activity, message, R.string.note, action);
    }

    public static void showErrorDialog(Object activity, String message) {
        dialog(activity, message, R.string.failure, dismissKey);
    }

    public static void showResultDialog(Object activity, String message, String action) {
        dialog(activity, message, R.string.note, action);
    }

    public static void showResultDialog(Object activity, String message) {
        dialog(activity, message, R.string.note, dismissKey);
    }

    public static void showMessageDialog(Object activity, String message) {
        dialog(activity, message, R.string.note, dismissKey);
    }

    public static void showMessageDialog(Object activity, String message, String action) {
        dialog(activity, message, R.string.note, action);
    }

    /** The extra values are the screen's own context for the message; the button runs action. */
    public static void showMessageDialog(Object activity, String message, String action, String detail,
                                         String reference, String type, boolean flag) {
        dialog(activity, message, R.string.note, action);
    }

    public static void showLogoutMessage(Object activity, String message) {
        showLogoutDialog(activity, message);
    }

    public static void showLogoutMessageDialog(Object activity, String message) {
        showLogoutDialog(activity, message);
    }

    public static void showSessionExpiredDialog(Object activity, String message) {
        showLogoutDialog(activity, message);
    }

    public static void showSessionExpired(Object activity, String message) {
        showLogoutDialog(activity, message);
    }

    public static void showSessionExpired(Object activity) {
        Activity a = activityOf(activity);
        if (a != null) {
            showLogoutDialog(a, getSessionExpiredMessage(a));
        }
    }

    public static String getSessionExpiredMessage(Object activity) {
        Activity a = activityOf(activity);
        return a == null ? "" : text(a, R.string.timedOutErr);
    }

    public static void showSessionTimeout(Object activity) {
        showTimeoutError(activity);
    }

    public static void showSessionEnded(Object activity) {
        showTimeoutError(activity);
    }

    public static void handleSessionTimeout(Object activity) {
        showTimeoutError(activity);
    }

    public static void handleSessionEnd(Object activity) {
        showTimeoutError(activity);
    }

    public static void showTimeoutDialog(Object activity) {
        showTimeoutError(activity);
    }

    public static void showNoNetwork(Object activity) {
        showNetworkError(activity);
    }

    public static void showNoNetworkDialog(Object activity) {
        showNetworkError(activity);
    }

    public static void showOffline(Object activity) {
        showNetworkError(activity);
    }

    public static void showConnectionError(Object activity) {
        showNetworkError(activity);
    }

    public static void showGenericError(Object activity) {
        showServerErrorDialog(activity);
    }

    public static void showGeneralError(Object activity) {
        showServerErrorDialog(activity);
    }

    public static void showError(Object activity) {
        showServerErrorDialog(activity);
    }

    public static void handleError(Object activity) {
        showServerErrorDialog(activity);
    }

    public static void handleResponseFailure(Object activity) {
        showServerErrorDialog(activity);
    }

    public static void handleReservedResponse(Object activity) {
        showServerErrorDialog(activity);
    }

    public static void handleStatusResponse(Object activity) {
        showServerErrorDialog(activity);
    }

    public static void handleErrorCode(Object activity) {
        showServerErrorDialog(activity);
    }

    public static void reportFailure(Object activity) {
        showServerErrorDialog(activity);
    }

    public static void showError(Object activity, String message) {
        showErrorDialog(activity, message);
    }

    public static void showErrorMessage(Object activity, String message) {
        showErrorDialog(activity, message);
    }

    public static void showBlockedMessage(Object activity, String message) {
        showErrorDialog(activity, message);
    }

    public static void showBlockedAlert(Object activity, String message) {
        showErrorDialog(activity, message);
    }

    public static void showBlockingMessage(Object activity, String message) {
        showErrorDialog(activity, message);
    }

    public static void showWarning(Object activity, String message) {
        showErrorDialog(activity, message);
    }

    public static void showWarningMessage(Object activity, String message) {
        showErrorDialog(activity, message);
    }

    public static void showAlert(Object activity, String message) {
        showMessageDialog(activity, message);
    }

    public static void showAlertDialog(Object activity, String message) {
        showMessageDialog(activity, message);
    }

    public static void showAlertDialogue(Object activity, String message) {
        showMessageDialog(activity, message);
    }

    public static void showAlertMessage(Object activity, String message) {
        showMessageDialog(activity, message);
    }

    public static void showInfoMessage(Object activity, String message) {
        showMessageDialog(activity, message);
    }

    public static void showStatusMessage(Object activity, String message) {
        showMessageDialog(activity, message);
    }

    public static void showStatusAlert(Object activity, String message) {
        showMessageDialog(activity, message);
    }

    /** A session-expired reply (stringKey19) among others: not titled as a success. */
    public static void showNotice(Object activity, String message) {
        showResultDialog(activity, message);
    }

    /** The limits screen's session-expired reply (stringKey19): not titled as a success. */
    public static void showResultMessage(Object activity, String message) {
        showResultDialog(activity, message);
    }

    /** TransactionDialogs' refusals (stringKey6) and other codes: not titled as a success. */
    public static void showSimpleResult(Object activity, String message) {
        showResultDialog(activity, message);
    }

    public static void showStyledMessage(String message, Object activity) {
        showSuccessDialog(activity, message);
    }

    public static void showResponseDialog(Object activity, String message) {
        showMessageDialog(activity, message);
    }

    public static void confirmPopup(Object activity, String message) {
        showSuccessDialog(activity, message);
    }

    public static void showTitledDialog(Object activity, String message, String title) {
        showDialog(activity, message, title, null, dismissKey);
    }

    /** A reply whose secondary code is stringKey22 (other screens show it as a result): not titled as a success. */
    public static void showStatusDialog(Object activity, String message, String action) {
        showResultDialog(activity, message, action);
    }

    public static void showSuccessDialogWithAction(Object activity, String message, String action) {
        showSuccessDialog(activity, message, action);
    }

    public static void showMessageWithOption(Object activity, String message, String action) {
        showMessageDialog(activity, message, action);
    }

    public static void showActionAlert(Object activity, String message, String action) {
        showMessageDialog(activity, message, action);
    }

    public static void showFailure(Object activity, String message, String code) {
        showErrorDialog(activity, message);
    }

    public static void showMessage(Object activity, String message) {
        showTypefaceText(activity, message);
    }

    public static void showMessage(Object activity, String message, String action) {
        showMessageDialog(activity, message, action);
    }

    /** A short message at the bottom of the screen. */
    public static void showTypefaceText(Object activity, String message) {
        Activity a = activityOf(activity);
        if (a != null) {
            Toast.makeText(a, message, Toast.LENGTH_LONG).show();
        }
    }

    public static void showToast(Object activity, String message) {
        showTypefaceText(activity, message);
    }

    public static void showComingSoon(Object activity) {
        Activity a = activityOf(activity);
        if (a != null) {
            showTypefaceText(a, text(a, R.string.upComingServ));
        }
    }

    public static void showNotRegisteredDialog(Object activity) {
        Activity a = activityOf(activity);
        if (a != null) {
            showMessageDialog(a, text(a, R.string.fpTitle));
        }
    }

    public static void showPermissionDialog(Object activity, String message) {
        Activity a = activityOf(activity);
        if (a != null) {
            showDialog(a, message, text(a, R.string.apPerDialogTitle), text(a, R.string.apPerOKBtn), dismissKey);
        }
    }

    public static void showPermissionMessage(Object activity, String message) {
        showPermissionDialog(activity, message);
    }

    public static void showPermissionDenied(Object activity, String message) {
        showPermissionDialog(activity, message);
    }

    public static void showPermissionDeniedDialog(Object activity, String message) {
        showPermissionDialog(activity, message);
    }

    public static void showPermissionRationale(String message, Object activity) {
        showPermissionDialog(activity, message);
    }

    public static void showAccountExistsDialog(String message, Object activity) {
        showMessageDialog(activity, message, encodedString40);
    }

    public static void showCantSignInDialog(String number, String message, boolean blocked, Object activity) {
        showMessageDialog(activity, message, blocked ? encodedString41 : dismissKey);
    }

    /** The yes/no question of this case: CommonYesNoDialog's yes registers this phone for the number. */
    public static void showDifferentDeviceDialog(String number, String message, Object activity) {
        mbNumberValue = number;
        Activity a = activityOf(activity);
        new CommonYesNoDialog((HostActivity) a, number, message, text(a, R.string.resetImei), text(a, R.string.yes), text(a, R.string.no)).show();
    }

    /** Forced update: the update screen, with the server's message, replaces the app's screens. */
    public static void launchApplicationUpdate(Object activity, String message) {
        Activity a = activityOf(activity);
        if (a != null) {
            a.startActivity(new Intent(a, com.jalretix.preposlogincommon.ApplicationUpdate.class)
                    .putExtra(AppConstants.EXTRA_MESSAGE, message).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            a.finishAffinity();
        }
    }

    public static void showApplicationUpdate(Object activity, String message) {
        launchApplicationUpdate(activity, message);
    }

    /** Shows a bottom sheet over the host activity under the given tag. */
    public static void showSheet(BaseSheetFragment sheet, String tag, HostActivity host) {
        sheet.showSheet(host.getSupportFragmentManager(), tag);
    }

    public static void showPaymentDialog(String message, String action, Object activity, Object pending) {
        Activity a = activityOf(activity);
        if (a == null) {
            return;
        }
        MessageDialog d = new MessageDialog(a, message, text(a, R.string.note), text(a, R.string.okStr), action);
        if (pending instanceof com.jalretix.postlogin.mb.pdefault.PendingTransactionPaymentScreen) {
            d.pendingScreen = (com.jalretix.postlogin.mb.pdefault.PendingTransactionPaymentScreen) pending;
        }
        d.show();
    }

    /**
     * Yes/no question; yes runs the action key through MessageDialog's action table. WrongTransaction's transfer
     * back hands its request and chosen value (detail, yesText), which yes sends as its decline button does.
     */
    public static void showYesNoDialog(String title, String message, String yesAction, String detail, String yesText,
                                       Object activity) {
        final Activity a = activityOf(activity);
        if (a == null) {
            return;
        }
        final String action = yesAction;
        final boolean wrongTrx = a instanceof com.jalretix.postlogin.mb.pdefault.wontrx.WrongTransaction;
        new AlertDialog.Builder(a).setTitle(title).setMessage(message).setCancelable(false)
                .setPositiveButton(yesText != null && !yesText.isEmpty() && !wrongTrx ? yesText : text(a, R.string.yes),
                        (d, w) -> {
                            if (wrongTrx) {
                                ((com.jalretix.postlogin.mb.pdefault.wontrx.WrongTransaction) a).submitRequest(detail, yesText);
                            } else {
                                showDialog(a, message, title, null, action);
                            }
                        })
                .setNegativeButton(text(a, R.string.no), null)
                .show();
    }

    /** ConfirmDialog3: its accept button sends operationType with primaryKey=primaryValue and secondaryKey=secondaryValue. */
    public static void showYesNoDialog(String title, String message, String primaryValue, String primaryKey,
                                       String secondaryValue, String secondaryKey, String operationType, Object activity) {
        Activity a = activityOf(activity);
        if (a == null) {
            return;
        }
        ConfirmDialog3.primaryValue = primaryValue;
        ConfirmDialog3.primaryKey = primaryKey;
        ConfirmDialog3.secondaryValue = secondaryValue;
        ConfirmDialog3.secondaryKey = secondaryKey;
        ConfirmDialog3.operationType = operationType;
        ConfirmDialog3 dialog = ConfirmDialog3.instance = new ConfirmDialog3(a);
        dialog.hostActivity = a;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.commonyesnodialoglay);
        dialog.dialogTitleView = dialog.findViewById(R.id.comDialogTitle);
        dialog.messageView = dialog.findViewById(R.id.comDialogMsg);
        dialog.acceptButton = dialog.findViewById(R.id.acceptBtn);
        dialog.denyButton = dialog.findViewById(R.id.denyBtn);
        dialog.dialogTitleView.setText(title);
        dialog.messageView.setText(message);
        dialog.acceptButton.setOnClickListener(dialog);
        dialog.denyButton.setOnClickListener(dialog);
        dialog.show();
    }

    /** The same value/key/value/key/operation question as the eight-value showYesNoDialog (ConfirmDialog3). */
    public static void showConfirmationDialog(String title, String message, String primaryValue, String primaryKey,
                                              String secondaryValue, String secondaryKey, String operationType,
                                              Object activity) {
        showYesNoDialog(title, message, primaryValue, primaryKey, secondaryValue, secondaryKey, operationType, activity);
    }

    public static void showConfirmDialog(Object activity) {
        Activity a = activityOf(activity);
        if (a != null) {
            showYesNoDialog(text(a, R.string.confirmation), text(a, R.string.pinConfirm), dismissKey, null, null, a);
        }
    }

    /** SignatureDialog: the identity check's "almost done" reply; accept opens the signature screen, pre- or post-login by the flag, the other button logs out. */
    public static void showConfirmDialog(String title, String message, boolean preLogin, Object activity) {
        Activity a = activityOf(activity);
        if (a == null) {
            return;
        }
        SignatureDialog dialog = new SignatureDialog(a);
        dialog.preLogin = preLogin;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.commonyesnodialoglay);
        ((TextView) dialog.findViewById(R.id.comDialogTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.comDialogMsg)).setText(message);
        for (int unused : new int[] {R.id.btnOne, R.id.btnTwo, R.id.btnThree, R.id.declinedBtn}) {
            dialog.findViewById(unused).setVisibility(View.GONE);
        }
        // the other button sends the logout code
        TextView accept = dialog.findViewById(R.id.acceptBtn), logOut = dialog.findViewById(R.id.denyBtn);
        accept.setText(text(a, R.string.proceed));
        logOut.setText(text(a, R.string.logOut));
        accept.setOnClickListener(dialog);
        logOut.setOnClickListener(dialog);
        dialog.show();
    }

    /** Terms: the box is ticked once they are accepted. */
    public static void showConfirmDialog(String title, String terms, CompoundButton checkBox, Object activity) {
        Activity a = activityOf(activity);
        if (a == null) {
            return;
        }
        new AlertDialog.Builder(a).setTitle(title).setMessage(terms)
                .setPositiveButton(text(a, R.string.yes), (d, w) -> checkBox.setChecked(true))
                .setNegativeButton(text(a, R.string.no), (d, w) -> checkBox.setChecked(false)).show();
    }

    public static void setupTermsCheckbox(CompoundButton checkBox, Object activity, String title) {
        checkBox.setOnClickListener(v -> {
            if (checkBox.isChecked()) {
                checkBox.setChecked(false);
                showConfirmDialog(title, checkBox.getText().toString(), checkBox, activity);
            }
        });
    }

    public static void showSslErrorDialog(String message, SslErrorHandler handler, Object activity) {
        Activity a = activityOf(activity);
        if (a == null) {
            handler.cancel();
            return;
        }
        new AlertDialog.Builder(a).setMessage(message).setCancelable(false)
                .setPositiveButton(text(a, R.string.okStr), (d, w) -> handler.cancel()).show();
    }

    /** Asks to resend a request; on yes the params go out again under the given action code. */
    public static void showDuplicateTrxDialog(JsonObject params, String message, String actionCode, boolean flag,
                                              Object activity) {
        final Activity a = activityOf(activity);
        if (a == null) {
            return;
        }
        new AlertDialog.Builder(a).setTitle(text(a, R.string.confirmation)).setMessage(message).setCancelable(false)
                .setPositiveButton(text(a, R.string.yes), (d, w) -> sendRequest(params, actionCode, a))
                .setNegativeButton(text(a, R.string.no), null).show();
    }

    public static void showDuplicateTrxDialog(Object activity, String message) {
        showMessageDialog(activity, message);
    }

    public static void showConfirmation(JsonObject params, String message, String actionCode, boolean flag,
                                        Object activity) {
        showDuplicateTrxDialog(params, message, actionCode, flag, activity);
    }

    public static void forwardRequest(JsonObject params, String message, String actionCode, boolean flag,
                                      Object activity) {
        showDuplicateTrxDialog(params, message, actionCode, flag, activity);
    }

    public static void openTransactionPage(JsonObject params, String message, String actionCode, boolean flag,
                                           Object activity) {
        showDuplicateTrxDialog(params, message, actionCode, flag, activity);
    }

    /** Sends params with the action code through NetworkTask; the screen, when a StringCallback, gets the reply. */
    public static void sendRequest(JsonObject params, String actionCode, Activity activity) {
        if (!isNetworkUsable(activity)) {
            showNetworkError(activity);
            return;
        }
        params.put(RemoteMessageData.ACTION_KEY, actionCode);
        NetworkTask task = new NetworkTask(1);
        task.activity = activity;
        if (activity instanceof StringCallback) {
            task.callback = (StringCallback) activity;
        }
        task.execute(JsonObject.toJsonString(params));
    }

    /** Value/key pairs, then the action code and the screen (as ConfirmDialog3's value/key order). */
    public static void showDeleteBeneficiaryDialog(String message, Object... valuesAndKeys) {
        int n = valuesAndKeys.length;
        Activity a = n < 2 ? null : activityOf(valuesAndKeys[n - 1]);
        if (a == null) {
            return;
        }
        String actionCode = String.valueOf(valuesAndKeys[n - 2]);
        JsonObject params = new RemoteMessageData().fetchSync(a, actionCode);
        for (int i = 0; i + 1 < n - 2; i += 2) {
            params.put(String.valueOf(valuesAndKeys[i + 1]), valuesAndKeys[i]);
        }
        showDuplicateTrxDialog(params, message, actionCode, false, a);
    }

    public static void showResetAppDialog(String[] userNames, String[] current, Object activity) {
        final Activity a = activityOf(activity);
        if (a == null) {
            return;
        }
        new AlertDialog.Builder(a).setTitle(text(a, R.string.resetImei)).setMessage(text(a, R.string.confirmation))
                .setPositiveButton(text(a, R.string.yes), (d, w) -> {
                    // The remembered user and everything stored with it go; login starts afresh.
                    ResourceKeys.prefs(a).edit().clear().apply();
                    PreLoginNavigator2.startLoginScreen(a);
                })
                .setNegativeButton(text(a, R.string.no), null).show();
    }

    public static void showApplyThemeDialog(boolean lightTheme, boolean redSelected, Object activity) {
        final Activity a = activityOf(activity);
        if (a == null) {
            return;
        }
        new AlertDialog.Builder(a).setMessage(text(a, R.string.confirmation))
                .setPositiveButton(text(a, R.string.yes), (d, w) -> {
                    // stored under the keys ThemeSettingActivity and ColorResolver read
                    ResourceKeys.storeValue(a, ResourceKeys.lightThemeKey, lightTheme);
                    ResourceKeys.storeValue(a, ResourceKeys.themeKey, ResourceKeys.themeCodes[redSelected ? 0 : 1]);
                    a.recreate();
                })
                .setNegativeButton(text(a, R.string.no), null).show();
    }

    public static void saveThemeChoice(boolean lightTheme, boolean redSelected, Object activity) {
        Activity a = activityOf(activity);
        if (a != null) {
            ResourceKeys.storeValue(a, ResourceKeys.lightThemeKey, lightTheme);
            ResourceKeys.storeValue(a, ResourceKeys.themeKey, ResourceKeys.themeCodes[redSelected ? 0 : 1]);
        }
    }

    public static void showDatePickerDialog(TextInputLayout layout, TextInputEditText input, String title, String min,
                                            String max, String current, Object activity) {
        Activity a = activityOf(activity);
        if (a == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(a, (view, y, m, d) -> input.setText(
                String.format(Locale.US, "%02d/%02d/%04d", d, m + 1, y)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        dialog.show();
    }

    public static void showDatePickerDialog(TextInputLayout layout, TextInputEditText input, String[] keys,
                                            String[] values, Object activity) {
        if (input != null) {
            showDatePickerDialog(layout, input, null, null, null, "", activity);
        }
    }

    public static void setTouchListener(TextInputEditText input, String pattern, String key, Object activity) {
        input.setFocusable(false);
        input.setOnClickListener(v -> showDatePickerDialog(null, input, null, null, null, "", activity));
    }

    public static void setupTouchListeners(TextInputLayout[] layouts, TextInputEditText[] inputs, String[] names,
                                           String[] types, Object activity) {
        for (int i = 0; i < inputs.length; i++) {
            TextInputLayout layout = i < layouts.length ? layouts[i] : null;
            TextInputEditText input = inputs[i];
            String title = names[i];
            input.setFocusable(false);
            input.setOnClickListener(v -> showDatePickerDialog(layout, input, title, null, null, "", activity));
        }
    }

    public static void showSheet(DialogFragment sheet, String tag, FragmentActivity activity) {
        sheet.show(activity.getSupportFragmentManager(), tag);
    }

    public static void showFragmentDialog(Object position, String title, String min, String max, String current,
                                          String daily, String limit, boolean enabled, Object activity,
                                          Object adapter) {
        // LimitEditSheet takes these values in this order; the edited limits go to the callback's onChoice.
        LimitEditSheet sheet = new LimitEditSheet((Integer) position, title, min, max, current, daily, limit, enabled, activityOf(activity));
        sheet.listener = (ItemCallback) adapter;
        showSheet(sheet, null, (FragmentActivity) activityOf(activity));
    }

    public static void setupProgressDialog(ProgressDialog dialog, String title, Object activity) {
        styleProgressDialog(dialog, title, activity);
    }

    public static void styleProgressDialog(ProgressDialog dialog, String title, Object activity) {
        if (dialog != null) {
            dialog.setMessage(title);
            dialog.setCancelable(false);
        }
    }

    // ── Fragments ──────────────────────────────────────────────────────────────

    public static void replaceFragment(Fragment fragment, String tag, FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.screenFrameLay, fragment, tag).commitAllowingStateLoss();
    }

    /** Places fragment in the screen frame of the fragment whose child manager is given. */
    public static void addFragment(FragmentManager manager, Fragment fragment, String tag) {
        manager.beginTransaction().replace(R.id.screenFrameLay, fragment, tag).commitAllowingStateLoss();
    }

    // ── Typefaces ──────────────────────────────────────────────────────────────

    /** The asset's typeface, or Typeface.DEFAULT when the asset is not found. */
    public static Typeface loadTypeface(Object context, String assetName) {
        Typeface cached = typefaces.get(assetName);
        if (cached != null) {
            return cached;
        }
        Typeface typeface = Typeface.DEFAULT;
        Activity a = activityOf(context);
        Context ctx = context instanceof Context ? (Context) context : a;
        if (ctx != null && assetName != null) {
            try {
                typeface = Typeface.createFromAsset(ctx.getAssets(), assetName);
            } catch (RuntimeException notFound) {
                typeface = Typeface.DEFAULT;
            }
        }
        typefaces.put(assetName, typeface);
        return typeface;
    }

    public static Typeface getTypeface(Object context, String assetName) {
        return loadTypeface(context, assetName);
    }

    public static Typeface loadFont(Object context, String assetName) {
        return loadTypeface(context, assetName);
    }

    public static Typeface loadResource(Object context, String assetName) {
        return loadTypeface(context, assetName);
    }

    // ── Screen setup ───────────────────────────────────────────────────────────

    /** Run before a screen builds its views: it becomes the current screen, at the app's fixed font scale. */
    public static void initializeApp(Object activity) {
        Activity a = activityOf(activity);
        if (a != null) {
            GlobalClass.currentActivity = a;
            resetFontScale(a);
        }
    }

    public static void appInitialize(Object activity) {
        initializeApp(activity);
    }

    public static void prepareActivity(Object activity) {
        initializeApp(activity);
    }

    public static void prepareScreen(Object activity) {
        initializeApp(activity);
    }

    public static void initScreen(Object activity) {
        initializeApp(activity);
    }

    /** Keeps text at the size the layouts were made for, whatever the system font scale. */
    public static void resetFontScale(Object activity) {
        Activity a = activityOf(activity);
        if (a == null) {
            return;
        }
        Configuration configuration = a.getResources().getConfiguration();
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            a.getResources().updateConfiguration(configuration, a.getResources().getDisplayMetrics());
        }
    }

    /** FLAG_SECURE: no screenshots or recordings of the screen. */
    public static void secureScreen(Object activity) {
        Activity a = activityOf(activity);
        if (a != null) {
            a.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public static void prepareWindow(Object activity) {
        secureScreen(activity);
    }

    public static void applyWindowSettings(Object activity) {
        secureScreen(activity);
    }

    public static void applyTo(Object activity) {
        secureScreen(activity);
    }

    public static void applyScreenSetting(Object activity, String key) {
        secureScreen(activity);
    }

    public static void setupStatusBar(Object activity) {
        Activity a = activityOf(activity);
        if (a != null) {
            a.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    public static void setCenteredLayout(TextView view) {
        view.setGravity(Gravity.CENTER);
    }

    public static void setViewMargins(View view, int[] margins) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).setMargins(margins[0], margins[1], margins[2], margins[3]);
            view.setLayoutParams(lp);
        }
    }

    public static SpannableString underline(String text) {
        SpannableString s = new SpannableString(text);
        s.setSpan(new UnderlineSpan(), 0, s.length(), 0);
        return s;
    }

    // ── Preferences and intent extras ──────────────────────────────────────────

    private static Context contextOf(Object context) {
        return context instanceof Context ? (Context) context : activityOf(context);
    }

    /** The text of the value stored under key (one key may hold a boolean), "" when there is none. */
    public static String getStringPref(Object context, String key) {
        Object value = ResourceKeys.prefs(contextOf(context)).getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public static boolean getBooleanPref(Object context, String key) {
        return ResourceKeys.prefs(contextOf(context)).getBoolean(key, false);
    }

    public static String loadStoredValue(Object context, String key) {
        return getStringPref(context, key);
    }

    public static String readPreference(Object context, String key) {
        return getStringPref(context, key);
    }

    /** The value handed to the screen under key (ChequeConfirmation's starter), else the stored one (FpLoginScreen). */
    public static String readString(Object context, String key) {
        String extra = getExtraString(context, key);
        return extra != null ? extra : getStringPref(context, key);
    }

    public static String getStoredValue(Object context, String key) {
        return getStringPref(context, key);
    }

    public static String getStoredString(Object context, String key) {
        return getStringPref(context, key);
    }

    public static String getSavedString(Object context, String key) {
        return getStringPref(context, key);
    }

    public static String readSavedString(Object context, String key) {
        return getStringPref(context, key);
    }

    public static String readCachedValue(Object context, String key) {
        return getStringPref(context, key);
    }

    public static String getSessionValue(Object context, String key) {
        return getStringPref(context, key);
    }

    public static String getPreference(Object context, String key) {
        return getStringPref(context, key);
    }

    public static String readSecurePreference(Object context, String key) {
        return getStringPref(context, key);
    }

    public static String loadEncryptedPref(String key, Object context) {
        return getStringPref(context, key);
    }

    /** As readString, for a flag. */
    public static boolean readBoolean(Object context, String key) {
        Intent intent = intentOf(context);
        return intent != null && intent.hasExtra(key) ? intent.getBooleanExtra(key, false) : getBooleanPref(context, key);
    }

    public static boolean getStoredBoolean(Object context, String key) {
        return getBooleanPref(context, key);
    }

    public static boolean isFlagSet(Object context, String key) {
        return getBooleanPref(context, key);
    }

    public static void clearPreference(Object context, String key) {
        ResourceKeys.removePref(contextOf(context), key);
    }

    public static void updateBiometricSetting(Object context, String key) {
        ResourceKeys.storeValue(contextOf(context), key, Boolean.TRUE);
    }

    /** Keeps the session token of a reply, which later requests send back (RemoteMessageData reads it). */
    public static void saveSessionData(ResponseParser response, String operationType, Object context) {
        String session = response.getStatus();
        if (session != null && !session.isEmpty()) {
            ResourceKeys.storeValue(contextOf(context), StringTables2.decodedText04, session);
        }
    }

    /** Logout: the session value is removed so the next request starts without it. */
    public static void clearSession(Object context) {
        ResourceKeys.removePref(contextOf(context), StringTables2.decodedText04);
    }

    private static Intent intentOf(Object activity) {
        Activity a = activityOf(activity);
        return a == null ? null : a.getIntent();
    }

    public static String getExtraString(Object activity, String key) {
        Intent intent = intentOf(activity);
        return intent == null ? null : intent.getStringExtra(key);
    }

    public static String getStringExtraValue(Object activity, String key) {
        return getExtraString(activity, key);
    }

    public static String getIntentExtra(Object activity, String key) {
        return getExtraString(activity, key);
    }

    public static String getExtraValue(Object activity, String key) {
        return getExtraString(activity, key);
    }

    public static String getExtra(Object activity, String key) {
        return getExtraString(activity, key);
    }

    public static boolean getBooleanExtraValue(Object activity, String key) {
        Intent intent = intentOf(activity);
        return intent != null && intent.getBooleanExtra(key, false);
    }

    public static int getIntExtraValue(Object activity, String key) {
        Intent intent = intentOf(activity);
        return intent == null ? 0 : intent.getIntExtra(key, 0);
    }

    // ── Gates ──────────────────────────────────────────────────────────────────

    /** The clock is taken as tampered when automatic (network) time is switched off. */
    public static boolean isClockTampered() {
        Context context = GlobalClass.instance != null ? GlobalClass.instance : GlobalClass.currentActivity;
        return context != null && isClockTampered(context);
    }

    public static boolean isClockTampered(Object context) {
        return Settings.Global.getInt(contextOf(context).getContentResolver(), Settings.Global.AUTO_TIME, 1) == 0;
    }

    /** Drops a second click within 600 ms of the last accepted one. */
    public static boolean isDoubleClick() {
        long now = android.os.SystemClock.elapsedRealtime();
        if (now - lastClickTime < 600) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isClickBlocked() {
        return isDoubleClick();
    }

    public static boolean isRepeatedClick() {
        return isDoubleClick();
    }

    public static boolean shouldIgnoreClick() {
        return isDoubleClick();
    }

    public static boolean isInteractionBlocked() {
        return isDoubleClick();
    }

    public static boolean isBusy() {
        return isDoubleClick();
    }

    public static boolean isNetworkUsable(Object context) {
        ConnectivityManager cm = (ConnectivityManager) contextOf(context).getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Object context) {
        return isNetworkUsable(context);
    }

    public static boolean isOnline(Object context) {
        return isNetworkUsable(context);
    }

    /** Rooted when an su binary is on one of the usual paths: the first rootStatusValues entry, else "". */
    public static String getRootStatus(Object context) {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/",
                "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/"}) {
            if (new File(dir + "su").exists()) {
                return ResourceKeys.rootStatusValues[0];
            }
        }
        return "";
    }

    public static boolean isDeviceModified() {
        String tags = Build.TAGS;
        return tags != null && tags.contains("test-keys");
    }

    public static boolean isAdbEnabled(Object context) {
        return Settings.Global.getInt(contextOf(context).getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    public static boolean isProxyEnabled() {
        String host = System.getProperty("http.proxyHost");
        return host != null && !host.isEmpty();
    }

    public static boolean isDeviceSecure(Object context) {
        KeyguardManager km = (KeyguardManager) contextOf(context).getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isDeviceSecure();
    }

    public static boolean hasFingerprintSupport(Object context) {
        return contextOf(context).getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    }

    public static boolean hasEnrolledFingerprint(Object context) {
        if (!hasFingerprintSupport(context)) {
            return false;
        }
        android.hardware.biometrics.BiometricManager bm = (android.hardware.biometrics.BiometricManager)
                contextOf(context).getSystemService(Context.BIOMETRIC_SERVICE);
        return bm != null && bm.canAuthenticate(android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG)
                == android.hardware.biometrics.BiometricManager.BIOMETRIC_SUCCESS;
    }

    public static boolean isFingerprintAvailable(Object context) {
        return hasEnrolledFingerprint(context);
    }

    public static void showFingerprintUnavailable(Object activity) {
        showNotRegisteredDialog(activity);
    }

    /** A SIM is present and ready. */
    public static boolean hasActiveSim(Object context) {
        TelephonyManager tm = (TelephonyManager) contextOf(context).getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static boolean hasUsableSims(Object sims) {
        return sims instanceof Collection ? !((Collection) sims).isEmpty() : sims != null;
    }

    public static boolean isReady(Object context) {
        return hasActiveSim(context);
    }

    // ── Lists, text and numbers ────────────────────────────────────────────────

    public static boolean isNonEmpty(Collection list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isNotEmpty(Collection list) {
        return isNonEmpty(list);
    }

    public static boolean hasItems(Collection list) {
        return isNonEmpty(list);
    }

    /** Initials: the first letter of the first two words, upper case. */
    public static String getFirstChars(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (!word.isEmpty() && sb.length() < 2) {
                sb.append(Character.toUpperCase(word.charAt(0)));
            }
        }
        return sb.toString();
    }

    public static String cleanNumber(String number) {
        return number == null ? "" : number.replaceAll("[^0-9]", "");
    }

    public static String cleanInput(Object input) {
        String s = input instanceof TextView ? ((TextView) input).getText().toString() : String.valueOf(input);
        return cleanNumber(s);
    }

    public static int parseStoredInt(String value) {
        try {
            return (int) Double.parseDouble(value.replace(",", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    /** The switch's state as the yes or no code that requests carry. */
    public static String getSwitchValue(CompoundButton button) {
        return button.isChecked() ? ResourceKeys.yesNoCodes[0] : ResourceKeys.yesNoCodes[1];
    }

    /** Country code and the national number without its leading zero. */
    public static String formatMobileNumber(String countryCode, String number, Object context) {
        String digits = cleanNumber(number);
        while (digits.startsWith("0")) {
            digits = digits.substring(1);
        }
        String code = cleanNumber(countryCode);
        return digits.startsWith(code) && !code.isEmpty() ? digits : code + digits;
    }

    /** The national prefix of mobile numbers (R.string.mbNoPrefix). */
    public static String getNumberPrefix(Object context) {
        return text(contextOf(context), R.string.mbNoPrefix);
    }

    public static String getEnterNumberHint(Object context) {
        return text(contextOf(context), R.string.benMbNo);
    }

    /** The name of the country the device is set to. */
    public static String getSameCountryMessage(Object context) {
        return Locale.getDefault().getDisplayCountry();
    }

    /** The mobile number field's error (FormValidator.showFieldError, key stringTable[6]; InputValidator gives the same key mbNoErr). */
    public static String getNoErrorText(Object context) {
        return text(contextOf(context), R.string.mbNoErr);
    }

    public static String getSelectedNumber(Object context) {
        return getStringPref(context, defaultNumbersKey);
    }

    public static String getDefaultNumbers() {
        return mbNumberValue;
    }

    public static TextInputEditText getPhoneInput() {
        return mbNumberInput;
    }

    public static String buildShareMessage(String[] lines, Object context) {
        StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            if (line != null && !line.isEmpty()) {
                sb.append(line).append('\n');
            }
        }
        return sb.toString().trim();
    }

    public static void shareAccount(Object activity, String message) {
        Activity a = activityOf(activity);
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message);
        a.startActivity(Intent.createChooser(share, text(a, R.string.appName)));
    }

    public static void shareOnWhatsApp(Object activity, String phone) {
        openUrl(activity, "https://wa.me/" + cleanNumber(phone));
    }

    public static void openUrl(Object activity, String url) {
        Activity a = activityOf(activity);
        try {
            a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            showServerErrorDialog(a);
        }
    }

    public static void openInBrowser(Object activity, String url) {
        openUrl(activity, url);
    }

    public static void openLinkAndFinish(Object activity) {
        Activity a = activityOf(activity);
        try {
            a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + a.getPackageName())));
        } catch (Exception ignored) {
        }
        a.finishAffinity();
    }

    public static void showNumberChooser(Object activity, String url) {
        openUrl(activity, url);
    }

    public static void copyToClipboard(TextView view, Object context) {
        copyText(view, context);
    }

    public static void copyText(TextView view, Object context) {
        Context ctx = contextOf(context);
        ClipboardManager cm = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        copiedText = view.getText().toString();
        cm.setPrimaryClip(ClipData.newPlainText(copiedText, copiedText));
        showTypefaceText(context, copiedText);
    }

    public static void logLongMessage(Object context, String message) {
        for (int i = 0; message != null && i < message.length(); i += 3000) {
            Log.d(logTags[0], message.substring(i, Math.min(message.length(), i + 3000)));
        }
    }

    // ── Input watchers ─────────────────────────────────────────────────────────

    /** Amount input: at most maxDigits whole digits and decimals fraction digits. */
    public static TextWatcher setupLengthInput(TextInputEditText input, int maxDigits, int decimals) {
        return new CurrencyInputWatcher(input, decimals, maxDigits);
    }

    public static TextWatcher amountWatcher(TextInputEditText input, int maxDigits, int decimals) {
        return setupLengthInput(input, maxDigits, decimals);
    }

    public static TextWatcher createAmountWatcher(TextInputEditText input, int maxDigits, int decimals) {
        return setupLengthInput(input, maxDigits, decimals);
    }

    public static TextWatcher setupPhoneInput(TextInputEditText input) {
        return setupLengthInput(input, 9, 2);
    }

    public static TextWatcher createTextWatcher(TextInputEditText input) {
        return setupLengthInput(input, 9, 2);
    }

    public static void attachAmountWatcher(TextInputEditText input, Object activity) {
        input.addTextChangedListener(setupLengthInput(input, 9, 2));
    }

    public static void addTextWatcher(TextInputEditText input, Object activity) {
        attachAmountWatcher(input, activity);
    }

    /** Card number input: groups of four characters. */
    public static void addTextWatcher(TextInputEditText input) {
        input.addTextChangedListener(new TextInputWatcher(input));
    }

    // ── Contacts ───────────────────────────────────────────────────────────────

    /** The phone book's numbers as {name, number} rows, sorted by name. */
    public static BracketedList loadContacts(Object activity) {
        BracketedList contacts = new BracketedList();
        Context ctx = contextOf(activity);
        try (Cursor c = ctx.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")) {
            while (c != null && c.moveToNext()) {
                contacts.add(new String[]{c.getString(0), c.getString(1)});
            }
        } catch (Exception ignored) {
        }
        return contacts;
    }

    /** Puts the picked contact's number, without spaces and signs, into the input. */
    public static void onContactPicked(int resultCode, Intent data, TextView input, String label, Object activity) {
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Context ctx = contextOf(activity);
        try (Cursor c = ctx.getContentResolver().query(data.getData(),
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                String number = cleanNumber(c.getString(0));
                if (input != null) {
                    input.setText(number);
                }
                currentNumber = number;
            }
        } catch (Exception e) {
            showTypefaceText(activity, label);
        }
    }

    public static void handleContactResult(int resultCode, Intent data, TextView input, String label, Object activity) {
        onContactPicked(resultCode, data, input, label, activity);
    }

    // ── Notifications ──────────────────────────────────────────────────────────

    public static void showNotification(Object context, String message) {
        Context ctx = contextOf(context);
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(channelIdKey, text(ctx, R.string.notifications),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        nm.notify(1, new NotificationCompat.Builder(ctx, channelIdKey).setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(text(ctx, R.string.appName)).setContentText(message).setAutoCancel(true).build());
    }

    /** The remembered customer's name on the PIN login screen. */
    public static void showNotification(TextView name, ImageView picture, Object activity) {
        name.setText(getStringPref(activity, ResourceKeys.customerNameKey));
        showProfilePic(picture, activity);
    }

    /** The stored profile picture, as ProfilePicBaseActivity.loadProfilePic shows it (base64 under profilePicPrefix + the profile id). */
    private static void showProfilePic(ImageView picture, Object activity) {
        String stored = getStringPref(activity, ResourceKeys.profilePicPrefix + getStringPref(activity, ResourceKeys.profileIdKey));
        if (stored.length() != 0) {
            com.bumptech.glide.Glide.with(picture).load(android.util.Base64.decode(stored, android.util.Base64.DEFAULT)).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.profileimage)).into(picture);
        }
    }

    // ── App reset ──────────────────────────────────────────────────────────────

    /** Puts the screen back to the app's own display settings (font scale) before it is built. */
    public static void resetAppSettings(Object activity) {
        Activity a = activityOf(activity);
        if (a != null) {
            resetFontScale(a);
        }
    }

    public static void handleStoredLogin(Object activity) {
        resetFontScale(activity);
    }

    public static void restartToCountryChange(boolean restart, Object activity) {
        Activity a = activityOf(activity);
        if (a != null && restart) {
            a.recreate();
        }
    }

    public static void promptLogout(Object activity) {
        showLogoutDialog(activity);
    }

    public static void bindProfileViews(TextView name, TextView lastLogin, TextView account, ImageView picture,
                                        Object activity) {
        name.setText(getStringPref(activity, ResourceKeys.customerNameKey));
        lastLogin.setText(getStringPref(activity, ResourceKeys.lastLoginKey));
        account.setText(getStringPref(activity, ResourceKeys.ACCOUNT_NUMBER_PREF));
        showProfilePic(picture, activity);
    }

    public static void showAvailableBalance(TextView view, Collection balances, Object activity) {
        view.setText(isNonEmpty(balances) ? String.valueOf(balances.iterator().next()) : "");
    }

    public static void loadImage(ImageView view, String status, String title) {
        view.setContentDescription(title);
    }

    // ── Lists ──────────────────────────────────────────────────────────────────

    private static void list(RecyclerView view, RecyclerView.Adapter adapter, int columns, Object activity) {
        Context ctx = contextOf(activity);
        view.setLayoutManager(columns > 1 ? new GridLayoutManager(ctx, columns) : new LinearLayoutManager(ctx));
        view.setAdapter(adapter);
    }

    private static int columns(Object value) {
        try {
            return Integer.parseInt(String.valueOf(value));
        } catch (Exception e) {
            return 1;
        }
    }

    public static void setupTabbedGrid(RecyclerView view, ArrayList items, boolean first, boolean second, boolean third,
                                       Object columns, Object activity) {
        // menu rows (ListItem) in ListAdapter2's menu row mode, as setupTransactionList
        list(view, new ListAdapter2(items, second, activityOf(activity), 1), columns(columns), activity);
    }

    public static void setupTransactionList(RecyclerView view, ArrayList items, boolean first, boolean second,
                                            boolean third, Object style, boolean fourth, boolean fifth,
                                            Object activity) {
        // menu rows (ListItem) in ListAdapter2's menu row mode; second shows their icons
        list(view, new ListAdapter2(items, second, activityOf(activity), 1), 1, activity);
    }

    public static void setupVariantList(RecyclerView view, ArrayList items, boolean first, boolean second,
                                        boolean third, Object activity) {
        // menu rows (ListItem: the reset and self-registration menus, the transaction types) in ListAdapter2's
        // menu row mode, as setupTabbedGrid and setupTransactionList show the same builder's rows
        list(view, new ListAdapter2(items, second, activityOf(activity), 1), 1, activity);
    }

    public static void setupTransactionCategoryList(RecyclerView view, ArrayList items, boolean first, boolean second,
                                                    boolean third, Object columns, Object activity) {
        list(view, new SelectionRecyclerAdapter(items, first, second, activityOf(activity)), columns(columns), activity);
    }

    public static void setupSimpleList(RecyclerView view, ArrayList items, boolean flag, Object activity) {
        list(view, new ListAdapter2(items, flag, activityOf(activity), 0), 1, activity);
    }

    /** The rows handed on as the JSON text of a list (an extra of the screen), as ResultDescription rows. */
    public static void setupSimpleList(RecyclerView view, String json, boolean flag, Object activity) {
        setupSimpleList(view, AccountDataHelper.buildCategories(json), flag, activity);
    }

    public static void setupList(RecyclerView view, ArrayList items, boolean flag, Object activity) {
        setupSimpleList(view, items, flag, activity);
    }

    public static void setupImageSpinnerList(RecyclerView view, ArrayList items, boolean[] flags, Object activity) {
        list(view, new ServiceListAdapter(items, flags, activityOf(activity)), 1, activity);
    }

    public static void setupGridOrList(RecyclerView view, Object data, Object type, boolean first, boolean second,
                                       Object activity) {
        list(view, new DetailsAdapter(String.valueOf(data), (BaseActivity) activityOf(activity)), 1, activity);
    }

    /**
     * Shows a list with the adapter of the list type its screen passes (hidden type values, compared as
     * values); any other type shows detail rows.
     */
    public static void setupAdapterForType(RecyclerView view, Object data, Object type, Object mode, Object activity) {
        list(view, adapterForType(String.valueOf(data), String.valueOf(type), String.valueOf(mode), String.valueOf(mode), activity), 1, activity);
    }

    /** benType: the beneficiary type that the beneficiary lists' rows act on; the view-all lists (SearchController) hand theirs as mode. */
    private static RecyclerView.Adapter adapterForType(String json, String type, String mode, String benType, Object activity) {
        Activity host = activityOf(activity);
        String[] types = ResourceKeys.adapterTypes;
        String[] cards = ResourceKeys.menuKeys;
        if (type.equals(ResourceKeys.listLabels[31]) || type.equals(ResourceKeys.listLabels[32])) {
            // the unlinked accounts (listLabels[31]) are the kind whose rows offer a link (accountKinds[1])
            return new AccountLinkAdapter(json, type, type.equals(ResourceKeys.listLabels[31]) ? ResourceKeys.accountKinds[1] : mode, host);
        } else if (type.equals(types[32]) || type.equals(types[36])) {
            // the accounts not linked to PesaLink (types[36]) are the rows that offer a link (actionValues[1])
            return new AccountDetailsAdapter(json, type, type.equals(types[36]) ? ResourceKeys.actionValues[1] : mode, host);
        } else if (type.equals(ResourceKeys.listKeys[24])) {
            return new AccountsAdapter(host, json);
        } else if (type.equals(types[39])) {
            return new TrxHistoryAdapter(host, json);
        } else if (type.equals(types[19])) {
            return new LimitsRowAdapter(0, host, json);
        } else if (type.equals(types[18])) {
            return new LimitsRowAdapter(1, host, json);
        } else if (type.equals(ResourceKeys.listNames[25])) {
            return new LimitsRowAdapter(2, host, json);
        } else if (type.equals(ResourceKeys.listTypes[43])) {
            return new LimitsAdapter(host, json);
        } else if (type.equals(cards[38])) {
            return new CardListAdapter(0, host, json);
        } else if (type.equals(cards[41])) {
            return new CardListAdapter(2, host, json);
        } else if (type.equals(cards[42])) {
            // the card limits list: its rows open the card's limits (CardListAdapter2's card list)
            return new CardListAdapter2(0, host, json);
        } else if (type.equals(cards[44])) {
            return new CardPaymentAdapter(host, json);
        } else if (type.equals(cards[45])) {
            return new CardBalanceAdapter(host, json);
        } else if (type.equals(ResourceKeys.listLabels[9]) || type.equals(ResourceKeys.searchKeys[0])) {
            return new BeneficiaryAdapter(host, json, benType);
        } else if (type.equals(ResourceKeys.listTypes[0]) || type.equals(ResourceKeys.searchStates[0])
                || type.equals(ResourceKeys.searchTypes[2]) || type.equals(ResourceKeys.listViewTypes[1])) {
            return new BeneficiaryAdapter3(host, json, benType);
        } else if (type.equals(ResourceKeys.itemKeys[0]) || type.equals(ResourceKeys.itemKeys[20])) {
            return new BeneficiaryAdapter4(host, json, mode);
        } else if (type.equals(ResourceKeys.listKeys[6])) {
            // the mini statement's rows (ministmtrowlay): CardListAdapter's statement mode, filled as that mode reads it
            CardListAdapter rows = new CardListAdapter(1);
            List<StatementEntry> entries = new ArrayList<>();
            for (Object item : StringUtils.parseObject(json)) {
                RequestParams row = StringUtils.parseRecord(item.toString());
                StatementEntry entry = new StatementEntry();
                entry.date = StringUtils.toTrimmedString(row.get(ResourceKeys.createdDateKey));
                entry.currency = StringUtils.toTrimmedString(row.get(ResourceKeys.currencyKey));
                entry.amount = StringUtils.toTrimmedString(row.get(ResourceKeys.amountKey));
                entry.narration = StringUtils.toTrimmedString(row.get(ResourceKeys.narrationKey));
                entries.add(entry);
            }
            rows.activity = host;
            rows.items = LayoutInflater.from(host);
            rows.jsonParser = entries;
            return rows;
        }
        return new DetailsAdapter(json, (BaseActivity) host);
    }

    /** A list of biller records shows ViewFactory's biller rows (style picks their keys); other items menu rows. */
    public static void bindRecyclerList(RecyclerView view, ArrayList items, Object style, boolean first,
                                        boolean second, int columns, Object activity) {
        list(view, items instanceof AccountList
                ? new ViewFactory((AccountList) items, String.valueOf(style), first, activityOf(activity))
                : new ServiceListAdapter(items, new boolean[]{first, second}, activityOf(activity)), columns, activity);
    }

    /** The phone contacts: in the recycler when flag is set, else in the list view. */
    public static void setupFilterableList(RecyclerView view, Object list, String json, String key, boolean flag,
                                           Object activity) {
        if (!flag && list instanceof android.widget.ListView) {
            ((android.widget.ListView) list).setAdapter(new ContactListAdapter(activityOf(activity), json, key));
        } else {
            list(view, new ResultsAdapter(activityOf(activity), json, key), 1, activity);
        }
    }

    /** Shows the list, or the message in place of an empty one. */
    public static void updateListState(Object data, String message, Object type, TextView empty, RecyclerView view,
                                       String key, boolean flag, Object activity) {
        boolean has = data != null && !String.valueOf(data).isEmpty() && !"[]".equals(String.valueOf(data));
        empty.setVisibility(has ? View.GONE : View.VISIBLE);
        empty.setText(message);
        view.setVisibility(has ? View.VISIBLE : View.GONE);
        if (has) {
            list(view, new TransactionHistoryAdapter(activityOf(activity), String.valueOf(data), String.valueOf(type)),
                    1, activity);
        }
    }

    public static void updateSearchState(Object data, String message, Object mode, View button, RecyclerView view,
                                         View search, String header, String key, String extra, String type,
                                         Object activity) {
        boolean has = data != null && !String.valueOf(data).isEmpty() && !"[]".equals(String.valueOf(data));
        search.setVisibility(has ? View.VISIBLE : View.GONE);
        view.setVisibility(has ? View.VISIBLE : View.GONE);
        // the screen's add button, hidden until its list state is known
        button.setVisibility(View.VISIBLE);
        if (has) {
            list(view, adapterForType(String.valueOf(data), type, String.valueOf(mode), key, activity), 1, activity);
        } else {
            showTypefaceText(activity, message);
        }
    }

    public static void updateSearchView(Object data, String message, Object mode, View button, RecyclerView view,
                                        View search, String header, String key, String extra, String type,
                                        Object activity) {
        updateSearchState(data, message, mode, button, view, search, header, key, extra, type, activity);
    }

    public static void setupTabs(TabLayout tabs, ArrayList items, Typeface typeface, Object activity) {
        tabs.removeAllTabs();
        for (Object item : items) {
            tabs.addTab(tabs.newTab().setText(((DiagnosticInfo) item).title));
        }
    }

    public static void addTabs(TabLayout tabs, ArrayList items, Typeface typeface, Object activity) {
        setupTabs(tabs, items, typeface, activity);
    }

    public static void populateTabs(TabLayout tabs, ArrayList items, Typeface typeface, Object activity) {
        setupTabs(tabs, items, typeface, activity);
    }

    /** A date field's end icon: a tap on it opens the date picker (the first commit's DrawableTouchListener, mode 1). */
    public static void attachNumberField(TextInputEditText input, TextInputLayout layout, String title, String min,
                                         String max, BaseActivity activity) {
        input.setOnTouchListener(new DrawableTouchListener(input, layout, title, min, max, activity));
    }

    // ── Fingerprint key ────────────────────────────────────────────────────────

    /** Creates the app's fingerprint-bound AES key in the Android key store (under a hidden alias). */
    public static void initFingerprintKey() {
        try {
            javax.crypto.KeyGenerator generator = javax.crypto.KeyGenerator.getInstance(
                android.security.keystore.KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new android.security.keystore.KeyGenParameterSpec.Builder(fontKey,
                android.security.keystore.KeyProperties.PURPOSE_ENCRYPT | android.security.keystore.KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(android.security.keystore.KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(true)
                .setEncryptionPaddings(android.security.keystore.KeyProperties.ENCRYPTION_PADDING_PKCS7).build());
            generator.generateKey();
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The cipher that initCipher last prepared with that key, for the fingerprint scan to unlock. */
    public static javax.crypto.Cipher fingerprintCipher;

    /** Prepares fingerprintCipher with that key; false when the key is missing or no longer valid. */
    public static boolean initCipher() {
        try {
            java.security.KeyStore store = java.security.KeyStore.getInstance("AndroidKeyStore");
            store.load(null);
            fingerprintCipher = javax.crypto.Cipher.getInstance(android.security.keystore.KeyProperties.KEY_ALGORITHM_AES + "/"
                    + android.security.keystore.KeyProperties.BLOCK_MODE_CBC + "/"
                    + android.security.keystore.KeyProperties.ENCRYPTION_PADDING_PKCS7);
            fingerprintCipher.init(javax.crypto.Cipher.ENCRYPT_MODE, store.getKey(fontKey, null));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Screen setup under another name (run before super.onCreate). */
    public static void setupLengthInput(Object activity) {
        initializeApp(activity);
    }

    /** The accounts list of the QR screen: the stored accounts, with the selected one marked; none stored, no list. */
    public static void showPermissionRationale(RecyclerView view, String accounts, String selected, String mode,
                                               Object activity) {
        if (accounts == null || accounts.isEmpty()) {
            return;
        }
        setupAdapterForType(view, accounts, selected, mode, activity);
    }
}
