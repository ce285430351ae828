package app.core;

/**
 * WebViewCallback under the name that FAQ (kind 3), CommonWebViewActivity (2) and
 * SocialMediaWebViewActivity (7) construct: every callback is WebViewCallback's for that kind.
 */
public final class WebClient extends WebViewCallback {

    public WebClient(int kind, Object screen) {
        super(kind, screen);
    }
}
