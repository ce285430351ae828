/*
 * Centered dialog that stores five caller-supplied strings in static fields and, when its
 * tvUseMPinOrPwdLogin view is tapped, passes them to TermsDialogs.showAlertDialog and closes
 * itself. Construction sets up the status bar, records the activity as
 * GlobalClass.currentActivity, shows a transparent, dimmed, title-less window with the keyboard
 * hidden, and loads four resources named in ResourceKeys.loginDialogKeys. An exception anywhere in
 * construction is caught without being rethrown, so the dialog can be left partly set up.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

public final class LoginDialog extends Dialog implements View.OnClickListener {

    /**
     * Set to the most recently constructed dialog; the window calls after setContentView go
     * through it.
     */
    public static LoginDialog instance;
    /**
     * These five static fields start from decoded constants and are overwritten by each
     * constructor call that gets past setup, so all instances share the latest values.
     */
    public static String userId = StringDecoder.decode(-43524983267009L);
    public static String mpin = StringDecoder.decode(-43529278234305L);
    public static String secondaryToken;
    public static String sessionCode;
    public static String mobileNumber;

    static {
        // Runs once when the class loads, before any constructor, so the values set here are
        // replaced as soon as a dialog is fully built.
        new JsonObject();
        StringDecoder.decode(-182909556924097L);
        sessionCode = StringDecoder.decode(-43533573201601L);
        mobileNumber = StringDecoder.decode(-43537868168897L);
        secondaryToken = StringDecoder.decode(-43542163136193L);
    }

    public LoginDialog(String str1, String str2, String str3, String str4, String str5, Activity activity) {
        super(activity, R.style.CustomAlertDialog);
        try {
            FontLoader.setupStatusBar(activity);
            // The cast throws if the application object is not a GlobalClass; the catch below
            // would then skip all remaining setup.
            GlobalClass globalClass = (GlobalClass) activity.getApplicationContext();
            GlobalClass.currentActivity = activity;
            // The no-title feature must be requested before setContentView, or Android throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent colour lets only the layout's own background show.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The keyboard stays closed when the dialog opens.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            setContentView(R.layout.fplogindilaoglay);
            // Must be assigned here, because the window calls that follow read instance rather
            // than this.
            instance = this;
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // 0.7 takes effect only because FLAG_DIM_BEHIND is added below.
            attributes.dimAmount = 0.7f;
            instance.getWindow().setAttributes(attributes);
            instance.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            instance.getWindow().setGravity(Gravity.CENTER_VERTICAL);
            String[] dialogKeys = ResourceKeys.loginDialogKeys;
            // Loads entries 1, 5, 7 and 2 of the key array, in that order, against the current
            // activity.
            FontLoader.loadResource(GlobalClass.currentActivity, dialogKeys[1]);
            FontLoader.loadResource(GlobalClass.currentActivity, dialogKeys[5]);
            FontLoader.loadResource(GlobalClass.currentActivity, dialogKeys[7]);
            FontLoader.loadResource(GlobalClass.currentActivity, dialogKeys[2]);
            // Assigned only after window setup, so an earlier exception leaves the previous static
            // values in place.
            userId = str1;
            mpin = str2;
            secondaryToken = str3;
            sessionCode = str4;
            mobileNumber = str5;
            findViewById(R.id.closeImage).setOnClickListener(this);
            findViewById(R.id.tvUseMPinOrPwdLogin).setOnClickListener(this);
        } catch (Exception exception) {
            try {
                String key = Defaults.primaryKey;
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Acts only for tvUseMPinOrPwdLogin.
            if (view.getId() != R.id.closeImage && view.getId() == R.id.tvUseMPinOrPwdLogin) {
                // Passes the static values from the latest construction, not per-instance copies,
                // and the activity recorded in GlobalClass.
                TermsDialogs.showAlertDialog(userId, mpin, secondaryToken, sessionCode, mobileNumber, GlobalClass.currentActivity);
                // Runs after the next dialog is shown, so an exception while showing it skips
                // dismiss and leaves this one open.
                dismiss();
            }
        } catch (Exception unused) {
        }
    }
}
