package app.core;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

public abstract class TermsDialogs {
    public static void showAlertDialog(String titleText, String bodyText, String confirmText, String cancelText, String tagText, Activity activity) {
        // Any exception from building or showing the dialog ends in this catch, so the caller gets
        // no sign that it failed.
        try {
            new PinConfirmDialog(titleText, bodyText, confirmText, cancelText, tagText, activity).show();
        } catch (Exception e) {
            String[] encoded = FontLoader.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The title and accept label come from resources. The dialog gets null in place of a decline
     * label and false for its flag.
     */
    public static void showTermsDialog(Activity activity, String body, String detail, String reference, String extra) {
        String termsTitle = activity.getResources().getString(R.string.termsCondition);
        String acceptLabel = activity.getResources().getString(R.string.iAccept);
        // The decline string is read here but never passed to the dialog.
        activity.getResources().getString(R.string.decline);
        TermsDialog termsDialog = new TermsDialog(termsTitle, body, detail, reference, extra, acceptLabel, null, false, activity);
        termsDialog.show();
    }

    public static void showWebTermsDialog(String accountNumber, HostActivity hostActivity) {
        Object sharedState = ResponseDialog.sharedState;
        hostActivity.getResources().getString(R.string.termsCondition);
        String sessionId = AccountStrings.decodedTable14[0];
        hostActivity.getResources().getString(R.string.iAccept);
        hostActivity.getResources().getString(R.string.decline);
        ResponseDialog responseDialog = new ResponseDialog(hostActivity);
        StringDecoder.decode(-246792900484801L);
        String resourceKey = ResourceKeys.resourceKeys[1];
        StringDecoder.decode(-246797195452097L);
        StringDecoder.decode(-246801490419393L);
        // These two values stand only until the try block replaces them with sessionId and
        // accountNumber.
        responseDialog.sessionId = StringDecoder.decode(-246805785386689L);
        responseDialog.accountNumber = StringDecoder.decode(-246810080353985L);
        try {
            FontLoader.initializeApp(hostActivity);
            GlobalClass globalClass = (GlobalClass) hostActivity.getApplicationContext();
            // currentActivity must be set before the font loads below, because they read it rather
            // than hostActivity.
            GlobalClass.currentActivity = hostActivity;
            GlobalClass.currentActivity = hostActivity;
            responseDialog.sessionId = sessionId;
            responseDialog.accountNumber = accountNumber;
            // The no-title feature has to be requested before setContentView.
            responseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The window gets a fully transparent background.
            responseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            responseDialog.setContentView(R.layout.webdialoglay);
            responseDialog.dialog = responseDialog;
            WindowManager.LayoutParams attributes = responseDialog.getWindow().getAttributes();
            // A width and height of -1 are MATCH_PARENT, so the dialog fills the screen.
            attributes.width = -1;
            attributes.height = -1;
            responseDialog.getWindow().setAttributes(attributes);
            String[] fontKeys = ResourceKeys.fontKeys;
            // Fonts are loaded by index into ResourceKeys.fontKeys, in the order 1, 5, 2, 7.
            FontLoader.loadTypeface(GlobalClass.currentActivity, fontKeys[1]);
            FontLoader.loadTypeface(GlobalClass.currentActivity, fontKeys[5]);
            FontLoader.loadTypeface(GlobalClass.currentActivity, fontKeys[2]);
            FontLoader.loadTypeface(GlobalClass.currentActivity, fontKeys[7]);
            // The back key does nothing on this dialog, so its back and submit buttons close it.
            responseDialog.findViewById(R.id.hdrBack).setOnClickListener(responseDialog);
            responseDialog.findViewById(R.id.btnSub).setOnClickListener(responseDialog);
            responseDialog.show();
        } catch (Exception e) {
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
            throw null;
        }
    }

    public static void showWebDialog(String name, String value, int option, Activity activity) {
        activity.getResources().getString(R.string.termsCondition);
        activity.getResources().getString(R.string.iAccept);
        activity.getResources().getString(R.string.decline);
        ResponseDialog webDialogActivity = new ResponseDialog(activity);
        StringDecoder.decode(-45741186391745L);
        String resourceKey = ResourceKeys.resourceKeys[1];
        StringDecoder.decode(-45745481359041L);
        StringDecoder.decode(-45749776326337L);
        StringDecoder.decode(-45754071293633L);
        StringDecoder.decode(-45758366260929L);
        new JsonObject();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-45762661228225L);
        try {
            FontLoader.initializeApp(activity);
            GlobalClass globalClass = (GlobalClass) activity.getApplicationContext();
            // Set before the typeface loads below, which take currentActivity as their context.
            GlobalClass.currentActivity = activity;
            GlobalClass.currentActivity = activity;
            // Same window setup as showWebTermsDialog: no title, transparent background, and
            // full-screen size.
            webDialogActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);
            webDialogActivity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            webDialogActivity.setContentView(R.layout.webdialoglay);
            webDialogActivity.dialog = webDialogActivity;
            WindowManager.LayoutParams attributes = webDialogActivity.getWindow().getAttributes();
            attributes.width = -1;
            attributes.height = -1;
            webDialogActivity.getWindow().setAttributes(attributes);
            String[] fontKeys = ResourceKeys.fontKeys;
            FontLoader.loadTypeface(GlobalClass.currentActivity, fontKeys[1]);
            FontLoader.loadTypeface(GlobalClass.currentActivity, fontKeys[5]);
            FontLoader.loadTypeface(GlobalClass.currentActivity, fontKeys[2]);
            FontLoader.loadTypeface(GlobalClass.currentActivity, fontKeys[7]);
            // The back key does nothing on this dialog, so its back and submit buttons close it.
            webDialogActivity.findViewById(R.id.hdrBack).setOnClickListener(webDialogActivity);
            webDialogActivity.findViewById(R.id.btnSub).setOnClickListener(webDialogActivity);
            webDialogActivity.show();
        } catch (Exception e) {
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
            throw null;
        }
    }
}
