/*
 * Shows a captured ID photo, or a placeholder for one ID type, then uploads it and sends the user
 * to the next screen based on the server's answer. onCreate copies the intent extras into fields
 * and chooses which image view is visible. The submit button calls uploadDocument, which sends the
 * token, file name, ID type and the cached photo through a DocumentUploadTask that has this
 * activity as both host and root. onPairResult reads the progress dialog of the uploadRequest that
 * uploadDocument created, so it depends on an upload having been started first.
 */
package com.jalretix.prelogin.nid;

import app.core.ButtonUtils;
import app.core.BitmapUtils;
import app.core.FontLoader;
import app.core.AccountStrings;
import app.core.DocumentUploadTask;
import app.core.IdVerificationPreviewBinding;
import app.core.ResponseCodes;
import app.core.PairListener;
import app.core.Defaults;
import app.core.Constants;
import app.core.IntentHolder;
import app.core.BaseActivity;
import app.core.ResponseParser;
import app.core.ActivityTracker;
import app.core.StringUtils;
import app.core.StringDecoder;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

import java.io.File;

/**
 * Preview screen for a captured ID photo. It shows the photo or a placeholder depending on the ID
 * type, uploads on submit, and routes the user on the result delivered to onPairResult.
 */
public class IDVerificationPreview extends BaseActivity implements View.OnClickListener, PairListener {
    /**
     * Header text and instruction text; onCreate replaces both with intent extras, and a missing
     * extra becomes an empty string.
     */
    public String title = StringDecoder.decode(-261069371776705L);
    public String message = StringDecoder.decode(-261073666744001L);
    /**
     * Inflated in onCreate before the try block, so the content view exists even if later setup
     * throws.
     */
    public IdVerificationPreviewBinding binding;
    /**
     * Built from the payload of a success response; its status decides between face liveness, the
     * almost-done dialog and a plain message.
     */
    public ResponseParser verifier;
    /**
     * Key under which the photo is cached, and the second multipart field sent; read from the
     * intent in onCreate, with null becoming empty.
     */
    public String photoFileName = StringDecoder.decode(-261077961711297L);
    /**
     * Compared case-insensitively with AccountStrings.idTypes entries 3 and 4 to pick the visible
     * image and the button label.
     */
    public String idType = StringDecoder.decode(-261082256678593L);
    public Typeface titleTypeface, buttonTypeface;
    /**
     * A new task is created on each network-enabled submit; onPairResult dismisses this task's
     * buttonBinding dialog.
     */
    public DocumentUploadTask uploadRequest;
    /**
     * Null for idTypes[3], otherwise the bitmap held by GlobalClass.instance when onCreate ran.
     */
    public Bitmap photo;

