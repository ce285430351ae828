/*
 * Shows a web page in a WebView. onCreate sets up the header, fonts and a dimmed progress dialog
 * with a frame animation. It then builds the page URL from ConfigLoader.buildSecureUrl plus a
 * configured endpoint value, sets up the WebView with a WebClient and loads the URL. If any step
 * of that setup throws, the dialog is dismissed and the WebView is swapped for a server error text
 * through changeErrorMsgStatus, which reads the shared isErrorShowing flag. Tapping the header
 * back view opens the dashboard, and a timed ActionRunnable is scheduled at the end of onCreate on
 * every path.
 */
package com.jalretix.postlogin.mb.pdefault;

import app.core.ActionRunnable;
import app.core.AnimationCallback;
import app.core.AnimationStarter;
import app.core.ConfigLoader;
import app.core.Constants;
import app.core.FontLoader;
import app.core.Navigator;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TimedActivity;
import app.core.WebClient;

import android.app.ProgressDialog;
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

public class FAQ extends TimedActivity implements View.OnClickListener {

    public TextView titleTV;
    public TextView errMsg;
    public WebView webView;
    public ProgressDialog dialog;
    public final int SDK_INT = Build.VERSION.SDK_INT;
    public boolean isErrorShowing = false;
    public Typeface titleTypeFace, regularTypeFace;
    /**
     * Holds a decoded default until onCreate overwrites it with the built URL; if setup throws
     * before that point, the default stays.
     */
    public String faqUrl = StringDecoder.decode(-245281071996609L);

    /**
     * Callers set isErrorShowing first: true hides the WebView and shows message in the error
     * text, while false hides the error text and shows the WebView without touching its text. Any
     * exception, such as a view not yet found, is swallowed.
     */
    public final void changeErrorMsgStatus(String message) {
        try {
            if (SDK_INT >= Build.VERSION_CODES.M) {
                if (isErrorShowing) {
                    /*make webview invisble and show errmsg*/
                    webView.setVisibility(View.GONE);
                    errMsg.setVisibility(View.VISIBLE);
                    errMsg.setText(message);
                } else {
                    /*make errormsg invisble and show webview*/
                    errMsg.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            } else {
                if (!isErrorShowing) {
                    /*make errormsg invisble and show webview*/
                    errMsg.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                } else {
                    /*make webview invisble and show errmsg*/
                    webView.setVisibility(View.GONE);
                    errMsg.setVisibility(View.VISIBLE);
                    errMsg.setText(message);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Only the header back view is handled; clicks on any other id do nothing.
            if (v.getId() == R.id.hdrBack) {
                try {
                    Navigator.startDashboard(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.faqlay);
        // Kept in its own try so a missing header view does not stop the font, dialog and WebView
        // setup below.
        try {
            LinearLayout footer = (LinearLayout) findViewById(R.id.ftrLay);
            findViewById(R.id.hdrBack).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            titleTypeFace = FontLoader.loadTypeface(this, Constants.fontNames[1]);
            regularTypeFace = FontLoader.loadTypeface(this, Constants.fontNames[2]);
            FontLoader.loadTypeface(this, Constants.fontNames[7]);
            FontLoader.loadTypeface(this, Constants.fontNames[6]);
            ImageView backBtn = (ImageView) findViewById(R.id.hdrBack);
            titleTV = (TextView) findViewById(R.id.hdrTitle);
            titleTV.setText(getResources().getString(R.string.faq));
            titleTV.setTypeface(titleTypeFace);
            errMsg = (TextView) findViewById(R.id.webErrorMsg);
            errMsg.setTypeface(regularTypeFace);
            errMsg.setVisibility(View.GONE);
            dialog =new ProgressDialog(this);
           // Shown as indeterminate with a decoded message, then its content is replaced by the
           // custom progress layout, so the dialog window already exists for the window changes
           // that follow.
           dialog = ProgressDialog.show(this, null, StringDecoder.decode(-245285366963905L), true);
            dialog.setContentView(R.layout.customprogress);
            // Dims the activity behind the dialog with a dim amount of 0.7 and gives the window a
            // transparent background, so only the custom layout is drawn.
            WindowManager.LayoutParams wlmp = dialog.getWindow().getAttributes();
            wlmp.dimAmount=0.7f;
            dialog.getWindow().setAttributes(wlmp);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            ImageView view = (ImageView) dialog.findViewById(R.id.progressLoad);
            AnimationDrawable frameAnimation = (AnimationDrawable) view.getDrawable();
            // The frame animation is started from the view's message queue rather than directly in
            // onCreate.
            view.post(new AnimationStarter(frameAnimation, 6));
            StringBuilder stringBuilder = new StringBuilder().append(ConfigLoader.buildSecureUrl(this));
            String configName = Constants.endpointNames[3];
            String configValue;
            // A successful lookup also refreshes the cached ConfigLoader.wsUrl; on failure the
            // last cached value is used instead, so the URL is still base plus a value.
            try {
                configValue = ConfigLoader.configureEnvironment(configName, false, this);
                ConfigLoader.wsUrl = configValue;
            } catch (Exception e) {
                configValue = ConfigLoader.wsUrl;
            }
            // The endpoint value goes through StringUtils.nullToEmpty before it is appended to the
            // secure base URL.
            faqUrl = stringBuilder.append(StringUtils.nullToEmpty(configValue)).toString();
            webView = (WebView) findViewById(R.id.faqWebView);
            webView.setWebViewClient(new WebClient(3, this));
            // JavaScript and DOM storage are turned on, the page is fitted to the screen width,
            // and file and content access are turned off.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setAllowContentAccess(false);
            webView.getSettings().setDefaultTextEncodingName(StringDecoder.decode(-245289661931201L));
            webView.loadUrl(faqUrl);
        } catch (Exception e) {
            isErrorShowing = true;
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            changeErrorMsgStatus(getResources().getString(R.string.servErr));
        }
        // Runs after both success and failure, so the task is scheduled on every create.
        ActionRunnable pageCompleteTask = new ActionRunnable(30, this);
        AnimationCallback.schedule(this, pageCompleteTask);
    }
}
