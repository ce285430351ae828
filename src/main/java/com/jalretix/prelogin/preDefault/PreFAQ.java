/*
 * Shows the FAQ page in a WebView while a dimmed progress dialog with an animation is on screen.
 * onCreate wires the header back button, registers a ClickHandler2 through ActivityHelper and sets
 * the fonts and title. It then builds the page URL from AppEndpoints.buildSecureUrl plus an
 * environment-specific FAQ path, configures the WebView and loads it with a WebViewCallback bound
 * to this activity. If any setup step throws, hasError is set, the dialog is dismissed and
 * updateVisibility swaps the web view for a server error message. The back button goes to the
 * login screen.
 */
package com.jalretix.prelogin.preDefault;

import app.core.AnimationStarter;
import app.core.AppEndpoints;
import app.core.DialogUtils;
import app.core.ActivityHelper;
import app.core.ClickHandler2;
import app.core.WebViewCallback;
import app.core.AppConstants2;
import app.core.Constants;
import app.core.PreLoginNavigator2;
import app.core.BaseActivity;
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
 * FAQ Activity - Flow is driven by web view here
 *
 */
public class PreFAQ extends BaseActivity implements View.OnClickListener
{
    public TextView txtTitle, txtErrorMsg;
    public ProgressDialog pDialog;
    public WebView webview;
    public Typeface tfBold;
    public PreFAQ currentActivity;
    public LinearLayout webErrorLay;
    /**
     * Read by updateVisibility to choose between the web view and the error layout; onCreate sets
     * it true when setup fails.
     */
    public boolean hasError = false;
    public String url = StringDecoder.decode(-262521070722753L);
    /**
     * Fixed at construction from the running platform's SDK level and compared against Marshmallow
     * in updateVisibility.
     */
    public final int apiLevel = android.os.Build.VERSION.SDK_INT;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prefaqlay);
        try
        {
            LinearLayout mainLay = (LinearLayout) findViewById(R.id.ftrLay);
            findViewById(R.id.hdrBack).setOnClickListener(this);
        }
        catch (Exception ae)
        {
            String[] messages = DialogUtils.errorMessages;
            try
            {
                String tag = AppConstants2.errorTag;
            }
            catch (Exception ignored)
            { }
        }

        currentActivity = this;
        ActivityHelper.setHandler(this, new ClickHandler2(18, this));
        try { 
            String[] fontKeys = Constants.fontKeys;
            DialogUtils.loadTypeface(this, fontKeys[1]);
            tfBold = DialogUtils.loadTypeface(this, fontKeys[2]);
            DialogUtils.loadTypeface(this, fontKeys[7]);
            DialogUtils.loadTypeface(this, fontKeys[6]);
            ImageView imgBack = (ImageView) findViewById(R.id.hdrBack);
            txtTitle = (TextView) findViewById(R.id.hdrTitle);
            txtTitle.setText(getResources().getString(R.string.faq));
            txtTitle.setTypeface(tfBold);
            txtErrorMsg = (TextView) findViewById(R.id.webErrorMsg);
            txtErrorMsg.setTypeface(tfBold);
            webErrorLay = (LinearLayout) findViewById(R.id.webErrorLay);
            // The error layout starts hidden and appears only through updateVisibility.
            webErrorLay.setVisibility(View.GONE);
            // Allocate loading animation dialog
            pDialog = new ProgressDialog(this);
            // Show Loading Dialog
            pDialog = ProgressDialog.show(this, null, StringDecoder.decode(-262525365690049L), true);
            // Set Loading
            pDialog.setContentView(R.layout.customprogress);
            // Initialize Dialog objects
            WindowManager.LayoutParams wmlp = pDialog.getWindow().getAttributes();
            // The 0.70 dim applies because FLAG_DIM_BEHIND is added just below; the transparent
            // background then leaves only the customprogress layout visible over the darkened
            // activity.
            wmlp.dimAmount = 0.70f;
            pDialog.getWindow().setAttributes(wmlp);
            pDialog.getWindow().setGravity(Gravity.CENTER);
            pDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            pDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Initialize loading animation
            ImageView imgProgress = (ImageView) pDialog.findViewById(R.id.progressLoad);
            AnimationDrawable progressAnim = (AnimationDrawable) imgProgress.getDrawable();
            imgProgress.post(new AnimationStarter(progressAnim, 11));
            String baseUrl = AppEndpoints.buildSecureUrl(this);
            String[] faqKeys = Constants.faqKeys;
            String faqPath;
            // configureEnvironment's result is stored in the static
            // AppEndpoints.cachedEnvironment, so when a later call throws, the path from the last
            // successful call is reused; if none has succeeded yet, whatever that field holds is
            // used.
            try {
                faqPath = AppEndpoints.configureEnvironment(faqKeys[3], false, this);
                AppEndpoints.cachedEnvironment = faqPath;
            } catch (Exception e) {
                // Fall back to the last configured value
                faqPath = AppEndpoints.cachedEnvironment;
            }
            // The path goes through StringUtils.nullToEmpty before it is appended to the base from
            // buildSecureUrl.
            url = baseUrl + 
                StringUtils.nullToEmpty(faqPath);
            webview = (WebView) findViewById(R.id.faqWebView);
            webview.setWebViewClient(new WebViewCallback(5, this));
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setDomStorageEnabled(true);
            webview.getSettings().setLoadWithOverviewMode(true);
            webview.getSettings().setUseWideViewPort(true);
            // JavaScript and DOM storage are on for the page, while these four settings turn off
            // file and content access for it.
            webview.getSettings().setAllowFileAccess(false);
            webview.getSettings().setAllowFileAccessFromFileURLs(false);
            webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webview.getSettings().setAllowContentAccess(false);
            webview.getSettings().setDefaultTextEncodingName(StringDecoder.decode(-262529660657345L));
            webview.loadUrl(url);
        } catch(Exception e) {
            String[] messages = DialogUtils.errorMessages;
            try {
                String tag = AppConstants2.errorTag;
            } catch (Exception ignored) {
            }
            // hasError must be true before updateVisibility runs, because that method reads it to
            // pick the error branch.
            hasError = true;
            if (pDialog != null && pDialog.isShowing())
                pDialog.dismiss();
            updateVisibility(getResources().getString(R.string.servErr));
        }
    }

    /**
     * Both SDK branches give the same result. With hasError true the error layout and message show
     * and the web view hides; with it false the reverse happens, and the message is set only in
     * the error case. Any exception, such as a view not yet bound when onCreate failed early, is
     * swallowed.
     */
    public final void updateVisibility(String message) {
        try {
            if (apiLevel >= Build.VERSION_CODES.M) {
                if (hasError) {
                    webErrorLay.setVisibility(View.VISIBLE);
                    webview.setVisibility(View.GONE);
                    txtErrorMsg.setVisibility(View.VISIBLE);
                    txtErrorMsg.setText(message);
                } else {
                    webErrorLay.setVisibility(View.GONE);
                    webview.setVisibility(View.VISIBLE);
                }
            } else if (!hasError) {
                webErrorLay.setVisibility(View.GONE);
                webview.setVisibility(View.VISIBLE);
            } else {
                webErrorLay.setVisibility(View.VISIBLE);
                webview.setVisibility(View.GONE);
                txtErrorMsg.setVisibility(View.VISIBLE);
                txtErrorMsg.setText(message);
            }
        } catch(Exception e) {
        }
    }

    @Override 
    public void onClick(View view){
        try
        {
            // Only the header back id does anything; it opens the login screen, and a failure
            // there is ignored.
            switch (view.getId()) {
                case R.id.hdrBack:
                    PreLoginNavigator2.startLoginScreen(this);
                    break;
                default :
                break;
            }
        }
        catch (Exception ae)
        { }
    };
}
