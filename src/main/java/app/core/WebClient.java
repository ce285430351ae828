package app.core;

import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalretix.prelogin.preDefault.CommonWebViewActivity;
import com.jalretix.prelogin.socialmedia.SocialMediaWebViewActivity;

/**
 * Web client of the web-page screens (kind 2: CommonWebViewActivity, 7: SocialMediaWebViewActivity):
 * pages load inside the screen's WebView, and the screen's loading dialog closes once a page has
 * finished loading.
 */
public final class WebClient extends WebViewClient {
    public final int kind;
    public final Object screen;

    public WebClient(int kind, Object screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Dialog dialog = null;
        if (kind == 2) {
            dialog = ((CommonWebViewActivity) screen).loadingDialog;
        } else if (kind == 7) {
            dialog = ((SocialMediaWebViewActivity) screen).loadingDialog;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
