package app.core;

import android.app.Activity;
import android.widget.LinearLayout;

/** Fills a screen's footer layout with the post-login footer (FooterNavController). */
public final class LayoutPadding {

    public void applyPadding(LinearLayout footerLayout, String tag, Activity activity) {
        new FooterNavController(footerLayout, activity);
    }
}
