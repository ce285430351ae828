/*
 * Shows a full-screen dialog with a web page and, on submit, validates an acceptance state, then
 * sends a network request or opens another screen. The constructor binds the header and buttons,
 * shows a progress dialog and loads the AppEndpoints base URL plus the given uri into a WebView.
 * submit maps actionType to a transfer type and calls startRequest, which builds RequestParams and
 * runs a NetworkTask with this dialog as its callback. accept then parses the reply and shows a
 * timeout, update, logout, success or error dialog, or moves to a follow-up screen. Every step
 * reads the current activity from GlobalClass.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.ft.FCYTransferMenus;

public final class TermsDialog extends Dialog implements View.OnClickListener, StringCallback {
    public Activity                 activity;
    /**
     * Points to this same dialog once the constructor reaches that step, and stays null if an
     * earlier step threw.
     */
    public TermsDialog              dialog;
    /**
     * Created anew by each startRequest. accept dismisses its progress dialog, so a reply can only
     * be handled after startRequest has run.
     */
    public NetworkTask loader;
    /**
     * actionType picks the submit branch, referenceValue is sent with one transfer type, extraData
     * goes to the card request screens, and transferType records the pending request type that
     * accept routes on.
     */
    public String                   actionType,
            referenceValue,
            extraData,
            transferType,
            checkState = Constants.checkValues[1];

    public ProgressDialog           progressDialog;
    public MaterialCheckBox checkBox;
    public RequestParams            requestParams = new RequestParams();
    public final RequestBuilder2 paramFactory = new RequestBuilder2();
    public ResponseParser           response;
    public WebView                  webView;

    // ── widgets ───────────────────────────────────────────────────────────────
    public ImageView backButton;
    public TextView  titleView;

    /**
     * The parameter order differs from the field order: reference fills referenceValue, extra
     * fills extraData, uri is appended to the base URL, and enableToken is passed to
     * AppEndpoints.buildUrl.
     */
    public TermsDialog(String title, String extra, String actionType, String reference, String uri, String submitText, MaterialCheckBox checkBox, boolean enableToken, Activity activity) {
        super(activity);
        StringDecoder.decode(-43095486537409L);
        StringDecoder.decode(-43099781504705L);
        StringDecoder.decode(-43104076472001L);
        // These defaults are overwritten below by the arguments, except transferType, which keeps
        // its default until startRequest sets it.
        this.extraData    = StringDecoder.decode(-43108371439297L);
        this.actionType   = StringDecoder.decode(-43112666406593L);
        this.referenceValue    = StringDecoder.decode(-43116961373889L);
        this.transferType = StringDecoder.decode(-43121256341185L);

        // Any exception during setup is swallowed, and only the progress dialog is dismissed.
        // Fields assigned after the failing step stay null, which later methods run into inside
        // their own catch blocks.
        try {
            DialogUtils.initializeApp(activity);

            GlobalClass app = (GlobalClass) activity.getApplicationContext();
            // Set globally before anything else, because every later step and callback reads
            // GlobalClass.currentActivity rather than this.activity.
            GlobalClass.currentActivity = activity;
            this.activity = activity;
            this.actionType        = actionType;
            this.referenceValue    = reference;
            // requestWindowFeature has to come before setContentView, or Android throws when the
            // feature is requested.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setContentView(R.layout.webdialoglay);

            // Bind header widgets
            try {
                this.backButton = findViewById(R.id.hdrBack);
                this.titleView = findViewById(R.id.hdrTitle);
            } catch (Exception e) {
                String[] stringTable = DialogUtils.encodedStringArray;

                try {
                    String key = AppConstants2.primaryKey;
                } catch (Exception ignored) {
                }
            }

            this.dialog = this;
            // Match-parent width and height make the dialog fill the screen over its transparent
            // background.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(params);

            // Apply typefaces to header widgets
            String[] fontTable = Constants.fontKeys;
            DialogUtils.loadTypeface(GlobalClass.currentActivity, fontTable[1]);
            DialogUtils.loadTypeface(GlobalClass.currentActivity, fontTable[5]);
            Typeface fontBold      = DialogUtils.loadTypeface(GlobalClass.currentActivity, fontTable[2]);
            Typeface fontSemi      = DialogUtils.loadTypeface(GlobalClass.currentActivity, fontTable[7]);

            this.titleView.setText(title);
            this.titleView.setTypeface(fontBold);

            this.backButton.setOnClickListener(this);

            this.checkBox = checkBox;
            this.extraData = extra;

            Button btnSubmit = findViewById(R.id.btnSub);
            btnSubmit.setTypeface(fontSemi);
            btnSubmit.setText(submitText);
            btnSubmit.setOnClickListener(this);

            // Touching outside does not close the dialog, and onBackPressed is overridden to do
            // nothing, so only the header back button or submit closes it.
            setCanceledOnTouchOutside(false);

            // Build base URL and construct the request URL for the WebView
            String baseUrl = AppEndpoints.buildUrl(activity, enableToken);
            // uri is appended exactly as given, so it must supply any separator that the base URL
            // lacks.
            String url = baseUrl + uri;

            webView = findViewById(R.id.webView);
            // The indeterminate progress dialog is shown over the current activity before the page
            // starts loading.
            this.progressDialog = ProgressDialog.show(GlobalClass.currentActivity,
                    null,
                    StringDecoder.decode(-43125551308481L),
                    true);
            // Called after show, so the custom loader layout replaces the content that
            // ProgressDialog installed while showing.
            this.progressDialog.setContentView(R.layout.customprogress);
            WindowManager.LayoutParams progressParams = this.progressDialog.getWindow().getAttributes();
            // A 0.7 dim behind a transparent window leaves only the loader image visible over a
            // darkened screen.
            progressParams.dimAmount = 0.7f;
            this.progressDialog.getWindow().setAttributes(progressParams);
            this.progressDialog.getWindow().setGravity(Gravity.CENTER);
            this.progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageView loaderImage = (ImageView) this.progressDialog.findViewById(R.id.progressLoad);

            AnimationDrawable loaderAnimation = (AnimationDrawable) loaderImage.getDrawable();
            // Posted to the image's queue, so the animation starts after the view has been
            // attached and laid out.
            loaderImage.post(new AnimationStarter(loaderAnimation, 2));

            // WebViewCallback receives this dialog, which gives it access to the progress dialog
            // and the other fields.
            webView.setWebViewClient(new WebViewCallback(1, this));

            // The page loads with JavaScript and file access switched off.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setDefaultTextEncodingName(StringDecoder.decode(-43129846275777L));
            webView.loadUrl(url);
        } catch (Exception e) {
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }

            // Checked for null because setup may fail before the progress dialog exists.
            if (this.progressDialog != null && this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        }

    }

    // ── onClick ───────────────────────────────────────────────────────────────

    @Override
    public void onClick(View v) {
        try {
            SessionGuard.markActive(GlobalClass.currentActivity);
            if (v.getId() == R.id.btnSub) {
                // submit runs before dismiss, so any request or navigation it starts is already
                // under way when the dialog closes. An exception in submit is caught inside
                // submit, so the dismiss still runs.
                submit();
                this.dialog.dismiss();
            } else {
                // Clicks from any view other than the two buttons do nothing.
                if (v.getId() != R.id.hdrBack) {
                    return;
                }

                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }

                // Calls Dialog's own handler directly because this class's override is empty.
                // Dialog's version cancels the dialog when it is cancelable.
                super.onBackPressed();
                this.dialog.dismiss();
                return;
            }
        } catch (Exception e) {
            String[] stringTable = DialogUtils.encodedStringArray;

            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }

        }

    }

    // ── StringCallback implementation ─────────────────────────────────────────

    @Override
    public void accept(String result) {
        try {
            // Assumes that startRequest created loader. If loader is null, the exception lands in
            // the catch and the server error dialog is shown.
            this.loader.progressDialog.dismiss();
            // nullToEmpty makes a null reply and an empty reply both count as empty, and either
            // one goes to the server error dialog.
            if (!ParseUtils.nullToEmpty(result).isEmpty() && ParseUtils.nullToEmpty(result).length() != 0) {
                // A reply equal to stringKey1 is treated as a timeout and is not parsed.
                if (result.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showTimeoutError(GlobalClass.currentActivity);
                } else {
                    this.response = new ResponseParser(GlobalClass.currentActivity, result);
                    // The reply is routed only if its primary or tertiary value is non-empty.
                    if (ParseUtils.nullToEmpty(this.response.getPrimaryValue()).length() != 0
                            || ParseUtils.nullToEmpty(this.response.getTertiaryValue()).length() != 0) {
                        // The checks run in order. A tertiary value of stringKey21 launches an
                        // update with the primary value. Otherwise, an empty default value or a
                        // non-empty secondary value leads to logout for stringKey19 and to a
                        // success message otherwise. Failing that, a non-empty preferred value is
                        // used, and anything else is a server error.
                        if (this.response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                            String tertiaryMsg = this.response.getPrimaryValue();
                            DialogUtils.launchApplicationUpdate(GlobalClass.currentActivity, tertiaryMsg);
                        } else if (this.response.getDefaultValue().length() == 0 || this.response.getSecondaryValue().length() != 0) {
                            if (this.response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                                String logoutMsg = this.response.getPrimaryValue();
                                DialogUtils.showLogoutDialog(GlobalClass.currentActivity, logoutMsg);
                            } else {
                                String defaultMsg = this.response.getPrimaryValue();
                                DialogUtils.showSuccessDialog(GlobalClass.currentActivity, defaultMsg);
                            }
                        } else if (this.response.getPreferredValue().length() != 0) {
                            // A default value of stringKey4 completes the pending request, and the
                            // follow-up depends on the transferType stored by startRequest. A type
                            // matching neither table entry does nothing.
                            if (this.response.getDefaultValue().equals(StringKeys.stringKey4)) {
                                if (this.transferType.equalsIgnoreCase(StringTables.encodedTable088[1])) {
                                    Activity current = GlobalClass.currentActivity;
                                    // Reuses the shared intent from ActivityNavigator, so any
                                    // extras already on it are carried along. finish and
                                    // finishAffinity then close the current activity and the
                                    // activities below it in its task.
                                    Intent nav = ActivityNavigator.sharedIntent;
                                    nav.setClass(current, FCYTransferMenus.class);
                                    nav.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    current.startActivity(nav);
                                    current.finish();
                                    current.finishAffinity();
                                } else if (this.transferType.equalsIgnoreCase(StringTables.actionTable[1])) {
                                    ActivityNavigator.startMoreServicesResult(this.activity,
                                            StringDecoder.decode(-43159911046849L),
                                            this.response.getPreferredValue(),
                                            StringDecoder.decode(-43164206014145L),
                                            this.transferType,
                                            Constants.flags[0],
                                            Constants.flags[0]);
                                }
                            } else {
                                // Any other default value shows the preferred value as a success
                                // message.
                                String preferredMsg = this.response.getPreferredValue();
                                DialogUtils.showSuccessDialog(GlobalClass.currentActivity, preferredMsg);
                            }
                        } else {
                            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                        }
                    } else {
                        DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
                    }
                }
            } else {
                DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
            }
        } catch (Exception e) {
            // Any failure while handling the reply, including a null value from the parser, ends
            // in the server error dialog.
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(GlobalClass.currentActivity);
        }

    }

    // ── Network request ───────────────────────────────────────────────────────

    public void startRequest(String transferType, String value) {
        try {
            // Stored first, because accept reads it later to route the reply.
            this.transferType = transferType;
            // fetchSync replaces requestParams with the base parameters for this type, discarding
            // those of any earlier request.
            this.requestParams = this.paramFactory.fetchSync(GlobalClass.currentActivity, transferType);

            // Only the first type adds referenceValue, and only the second adds value. Any other
            // type is sent with the base parameters alone, so value is ignored for the first type.
            if (this.transferType.equalsIgnoreCase(StringTables.encodedTable088[1])) {
                this.requestParams.put(AccountStrings.decodedTable41[20], this.referenceValue);
            }

            if (this.transferType.equalsIgnoreCase(StringTables.actionTable[1])) {
                this.requestParams.put(AccountStrings.decodedTable46[9], value);
            }

            // Without a usable network no task is created, so no callback is registered for this
            // attempt and loader keeps its previous value.
            if (DialogUtils.isNetworkUsable(GlobalClass.currentActivity)) {
                this.loader = new NetworkTask(1);
                this.loader.activity = GlobalClass.currentActivity;
                // Registering this dialog as the callback is how the reply reaches accept.
                this.loader.callback = this;

                RequestParams params = this.requestParams;
                // All parameters are sent as one JSON string.
                this.loader.execute(RequestParams.toJsonString(params));
            } else {
                DialogUtils.showNetworkError(GlobalClass.currentActivity);
            }
        } catch (Exception e) {

        }
    }

    // ── Form submission ───────────────────────────────────────────────────────

    public void submit() {
        // progressDialog must be non-null here; otherwise isShowing throws into the catch and
        // nothing is submitted.
        ProgressDialog progressDialog = this.progressDialog;
        String action = this.actionType;
        MaterialCheckBox checkBox = this.checkBox;
        try {
            // With no checkbox, the first check value is used directly. With one, checkState
            // follows isChecked after the setChecked(true) call.
            if (checkBox != null) {
                checkBox.setChecked(true);
                if (checkBox.isChecked()) {
                    this.checkState = Constants.checkValues[0];
                } else {
                    this.checkState = Constants.checkValues[1];
                }
            } else {
                this.checkState = Constants.checkValues[0];
            }

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // Validation covers a single field, the check state, using rule stringTable[74], both
            // limits set from limitsZero[0] and the same flag for required and numeric.
            String[] validationValues = new String[]{this.checkState};
            String[] validationRules = new String[]{ConfigTables.stringTable[74]};

            int[] firstLimits = new int[1];
            int[] secondLimits = new int[1];
            firstLimits[0] = secondLimits[0] = ConfigTables.limitsZero[0];
            boolean flag = Constants.flags[1];
            boolean[] required = new boolean[]{flag};
            boolean[] numeric  = new boolean[]{flag};

            boolean fieldsValid = FieldValidator.validateFields(
                validationValues,
                validationRules,
                secondLimits,
                firstLimits,
                required,
                numeric,
                GlobalClass.currentActivity);

            // If validation fails, submit returns without a request, and onClick still dismisses
            // the dialog.
            if (fieldsValid) {
                String[] actionKeys = AccountStrings.decodedTable14;
                // actionKeys[5] and actionKeys[6] each start a request with their own transfer
                // type, which accept later routes on. actionKeys[10] opens the card request
                // screens with extraData, and any other action does nothing.
                if (action.equalsIgnoreCase(actionKeys[5])) {
                    this.startRequest(StringTables.actionTable[1], Constants.checkValues[0]);
                } else if (action.equalsIgnoreCase(actionKeys[6])) {
                    this.startRequest(StringTables.encodedTable088[1], StringDecoder.decode(-43155616079553L));
                } else {
                    if (!action.equalsIgnoreCase(actionKeys[10])) {
                        return;
                    }

                    ActivityNavigator.startVisaCardRequestMenus(GlobalClass.currentActivity, this.extraData);
                }
            }
        } catch (Exception e) {
            String[] stringTable = DialogUtils.encodedStringArray;

            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }

        }
    }

    // ── Back press is ignored ─────────────────────────────────────────────────

    @Override
    public void onBackPressed() {
    }
}
