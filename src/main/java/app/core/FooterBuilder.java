package app.core;

import android.app.Activity;
import android.widget.LinearLayout;

/** Sets up a screen's footer (the post-login footer of FooterNavController) in the given layout. */
public final class FooterBuilder {

    public void bind(LinearLayout footerLayout, boolean flag, Activity activity) {
        new FooterNavController(footerLayout, activity);
    }
}
