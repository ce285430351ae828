/*
 * Opens a web page inside the app after login, with the header title and the URL taken from intent
 * extras. onCreate loads fonts and sets the title. It then shows a dimmed, transparent progress
 * dialog with a frame animation, wipes the WebView's cache, history and form data, and loads the
 * URL with file access turned off. Page events go to a WebViewCallback that is handed this
 * activity. The progress dialog sits in a public field, so code holding the activity can reach it.
 * If setup throws, the dialog is dismissed when it is showing, and a back handler is registered
 * either way.
 */
package com.jalretix.postlogin.mb.pdefault;

import app.core.AnimationStarter;
import app.core.DialogUtils;
import app.core.ActivityHelper;
import app.core.ClickHandler2;
import app.core.WebViewCallback;
import app.core.AppConstants2;
import app.core.ResourceKeys;
import app.core.TimedActivity;
import app.core.SessionGuard;
import app.core.StringUtils;
import app.core.StringDecoder;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public class PostLoginWebViewActivity extends TimedActivity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public WebView webView;
    public ProgressDialog progressDialog;
    public Typeface titleTypeface;
    /**
     * Self-reference assigned in onCreate so that objects handed this activity can read it as this
     * concrete type.
     */
    public PostLoginWebViewActivity activity;
    public TextView titleView;
    public String title = StringDecoder.decode(-248111455444673L);
    /**
     * The constructor gives url a decoded default, and onCreate then overwrites it with the intent
     * extra, or an empty string when that extra is absent.
     */
    public String url;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp( this);
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.postloginwebviewlay);

        try {

            Typeface regularTypeface = DialogUtils.loadTypeface(this, ResourceKeys.resourceKeys[1]);
            titleTypeface = DialogUtils.loadTypeface(this, ResourceKeys.resourceKeys[2]);
            Typeface buttonTypeface = DialogUtils.loadTypeface(this, ResourceKeys.resourceKeys[7]);
            Typeface dialogButtonTypeface =DialogUtils.loadTypeface(this, ResourceKeys.resourceKeys[6]);

            ImageView imageView = findViewById(R.id.hdrBack);
            imageView.setOnClickListener(this);
            titleView = findViewById(R.id.hdrTitle);
            // nullToEmpty turns a missing title extra into an empty header rather than passing
            // null to setText.
            title = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.titleKey));
            titleView.setTypeface(titleTypeface);
            titleView.setText(title);
            url = StringUtils.nullToEmpty(getIntent().getStringExtra(ResourceKeys.urlKey));

            String postData = StringUtils.nullToEmpty(getIntent().getStringExtra(ResourceKeys.extraKey));
            progressDialog = new ProgressDialog(this);
            // show() creates and displays a new indeterminate dialog, and that instance is the one
            // kept. The next line swaps its default message view for the custom progress layout.
            progressDialog = ProgressDialog.show(this, null, StringDecoder.decode(-248128635313857L), true);

            progressDialog.setContentView(R.layout.customprogress);
            WindowManager.LayoutParams layParams = progressDialog.getWindow().getAttributes();
            // A dimAmount of 0.7 darkens the activity behind the dialog by 70 percent, which takes
            // effect together with FLAG_DIM_BEHIND below.
            layParams.dimAmount = 0.7f;
            progressDialog.getWindow().setAttributes(layParams);
            progressDialog.getWindow().setGravity(Gravity.CENTER);
            progressDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // A transparent window background leaves only the custom layout's content visible,
            // with no default dialog frame around it.
            ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
            progressDialog.getWindow().setBackgroundDrawable(colorDrawable);

            ImageView dialogBackImg = progressDialog.findViewById(R.id.progressLoad);

            // The cast requires the progressLoad image to hold an AnimationDrawable. Anything else
            // throws ClassCastException, and the catch below then dismisses the dialog.
            AnimationDrawable animationDrawable = (AnimationDrawable) dialogBackImg.getDrawable();
            // Starting is posted to the view's message queue, so it runs after the current
            // onCreate pass rather than inside it.
            dialogBackImg.post(new AnimationStarter(animationDrawable, 10));
            webView = findViewById(R.id.webView);
                // Clearing cache, history and form data first means that no page state from an
                // earlier load carries into this one.
                webView.clearCache(true);
                webView.clearHistory();
                webView.clearFormData();
                webView.setWebViewClient(new WebViewCallback(4,this));

                // Blocks file: URLs, so url can only reach content over schemes other than local
                // files.
                webView.getSettings().setAllowFileAccess(false);
                webView.getSettings().setDefaultTextEncodingName(StringDecoder.decode(-248132930281153L));
                webView.loadUrl(url);
        } catch (Exception e) {
            String[] messageKeys = DialogUtils.messageKeys;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
            // When the failure happens before the dialog is created, progressDialog is still null
            // and nothing is dismissed.
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }
        // Placed outside the try block, so the handler is registered even when view or WebView
        // setup failed.
        ActivityHelper.registerCallback(this, new ClickHandler2(17,this));
    }




    @Override
    public void onClick(View v) {
        try {
            // The session check runs before the id test. If it throws, the tap is dropped in the
            // catch and finish() is not reached.
            SessionGuard.checkSession(this);
            if (v.getId() == R.id.hdrBack) {
                finish();
            }
        } catch (Exception e) {
            String[] messageKeys = DialogUtils.messageKeys;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Runs before onCreate, which sets url from the intent and so overwrites the default assigned
     * here.
     */
    public PostLoginWebViewActivity() {
        StringDecoder.decode(-248115750411969L);
        this.url = StringDecoder.decode(-248120045379265L);
        StringDecoder.decode(-248124340346561L);
    }
}
