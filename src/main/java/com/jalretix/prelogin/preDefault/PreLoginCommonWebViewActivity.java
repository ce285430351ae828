/*
 * Opens a server page whose title and URL come from the launching intent, under
 * Constants.titleExtraKey and Constants.urlExtraKey. onCreate sets the header, shows a dimmed
 * animated progress dialog, configures the WebView with a WebViewCallback bound to this activity
 * and loads the URL. If setup throws, loadFailed is set, the dialog is dismissed and the error
 * layout with the server error text replaces the web view. Both the header back button and the
 * hardware back key go through goBackOrFinish, which steps back in the page history before leaving
 * the screen.
 */
package com.jalretix.prelogin.preDefault;

import app.core.AnimationStarter;
import app.core.DialogUtils;
import app.core.WebViewCallback;
import app.core.AppConstants2;
import app.core.Constants;
import app.core.BaseActivity;
import app.core.SessionGuard;
import app.core.StringUtils;
import app.core.StringDecoder;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/**
 * Generic Common web view to be used for loading pages from server
 */
public class PreLoginCommonWebViewActivity extends BaseActivity implements View.OnClickListener {
    public String pageTitle = StringDecoder.decode(-263238330261185L);
    public TextView titleView, errorMessageView;
    public ProgressDialog loadingDialog;
    public WebView webView;
    public Typeface typeface;
    /**
     * Set true only in the onCreate catch, just before the visibility choice that reads it.
     */
    public boolean loadFailed = false;
    public final int sdkVersion = android.os.Build.VERSION.SDK_INT;
    public String pageUrl = StringDecoder.decode(-263242625228481L);
    public LinearLayout errorLayout;
    public ImageView backButton;
    /**
     * Reset to false in onCreate and read only in the pre-Marshmallow branch of the failure
     * handling.
     */
    public boolean errorVisible;

    public PreLoginCommonWebViewActivity currentActivity;

    public PreLoginCommonWebViewActivity() {
        // Decoded value is not kept
        StringDecoder.decode(-263246920195777L);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
    	DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        currentActivity = this;

        setContentView(R.layout.webviewlay);
        try {
            String[] fontKeys = Constants.fontKeys;
            DialogUtils.loadTypeface(this, fontKeys[1]);
            typeface = DialogUtils.loadTypeface(this, fontKeys[2]);
            DialogUtils.loadTypeface(this, fontKeys[7]);
            DialogUtils.loadTypeface(this, fontKeys[6]);
            // The title extra passes through StringUtils.nullToEmpty before it is shown in the
            // header.
            pageTitle = StringUtils.nullToEmpty(getIntent().getStringExtra(Constants.titleExtraKey));
            backButton = (ImageView) findViewById(R.id.hdrBack);
            titleView = (TextView) findViewById(R.id.hdrTitle);
            titleView.setTypeface(typeface);
            titleView.setText(pageTitle);
            backButton.setOnClickListener(this);
            // The URL comes through DialogUtils.getExtraString rather than straight from the
            // intent, and is loaded as given at the end of this block.
            pageUrl = DialogUtils.getExtraString(this, Constants.urlExtraKey);
            webView = (WebView) findViewById(R.id.webView);
            errorMessageView = (TextView) findViewById(R.id.webErrorMsg);
            errorMessageView.setTypeface(typeface);
            errorLayout = (LinearLayout) findViewById(R.id.webErrorLay);
            errorLayout.setVisibility(View.GONE);
            currentActivity.errorVisible = false;
            loadingDialog = new ProgressDialog(this);
            loadingDialog = ProgressDialog.show(this, null, StringDecoder.decode(-263251215163073L), true);
            loadingDialog.setContentView(R.layout.customprogress);
            // The 0.70 dim takes effect because FLAG_DIM_BEHIND is added below; the transparent
            // window background leaves only the customprogress layout over the dimmed screen.
            WindowManager.LayoutParams wmlp = loadingDialog.getWindow().getAttributes();
            wmlp.dimAmount = 0.70f;
            loadingDialog.getWindow().setAttributes(wmlp);
            loadingDialog.getWindow().setGravity(Gravity.CENTER);
            loadingDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView imgProgress = (ImageView) loadingDialog.findViewById(R.id.progressLoad);
            AnimationDrawable progressAnim = (AnimationDrawable) imgProgress.getDrawable();
            imgProgress.post(new AnimationStarter(progressAnim, 12));
            webView = (WebView) findViewById(R.id.webView);
            webView.setWebViewClient(new WebViewCallback(6, this));
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setDefaultTextEncodingName(StringDecoder.decode(-263255510130369L));
            webView.loadUrl(pageUrl);
        } catch (Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String tag = AppConstants2.errorTag;
            } catch (Exception ignored) {
            }
            // Setting loadFailed first fixes the branch below. On Marshmallow and later the
            // loadFailed test is true, and on earlier levels the !loadFailed test is false, so the
            // error layout and message show on every SDK level.
            loadFailed = true;
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
            String message = getResources().getString(R.string.servErr);
            // If setup failed before errorLayout, webView or errorMessageView were bound,
            // setVisibility here throws and the catch below drops it, leaving the screen as it
            // was.
            try {
                if (sdkVersion >= Build.VERSION_CODES.M) {
                    if (loadFailed) {
                        errorLayout.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.GONE);
                        errorMessageView.setVisibility(View.VISIBLE);
                        errorMessageView.setText(message);
                    } else {
                        errorLayout.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    }
                } else if (!loadFailed && !errorVisible) {
                    errorLayout.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                } else {
                    errorLayout.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.GONE);
                    errorMessageView.setVisibility(View.VISIBLE);
                    errorMessageView.setText(message);
                }
            } catch (Exception e2) {
                // ignore
            }
        }
    }

    /**
     * Steps back within the WebView's history when it has any, and otherwise falls to the
     * superclass back handling. It calls super.onBackPressed because this class's own
     * onBackPressed calls back into this method and would loop. A null webView, left when onCreate
     * failed early, throws into the catch so nothing happens.
     */
    public final void goBackOrFinish() {
        try {
        if (webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        } catch(Exception ignored) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String tag = AppConstants2.errorTag;
            } catch (Exception ignoredAgain) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Hardware back shares the header button's path, so both go back in page history first.
        goBackOrFinish();
    }

    @Override 
    public void onClick(View view) {
        try {
            // SessionGuard.track runs before the clock check, so taps are tracked even when
            // isClockTampered then drops them.
            SessionGuard.track(this);
            if (app.core.DialogUtils.isClockTampered())
                return;
            switch (view.getId()) {
                case R.id.hdrBack:
                    goBackOrFinish();
                    break;
                default:
                    break;
            }
        }
        catch (Exception ae)
        {
            String[] messages = DialogUtils.errorMessages;
            try {
                String tag = AppConstants2.errorTag;
            } catch (Exception ignored) {
            }
        }
    }
}