    public IDVerificationPreview() {
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-261086551645889L);
    }

    /**
     * The progress dialog kept in uploadRequest.buttonBinding is dismissed before anything else, so
     * every outcome, including a thrown exception, leaves no spinner on screen.
     */
    @Override
    public final void onPairResult(String response, String payload) {
        uploadRequest.buttonBinding.dismiss();
        try {
            // The timeout code is checked before the empty check, so a timeout gets its own dialog
            // and not the generic server error.
            if (response.equalsIgnoreCase(ResponseCodes.timeout)) {
                FontLoader.showTimeoutError(this);
                return;
            }
            // An empty response goes to the server error dialog at the end. A non-empty code other
            // than success shows the payload's message.
            if (response.length() != 0) {
                if (response.equalsIgnoreCase(ResponseCodes.success)) {
                    verifier = new ResponseParser(this, payload);
                    // When liveness is required, the shared intent is reused and pointed at
                    // FaceLiveness. It carries the liveness title and the token extra, with null
                    // becoming empty.
                    if (verifier.getStatus().equalsIgnoreCase(ResponseCodes.livenessRequired)) {
                        String faceLiv = getResources().getString(R.string.faceLiveness);

                        Intent liveInent = IntentHolder.sharedIntent;
                        liveInent.setClass(this, FaceLiveness.class);
                        liveInent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        liveInent.putExtra(Constants.titleKey, faceLiv);
                        liveInent.putExtra(Constants.tokenKey,
                                StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.tokenKey)));
                        startActivity(liveInent);
                        // finish followed by finishAffinity closes this preview and the activities
                        // below it in the task that share its affinity, so back cannot return to
                        // them.
                        finish();
                        finishAffinity();
                        return;
                    }
                    // Almost done caches the photo again under photoFileName and then shows a
                    // confirm dialog with the server's message.
                    if (verifier.getStatus().equalsIgnoreCase(ResponseCodes.almostDone)) {
                        String title = getResources().getString(R.string.almostDone);
                        String msg = verifier.getMessage();
                        BitmapUtils.saveToCache(photo, photoFileName, this);
                        FontLoader.getExtraString(this, Constants.tokenKey);
                        FontLoader.showConfirmDialog(title, msg, true, this);
                        return;
                    }
                    // Any other success status only shows the server's message with an OK button.
                    String msg = verifier.getMessage();
                    String okStr = getResources().getString(R.string.okStr);
                    FontLoader.showInfoDialog(msg, FontLoader.defaultDialogTitle, okStr, this);
                    return;
                }
                // A code that is neither timeout nor success still parses the payload to show the
                // server's message.
                String msg = new ResponseParser(this, payload).getMessage();
                String okStr = getResources().getString(R.string.okStr);
                FontLoader.showInfoDialog(msg, FontLoader.defaultDialogTitle, okStr, this);
                return;
            }
            FontLoader.showServerErrorDialog(this);
            return;
        } catch (Exception t) {
            String[] tags = FontLoader.logTags;
            try {
                String tag = Defaults.logTag;
            } catch (Exception e) {
            }
            // Any exception thrown while parsing or navigating ends in the server error dialog;
            // the spinner was already dismissed at the top.
            FontLoader.showServerErrorDialog(this);
        }
    }

    public final void uploadDocument() {
        try {
            // Without a usable network, only the network error is shown, no task starts and
            // uploadRequest keeps its earlier value.
            if (FontLoader.isNetworkUsable(this)) {
                // This activity is both the host and the root of the upload, so the result comes
                // back to onPairResult.
                uploadRequest = new DocumentUploadTask(11);
                uploadRequest.host = this;
                uploadRequest.root = this;
                {
                    String form = FontLoader.getExtraString(this, Constants.tokenKey);
                    String ext = StringDecoder.decode(-261090846613185L);
                    // The fields are sent in this order: token, file name, ID type, then a
                    // constant value. The single file is the photo written to cache under
                    // photoFileName.
                    uploadRequest.postMultipart(new String[]{
                                    form, photoFileName, idType, ext},
                            new File[]{BitmapUtils.saveToCache(photo, photoFileName, this)});
                }
            } else {
                FontLoader.showNetworkError(this);
            }
        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        } catch (Exception t) {
            String[] tags = FontLoader.logTags;
            try {
                String tag = Defaults.logTag;
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Every click is tracked first, and nothing else happens when isClockTampered returns
            // true.
            ActivityTracker.track(this);
            if (FontLoader.isClockTampered()) {
                return;
            }

            int id = view.getId();
            // The header back goes straight to the base back handling.
            if (id == R.id.hdrBack) {
                try {
                    super.onBackPressed();
                } catch (Exception e) {
                    String[] tags = FontLoader.logTags;
                    String tag = Defaults.logTag;
                }
            } else if (id == R.id.hdrLogOut) {
                IntentHolder.startForgotPwdMenus(this);
            } else if (id == R.id.btnSub) {
                // The submit button starts the upload; its result arrives later through
                // onPairResult.
                uploadDocument();
            }

        } catch (Exception e) {
            return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // initializeApp runs before super.onCreate and before the layout is inflated.
        FontLoader.initializeApp(this);
        super.onCreate(bundle);
        this.binding = IdVerificationPreviewBinding.inflate(this.getLayoutInflater());
        this.setContentView(this.binding.root);

        try {
            String[] fontNames = Constants.fontNames;
            FontLoader.loadTypeface(this, fontNames[1]);
            FontLoader.loadTypeface(this, fontNames[5]);
            this.titleTypeface = FontLoader.loadTypeface(this, fontNames[2]);
            this.buttonTypeface = FontLoader.loadTypeface(this, fontNames[7]);
            FontLoader.loadTypeface(this, fontNames[6]);
            // Turning null extras into empty strings keeps the equalsIgnoreCase calls on idType
            // below from throwing.
            this.idType = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.idTypeKey));
            this.photoFileName = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.fileNameKey));
            this.title = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.titleKey));
            this.message = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.messageKey));
            this.binding.host.titleView.setTypeface(this.titleTypeface);
            this.binding.host.titleView.setText(this.title);
            this.binding.host.backIcon.setOnClickListener(this);
            this.binding.host.homeIcon.setOnClickListener(this);
            this.binding.host.homeIcon.setVisibility(View.VISIBLE);
            this.binding.host.homeIcon.setImageResource(R.drawable.ftrhome);
            this.binding.instructionView.setText(this.message);
            this.binding.instructionView.setTypeface(this.titleTypeface);
            Bitmap bitmap;
            String[] idTypes = AccountStrings.idTypes;
            // This ID type has no cached photo, so the placeholder image is shown instead
            if (this.idType.equalsIgnoreCase(idTypes[3])) {
                GlobalClass.instance.getClass();
                this.photo = null;
                this.binding.placeholderImage.setImageBitmap(null);
                this.binding.placeholderImage.setVisibility(View.VISIBLE);
                this.binding.previewImage.setVisibility(View.GONE);
            } else {
                // Every other ID type shows the app-wide cached bitmap, and the same bitmap is
                // what gets uploaded.
                bitmap = GlobalClass.instance.cachedBitmap;
                this.photo = bitmap;
                this.binding.previewImage.setImageBitmap(bitmap);
                this.binding.placeholderImage.setVisibility(View.GONE);
                this.binding.previewImage.setVisibility(View.VISIBLE);
            }
            this.binding.buttonBinding.button.setTypeface(this.buttonTypeface);
            // For example, idType equal to idTypes[4] skips the placeholder branch but still gets
            // the "next" label. All other types keep the layout's own button text.
            boolean isNextStep = this.idType.equalsIgnoreCase(idTypes[3]);
            if (!isNextStep) {
                isNextStep = this.idType.equalsIgnoreCase(idTypes[4]);
            }

            if (isNextStep) {
                this.binding.buttonBinding.button.setText(this.getResources().getString(R.string.next));
            }

            this.binding.buttonBinding.button.setOnClickListener(this);
            // The button's enabled state comes from Constants.flags[0].
            ButtonUtils.setButtonEnabled(this.binding.buttonBinding.button,
                    Constants.flags[0]);
        } catch (Exception e) {
            String[] tags = FontLoader.logTags;
            try {
                String tag = Defaults.logTag;
            } catch (Exception e1) {
            }
        }

    }
}
