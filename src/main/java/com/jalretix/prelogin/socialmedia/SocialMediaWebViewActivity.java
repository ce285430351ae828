/*
 * Shows a web page in a WebView, taking the header title, URL and page type from intent extras,
 * with nulls turned into empty strings. onCreate shows an animated, dimmed loading dialog,
 * attaches a WebClient built with this activity, and sets JavaScript from the page type. It then
 * loads the URL. Back from the header leaves the screen directly, while system back first steps
 * through the WebView's history.
 */
package com.jalretix.prelogin.socialmedia;

import app.core.ActivityTracker;
import app.core.AnimationStarter;
import app.core.BaseActivity;
import app.core.Constants;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.WebClient;

import android.annotation.SuppressLint;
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

/*
 * Shows a web page whose title, URL and page type are passed in the intent.
 * */

public class SocialMediaWebViewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Replaced in onCreate by the title extra.
     */
    public String title = StringDecoder.decode(-266901937364673L);
    public String url;
    public TextView titleView;
    public Typeface typeface;
    public ProgressDialog loadingDialog;
    public WebView webView;
    public String pageType;
    /**
     * Set to this activity in onCreate.
     */
    public SocialMediaWebViewActivity self;

    public SocialMediaWebViewActivity() {
        StringDecoder.decode(-266906232331969L);
        // url and pageType get decoded defaults here; onCreate replaces both with the intent
        // extras, or with empty strings when the extras are absent.
        url = StringDecoder.decode(-266910527299265L);
        pageType = StringDecoder.decode(-266914822266561L);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        self = this;
        setContentView(R.layout.webviewlay);
        try {
            String[] strKeys = Constants.stringKeys;
            FontLoader.loadTypeface(this, strKeys[1]);
            typeface = FontLoader.loadTypeface(this, strKeys[2]);
            FontLoader.loadTypeface(this, strKeys[7]);
            FontLoader.loadTypeface(this, strKeys[6]);
            (findViewById(R.id.hdrBack)).setOnClickListener(this);
            titleView = (TextView) findViewById(R.id.hdrTitle);
            title = StringUtils.nullToEmpty(getIntent().getStringExtra(Constants.extraTitleKey));
            titleView.setTypeface(typeface);
            titleView.setText(title);
            url = StringUtils.nullToEmpty(getIntent().getStringExtra(Constants.extraUrlKey));
            pageType = StringUtils.nullToEmpty(getIntent().getStringExtra(Constants.extraPageTypeKey));
            // Animated loading dialog with a dimmed, transparent background
            loadingDialog = new ProgressDialog(this);
            loadingDialog = ProgressDialog.show(this, null, StringDecoder.decode(-266919117233857L), true);
            // The customprogress layout must hold an ImageView progressLoad whose drawable is an
            // AnimationDrawable; otherwise the cast throws and the catch dismisses the dialog
            // before any page loads.
            loadingDialog.setContentView(R.layout.customprogress);
            WindowManager.LayoutParams attributes = loadingDialog.getWindow().getAttributes();
            // Dim level is on the 0 to 1 scale and takes effect together with FLAG_DIM_BEHIND; the
            // transparent background leaves only the custom layout visible.
            attributes.dimAmount = 0.7F;
            loadingDialog.getWindow().setAttributes(attributes);
            loadingDialog.getWindow().setGravity(Gravity.CENTER);
            loadingDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView progressBarImageView = (ImageView) loadingDialog.findViewById(R.id.progressLoad);
            AnimationDrawable frameAnimation = (AnimationDrawable) progressBarImageView.getDrawable();
            // The animation is posted to the view's queue rather than started directly inside
            // onCreate.
            progressBarImageView.post(new AnimationStarter(frameAnimation, 13));

            webView = (WebView) findViewById(R.id.webView);
            // Configure the client to use when opening URLs
            webView.setWebViewClient(new WebClient(7, this));
            // JavaScript is on only when the page type matches, ignoring case, entry 1, 2, 4, 7 or
            // 9 of Constants.urlPageTypes; any other value leaves it off.
            if (pageType.equalsIgnoreCase(Constants.urlPageTypes[1])
                    || pageType.equalsIgnoreCase(Constants.urlPageTypes[2])
                    || pageType.equalsIgnoreCase(Constants.urlPageTypes[4])
                    || pageType.equalsIgnoreCase(Constants.urlPageTypes[7])
                    || pageType.equalsIgnoreCase(Constants.urlPageTypes[9])) {
                webView.getSettings().setJavaScriptEnabled(true); // Enable Javascript
            } else {
                webView.getSettings().setJavaScriptEnabled(false); // Disable Javascript
            }
            webView.getSettings().setAllowFileAccess(false);
            webView.loadUrl(url);
        } catch (Exception e) {
            String[] errorMessages = FontLoader.encodedStringArray;
            String key = Defaults.primaryKey;
            if (loadingDialog != null && loadingDialog.isShowing() && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            ActivityTracker.trackActivity(this);
            if (!FontLoader.isClockTampered()) {
                // The header back button calls the base onBackPressed directly, so it skips the
                // WebView history handling in this class's override.
                if (v.getId() == R.id.hdrBack) {
                    super.onBackPressed();
                }
            }
        } catch (Exception e) {
            String[] errorMessages = FontLoader.encodedStringArray;
            String key = Defaults.primaryKey;
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // Go back in the page history when there is one
            if ((webView != null) && webView.canGoBack()) {
                webView.goBack();
            } else {
                super.onBackPressed();
            }
        } catch (Exception ignored) {
            String[] errorMessages = FontLoader.encodedStringArray;
            String key = Defaults.primaryKey;
        }
    }

}
