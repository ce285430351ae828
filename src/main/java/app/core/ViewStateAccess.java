package app.core;

import android.view.View;

/** The accessibility properties that views have from API 28: screen-reader focus, pane title, heading. */
public abstract class ViewStateAccess {
    public static Boolean getPrimaryFlag(View view) {
        return view.isScreenReaderFocusable();
    }

    public static void setPrimaryFlag(View view, Boolean focusable) {
        view.setScreenReaderFocusable(focusable);
    }

    public static CharSequence getText(View view) {
        return view.getAccessibilityPaneTitle();
    }

    public static void setText(View view, CharSequence title) {
        view.setAccessibilityPaneTitle(title);
    }

    public static Boolean getSecondaryFlag(View view) {
        return view.isAccessibilityHeading();
    }

    public static void setSecondaryFlag(View view, Boolean heading) {
        view.setAccessibilityHeading(heading);
    }
}
