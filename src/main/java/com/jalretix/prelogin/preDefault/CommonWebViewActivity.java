/*
 * Opens a web page in a WebView, taking its title and URL from intent extras, and shows an
 * animated, dimmed loading dialog while it loads. onCreate sets up the header, builds the dialog,
 * then configures the WebView with a WebClient that is given this activity, and loads the URL. The
 * hardware back steps through the WebView's history before leaving, while the header back leaves
 * at once. If setup throws, the loading dialog is dismissed when it is showing.
 */
package com.jalretix.prelogin.preDefault;

import app.core.AnimationStarter;
import app.core.FontLoader;
import app.core.WebClient;
import app.core.Defaults;
import app.core.Constants;
import app.core.BaseActivity;
import app.core.ActivityTracker;
import app.core.StringUtils;
import app.core.StringDecoder;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public class CommonWebViewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Both are replaced in onCreate by the titleKey and urlKey extras, with null becoming empty.
     */
    public String pageTitle = StringDecoder.decode(-261095141580481L), pageUrl;
    public TextView titleView;
    public WebView webView;
    public Typeface titleTypeface;
    /**
     * Shown during onCreate; the catch at the end of onCreate dismisses it if setup fails.
     */
    public ProgressDialog loadingDialog;
    /**
     * Set to this in onCreate.
     */
    public CommonWebViewActivity self;

    public CommonWebViewActivity() {
        StringDecoder.decode(-261099436547777L);
        pageUrl = StringDecoder.decode(-261103731515073L);
        StringDecoder.decode(-261108026482369L);
    }

    @Override
    public final void onBackPressed() {
        try {
            // webView stays null if onCreate threw before finding it, and then back simply leaves
            // the screen.
            if (webView != null) {
                if (webView.canGoBack())
                    webView.goBack();
                else
                    super.onBackPressed();
            } else
                super.onBackPressed();
        } catch (Exception ignored) {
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
            ActivityTracker.track(this);
            if (FontLoader.isClockTampered()) {
                return;
            }

            // The header back skips the WebView history, unlike the hardware back.
            if (view.getId() == R.id.hdrBack) {
                super.onBackPressed();
                return;
            }
        } catch (Exception e) {
            String[] tags = FontLoader.logTags;
            try {
                String tag = Defaults.logTag;
            } catch (Exception e1) {
            }
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        FontLoader.initializeApp(this);
        super.onCreate(bundle);
        this.self = this;
        this.setContentView(R.layout.webviewlay);

        try {
            String[] fontNames = Constants.fontNames;
            FontLoader.loadTypeface(this, fontNames[1]);
            this.titleTypeface = FontLoader.loadTypeface(this, fontNames[2]);
            FontLoader.loadTypeface(this, fontNames[7]);
            FontLoader.loadTypeface(this, fontNames[6]);
            ((ImageView) this.findViewById(R.id.hdrBack)).setOnClickListener(this);
            this.titleView = (TextView) this.findViewById(R.id.hdrTitle);

            this.pageTitle = StringUtils.nullToEmpty(this.getIntent().getStringExtra(Constants.titleKey));


            this.titleView.setTypeface(this.titleTypeface);

            this.titleView.setText(this.pageTitle);
            // A missing URL extra becomes an empty string, which is still passed to loadUrl.
            this.pageUrl = StringUtils.nullToEmpty(this.getIntent().getStringExtra(Constants.urlKey));
            StringUtils.nullToEmpty(this.getIntent().getStringExtra(Constants.actionKey));
            this.self.getClass();
            this.loadingDialog = new ProgressDialog(this);

            // Shown indeterminate with no title, then its content is replaced with the
            // customprogress layout.
            this.loadingDialog = ProgressDialog.show(this, null, StringDecoder.decode(-261112321449665L), true);
            this.loadingDialog.setContentView(R.layout.customprogress);
            WindowManager.LayoutParams attributes = this.loadingDialog.getWindow().getAttributes();
            attributes.dimAmount = 0.7F;
            this.loadingDialog.getWindow().setAttributes(attributes);
            // FLAG_DIM_BEHIND is what makes the 0.7 dim amount take effect.
            this.loadingDialog.getWindow().setGravity(Gravity.CENTER);
            this.loadingDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView progressView = (ImageView) this.loadingDialog.findViewById(R.id.progressLoad);
            // The progressLoad drawable must be an AnimationDrawable, or the cast throws into the
            // catch below. Starting it is posted to the view's queue instead of being run inline.
            AnimationDrawable animation = (AnimationDrawable) progressView.getDrawable();
            progressView.post(new AnimationStarter(animation, 3));
            this.webView = (WebView) this.findViewById(R.id.webView);
            this.webView.setWebViewClient(new WebClient(2, this));
            // JavaScript is enabled, while file access and insecure content inside secure pages
            // are refused.
            this.webView.getSettings().setJavaScriptEnabled(true);
            this.webView.getSettings().setAllowFileAccess(false);
            this.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            this.webView.getSettings().setLoadWithOverviewMode(true);
            this.webView.loadUrl(this.pageUrl);
        } catch (Exception e) {
            String[] tags = FontLoader.logTags;
            try {
                String tag = Defaults.logTag;
            } catch (Exception e1) {
            }
            // The dialog is dismissed only if it exists and is showing, since setup may have
            // failed before it was created.
            Dialog dialog = this.loadingDialog;
            if (dialog != null) {
                if (dialog.isShowing()) {
                    if (this.loadingDialog.isShowing()) {
                        this.loadingDialog.dismiss();
                    }
                }
            }
        }

    }
}
